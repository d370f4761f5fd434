/*
 * Stand-in for the app's backend servers: one request as they read it. Host, path, the TOKEN
 * header and the params from the query string, an urlencoded form or a multipart/form-data body
 * (with its files), and the check of the "sign" param the app adds in MethodUtils.sortParams.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final String host;
    final String path;
    final String token;
    /** First value of each non-file param, in the order sent. */
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();

    Req(HttpExchange x) throws IOException {
        String h = x.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "");
        path = x.getRequestURI().getPath();
        String t = x.getRequestHeaders().getFirst("TOKEN");
        token = t == null ? "" : t;
        form(x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String type = x.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.replaceFirst(".*boundary=", "").replace("\"", ""));
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The param's value, "" when it is missing. */
    String s(String key) {
        return params.getOrDefault(key, "");
    }

    /** The param as an int, -1 when it is missing or not a whole number. */
    int i(String key) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The param as an amount, null when it is missing or not a number. */
    BigDecimal d(String key) {
        try {
            return new BigDecimal(s(key).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Recomputes the sign as the app makes it: the keys of the non-file params except "sign",
     * sorted by UTF-16 code unit, "k=" + URLEncoder.encode(v) joined with "&", MD5 in lowercase
     * hex. Like the app it passes each value through the default charset first (this runs in the
     * app's JVM). A request without params carries no sign and passes.
     */
    boolean signed() {
        if (params.isEmpty()) return true;
        StringBuilder b = new StringBuilder();
        params.keySet().stream().filter(k -> !k.equals("sign")).sorted().forEach(k -> {
            String v = new String(params.get(k).getBytes(), StandardCharsets.UTF_8);
            b.append(b.length() == 0 ? "" : "&").append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8));
        });
        return md5(b.toString().getBytes()).equals(s("sign"));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int at = pair.indexOf('=');
            String key = URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8);
            params.putIfAbsent(key, at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0 && at + delimiter.length + 1 < body.length && body[at + delimiter.length] != '-') {
            int head = at + delimiter.length;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head);
            int end = headEnd < 0 ? -1 : indexOf(body, next, headEnd + 4);
            if (end < 0) return;
            String headers = new String(body, head, headEnd - head, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = attribute(headers, "name");
            String file = attribute(headers, "filename");
            if (name != null && file != null) {
                files.putIfAbsent(name, content);
                fileNames.putIfAbsent(name, file);
            } else if (name != null) {
                params.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            at = end + 2;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }
}
