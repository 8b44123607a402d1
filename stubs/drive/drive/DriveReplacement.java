package drive;

import com.google.api.client.util.DateTime;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the Google Drive v3 server (not reachable here), on this machine's loopback: the
 * calls the backup makes through the Drive client. Files are kept in memory: list with a query on
 * name, parents, mime type and trashed, ordered and paged; create a folder or file from its
 * metadata; upload with the resumable protocol the client uses (metadata with app properties, then
 * the content, whose MD5 is kept); download the content (alt=media). Requests need a bearer token.
 * The app reaches it through the drive.root_url system property.
 */
public final class DriveReplacement {
    /** A file as Drive describes it, with its content. */
    public static final class DriveFile {
        public String id, name, mimeType, createdTime, modifiedTime, modifiedByMeTime, md5Checksum;
        public List<String> parents = new ArrayList<>();
        public Map<String, String> appProperties;
        public boolean trashed;
        public transient byte[] content;
        transient long changed;
    }

    public final Map<String, DriveFile> files = new LinkedHashMap<>();
    private final Map<String, DriveFile> uploads = new HashMap<>();
    private final AtomicLong ids = new AtomicLong();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public DriveReplacement() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The root URL to hand to the client (ends with a slash). */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Any Bearer value is accepted here, while Drive checks the token and answers 401 for
            // one that is invalid or expired.
            if (auth == null || !auth.startsWith("Bearer ")) {
                send(ex, 401, error(401, "Login Required"));
                return;
            }
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            // The client gzips the bodies it sends.
            boolean gzip = "gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"));
            byte[] body = readAll(gzip ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody());
            if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(ex, query);
            } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                // The fields parameter is ignored and every field is returned, while Drive returns
                // only the fields asked for.
                send(ex, 200, gson.toJson(store(metadata(body), null)));
            } else if (path.equals("/upload/drive/v3/files") && method.equals("POST") && "resumable".equals(query.get("uploadType"))) {
                String uploadId = String.valueOf(ids.incrementAndGet());
                DriveFile pending = metadata(body);
                if (pending.mimeType == null) pending.mimeType = ex.getRequestHeaders().getFirst("X-Upload-Content-Type");
                uploads.put(uploadId, pending);
                ex.getResponseHeaders().add("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
                send(ex, 200, "");
            } else if (path.equals("/upload/drive/v3/files") && query.containsKey("upload_id")) {
                DriveFile pending = uploads.remove(query.get("upload_id"));
                if (pending == null) {
                    send(ex, 404, error(404, "Upload not found"));
                    return;
                }
                // The whole content is stored from this one request, whatever its method; Drive's
                // resumable protocol also takes the content in chunks with Content-Range.
                send(ex, 200, gson.toJson(store(pending, body)));
            } else if (path.startsWith("/drive/v3/files/") && method.equals("GET")) {
                DriveFile file = files.get(path.substring("/drive/v3/files/".length()));
                if (file == null) {
                    send(ex, 404, error(404, "File not found"));
                } else if ("media".equals(query.get("alt"))) {
                    ex.sendResponseHeaders(200, file.content == null ? -1 : file.content.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        if (file.content != null) out.write(file.content);
                    }
                } else {
                    send(ex, 200, gson.toJson(file));
                }
            } else {
                send(ex, 404, error(404, "Not found: " + method + " " + path));
            }
        } catch (IllegalArgumentException e) {
            send(ex, 400, error(400, e.getMessage()));
        } catch (Exception e) {
            send(ex, 500, error(500, String.valueOf(e)));
        }
    }

    private DriveFile metadata(byte[] body) {
        DriveFile file = body.length == 0 ? new DriveFile() : gson.fromJson(new String(body, StandardCharsets.UTF_8), DriveFile.class);
        if (file.parents == null) file.parents = new ArrayList<>();
        return file;
    }

    /** Keeps a file (and its content) as an upload would. */
    public DriveFile store(DriveFile file, byte[] content) throws Exception {
        file.id = "f" + ids.incrementAndGet();
        if (file.mimeType == null) file.mimeType = "application/octet-stream";
        file.changed = ids.get();
        String now = new DateTime(System.currentTimeMillis()).toStringRfc3339();
        file.createdTime = file.modifiedTime = file.modifiedByMeTime = now;
        if (content != null) {
            file.content = content;
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(content)) hex.append(String.format("%02x", b));
            file.md5Checksum = hex.toString();
        }
        files.put(file.id, file);
        return file;
    }

    private static final Pattern CLAUSE = Pattern.compile(
            "(name|mimeType)\\s*(=|!=)\\s*'((?:[^'\\\\]|\\\\.)*)'|'((?:[^'\\\\]|\\\\.)*)'\\s+in\\s+parents|trashed\\s*=\\s*(true|false)");

    private void list(HttpExchange ex, Map<String, String> query) throws IOException {
        List<DriveFile> found = new ArrayList<>();
        String q = query.getOrDefault("q", "");
        List<Matcher> clauses = new ArrayList<>();
        // Only and-joined clauses of the three forms in CLAUSE are understood, and anything else
        // gives 400; Drive also accepts or, not, contains and other fields.
        for (String clause : q.isEmpty() ? new String[0] : q.split("\\s+and\\s+")) {
            Matcher m = CLAUSE.matcher(clause.trim());
            if (!m.matches()) throw new IllegalArgumentException("Invalid Value: " + clause);
            clauses.add(m);
        }
        for (DriveFile file : files.values()) {
            boolean match = true;
            for (Matcher m : clauses) {
                if (m.group(1) != null) {
                    String value = m.group(1).equals("name") ? file.name : file.mimeType;
                    boolean equal = unquote(m.group(3)).equals(value);
                    match &= m.group(2).equals("=") == equal;
                } else if (m.group(4) != null) {
                    match &= file.parents.contains(unquote(m.group(4)));
                } else {
                    match &= file.trashed == Boolean.parseBoolean(m.group(5));
                }
            }
            if (match) found.add(file);
        }
        found.sort(order(query.get("orderBy")));
        // The page token here is simply the index of the next file, while Drive's page tokens are
        // opaque strings.
        int start = Integer.parseInt(query.getOrDefault("pageToken", "0"));
        int size = Integer.parseInt(query.getOrDefault("pageSize", "100"));
        Map<String, Object> result = new LinkedHashMap<>();
        int end = Math.min(found.size(), start + size);
        if (end < found.size()) result.put("nextPageToken", String.valueOf(end));
        result.put("files", found.subList(Math.min(start, end), end));
        send(ex, 200, gson.toJson(result));
    }

    private static Comparator<DriveFile> order(String orderBy) {
        Comparator<DriveFile> order = (a, b) -> 0;
        if (orderBy == null) return order;
        for (String key : orderBy.split(",")) {
            String[] parts = key.trim().split("\\s+");
            Comparator<DriveFile> by;
            switch (parts[0]) {
                case "name":
                    by = Comparator.comparing(f -> f.name);
                    break;
                // All three time keys sort by the order in which files were stored, not by the
                // time values; orderBy keys that Drive accepts but are not listed here give 400.
                case "createdTime":
                case "modifiedTime":
                case "modifiedByMeTime":
                    by = Comparator.comparingLong(f -> f.changed);
                    break;
                default:
                    throw new IllegalArgumentException("Invalid orderBy: " + parts[0]);
            }
            order = order.thenComparing(parts.length > 1 && parts[1].equals("desc") ? by.reversed() : by);
        }
        return order;
    }

    private static String unquote(String value) {
        return value.replaceAll("\\\\(.)", "$1");
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private String error(int code, String message) {
        return gson.toJson(Map.of("error", Map.of("code", code, "message", message)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
