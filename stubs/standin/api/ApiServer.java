package standin.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 代替应用后台的本地服务（stand-in for the app's backend HTTP API, which can't be had here).
 * <p>
 * 只绑定 127.0.0.1：JVM 代理设置 http.proxyPort 指定的端口（测试和启动都这样设置），没有设置时用空闲端口。应用通过 JVM 的代理设置（http.proxyHost/http.proxyPort）把发往
 * 203.0.113.x 的请求送到这里，所以请求行里是绝对地址（http://203.0.113.10/api/service/home），
 * 这里按路径处理，不看主机名。每次 start() 都从 data.json 读一份新的数据。
 */
public final class ApiServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Api api;
    private volatile Map<String, String> lastSharePreview;

    private ApiServer(HttpServer server, ExecutorService executor, Api api) {
        this.server = server;
        this.executor = executor;
        this.api = api;
    }

    public static ApiServer start() {
        try {
            Api api = new Api();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort", 0)), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-api");
                t.setDaemon(true);
                return t;
            });
            ApiServer apiServer = new ApiServer(server, executor, api);
            server.createContext("/", apiServer::handle);
            server.setExecutor(executor);
            server.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * 最近一次分享预览图请求的参数，解码后的样子
     */
    public Map<String, String> lastSharePreview() {
        return lastSharePreview;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            String query = uri.getRawQuery();
            byte[] body = exchange.getRequestBody().readAllBytes();
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Api.Answer answer;
            synchronized (api) {
                answer = route(path, query, contentType, body);
            }
            if (answer == null) {
                answer = Api.Answer.json(404, "{\"result\":\"1\",\"resultNote\":\"接口不存在\"}");
            }
            exchange.getResponseHeaders().set("Content-Type", answer.type);
            exchange.sendResponseHeaders(answer.status, answer.bytes.length == 0 ? -1 : answer.bytes.length);
            if (answer.bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer.bytes);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] bytes = ("{\"result\":\"1\",\"resultNote\":\"服务器错误\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            exchange.sendResponseHeaders(500, bytes.length);
            exchange.getResponseBody().write(bytes);
        } finally {
            exchange.close();
        }
    }

    private Api.Answer route(String path, String query, String contentType, byte[] body) {
        String prefix = "/api/service/";
        if (path.startsWith("/files/")) {
            return api.file(decode(path, false));
        }
        if (!path.startsWith(prefix)) {
            return null;
        }
        String name = decode(path.substring(prefix.length()), false);
        if (name.equals("rankSharePreview")) {
            // 应用用 URLEncoder 编码查询串的值：+ 是空格
            lastSharePreview = parse(query, true);
            return api.sharePreview(lastSharePreview);
        }
        if (name.equals("protocol") || name.equals("privacy")) {
            return api.page(name);
        }
        Map<String, String> params = parse(query, false);
        List<Part> files = new ArrayList<>();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            for (Part part : parseMultipart(contentType, body)) {
                if (part.filename == null) {
                    params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                } else {
                    files.add(part);
                }
            }
        } else if (body.length > 0) {
            params.putAll(parse(new String(body, StandardCharsets.UTF_8), true));
        }
        return api.call(name, params, files);
    }

    /**
     * 上传文件的一段（multipart 的一个 part）
     */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] bytes;
    }

    /**
     * key=value&...；表单里 + 是空格，查询串里不是
     */
    private static Map<String, String> parse(String text, boolean plusIsSpace) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty()) {
                map.put(decode(eq < 0 ? pair : pair.substring(0, eq), plusIsSpace), eq < 0 ? "" : decode(pair.substring(eq + 1), plusIsSpace));
            }
        }
        return map;
    }

    /**
     * 宽松解码：合法的 %XX 解成字节，其余字符原样保留，最后按 UTF-8 成串。
     */
    static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && Character.digit(s.charAt(i + 1), 16) >= 0 && Character.digit(s.charAt(i + 2), 16) >= 0) {
                out.write(Character.digit(s.charAt(i + 1), 16) * 16 + Character.digit(s.charAt(i + 2), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else if (c < 0x80) {
                out.write(c);
            } else {
                int end = Character.isHighSurrogate(c) && i + 1 < s.length() ? i + 2 : i + 1;
                byte[] bytes = s.substring(i, end).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
                i = end - 1;
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static List<Part> parseMultipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.startsWith("boundary=")) {
                boundary = piece.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length;
            if (headerStart + 1 < body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') {
                break;
            }
            headerStart += 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            Part part = new Part();
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = headerValue(line, "name");
                    part.filename = headerValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2;
            part.bytes = Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String headerValue(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                return piece.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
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
