// Stand-in for the app's backend: the config API (api/queryConfigByKey and api/getPolicy under /m/)
// answering from stubs/server-data/config.json, and the object store (ObjectStoreHandler) at "/".
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class LocalServer {
    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** The data folder: System property server.data, else stubs/server-data below the working dir. */
    static Path dataDir() {
        return Paths.get(System.getProperty("server.data", "stubs/server-data"));
    }

    /** Port 0 takes a free port. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/queryConfigByKey", api("key", "configs", false));
        server.createContext("/m/api/getPolicy", api("umengid", "policies", true));
        server.createContext("/", new ObjectStoreHandler());
        server.start();
        return server;
    }

    /**
     * Answers with the entry stored under the form field in config.json's section: as it is for a
     * config, inside "obj" for a policy; code 200 unless the entry sets one. Unknown: code 404.
     */
    private static HttpHandler api(String field, String section, boolean wrapInObj) {
        return exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String id = form(body).get(field);
            JsonObject stored;
            try (Reader reader = Files.newBufferedReader(dataDir().resolve("config.json"))) {
                stored = gson.fromJson(reader, JsonObject.class).getAsJsonObject(section);
            }
            JsonElement entry = id == null || stored == null ? null : stored.get(id);
            JsonObject answer = new JsonObject();
            if (entry == null || !entry.isJsonObject()) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "nothing stored for " + field + "=" + id);
            } else if (wrapInObj) {
                answer.add("obj", entry);
            } else {
                answer = entry.getAsJsonObject().deepCopy();
            }
            if (!answer.has("code")) {
                answer.addProperty("code", 200);
                answer.addProperty("msg", "success");
            }
            send(exchange, gson.toJson(answer));
        };
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Port from the first argument, 8090 if none; runs until killed. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Local server at http://127.0.0.1:" + server.getAddress().getPort()
                + "/ (config API: http://127.0.0.1:" + server.getAddress().getPort() + "/m/), data in "
                + dataDir().toAbsolutePath());
    }
}
