/*
 * Holds app-wide state in static fields, shared across the process and kept across AppState
 * instances. Two instance maps start empty in each new AppState, since the constructor calls
 * initialize, which sets nothing.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import java.util.HashMap;

public class AppState {


    public HashMap categories = new HashMap();
    public HashMap categoryIcons = new HashMap();

    /**
     * The static maps are created once per process and never reset here, so anything put in them
     * stays until the process ends.
     */
    public static HashMap recipeMap = new HashMap();
    public static HashMap ingredientMap = new HashMap();
    public static HashMap dessertMap = new HashMap();
    public static HashMap imageMap = new HashMap();
    public static HashMap nameMap = new HashMap();
    public static HashMap linkMap = new HashMap();
    public static HashMap categoryItems = new HashMap();
    public static HashMap categoryImages = new HashMap();

    public static String title = "";
    public static String label = "";
    public static String url = "";

    /**
     * Kept as a String, so callers that need a number must parse it.
     */
    public static String pageSize = "10";
    public static String lastId = "";

    public static String token = "";

    public static String version = "";

    public AppState() {
        initialize();
    }

    public void initialize() {

    }

}
