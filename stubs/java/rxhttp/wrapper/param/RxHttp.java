/*
 * Stand-in for the HTTP request library, which is not served. postForm(path) builds a form POST to
 * that path under domain; add adds a form field; asClass(type) gives the call that reads the JSON
 * reply into type with Gson (String.class gives the body as it is). A status other than 200 or a
 * body that does not parse is a failure.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttp {
    /**
     * The server's base address, a setting: the "api.domain" system property, else this machine.
     */
    public static String domain = System.getProperty("api.domain", "http://127.0.0.1:8080/");
    private final String path;
    private final StringBuilder form = new StringBuilder();

    private RxHttp(String path) {
        this.path = path;
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path);
    }

    public RxHttp add(String key, Object value) {
        if (form.length() > 0) {
            form.append('&');
        }
        form.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=')
                .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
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
