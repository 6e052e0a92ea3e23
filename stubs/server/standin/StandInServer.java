/*
 * Local stand-in for the app's policy server and recognition service, which can't be had here.
 * Not compiled into the app. Run: java stubs/server/standin/StandInServer.java PORT umengid=page ...
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class StandInServer {
    // Red orange yellow green blue purple white black grey; Chinese is escaped to compile in any locale.
    private static final String NAMES = "\u7ea2\u6a59\u9ec4\u7eff\u84dd\u7d2b\u767d\u9ed1\u7070";

    public static HttpServer start(int port, Map<String, String> pages) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/getPolicyInfo", ex -> handle(ex, form -> {
            String page = pages.get(form.get("umengid"));
            return page == null ? "{\"code\":404}" : "{\"code\":200,\"obj\":{\"pageUrl\":\"" + page + "\"}}";
        }));
        server.createContext("/api/recognize", ex -> handle(ex, StandInServer::recognize));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Map<String, String> pages = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            pages.put(kv[0], kv[1]);
        }
        System.out.println("Listening on " + start(Integer.parseInt(args[0]), pages).getAddress());
    }

    private static void handle(HttpExchange ex, Function<Map<String, String>, String> handler) throws IOException {
        int status = 200;
        String body;
        try {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
            }
            body = handler.apply(form);
            if (body == null) {
                status = 400;
                body = "not a readable image";
            }
        } catch (Exception e) {
            status = 500;
            body = "error: " + e;
        }
        byte[] bytes = body.getBytes(UTF_8);
        String type = status == 200 ? "application/json" : "text/plain";
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String recognize(Map<String, String> form) {
        BufferedImage img;
        try {
            byte[] bytes = Base64.getDecoder().decode(form.get("image"));
            img = Objects.requireNonNull(ImageIO.read(new ByteArrayInputStream(bytes)));
        } catch (IOException | RuntimeException e) {
            return null;
        }
        int w = img.getWidth(), h = img.getHeight();
        int[] counts = new int[NAMES.length()];
        boolean uniform = true;
        for (int p = 0; p < w * h; p++) {
            int rgb = img.getRGB(p % w, p / w) & 0xFFFFFF;
            uniform &= rgb == (img.getRGB(0, 0) & 0xFFFFFF);
            float[] c = Color.RGBtoHSB(rgb >> 16, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
            float hue = c[0] * 360;
            counts[c[2] < 0.2f ? 7 : c[1] < 0.15f ? (c[2] > 0.85f ? 6 : 8) : hue < 15 || hue >= 330 ? 0
                    : hue < 45 ? 1 : hue < 70 ? 2 : hue < 165 ? 3 : hue < 260 ? 4 : 5]++;
        }
        List<String> items = new ArrayList<>();
        Integer[] order = {0, 1, 2, 3, 4, 5, 6, 7, 8};
        Arrays.sort(order, (a, b) -> counts[b] - counts[a]);
        for (int i : order) {
            double share = (double) counts[i] / w / h;
            if (!uniform && share >= 0.1) {
                items.add(String.format(Locale.ROOT, "{\"name\":\"%c\u8272\u98df\u7269\",\"score\":%.2f,"
                        + "\"baike_info\":{\"description\":\"\u753b\u9762\u7ea6%d%%\u4e3a%c\u8272\uff0c\u56fe\u7247\u5c3a\u5bf8%dx%d\"}}",
                        NAMES.charAt(i), share, Math.round(share * 100), NAMES.charAt(i), w, h));
            }
        }
        return "{\"result\":[" + String.join(",", items) + "]}";
    }
}
