/*
 * Fetches a URL with HTTP credentials and parses the response body as a JSON object. The request
 * is made first, then its body stream is read into a string, then that string is parsed, each step
 * in its own try so a failure falls through to the next. The static stream, text and object fields
 * are shared by every instance and reset at the start of each call. Whichever step fails, the
 * caller gets an empty JSONObject rather than null.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthJsonLoader {

    static InputStream is = null;
    static JSONObject jObj = null;
    static String json = "";

    public JSONObject fetchJson(String appUrl) {

        // A failed fetch gives an empty object, not the answer of an earlier call
        is = null;
        json = "";
        jObj = new JSONObject();

        try {
            DefaultHttpClient httpClient = new HttpClientFactory().createClient();
            String host = "auth.example";
            String username = "YOUR_USERNAME";
            String password = "YOUR_PASSWORD";

            // The credentials apply only to requests for that host on port 80, with any auth
            // scheme; an appUrl on another host or port is sent without them.
            httpClient.getCredentialsProvider().setCredentials(
                    new AuthScope(host, 80, AuthScope.ANY_SCHEME),
                    new UsernamePasswordCredentials(username, password));

            HttpGet httpGet = new HttpGet(appUrl);
            HttpResponse httpResponse = httpClient.execute(httpGet);
            HttpEntity httpEntity = httpResponse.getEntity();
            is = httpEntity.getContent();

        } catch (UnsupportedEncodingException e) {
        } catch (ClientProtocolException e) {
        } catch (IOException e1) {
        }

        try {
            // If the request failed, is is still null and this constructor throws; the catch below
            // handles it, so json stays empty.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    is, "iso-8859-1"), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so "\n" is added back to each line; a body with
                // CRLF endings comes out with LF only.
                sb.append(line + "\n");
            }
            is.close();
            json = sb.toString();
        } catch (Exception e) {
        }


        try {
            // Parsing "" throws JSONException, so after a failed fetch the empty object from the
            // reset is returned.
            jObj = new JSONObject(json);
        } catch (JSONException e) {
        }

        return jObj;

    }
}
