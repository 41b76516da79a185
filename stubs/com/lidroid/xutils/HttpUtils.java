// Stand-in for the xUtils library (not served by any registry): sends requests over
// HttpURLConnection on a background thread and reports to the callback on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

    private static final Pattern CHARSET = Pattern.compile("charset=\"?([^\\s;\"]+)", Pattern.CASE_INSENSITIVE);

    private int connectTimeout = 15 * 1000;
    private int soTimeout = 15 * 1000;
    private int retryCount = 0;
    private long cacheExpiry = 0;

    /**
     * A positive expiry lets a GET use the installed java.net.ResponseCache, if any (its own rules
     * decide freshness); 0, what the app passes, always asks the server.
     */
    public void configDefaultHttpCacheExpiry(long expiry) {
        this.cacheExpiry = expiry;
    }

    /** How many more times a request is sent after it fails without an answer. */
    public void configRequestRetryCount(int count) {
        this.retryCount = count;
    }

    /** Read timeout, in milliseconds. */
    public void configSoTimeout(int timeout) {
        this.soTimeout = timeout;
    }

    /** Connect timeout, in milliseconds. */
    public void configTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    /**
     * GET sends the body parameters in the query string. POST sends the body entity if one is set,
     * else a multipart body when a file parameter is present, else a url-encoded form. A 2xx answer
     * reaches onSuccess with its body; anything else reaches onFailure with the HTTP status, or 0
     * when no answer came after the configured retries.
     */
    public void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                     final RequestCallBack<String> callBack) {
        // This send returns nothing and never calls onLoading, whereas the library's send returns
        // a handler that can cancel the request and reports progress through onLoading.
        final Handler main = new Handler(Looper.getMainLooper());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callBack.onStart();
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onStart();
                }
            });
        }
        final int connectTimeout = this.connectTimeout;
        final int soTimeout = this.soTimeout;
        final int retryCount = this.retryCount;
        // Caching here rests on an installed java.net.ResponseCache; the library keeps its own
        // in-memory store of GET answers for the expiry time.
        final boolean useCaches = method == HttpRequest.HttpMethod.GET && cacheExpiry > 0;
        // Each request gets a new thread of its own, with no cap, whereas the library queues
        // requests on a small shared thread pool.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int attempt = 0; ; attempt++) {
                    try {
                        final String body = execute(method, url, params, connectTimeout, soTimeout, useCaches);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(new ResponseInfo<String>(body));
                            }
                        });
                        return;
                    } catch (final HttpException e) {
                        postFailure(main, callBack, e);
                        return;
                    } catch (IOException e) {
                        if (attempt >= retryCount) {
                            postFailure(main, callBack, new HttpException(0, e.toString(), e));
                            return;
                        }
                    }
                }
            }
        }, "HttpUtils " + method).start();
    }

    private static void postFailure(Handler main, final RequestCallBack<String> callBack, final HttpException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }

    private static String execute(HttpRequest.HttpMethod method, String url, RequestParams params,
                                  int connectTimeout, int soTimeout, boolean useCaches)
            throws IOException, HttpException {
        String charset = params.getCharset();
        String target = url;
        if (method == HttpRequest.HttpMethod.GET && !params.getBodyParams().isEmpty()) {
            target = url + (url.indexOf('?') < 0 ? "?" : "&") + formEncode(params);
        }
        byte[] body = null;
        String contentType = null;
        if (method == HttpRequest.HttpMethod.POST) {
            HttpEntity entity = params.getBodyEntity();
            if (entity != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                entity.writeTo(out);
                body = out.toByteArray();
                contentType = entity.getContentType() != null ? entity.getContentType().getValue() : null;
            } else if (!params.getFileParams().isEmpty()) {
                String boundary = "----xutils" + Long.toHexString(System.nanoTime());
                body = multipart(params, boundary);
                contentType = "multipart/form-data; boundary=" + boundary;
            } else {
                body = formEncode(params).getBytes("US-ASCII");
                contentType = "application/x-www-form-urlencoded; charset=" + charset;
            }
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        try {
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(soTimeout);
            conn.setUseCaches(useCaches);
            conn.setRequestMethod(method.name());
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            // The caller's headers win over the body's own content type.
            for (Map.Entry<String, String> header : params.getHeaders()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setFixedLengthStreamingMode(body.length);
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpException(code, conn.getResponseMessage(), null);
            }
            String responseCharset = "UTF-8";
            if (conn.getContentType() != null) {
                Matcher m = CHARSET.matcher(conn.getContentType());
                if (m.find()) {
                    responseCharset = m.group(1);
                }
            }
            InputStream in = conn.getInputStream();
            try {
                return new String(readAll(in), responseCharset);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static String formEncode(RequestParams params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.getBodyParams()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(param.getKey(), params.getCharset())).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), params.getCharset()));
        }
        return sb.toString();
    }

    private static byte[] multipart(RequestParams params, String boundary) throws IOException {
        String charset = params.getCharset();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, String> param : params.getBodyParams()) {
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n"
                    + "Content-Type: text/plain; charset=" + charset + "\r\n\r\n").getBytes(charset));
            out.write((param.getValue() == null ? "" : param.getValue()).getBytes(charset));
            out.write("\r\n".getBytes(charset));
        }
        for (Map.Entry<String, File> param : params.getFileParams()) {
            File file = param.getValue();
            out.write(("--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + param.getKey() + "\"; filename=\""
                    + file.getName() + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n").getBytes(charset));
            InputStream in = new FileInputStream(file);
            try {
                out.write(readAll(in));
            } finally {
                in.close();
            }
            out.write("\r\n".getBytes(charset));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(charset));
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
