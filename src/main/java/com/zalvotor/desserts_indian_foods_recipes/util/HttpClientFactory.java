/*
 * Hands out a new Apache DefaultHttpClient on each createClient call.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import org.apache.http.impl.client.DefaultHttpClient;

public class HttpClientFactory {

    public DefaultHttpClient createClient() {
        return new DefaultHttpClient();
    }
}
