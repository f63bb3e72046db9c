/*
 * Stand-in for the app's backend (and WeChat's OAuth API): a plain HTTP server that answers each
 * path from a file in a data folder. A request for /a/b/c (POST with a JSON body, or GET) gets
 * DATA_DIR/a/b/c.json; any other file under DATA_DIR (images, html) is served as it is for its own
 * path. In .json and .html files the placeholder {{base}} becomes http://127.0.0.1:<port>, so the
 * data works on any port. A path with no file gets HTTP 200 with the app's error envelope
 * {"errCode":"404","errMsg":"<path> not found"}. Nothing else: no canned answers, no state.
 *
 * Run: java stubs/server/StubServer.java PORT DATA_DIR   (listens on 127.0.0.1:PORT)
 * In a test: HttpServer s = StubServer.start(0, dataDir); ... s.getAddress().getPort(); s.stop(0);
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;
import java.util.concurrent.Executors;

public class StubServer {

    private static volatile boolean log;

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/server/StubServer.java PORT DATA_DIR");
            System.exit(2);
        }
        log = true;
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("StubServer on http://127.0.0.1:" + server.getAddress().getPort() + "/ serving " + args[1]);
    }

    /** Starts serving dataDir on 127.0.0.1:port (0 = any free port); stop it with stop(0). */
    public static HttpServer start(int port, Path dataDir) throws IOException {
        final Path root = dataDir.toAbsolutePath().normalize();
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "StubServer");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", exchange -> {
            try {
                answer(exchange, root, "http://127.0.0.1:" + server.getAddress().getPort());
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path root, String base) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            byte[] skip = new byte[8192];
            while (in.read(skip) != -1) {
                // the request body does not choose the answer
            }
        }
        String path = exchange.getRequestURI().getPath();
        String name = path.replaceAll("^/+|/+$", "");
        Path json = root.resolve(name + ".json").normalize();
        Path plain = root.resolve(name).normalize();
        Path file = null;
        if (json.startsWith(root) && Files.isRegularFile(json)) {
            file = json;
        } else if (plain.startsWith(root) && Files.isRegularFile(plain)) {
            file = plain;
        }
        byte[] body;
        String type;
        if (file == null) {
            String msg = path.replace("\\", "\\\\").replace("\"", "\\\"");
            body = ("{\"errCode\":\"404\",\"errMsg\":\"" + msg + " not found\"}").getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        } else {
            type = contentType(file.getFileName().toString());
            body = Files.readAllBytes(file);
            if (type.endsWith("charset=UTF-8")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{{base}}", base).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + path + " -> " + (file == null ? "404" : root.relativize(file)));
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "json": return "application/json; charset=UTF-8";
            case "html": return "text/html; charset=UTF-8";
            case "txt": return "text/plain; charset=UTF-8";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "amr": return "audio/amr";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }
}
