/*
 * Stand-in for the HTTP request library, which is not served. p(path) builds a form POST to that
 * path under domain; f adds a form field; b(type) makes the call that reads the JSON reply into
 * type with Gson (String.class gives the body as it is). A status other than 200 or a body that
 * does not parse is a failure.
 */
package j.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class p {
    /**
     * The server's base address, a setting: the "api.domain" system property, else this machine.
     */
    public static String domain = System.getProperty("api.domain", "http://127.0.0.1:8080/");
    private final String path;
    private final StringBuilder form = new StringBuilder();

    p(String path) {
        this.path = path;
    }

    public static p p(String path) {
        return new r(path);
    }

    public p f(String key, Object value) {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(domain + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            T value = type == String.class ? type.cast(body) : new Gson().fromJson(body, type);
            if (value == null) {
                throw new IOException("empty reply");
            }
            return value;
        });
    }
}
