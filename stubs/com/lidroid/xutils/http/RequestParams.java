// Stand-in for the xUtils library (not served by any registry): the headers and body of an HttpUtils
// request.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final String charset;
    private final List<Map.Entry<String, String>> headers = new ArrayList<Map.Entry<String, String>>();
    private final List<Map.Entry<String, String>> bodyParams = new ArrayList<Map.Entry<String, String>>();
    private final List<Map.Entry<String, File>> fileParams = new ArrayList<Map.Entry<String, File>>();
    private HttpEntity bodyEntity;

    public RequestParams() {
        this("UTF-8");
    }

    /** charset: the encoding of the form fields. */
    public RequestParams(String charset) {
        this.charset = charset;
    }

    public void addHeader(String name, String value) {
        headers.add(new AbstractMap.SimpleEntry<String, String>(name, value));
    }

    /** Sent in the query string of a GET, in the form body of a POST. */
    public void addBodyParameter(String name, String value) {
        bodyParams.add(new AbstractMap.SimpleEntry<String, String>(name, value));
    }

    /** Makes the POST body multipart, with the file as a part named name. */
    public void addBodyParameter(String name, File file) {
        fileParams.add(new AbstractMap.SimpleEntry<String, File>(name, file));
    }

    /** The POST body as given, instead of the form fields. */
    public void setBodyEntity(HttpEntity entity) {
        this.bodyEntity = entity;
    }

    public String getCharset() {
        return charset;
    }

    public List<Map.Entry<String, String>> getHeaders() {
        return headers;
    }

    public List<Map.Entry<String, String>> getBodyParams() {
        return bodyParams;
    }

    public List<Map.Entry<String, File>> getFileParams() {
        return fileParams;
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }
}
