/*
 * Stand-in for the app's request library org.senydevpkg (served by no registry), written from its
 * callers: the name/value pairs of a request, in the order they were put. The callers sign the map
 * (getParams/getMap/toMap/build all give it) and then put "sign" into the same params.
 */
package org.senydevpkg.net;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, Object value) {
        params.put(key, String.valueOf(value));
    }

    public void remove(String key) {
        params.remove(key);
    }

    public void clear() {
        params.clear();
    }

    public Set<Map.Entry<String, String>> entrySet() {
        return params.entrySet();
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getMap() {
        return params;
    }

    public Map<String, String> toMap() {
        return params;
    }

    public Map<String, String> build() {
        return params;
    }
}
