// Stand-in for OkGo 3's com.lzy.okgo.model.HttpParams: the form or query values of a request.
// Text values are kept in urlParamsMap (which the app signs), files apart in fileParamsMap.
// Putting a key again replaces its value.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /**
     * Files are kept bare here; OkGo 3 wraps each in a FileWrapper that carries its name and
     * content type.
     */
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /**
     * A null key or value is stored here; OkGo 3 skips the put when either is null.
     */
    public void put(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        for (java.util.Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(e.getValue().size() == 1 ? e.getValue().get(0) : e.getValue());
        }
        for (java.util.Map.Entry<String, List<File>> e : fileParamsMap.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(e.getValue().size() == 1 ? e.getValue().get(0) : e.getValue());
        }
        return s.toString();
    }
}
