// Stand-in replacement for the app's backend: starts the HTTPS (443) and HTTP (80) servers on 127.0.0.1.
package stubs.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Entry points: {@link #ensureStarted()} from tests (once per JVM), {@link #main} from the command
 * line. System properties: stubs.seed (default stubs/server/seed.json), stubs.keystore (default
 * target/stubs/keystore.p12), stubs.keystorePassword (changeit), stubs.httpsPort (443),
 * stubs.httpPort (80), api.aesKey, stubs.quiet (no per-request log line).
 */
public final class StubServer {
    static final String STARTED = "stubs.server.started";

    private StubServer() {
    }

    /**
     * Starts the servers unless this JVM already has them (Robolectric sandboxes each get their own
     * statics, so the mark is a system property) and returns the shared state.
     */
    public static State ensureStarted() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) == null) {
                try {
                    start();
                } catch (Exception e) {
                    throw new IllegalStateException("stub server did not start: " + e, e);
                }
                System.setProperty(STARTED, "true");
            }
        }
        return state();
    }

    /** The state the running server uses (null before start). */
    public static State state() {
        return State.shared();
    }

    /** Reloads the seed, forgetting codes, tokens and everything stored since start. */
    public static void reset() throws Exception {
        state().reload(seedPath());
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        log("[stub] serving " + Hosts.BY_HOST.keySet() + "; Ctrl-C stops");
        Thread.currentThread().join();
    }

    static String seedPath() {
        return System.getProperty("stubs.seed", "stubs/server/seed.json");
    }

    private static void start() throws Exception {
        State state = State.create(seedPath());
        Routes routes = new Routes();
        Routes.registerAll(routes);
        HttpHandler handler = ex -> dispatch(ex, routes);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("stubs.httpsPort", 443)), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        HttpServer http = HttpServer.create(new InetSocketAddress(lo, Integer.getInteger("stubs.httpPort", 80)), 0);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", handler);
            s.setExecutor(pool);
            s.start();
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            https.stop(0);
            http.stop(0);
        }));
        log("[stub] started: https " + https.getAddress() + ", http " + http.getAddress() + ", seed " + seedPath()
                + ", " + state.list("teachers").size() + " teachers");
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("stubs.keystore", "target/stubs/keystore.p12");
        char[] pw = System.getProperty("stubs.keystorePassword", "changeit").toCharArray();
        if (!Files.exists(Paths.get(path))) {
            throw new IllegalStateException("no key store at " + path + ": run stubs/server/make-cert.sh target/stubs");
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(path))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void dispatch(HttpExchange ex, Routes routes) {
        String host = ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getPath();
        int status = 200;
        try {
            String[] hg = Hosts.lookup(host);
            Routes.Handler h = null;
            if (hg != null) {
                if (!hg[1].isEmpty() && path.startsWith(hg[1] + "/")) path = path.substring(hg[1].length());
                h = routes.find(hg[0], path);
            }
            if (h == null) {
                status = 404;
                log("[stub] 404 NOT SERVED: " + ex.getRequestMethod() + " " + host + path
                        + (hg == null ? " (unknown host)" : " (group " + hg[0] + ")"));
                send(ex, 404, Reply.fail(404, "stub server: no handler for " + path));
                return;
            }
            State state = state();
            Req req = new Req(ex, hg[0], path, state);
            Object out;
            synchronized (state.lock()) {
                out = h.handle(req);
            }
            if (out instanceof Reply.Raw) status = ((Reply.Raw) out).status;
            send(ex, status, out);
        } catch (Throwable t) {
            status = 500;
            log("[stub] 500 " + host + path + ": " + t);
            t.printStackTrace();
            try {
                send(ex, 500, Reply.fail(500, "stub server error: " + t));
            } catch (Exception ignored) {
                // the client went away
            }
        } finally {
            if (status != 404 && status != 500 && !Boolean.getBoolean("stubs.quiet")) {
                log("[stub] " + status + " " + ex.getRequestMethod() + " " + host + path);
            }
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, Object out) throws Exception {
        byte[] bytes;
        String type = "application/json;charset=UTF-8";
        if (out instanceof Reply.Raw) {
            bytes = ((Reply.Raw) out).body;
            type = ((Reply.Raw) out).contentType;
            for (java.util.Map.Entry<String, String> h : ((Reply.Raw) out).headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(StandardCharsets.UTF_8);
        } else {
            bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void log(String line) {
        System.out.println(line);
    }
}
