package news.hotoday.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for the content server, which can't be had here, on the JDK's HTTP server.
 * GET /video?count=N answers a JSON array of the next N items of the folder's feed.jsonl (one
 * item a line) that it has not served yet, [] once all are served; GET /path answers that file
 * of the folder.
 * Start: java -cp target/classes news.hotoday.server.ContentServer PORT FOLDER
 */
public class ContentServer {

    public static HttpServer start(int port, Path folder) throws IOException {
        List<String> feed = Files.readAllLines(folder.resolve("feed.jsonl"));
        int[] served = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            byte[] body;
            if (uri.getPath().equals("/video")) {
                int from = served[0];
                served[0] = Math.min(feed.size(), from + Integer.parseInt(uri.getQuery().replace("count=", "")));
                body = ("[" + String.join(",", feed.subList(from, served[0])) + "]").getBytes();
            } else {
                Path file = folder.resolve(uri.getPath().substring(1));
                if (!Files.isRegularFile(file)) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }
}
