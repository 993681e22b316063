// Stands in for the object store (Aliyun OSS) that holds the app's videos, path style:
// GET /<bucket>/?prefix=... answers the store's ListObjects XML (ListBucketResult) for the files
// under <server.data>/store/<bucket>/, and GET /<bucket>/<key> serves a file. Signature query
// parameters are not checked. LocalServer registers it at "/".
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ObjectStoreHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", 2);
            String key = parts.length > 1 ? parts[1] : "";
            Path root = LocalServer.dataDir().resolve("store").toAbsolutePath().normalize();
            Path bucketDir = root.resolve(parts[0]).normalize();
            // Only GET is served, and any other method gets 405, while the real store also answers
            // HEAD, upload and delete requests on these paths.
            if (!"GET".equals(exchange.getRequestMethod())) {
                error(exchange, 405, "MethodNotAllowed");
            } else if (parts[0].isEmpty() || !root.equals(bucketDir.getParent())
                    || !Files.isDirectory(bucketDir)) {
                error(exchange, 404, "NoSuchBucket");
            } else if (key.isEmpty()) {
                list(exchange, parts[0], bucketDir, query(exchange.getRequestURI().getRawQuery()));
            } else {
                Path file = bucketDir.resolve(key).normalize();
                if (!file.startsWith(bucketDir) || !Files.isRegularFile(file)) {
                    error(exchange, 404, "NoSuchKey");
                } else {
                    // The whole file always goes back with 200 because a Range header is ignored
                    // here, while the real store answers a range request with 206 and only those
                    // bytes.
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The keys after the marker that start with the prefix, in key order, at most max-keys of
     * them (100 unless asked, 1000 at most); NextMarker tells where a truncated answer goes on.
     */
    private void list(HttpExchange exchange, String bucket, Path bucketDir, Map<String, String> query)
            throws IOException {
        String prefix = query.getOrDefault("prefix", "");
        String marker = query.getOrDefault("marker", "");
        int maxKeys = Math.min(1000, Integer.parseInt(query.getOrDefault("max-keys", "100")));
        List<Path> files;
        // A delimiter parameter is ignored, so keys in subfolders are listed in full and no
        // CommonPrefixes appear, unlike the real ListObjects.
        try (Stream<Path> walk = Files.walk(bucketDir)) {
            files = walk.filter(Files::isRegularFile)
                    .filter(p -> keyOf(bucketDir, p).startsWith(prefix))
                    .filter(p -> keyOf(bucketDir, p).compareTo(marker) > 0)
                    .sorted((a, b) -> keyOf(bucketDir, a).compareTo(keyOf(bucketDir, b)))
                    .collect(Collectors.toList());
        }
        boolean truncated = files.size() > maxKeys;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult>")
                .append("<Name>").append(escape(bucket)).append("</Name>")
                .append("<Prefix>").append(escape(prefix)).append("</Prefix>")
                .append("<Marker>").append(escape(marker)).append("</Marker>")
                .append("<MaxKeys>").append(maxKeys).append("</MaxKeys>")
                .append("<IsTruncated>").append(truncated).append("</IsTruncated>");
        if (truncated) {
            files = files.subList(0, maxKeys);
            xml.append("<NextMarker>").append(escape(keyOf(bucketDir, files.get(maxKeys - 1))))
                    .append("</NextMarker>");
        }
        for (Path file : files) {
            // Entries carry no ETag or Owner, which the real store's listing includes.
            xml.append("<Contents><Key>").append(escape(keyOf(bucketDir, file))).append("</Key>")
                    .append("<LastModified>").append(Instant.ofEpochMilli(file.toFile().lastModified()))
                    .append("</LastModified><Type>Normal</Type><Size>").append(Files.size(file))
                    .append("</Size><StorageClass>Standard</StorageClass></Contents>");
        }
        xml.append("</ListBucketResult>");
        send(exchange, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String keyOf(Path bucketDir, Path file) {
        return bucketDir.relativize(file).toString().replace(File.separatorChar, '/');
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void error(HttpExchange exchange, int status, String code) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + code + "</Message></Error>";
        send(exchange, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }
}
