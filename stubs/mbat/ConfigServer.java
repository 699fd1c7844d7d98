// Stand-in for the config server: serves the JSON files of a folder (stubs/config-server) over HTTP on localhost.
package mbat;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * GET /name.json answers the file name.json of the folder, 404 where there is none.
 * Run: java mbat.ConfigServer stubs/config-server 8765
 */
public class ConfigServer {
    private final HttpServer server;

    public ConfigServer(final File dir, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(dir, new File(exchange.getRequestURI().getPath()).getName());
                boolean found = file.getName().endsWith(".json") && file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length == 0 ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/config-server");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        new ConfigServer(dir, port).start();
        System.out.println("config server on http://localhost:" + port + "/ serving " + dir);
    }
}
