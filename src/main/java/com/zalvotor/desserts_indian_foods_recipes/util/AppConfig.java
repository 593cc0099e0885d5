/*
 * Builds the fixed category data. A "MainCat" entry in categories maps "CatValues" and "CatKey" to
 * one-item string lists, and a "MainCat" entry in categoryIcons maps "CatIcons" to a list holding
 * one drawable resource id. The maps and lists are raw types, so readers cast the values
 * themselves.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import com.zalvotor.desserts_indian_foods_recipes.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AppConfig {

    public HashMap categories = new HashMap();
    public HashMap categoryIcons = new HashMap();

    public AppConfig() {
        buildMainCategory();

    }

    /**
     * Calling this again replaces both "MainCat" entries with fresh maps rather than adding to
     * them.
     */
    public void buildMainCategory() {

        HashMap catHMap = new HashMap();
        HashMap catIconHMap = new HashMap();
        ArrayList catArr = new ArrayList();
        catArr.add("Desserts & Recipes");
        catHMap.put("CatValues", catArr);
        ArrayList catArr1 = new ArrayList();
        catArr1.add("Foods");
        catHMap.put("CatKey", catArr1);
        categories.put("MainCat", catHMap);
        ArrayList iconsArr = new ArrayList();
        iconsArr.add(Integer.valueOf(R.drawable.malt_icon_256));
        catIconHMap.put("CatIcons", iconsArr);
        categoryIcons.put("MainCat", catIconHMap);
    }

}
