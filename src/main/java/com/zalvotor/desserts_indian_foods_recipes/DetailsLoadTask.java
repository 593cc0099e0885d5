/*
 * Runs work for a VidDetails screen as an AsyncTask. A progress dialog opens before the work
 * starts. The background step converts its arguments to strings and returns null. On the main
 * thread that result is passed to showResult, which loads the screen's video.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.os.AsyncTask;

public class DetailsLoadTask extends AsyncTask {
    final VidDetails details;

    public DetailsLoadTask(VidDetails details) {
        super();
        this.details = details;
    }

    protected String loadData(String... data) {
        return null;
    }


    protected void showResult(String result) {
        // The result, which loadData always returns as null, is ignored here.
        details.loadVideo();
    }

    @Override
    protected Object doInBackground(Object... data) {
        // Every argument must be a String; any other type makes Arrays.copyOf throw
        // ArrayStoreException on the background thread.
        return loadData(java.util.Arrays.copyOf(data, data.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        details.showProgressDialog();
    }
}
