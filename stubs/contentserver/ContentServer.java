package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the app's content server (its API, backend and upload hosts), which can't be had
 * here: a small HTTP server on loopback. Lists (videos, styles, music) and their media come from
 * the files in its data folder; tokens are made fresh; uploads are stored and answered with their
 * address and base64; feedback and tracking reports are kept and acknowledged. The app reaches it
 * through the JVM's http.proxyHost/http.proxyPort (set by whoever starts it), whatever the host name.
 */
public class ContentServer {
    private final File data;
    private final File uploads;
    private final HttpServer server;
    public final List<String> reports = new ArrayList<>();

    public ContentServer(File data) throws IOException {
        this.data = data;
        this.uploads = Files.createTempDirectory("uploads").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = "http://" + exchange.getRequestURI().getHost() + "/";
        byte[] body = exchange.getRequestBody().readAllBytes();
        switch (path) {
            case "/videos": list(exchange, "videos.json"); break;
            case "/styles": list(exchange, "styles.json"); break;
            case "/music": list(exchange, "music.json"); break;
            case "/token":
                json(exchange, 200, "{\"access_token\":\"" + UUID.randomUUID() + "\",\"token_type\":\"bearer\"}");
                break;
            case "/upload": upload(exchange, body, host); break;
            case "/feedback":
            case "/tracking-error":
                synchronized (reports) {
                    reports.add(path + "?" + exchange.getRequestURI().getRawQuery());
                }
                json(exchange, 200, "{\"code\":\"ok\",\"data\":" + reports.size() + "}");
                break;
            default:
                if (path.startsWith("/media/")) file(exchange, new File(data, path.substring(7)));
                else if (path.startsWith("/files/")) file(exchange, new File(uploads, path.substring(7)));
                else send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void list(HttpExchange exchange, String name) throws IOException {
        send(exchange, 200, "application/json", Files.readAllBytes(new File(data, name).toPath()));
    }

    /** Stores the first part of a multipart body and answers with its address and base64. */
    private void upload(HttpExchange exchange, byte[] body, String host) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            send(exchange, 400, "text/plain", "no multipart body".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, headEnd, indexOf(body, boundary, 0)) + headEnd.length;
        int end = indexOf(body, boundary, start) - 2;
        byte[] content = java.util.Arrays.copyOfRange(body, start, end);
        File stored = new File(uploads, UUID.randomUUID() + ".jpg");
        Files.write(stored.toPath(), content);
        json(exchange, 200, "{\"msg\":\"ok\",\"content\":{\"base64_image\":\""
                + Base64.getEncoder().encodeToString(content) + "\",\"image_url\":\"" + host + "files/" + stored.getName() + "\"}}");
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void file(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    private void json(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
