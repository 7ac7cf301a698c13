/*
 * Stand-in for the YouTube Data API v3 search server, which can't be reached from here: a small
 * HTTP server on 127.0.0.1 that answers GET /youtube/v3/search from the videos listed in
 * stubs/search/videos.txt, and serves a plain thumbnail image for each. While it runs, every
 * https URL opened in this JVM goes to it, so the app's own googleapis.com URLs reach it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public class SearchServer {
    private static final String PORT = "standin.search.port";
    private static boolean redirecting;

    private final HttpServer server;
    private final List<String[]> videos = new ArrayList<>();
    /** How many search requests it has answered. */
    public volatile int searches;

    private SearchServer() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/search/videos.txt"))) {
            videos.add(line.split("\t"));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/youtube/v3/search", this::search);
        server.createContext("/thumb/", this::thumbnail);
    }

    public static synchronized SearchServer start() throws IOException {
        SearchServer stand = new SearchServer();
        stand.server.start();
        System.setProperty(PORT, String.valueOf(stand.server.getAddress().getPort()));
        if (!redirecting) {
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new URL("http", "127.0.0.1", Integer.getInteger(PORT), u.getFile()).openConnection();
                }
            });
            redirecting = true;
        }
        return stand;
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        searches++;
        Map<String, String> params = new HashMap<>();
        // Every parameter except q, maxResults and pageToken is ignored here, including the key,
        // unlike the real API, which refuses a request that has no key.
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        List<String> words = Arrays.asList(params.getOrDefault("q", "").toLowerCase().split("[^\\p{L}\\p{N}]+"));
        // Videos with a word of q in their title, those with the most such words first.
        List<String[]> found = new ArrayList<>();
        Map<String[], Integer> score = new HashMap<>();
        for (String[] video : videos) {
            int n = 0;
            // Videos match on shared title words and rank by how many words they share, which is
            // not how the real API matches or ranks.
            for (String word : video[1].toLowerCase().split("[^\\p{L}\\p{N}]+")) {
                n += words.contains(word) ? 1 : 0;
            }
            if (n > 0) {
                found.add(video);
                score.put(video, n);
            }
        }
        found.sort(Comparator.comparing(score::get, Comparator.reverseOrder()));
        int start;
        int max = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        try {
            // Page tokens here are plain offsets, 0 for the first page and start + max after it,
            // where the real API's tokens are opaque strings.
            start = Integer.parseInt(params.getOrDefault("pageToken", "0"));
        } catch (NumberFormatException e) {
            send(exchange, 400, "application/json", "{\"error\":\"invalid pageToken\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/thumb/";
        JsonObject page = new JsonObject();
        JsonArray items = new JsonArray();
        for (String[] video : found.subList(Math.min(start, found.size()), Math.min(start + max, found.size()))) {
            JsonObject item = new JsonObject();
            JsonObject id = new JsonObject();
            id.addProperty("videoId", video[0]);
            JsonObject thumbnails = new JsonObject();
            for (String size : new String[]{"default", "medium", "high"}) {
                JsonObject source = new JsonObject();
                source.addProperty("url", base + video[0] + "/" + size);
                thumbnails.add(size, source);
            }
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", video[1]);
            snippet.add("thumbnails", thumbnails);
            item.add("id", id);
            item.add("snippet", snippet);
            items.add(item);
        }
        if (start + max < found.size()) {
            page.addProperty("nextPageToken", String.valueOf(start + max));
        }
        if (start > 0) {
            page.addProperty("prevPageToken", String.valueOf(Math.max(0, start - max)));
        }
        page.add("items", items);
        send(exchange, 200, "application/json; charset=UTF-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A plain black image. */
    private void thumbnail(HttpExchange exchange) throws IOException {
        // Default, medium and high all get the same 120 by 90 image, while the real medium and
        // high thumbnails are larger.
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
