/*
 * Stand-in for the outside image host that /root/v1/upload hands files on to (JDK only).
 * POST /upload with multipart/form-data stores the first file part and answers
 * {"status":1,"url":"http://127.0.0.1:<port>/files/<name>"}; GET /files/<name> serves the file back.
 * Run: java stubs/upload/UploadServer.java [port] [folder]   (defaults 8090 and a new temp folder)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

public class UploadServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path folder = args.length > 1 ? Files.createDirectories(Path.of(args[1])) : Files.createTempDirectory("upload");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/upload", exchange -> upload(exchange, folder, port));
        server.createContext("/files/", exchange -> serve(exchange, folder));
        server.start();
        System.out.println("upload stand-in on port " + port + ", files in " + folder);
    }

    private static void upload(HttpExchange exchange, Path folder, int port) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod()) || type == null || !type.contains("boundary=")) {
            answer(exchange, 400, "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int partStart = indexOf(body, boundary, 0);
        int headerEnd = partStart < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
        int partEnd = headerEnd < 0 ? -1 : indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headerEnd);
        if (partEnd < 0) {
            answer(exchange, 400, "{\"status\":0}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
        String extension = "";
        int filename = headers.indexOf("filename=\"");
        if (filename >= 0) {
            String original = headers.substring(filename + 10, headers.indexOf('"', filename + 10));
            if (original.lastIndexOf('.') >= 0) {
                extension = original.substring(original.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
            }
        }
        String name = UUID.randomUUID() + extension;
        Files.write(folder.resolve(name), java.util.Arrays.copyOfRange(body, headerEnd + 4, partEnd));
        String json = "{\"status\":1,\"url\":\"http://127.0.0.1:" + port + "/files/" + name + "\"}";
        answer(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void serve(HttpExchange exchange, Path folder) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        Path file = folder.resolve(name).normalize();
        if (name.isEmpty() || !file.getParent().equals(folder.normalize()) || !Files.isRegularFile(file)) {
            answer(exchange, 404, new byte[0]);
            return;
        }
        answer(exchange, 200, Files.readAllBytes(file));
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
