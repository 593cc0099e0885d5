/*
 * Fetches an API key in the background when none is stored yet and saves it to preferences, with a
 * progress dialog shown around the work. onPreExecute shows the dialog on the UI thread.
 * doInBackground reads and writes Home's isFirst, apiKeyValue, networkAvailable and preferences,
 * so Home must fill these before execute. onPostExecute hides the dialog and sets up the buttons.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.AsyncTask;

import com.zalvotor.desserts_indian_foods_recipes.util.KeyJsonLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ApiKeyLoadTask extends AsyncTask<String, Integer, String> {

        final Home home;

        ApiKeyLoadTask(Home home) {
            this.home = home;
        }

        @Override
        protected String doInBackground(String... urls) {

            // The fetch runs only when either stored value is empty; when both are present the
            // task only shows and hides the dialog.
            if(home.isFirst.equals("") || home.apiKeyValue.equals("") || home.isFirst==null || home.apiKeyValue==null){

                // Without a network nothing is fetched or stored, so the next run tries again.
                if(home.networkAvailable){

                    KeyJsonLoader keyJsonLoader = new KeyJsonLoader();

                    try {
                        JSONObject jsonField = keyJsonLoader.fetchAppKey();
                        JSONArray jsonArray = jsonField.getJSONArray("api_key");
                        // Only the first entry of the api_key array is used, and an empty array
                        // throws JSONException into the catch below.
                        JSONObject json_data = jsonArray.getJSONObject(0);

                        home.apiKeyValue = json_data.getString("api_key");


                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Store no empty key, so the next start fetches it again
                        return null;
                    }

                    // Both values are written only after a key was parsed, so a failed fetch
                    // leaves the first-run marker unset.
                    home.preferences.putValue(home.apiKeyName,home.apiKeyValue);
                    home.preferences.setIsFirst("isfirst_run");

                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(String str) {

            home.hideProgressDialog();
            // The buttons are set up whether or not a key was fetched, because doInBackground
            // returns null on every path.
            home.setupButtons();


        }

        @Override
        protected void onPreExecute() {

            home.showProgressDialog();

        }


        @Override
        protected void onProgressUpdate(Integer... progress) {
        }


    }
