// Replacement for Fast Android Networking's request and its builders (the library is not served): a POST with a
// JSON body whose reply Gson parses into the asked class, and a download into a file. Both run on OkHttp's threads;
// listeners hear of them on the main thread, and a cancelled request is not reported at all.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Request request;
    private final File file;
    private DownloadProgressListener downloadProgressListener;

    private ANRequest(Request request, File file) {
        this.request = request;
        this.file = file;
    }

    public static class PostRequestBuilder {
        private final HttpUrl.Builder url;
        /**
         * With no addJSONObjectBody call, the request posts "{}" as JSON; the library, given no
         * body, posts an empty form body instead.
         */
        private JSONObject body = new JSONObject();
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = HttpUrl.get(url).newBuilder();
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            this.body = body;
            return this;
        }

        public PostRequestBuilder addQueryParameter(String key, String value) {
            url.addQueryParameter(key, value);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Requests run in the order they are made; the priority is kept for the caller's sake only. */
        public PostRequestBuilder setPriority(Priority priority) {
            // The library's request queue does use the priority, running waiting requests of
            // higher priority first.
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url.build()).tag(tag)
                    .post(RequestBody.create(body.toString(), JSON)).build(), null);
        }
    }

    public static class DownloadBuilder {
        private final String url;
        private final File file;
        private Object tag;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.file = new File(dirPath, fileName);
        }

        public DownloadBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Requests run in the order they are made; the priority is kept for the caller's sake only. */
        public DownloadBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(new Request.Builder().url(url).tag(tag).build(), file);
        }
    }

    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        AndroidNetworking.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, () -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    deliver(call, () -> listener.onError(
                            new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response, body, null)));
                    return;
                }
                try {
                    T parsed = GSON.fromJson(body, objectClass);
                    deliver(call, () -> listener.onResponse(parsed));
                } catch (JsonParseException e) {
                    deliver(call, () -> listener.onError(new ANError(ANError.PARSE_ERROR, response, body, e)));
                }
            }
        });
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        this.downloadProgressListener = listener;
        return this;
    }

    public void startDownload(final DownloadListener listener) {
        AndroidNetworking.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, () -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        String text = body.string();
                        deliver(call, () -> listener.onError(
                                new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, response, text, null)));
                        return;
                    }
                    writeFile(call, body);
                } catch (IOException e) {
                    file.delete();
                    onFailure(call, e);
                    return;
                }
                deliver(call, listener::onDownloadComplete);
            }
        });
    }

    private void writeFile(Call call, ResponseBody body) throws IOException {
        long total = body.contentLength();
        long written = 0;
        file.getParentFile().mkdirs();
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                written += n;
                if (downloadProgressListener != null) {
                    long soFar = written;
                    deliver(call, () -> downloadProgressListener.onProgress(soFar, total));
                }
            }
        }
    }

    /**
     * A cancelled call's reports are dropped here, including ones posted before the cancel that
     * have not run yet; the library instead reports a cancelled request once, to onError.
     */
    private static void deliver(Call call, Runnable report) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!call.isCanceled()) report.run();
        });
    }
}
