// Stands in for the photo catalogue server the app names (photo-data.example, photo-assets.example, photos.example); every answer is computed from DATA_DIR, never canned.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Usage: java stubs/server/PhotoServer.java [DATA_DIR [PORT]]   (defaults: the data folder beside this file, 80)
 * DATA_DIR holds type/folder/*.png. Routes:
 *   GET /app/photo/{type}/{name}.php          categories of a type: {"data":[{"name","folder","link_icon"}]}
 *   GET /app/photo/{type}/{folder}/list.php   images of a category: {"data":[{"name"}]}
 *   GET /app/photo/{type}/{folder}/{file}     the image bytes (image/png, with Content-Length)
 * Anything else is 404.
 */
public class PhotoServer {
    static final String IMAGE_BASE = "http://photos.example/app/photo/";
    static final String PREFIX = "/app/photo/";
    static Path root;

    public static void main(String[] args) throws Exception {
        root = (args.length > 0 ? Paths.get(args[0]) : defaultDataDir()).toAbsolutePath().normalize();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        HttpServer server = HttpServer.create(new InetSocketAddress("0.0.0.0", port), 0);
        server.createContext("/", PhotoServer::handle);
        server.start();
        System.out.println("PhotoServer listening on " + port + " serving " + root);
    }

    static Path defaultDataDir() throws Exception {
        Path self = Paths.get(PhotoServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        return self.getParent().resolve("data");
    }

    static void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if (!ex.getRequestMethod().equals("GET") || !path.startsWith(PREFIX)) { notFound(ex); return; }
            String[] seg = path.substring(PREFIX.length()).split("/", -1);
            for (String s : seg) {
                if (s.isEmpty() || s.equals(".") || s.equals("..") || s.contains("\\")) { notFound(ex); return; }
            }
            Path typeDir = root.resolve(seg[0]).normalize();
            if (!typeDir.startsWith(root) || !Files.isDirectory(typeDir)) { notFound(ex); return; }
            if (seg.length == 2 && seg[1].endsWith(".php")) {
                StringBuilder json = new StringBuilder("{\"data\":[");
                for (Path dir : children(typeDir, true)) {
                    List<Path> images = children(dir, false);
                    if (images.isEmpty()) continue;
                    String folder = dir.getFileName().toString();
                    if (json.charAt(json.length() - 1) == '}') json.append(',');
                    json.append("{\"name\":").append(q(readable(folder)))
                        .append(",\"folder\":").append(q(folder))
                        .append(",\"link_icon\":").append(q(IMAGE_BASE + seg[0] + "/" + folder + "/" + images.get(0).getFileName()))
                        .append('}');
                }
                sendJson(ex, json.append("]}").toString());
                return;
            }
            if (seg.length == 3) {
                Path dir = typeDir.resolve(seg[1]).normalize();
                if (dir.startsWith(typeDir) && Files.isDirectory(dir)) {
                    if (seg[2].equals("list.php")) {
                        StringBuilder json = new StringBuilder("{\"data\":[");
                        for (Path f : children(dir, false)) {
                            if (json.charAt(json.length() - 1) == '}') json.append(',');
                            json.append("{\"name\":").append(q(f.getFileName().toString())).append('}');
                        }
                        sendJson(ex, json.append("]}").toString());
                        return;
                    }
                    Path file = dir.resolve(seg[2]).normalize();
                    if (file.startsWith(dir) && seg[2].endsWith(".png") && Files.isRegularFile(file)) {
                        send(ex, 200, "image/png", Files.readAllBytes(file));
                        return;
                    }
                }
            }
            notFound(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sorted subfolders (dirs=true) or *.png files (dirs=false) of a folder. */
    static List<Path> children(Path dir, boolean dirs) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return new ArrayList<>(s.filter(p -> dirs ? Files.isDirectory(p)
                    : Files.isRegularFile(p) && p.getFileName().toString().endsWith(".png")).sorted().toList());
        }
    }

    /** "love_hearts" -> "Love hearts". */
    static String readable(String folder) {
        String s = folder.replace('_', ' ').replace('-', ' ').trim();
        return s.isEmpty() ? folder : Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    /** A JSON string literal: quotes, backslashes and control characters escaped. */
    static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }

    static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
    }

    static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);   // fixed length => Content-Length header
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
