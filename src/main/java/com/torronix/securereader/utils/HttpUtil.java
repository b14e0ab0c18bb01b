/*
 * Sends one blocking form POST with OkHttp and hands back the raw response body as a string.
 */
package com.torronix.securereader.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {

    /**
     * Posts the form string params to url?access_token=token and returns the response body.
     */
    public static String post(String url, String token, String params) throws IOException {
        // The token goes in the query string, and params is sent unchanged as the form body, so it
        // must already be URL-encoded.
        Request request = new Request.Builder()
                .url(url + "?access_token=" + token)
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), params))
                .build();
        // Try-with-resources closes the response and frees its connection. A new client is built
        // on each call, and execute blocks the calling thread until the body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
