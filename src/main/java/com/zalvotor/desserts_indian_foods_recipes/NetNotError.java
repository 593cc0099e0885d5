/*
 * Shows the no-network layout; it inherits the menu and ad helpers but loads no ads.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.Bundle;

public class NetNotError extends MainActivity {
	
 @Override
 public void onCreate(Bundle savedInstanceState){
	 
  super.onCreate(savedInstanceState); 
  setContentView(R.layout.no_network);	 
   }
}
