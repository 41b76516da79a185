/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: one manager over one Volley RequestQueue. A request sends its params to the url (as a
 * form body, as a query string for get/getRequest, as a JSON object for postJson), parses the JSON
 * reply with Gson into the given bean class and hands it, or the VolleyError, to the callback on
 * the main thread together with the caller's request code. The boolean that most forms take says
 * whether Volley may cache the reply; the forms without it do not cache.
 */
package org.senydevpkg.net;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.senydevpkg.net.response.ApiResponse;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestManager {

    private static RequestManager instance;

    private final Context context;
    private final RequestQueue queue;
    private final Gson gson = new Gson();

    private RequestManager(Context context) {
        this.context = context;
        // What Volley.newRequestQueue builds on API 9+, without its reference to the Apache
        // HttpClient stack (not in android-all 15).
        this.queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        this.queue.start();
    }

    /** One manager per application; a new application (as in each Robolectric test) gets a new queue. */
    public static synchronized RequestManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            if (instance != null) {
                instance.queue.stop();
            }
            instance = new RequestManager(app);
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return getInstance(context);
    }

    public static RequestManager get(Context context) {
        return getInstance(context);
    }

    // POST, params as a form body.

    public <T extends ApiResponse> Request<T> request(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback) {
        return request(url, params, clazz, requestCode, callback, false);
    }

    public <T extends ApiResponse> Request<T> request(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback, boolean shouldCache) {
        return add(new BeanRequest<T>(Request.Method.POST, url, snapshot(params), false, clazz, requestCode,
                callback), shouldCache);
    }

    public <T extends ApiResponse> Request<T> post(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback) {
        return request(url, params, clazz, requestCode, callback, false);
    }

    public <T extends ApiResponse> Request<T> post(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback, boolean shouldCache) {
        return request(url, params, clazz, requestCode, callback, shouldCache);
    }

    public <T extends ApiResponse> Request<T> postRequest(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback, boolean shouldCache) {
        return request(url, params, clazz, requestCode, callback, shouldCache);
    }

    public <T extends ApiResponse> Request<T> sendRequest(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback) {
        return request(url, params, clazz, requestCode, callback, false);
    }

    public <T extends ApiResponse> Request<T> sendRequest(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback, boolean shouldCache) {
        return request(url, params, clazz, requestCode, callback, shouldCache);
    }

    public <T extends ApiResponse> Request<T> requestWithCache(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback, boolean shouldCache) {
        return request(url, params, clazz, requestCode, callback, shouldCache);
    }

    public <T extends ApiResponse> Request<T> requestWithFlag(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback, boolean shouldCache) {
        return request(url, params, clazz, requestCode, callback, shouldCache);
    }

    // GET, params in the query string.

    public <T extends ApiResponse> Request<T> get(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback, boolean shouldCache) {
        Map<String, String> map = snapshot(params);
        if (map != null && !map.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + encode(map);
        }
        return add(new BeanRequest<T>(Request.Method.GET, url, null, false, clazz, requestCode, callback),
                shouldCache);
    }

    public <T extends ApiResponse> Request<T> getRequest(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback) {
        return get(url, params, clazz, requestCode, callback, false);
    }

    // POST, params as a JSON object.

    public <T extends ApiResponse> Request<T> postJson(String url, RequestParams params, Class<T> clazz,
            int requestCode, ResultCallback callback) {
        return add(new BeanRequest<T>(Request.Method.POST, url, snapshot(params), true, clazz, requestCode,
                callback), false);
    }

    public void cancelRequest(final String tag) {
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return tag.equals(request.getTag());
            }
        });
    }

    public void cancelAll(String tag) {
        cancelRequest(tag);
    }

    private <T> Request<T> add(Request<T> request, boolean shouldCache) {
        request.setShouldCache(shouldCache);
        return queue.add(request);
    }

    /** The params as they are now: callers go on changing (or clearing) theirs after the call. */
    private static Map<String, String> snapshot(RequestParams params) {
        return params == null ? null : new LinkedHashMap<String, String>(params.getParams());
    }

    private static String encode(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private class BeanRequest<T extends ApiResponse> extends Request<T> {

        private final Map<String, String> params;
        private final boolean json;
        private final Class<T> clazz;
        private final int requestCode;
        private final ResultCallback callback;

        BeanRequest(int method, String url, Map<String, String> params, boolean json, Class<T> clazz,
                int requestCode, ResultCallback callback) {
            super(method, url, null);
            this.params = params;
            this.json = json;
            this.clazz = clazz;
            this.requestCode = requestCode;
            this.callback = callback;
        }

        @Override
        public String getBodyContentType() {
            return json ? "application/json; charset=UTF-8" : super.getBodyContentType();
        }

        @Override
        public byte[] getBody() {
            if (params == null) {
                return null;
            }
            try {
                return (json ? gson.toJson(params) : encode(params)).getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                T bean = gson.fromJson(text, clazz);
                if (bean == null) {
                    return Response.error(new ParseError(response));
                }
                return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (JsonParseException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            callback.onGetResponseSuccess(requestCode, response);
        }

        @Override
        public void deliverError(VolleyError error) {
            callback.onGetResponseError(requestCode, error);
        }
    }
}
