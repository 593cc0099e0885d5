package com.zalvotor.desserts_indian_foods_recipes;

/**
 * The second home button does what the first does: opens the category, or the no-network screen.
 */
class SecondButtonListener extends HomeButtonListener {

    SecondButtonListener(Home home) {
        super(home);
    }
}
