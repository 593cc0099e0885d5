/*
 * Loads the categories for CustomTabs in the background while a progress dialog shows, then
 * refreshes the grid and hides the dialog on the UI thread.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.AsyncTask;

public class LoadTabsTask extends AsyncTask<String, Integer, String> {

	    final CustomTabs customTabs;

		public LoadTabsTask(CustomTabs customTabs) {
	    	this.customTabs = customTabs;
	    }
		
  	 @Override
         protected String doInBackground(String... urls) {

	  // Parsing runs only when items is empty, so a repeat execute reuses the loaded list; urls[0]
	  // is the source passed to execute.
	  if(customTabs.items.size() <= 0){
		customTabs.parseCategories(urls[0]);
	  }
	  
         return null;
	   }
      
    @Override
	 protected void onPostExecute(String str) {
		
		 	 customTabs.refreshGrid();
		 	 customTabs.hideProgressDialog();
		 
	}
    
    @Override
	 protected void onPreExecute() {
	  
            customTabs.showProgressDialog();
		 
	}
    
    
}
