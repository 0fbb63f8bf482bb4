/*
 * Carries out one HTTP exchange for an HttpRequest and turns the result into a single callback
 * answer. The answer is parsed success data or an error built from the status and body. Every
 * answer goes through deliver, which either runs it at once or posts it to the WeChat helper's
 * main handler, depending on the request's mode.
 */
package com.elvoria.pay.http.base;

import com.elvoria.pay.common.PayUtils;
import com.elvoria.pay.http.HttpResponse;
import com.elvoria.pay.http.task.RequestTask;
import com.elvoria.pay.wechat.WeChatHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * One http exchange of a request; its answer goes to the request's callback on the thread that
 * the request's mode names.
 */
public class RequestJob extends RequestTask {
    public final HttpRequest request;
    public final int code;

    public RequestJob(HttpRequest request, int code) {
        this.request = request;
        this.code = code;
    }

    /**
     * An IOException from connecting, writing or reading leaves this method without any callback.
     * The caller must report it.
     */
    public void execute(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Only type 1 sends a body. Any other type keeps HttpURLConnection's default method,
            // which is GET.
            if (request.getRequestType() == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(request.getBody());
                out.close();
            }
            int status = connection.getResponseCode();
            // Any 2xx code counts as success, so 204 reads the input stream while 404 or 500 reads
            // the error stream.
            boolean ok = status >= 200 && status < 300;
            String body = read(ok ? connection.getInputStream() : connection.getErrorStream());
            // Set only after a full response has been read and before either answer goes out. It
            // stays false if an exception is thrown earlier.
            request.done = true;
            if (ok) {
                final Object result = request.parseResponse(connection.getHeaderFields(), body);
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        request.callback.onSuccess(code, result);
                    }
                });
            } else {
                // The body is passed both as the error string and into the error that is built
                // from the status text and the reason phrase.
                notifyError(code, body, PayUtils.createError(String.valueOf(status), connection.getResponseMessage(), body));
            }
        } finally {
            connection.disconnect();
        }
    }

    public void notifyError(final int status, final String errorStr, final HttpResponse response) {
        deliver(new Runnable() {
            @Override
            public void run() {
                request.callback.onFailure(status, errorStr, response);
            }
        });
    }

    private void deliver(Runnable answer) {
        if (request.callback == null) {
            return;
        }
        // Mode 1 answers on the current thread. Any other mode needs the helper instance and its
        // main handler to exist already.
        if (request.mode == 1) {
            answer.run();
        } else {
            WeChatHelper.HelperHolder.instance.mainHandler.post(answer);
        }
    }

    /**
     * Reads to the end of the stream, decodes it as UTF-8 and closes it. A null stream, which
     * getErrorStream can return, gives an empty body.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
