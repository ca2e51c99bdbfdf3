// Replacement for Fast Android Networking's entry point (the library is not served): builds requests that run on
// one OkHttp client, and finds, by the tag they were given, the ones still running or waiting.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client = new OkHttpClient();

    public static void initialize(Context context) {
        initialize(context, new OkHttpClient());
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient client() {
        return client;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.DownloadBuilder download(String url, String dirPath, String fileName) {
        return new ANRequest.DownloadBuilder(url, dirPath, fileName);
    }

    public static boolean isRequestRunning(Object tag) {
        return !callsTagged(tag).isEmpty();
    }

    /** The cancelled requests' listeners hear nothing more. */
    public static void cancel(Object tag) {
        for (Call call : callsTagged(tag)) call.cancel();
    }

    private static List<Call> callsTagged(Object tag) {
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        calls.removeIf(call -> tag == null || !tag.equals(call.request().tag()));
        return calls;
    }
}
