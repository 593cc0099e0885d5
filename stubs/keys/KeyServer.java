/*
 * Stand-in for the app's key server, which can't be had here. Started with one key, it serves
 * {"api_key":[{"api_key":"<key>"}]} at the path KeyJsonLoader asks for, on 127.0.0.1 port 80 (the
 * port of KeyJsonLoader's URL; stubs/hosts points keys.example at this machine). Any other path
 * gets 404.
 */
package keys;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class KeyServer {

    static final String PATH = "/foods/16desserts_foods/app-key";

    public static HttpServer start(String key) throws IOException {
        String json = "{\"api_key\":[{\"api_key\":\"" + key.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", exchange -> {
            if (!PATH.equals(exchange.getRequestURI().getPath())) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
