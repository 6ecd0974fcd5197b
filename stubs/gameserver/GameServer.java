// Stand-in for the game server: HTTPS on localhost answering /api/init, accepting SLS log uploads and serving a web ad config and page.
package gameserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.qualanix.base.util.WormholeStrings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class GameServer {
    private static final Type LOG_TYPE = new TypeToken<Map<String, String>>() {}.getType();
    public final boolean eea;
    public final AtomicInteger initRequests = new AtomicInteger();
    public volatile boolean failInit;
    public final List<Map<String, String>> logs = new CopyOnWriteArrayList<>();
    private final HttpsServer server;
    private final HandshakeCertificates clientCertificates;

    public GameServer(boolean eea) throws IOException {
        this.eea = eea;
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build();
        server = HttpsServer.create();
        server.setHttpsConfigurator(new HttpsConfigurator(
                new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslContext()));
        route("/api/init", this::init);
        route("/logstores/", this::track);
        route("/webad/config", e -> respond(e, 200, String.format(
                "{\"enabled\":true,\"entries\":[{\"url\":\"https://%s/webad/page\",\"timeout\":3}]}", host())));
        route("/webad/page", e -> respond(e, 200, "<html><body>web ad</body></html>"));
    }

    public void start() throws IOException {
        server.bind(new InetSocketAddress("localhost", 0), 0);
        server.start();
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCertificates.sslSocketFactory());
        SSLContext.setDefault(clientCertificates.sslContext());
    }

    public String host() {
        return "localhost:" + server.getAddress().getPort();
    }

    public SSLSocketFactory sslSocketFactory() {
        return clientCertificates.sslSocketFactory();
    }

    public X509TrustManager trustManager() {
        return clientCertificates.trustManager();
    }

    public void route(String path, HttpHandler handler) {
        server.createContext(path, handler);
    }

    public Map<String, String> awaitLog(String eventName, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            for (Map<String, String> log : logs) {
                if (eventName.equals(log.get(WormholeStrings.ev))) {
                    return log;
                }
            }
            if (System.currentTimeMillis() >= end) {
                return null;
            }
            Thread.sleep(20);
        }
    }

    private void init(HttpExchange exchange) throws IOException {
        initRequests.incrementAndGet();
        String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
        respond(exchange, failInit ? 500 : 200, failInit ? ""
                : String.format("{\"code\":0,\"data\":{\"is_european\":%b,\"ip\":\"%s\"}}", eea, ip));
    }

    private void track(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        for (JsonElement log : body.getAsJsonObject().getAsJsonArray("logs")) {
            logs.add(new Gson().fromJson(log, LOG_TYPE));
        }
        respond(exchange, 200, "");
    }

    private static void respond(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
