/*
 * Stand-in for the real-name check server: an HTTP server on 127.0.0.1 that answers
 * POST /api/noah_user.authentication.realname.check?ver=1.0.0 from its own record of the current
 * user. Other paths get the server's own 404.
 */
package checkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class CheckServer {
    /** What the server knows of the current user; BUSY: it can't tell now, and answers a state with no data. */
    public enum User { VERIFIED, NOT_VERIFIED, IN_REVIEW, SIGNED_OUT, BUSY }

    private static final String PATH = "/api/noah_user.authentication.realname.check";

    public volatile User user = User.NOT_VERIFIED;
    /** The encrypt string made for the last check of a user who is not verified. */
    public volatile String issuedEncryptInfo;
    public final AtomicInteger checks = new AtomicInteger();
    private final HttpServer server;

    public CheckServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(PATH, this::check);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void check(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !PATH.equals(exchange.getRequestURI().getPath())
                || !"ver=1.0.0".equals(exchange.getRequestURI().getQuery())) {
            answer(exchange, 404, "");
            return;
        }
        checks.incrementAndGet();
        switch (user) {
            case VERIFIED:
                answer(exchange, 200, result("{\"status\":1}", 2000000, "verified"));
                break;
            case NOT_VERIFIED:
                issuedEncryptInfo = UUID.randomUUID().toString();
                answer(exchange, 200, result("{\"status\":0,\"encryptInfo\":\"" + issuedEncryptInfo + "\"}",
                        5001101, "real name not verified"));
                break;
            case IN_REVIEW:
                answer(exchange, 200, result("{\"status\":0}", 5001102, "real name in review"));
                break;
            case SIGNED_OUT:
                answer(exchange, 401, "");
                break;
            default:
                answer(exchange, 200, result(null, 5000000, "server busy"));
        }
    }

    private static String result(String data, int code, String msg) {
        return "{\"result\":{" + (data == null ? "" : "\"data\":" + data + ",")
                + "\"state\":{\"code\":" + code + ",\"msg\":\"" + msg + "\"}}}";
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
