/*
 * Shows the disclaimer text; its button records the acceptance and closes the screen.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.Bundle;

import com.zalvotor.desserts_indian_foods_recipes.util.PrefsStore;

public class DisclaimerActivity extends MainActivity {

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disclaimer);
		findViewById(R.id.acceptButton).setOnClickListener(new DisclaimerAcceptListener(this));
	}

	public void acceptDisclaimer(){
		new PrefsStore(this).putValue("disclaimer","accepted");
	}
}
