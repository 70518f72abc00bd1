/*
 * Stands in for the app's backend servers (one small HTTP server on 127.0.0.1). The app reaches
 * it through the tiku.server setting (com.velrono.data.DataConstant.SERVER_URL).
 *
 * Every endpoint is a Handler registered under its path: it computes the answer from the request's
 * query and form params and the small in-memory state, and the answer is sent as JSON. Add an
 * endpoint with on(path, handler) in a register...() method called from the constructor. Unless a
 * call sets it otherwise, the state holds nothing: no order is paid, nothing is bought or active.
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {

    /** Computes the answer of one endpoint; the result is sent as JSON. */
    public interface Handler {
        Object handle(Map<String, String> params, State state) throws Exception;
    }

    /** The server's in-memory state: named tables of rows by id, and an id counter. */
    public static class State {
        private final Map<String, Map<Long, Map<String, Object>>> tables = new ConcurrentHashMap<>();
        private final AtomicLong ids = new AtomicLong(1000);

        public Map<Long, Map<String, Object>> table(String name) {
            return tables.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
        }

        public long nextId() {
            return ids.incrementAndGet();
        }
    }

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final State state = new State();
    private final Gson gson = new Gson();
    private HttpServer server;

    public StubServer() {
        TikuEndpoints.register(this);
        OrderScreenEndpoints.register(this);
        AccountEndpoints.register(this);
        MallEndpoints.register(this);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public State state() {
        return state;
    }

    /** Starts on a free port of 127.0.0.1 and returns the port. */
    public int start() throws IOException {
        return start(0);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    /** The base URL to give the app as tiku.server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        Handler handler = handlers.get(exchange.getRequestURI().getPath());
        if (handler == null) {
            code = 404;
            answer = fail(404, "no such endpoint");
        } else {
            try {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                try (InputStream in = exchange.getRequestBody()) {
                    params.putAll(parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
                answer = handler.handle(params, state);
            } catch (Exception e) {
                code = 500;
                answer = fail(500, String.valueOf(e));
            }
        }
        // a handler's bytes (a file) are sent as they are, any other answer as JSON
        byte[] body = answer instanceof byte[] ? (byte[]) answer : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[]
                ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A successful answer: status code 0 and the data. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status(0, "ok"));
        answer.put("data", data);
        return answer;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status(code, msg));
        return answer;
    }

    private static Map<String, Object> status(int code, String msg) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("msg", msg);
        return status;
    }

    /** Runs the server on its own: {@code StubServer [port]} (default 8080). */
    public static void main(String[] args) throws IOException {
        StubServer stubServer = new StubServer();
        stubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + stubServer.url());
    }
}
