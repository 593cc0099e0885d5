/*
 * Shows PageView's progress dialog, then calls loadPage on the UI thread after a background step
 * that does no work. doInBackground always returns null, so onPageLoaded receives null, and the
 * task's effect is to show the dialog and then run loadPage from onPostExecute.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.AsyncTask;

public class PageLoadTask extends AsyncTask<String, Integer, String> {

        final PageView pageView;

        public PageLoadTask(PageView pageView) {
            this.pageView = pageView;
        }

        @Override
        protected String doInBackground(String... urls) {

            return null;
        }
        
      protected void onPageLoaded(String str){
    	  
    	  pageView.loadPage();
    	  
      }
      
        @Override
        protected void onPostExecute(String str) {
      	 
      	  onPageLoaded(str);
      	  
       }

        @Override
        protected void onPreExecute() {
             
      	  pageView.showProgressDialog();
      	 
       }
        
        
    }
