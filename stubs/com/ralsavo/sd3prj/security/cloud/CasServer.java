// Stand-in for the antivirus cloud (the CAS query server behind the SDK's licence; not served): a
// loopback HTTP server speaking the protocol of APIService. It checks each query's form and
// signature headers, and, holding no licence, refuses every client id.
package com.ralsavo.sd3prj.security.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CasServer {

    private static final Pattern PATH = Pattern.compile("/cas_api/v2/users/[0-9A-F]{40}/queries");
    private static final Pattern AUTH = Pattern.compile("SIGV1 ([^:]+):[A-Za-z0-9+/]+=*");

    private final HttpServer server;
    /** The item count of every well-formed query received, in order. */
    public final List<Integer> batches = Collections.synchronizedList(new ArrayList<>());

    public CasServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The base URL to give the app's antivirus cloud setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher signed = AUTH.matcher(auth == null ? "" : auth);
        if (!"POST".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, "method not allowed");
        } else if (!PATH.matcher(exchange.getRequestURI().getPath()).matches()) {
            reply(exchange, 404, "no such resource");
        } else if (!md5(body).equals(exchange.getRequestHeaders().getFirst("Content-MD5"))
                || !String.valueOf(exchange.getRequestHeaders().getFirst("Timestamp")).matches("\\d+")
                || !String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json")
                || !signed.matches()) {
            reply(exchange, 400, "unsigned or altered query");
        } else {
            JsonArray data;
            try {
                data = JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("data");
            } catch (RuntimeException e) {
                data = null;
            }
            if (data == null || data.size() < 1 || data.size() > 10) {
                reply(exchange, 400, "a query holds 1 to 10 files");
                return;
            }
            batches.add(data.size());
            reply(exchange, 401, "no licence for client " + signed.group(1));
        }
    }

    private static String md5(byte[] body) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, String error) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("error", error);
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }
}
