/*
 * Fetches a JSON object from one fixed address with a plain GET and no credentials. Only a 200
 * response has its body read, as ISO-8859-1 text line by line; any other status, or a network or
 * read error, leaves the text empty. The object is reset before the request, so any failure
 * returns an empty JSONObject rather than null or an earlier result. The static fields are shared
 * by all instances.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class KeyJsonLoader {

    static InputStream is = null;
    static JSONObject jObj = null;
    static String json = "";

    public JSONObject fetchAppKey() {

        String appfetchUrl = "http://keys.example/foods/16desserts_foods/app-key";
        // A failed fetch gives an empty object, not the answer of an earlier call
        json = "";
        jObj = new JSONObject();
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient.execute(new HttpGet(appfetchUrl));
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // Every other status, including redirects and errors, skips the body and falls through
            // to parsing "".
            if (statusCode == HttpStatus.SC_OK) {
                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream content = httpEntity.getContent();
                BufferedReader reader = new BufferedReader(new InputStreamReader(content, "iso-8859-1"));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line + "\n");
                }
                // If reading throws before this point, the catch below leaves json empty.
                content.close();
                json = sb.toString();
            }

        } catch (UnsupportedEncodingException e) {
        } catch (ClientProtocolException e) {
        } catch (IOException e1) {
        }
        try {
            // Empty or malformed text throws JSONException here, and the empty object from the
            // reset is returned.
            jObj = new JSONObject(json);
        } catch (JSONException e) {
        }
        return jObj;

    }
}
