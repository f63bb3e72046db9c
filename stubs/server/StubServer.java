/*
 * Stand-in for the app's backend (and WeChat's OAuth API): a plain HTTP server that answers each
 * path from a file in a data folder. A request for /a/b/c (POST with a JSON body, or GET) gets
 * DATA_DIR/a/b/c.json; any other file under DATA_DIR (images, html) is served as it is for its own
 * path. In .json and .html files the placeholder {{base}} becomes http://127.0.0.1:<port>, so the
 * data works on any port. A path with no file gets HTTP 200 with the app's error envelope
 * {"errCode":"404","errMsg":"<path> not found"}. No canned answers.
 *
 * Under /bot/ it is the customer-service chat server (com.sytatia.botlib.BotLibClient's paths), a
 * relay with state: POST /bot/connect {visitorId, userId} hands out a visitor id; POST /bot/send
 * {visitorId, contentType, content} stores and numbers what a visitor sends; POST /bot/agent
 * {visitorId, text} is an agent's text reply to that visitor (a person, or a test playing one);
 * GET /bot/messages?visitorId=&after=seq returns the agent's messages to the visitor after seq,
 * and GET /bot/agent?visitorId=&after=seq the visitor's messages after seq.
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
        final BotRelay bot = new BotRelay();
        server.createContext("/bot/", exchange -> {
            try {
                bot.answer(exchange);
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

    /**
     * The chat relay: messages of all visitors in one numbered list, kept while the server runs.
     * Numbers and visitor ids start from the start time, so a restarted relay never repeats them.
     */
    private static class BotRelay {
        private final long base = System.currentTimeMillis();
        private final java.util.List<String[]> messages = new java.util.ArrayList<>(); // {visitorId, direction, json, seq}
        private int visitors;

        synchronized void answer(HttpExchange exchange) throws IOException {
            java.io.ByteArrayOutputStream bytesIn = new java.io.ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytesIn.write(buffer, 0, n);
                }
            }
            String body = new String(bytesIn.toByteArray(), StandardCharsets.UTF_8).trim();
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            String query = exchange.getRequestURI().getQuery();
            boolean post = "POST".equals(exchange.getRequestMethod());
            String reply;
            if (path.equals("/bot/connect") && post) {
                String id = field(body, "visitorId");
                reply = "{\"visitorId\":\"" + (id == null || id.isEmpty() ? "visitor-" + base + "-" + (++visitors) : id) + "\"}";
            } else if (path.equals("/bot/send") && post && body.startsWith("{")) {
                reply = "{\"seq\":" + add(field(body, "visitorId"), "0", body.substring(1)) + ",\"messages\":[]}";
            } else if (path.equals("/bot/agent") && post && field(body, "text") != null) {
                reply = "{\"seq\":" + add(field(body, "visitorId"), "1", "\"contentType\":\"TEXT\",\"content\":{\"text\":\""
                        + field(body, "text") + "\"}}") + "}";
            } else if (path.equals("/bot/messages") || path.equals("/bot/agent")) {
                String visitorId = param(query, "visitorId");
                String after = param(query, "after");
                String direction = path.equals("/bot/messages") ? "1" : "0";
                StringBuilder list = new StringBuilder();
                long from = after == null || after.isEmpty() ? 0 : Long.parseLong(after);
                for (String[] m : messages) {
                    if (m[0].equals(visitorId) && m[1].equals(direction) && Long.parseLong(m[3]) > from) {
                        list.append(list.length() == 0 ? "" : ",").append(m[2]);
                    }
                }
                reply = "{\"messages\":[" + list + "]}";
            } else {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (log) {
                System.out.println(exchange.getRequestMethod() + " " + path + " -> " + reply);
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }

        /** Numbers the message (the next seq); rest is its JSON after the "{". */
        private long add(String visitorId, String direction, String rest) {
            long seq = base + messages.size() + 1;
            messages.add(new String[]{String.valueOf(visitorId), direction, "{\"seq\":" + seq + ",\"sendTime\":"
                    + System.currentTimeMillis() + ",\"direction\":" + direction + "," + rest, String.valueOf(seq)});
            return seq;
        }

        /** A string field of a flat JSON object, as it is written there (escapes kept). */
        private static String field(String json, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + key + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
            return m.find() ? m.group(1) : null;
        }

        private static String param(String query, String key) throws IOException {
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith(key + "=")) {
                    return java.net.URLDecoder.decode(pair.substring(key.length() + 1), "UTF-8");
                }
            }
            return null;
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
