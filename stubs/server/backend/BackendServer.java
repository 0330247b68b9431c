// Stands in for the app's own backend (the PHP API under the *.example hosts, the /api/ paths on the
// online host and the /ssl login) and for WeChat's sign-in API: one in-process HTTP server that the JVM
// reaches through its http proxy setting, so the app's URLs stay as the code has them. https goes through
// the JVM's https proxy setting to a tunnel that ends TLS with the certificate in backend.p12 (made for the
// host names the app calls) and hands the requests on to the same server. Each area's endpoints are a class
// with a static register(BackendServer); what the app sends is kept in a Store, fixed content in data.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer implements HttpHandler {

    /** Fixed read-only content (latest version, boards, news ...). */
    static final String DATA_FILE = "stubs/server/data.json";
    /** The stand-in's key and certificate for https (PKCS12, password "backend"). */
    static final String KEY_FILE = "stubs/server/backend.p12";

    /** Answers the endpoints it was registered for; returns the reply's JSON. */
    public interface Handler {
        JSONObject handle(Call call) throws Exception;  // null: it has sent the answer itself
    }

    /** A refusal: {"status":"failed","msg":..,"error_msg":..} with the given HTTP code (200 by default). */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(String msg) {
            this(200, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    private final Store store = new Store();
    private JSONObject data;
    private HttpServer http;
    private ServerSocket tunnels;
    private KeyManager[] keys;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private BackendServer() {
        // every area's endpoints
        AccountApi.register(this);
        VersionApi.register(this);
        CoinApi.register(this);
        MeApi.register(this);
        RecordsApi.register(this);
        StepsApi.register(this);
        BbsApi.register(this);
        MeasureApi.register(this);
        BloodApi.register(this);
        AskApi.register(this);
        StartApi.register(this);
        WeixinApi.register(this);
    }

    /** Starts the server on a free loopback port and points the JVM's http and https proxies at it. */
    public static BackendServer start() {
        BackendServer server = new BackendServer();
        server.data = loadData();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        try {
            server.http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            server.tunnels = new ServerSocket(0, 50, loopback);
            server.keys = keyManagers();
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
        server.http.createContext("/", server);
        server.http.setExecutor(server.pool);
        server.http.start();
        server.pool.execute(server::acceptTunnels);
        // the JVM trusts the stand-in's certificate, as a device that has it installed would
        System.setProperty("javax.net.ssl.trustStore", Paths.get(KEY_FILE).toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "backend");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("http.proxyHost", loopback.getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", loopback.getHostAddress());
        System.setProperty("https.proxyPort", String.valueOf(server.tunnels.getLocalPort()));
        return server;
    }

    public void stop() {
        http.stop(0);
        try {
            tunnels.close();
        } catch (IOException e) {
            // already closed
        }
        pool.shutdownNow();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    private static KeyManager[] keyManagers() throws Exception {
        char[] password = "backend".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(KEY_FILE))) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        return factory.getKeyManagers();
    }

    /** The https proxy: each CONNECT (its host ignored) becomes a tunnel whose TLS ends here. */
    private void acceptTunnels() {
        while (!tunnels.isClosed()) {
            try {
                Socket client = tunnels.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void tunnel(Socket client) {
        try (Socket c = client; Socket s = new Socket(InetAddress.getLoopbackAddress(), port())) {
            InputStream in = c.getInputStream();
            for (int last = 0, b = 0; last != 0x0d0a0d0a; last = (last << 8) | b) {
                if ((b = in.read()) < 0) {
                    return;
                }
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            // the JVM's TLS provider of the moment, the one the app's connection uses too
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys, null, null);
            SSLSocket tls = (SSLSocket) context.getSocketFactory().createSocket(c, null, c.getPort(), false);
            tls.setUseClientMode(false);
            Future<?> up = pool.submit(() -> {
                tls.getInputStream().transferTo(s.getOutputStream());
                s.shutdownOutput();
                return null;
            });
            s.getInputStream().transferTo(tls.getOutputStream());
            tls.close();
            up.get();
        } catch (Exception e) {
            // a side closed the tunnel
        }
    }

    /** Empties the store and reloads data.json. */
    public void reset() {
        synchronized (store) {
            store.clear();
            data = loadData();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app has sent (tables of JSON objects). */
    public Store store() {
        return store;
    }

    /** The fixed content of data.json; a test may change it (reset() reloads it). */
    public JSONObject data() {
        return data;
    }

    /** Registers a handler for a path and an Action (null: the path alone); a path ending in "/*" takes all below it. */
    public void on(String path, String action, Handler handler) {
        routes.put(path + "?" + (action == null ? "" : action), handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject reply;
        try {
            Call call = new Call(exchange);
            Handler handler = routes.get(call.path + "?" + call.action);
            if (handler == null) {
                handler = routes.get(call.path + "?");
            }
            for (String p = call.path; handler == null && p.lastIndexOf('/') > 0; p = p.substring(0, p.lastIndexOf('/'))) {
                handler = routes.get(p.substring(0, p.lastIndexOf('/') + 1) + "*?");
            }
            if (handler == null) {
                System.err.println("backend: no endpoint " + exchange.getRequestMethod() + " " + call.path
                        + (call.action.isEmpty() ? "" : " Action=" + call.action));
                throw new Fail(404, "no such endpoint: " + call.path);
            }
            synchronized (store) {
                reply = handler.handle(call);
            }
            if (reply == null) {
                return; // the handler has sent its answer (a file)
            }
        } catch (Fail fail) {
            code = fail.code;
            reply = json("status", "failed", "msg", fail.getMessage(), "error_msg", fail.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            reply = json("status", "failed", "msg", e.toString(), "error_msg", e.toString());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** A JSON object from key/value pairs. */
    public static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    /** The success envelope {"status":"success","msg":msg, more pairs ...}. */
    public static JSONObject ok(String msg, Object... more) {
        JSONObject json = json(more);
        try {
            json.put("status", "success").put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    private static JSONObject loadData() {
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + DATA_FILE, e);
        }
    }

    /** One request: path (host ignored), Action, and the parameters of query string and body alike. */
    public static final class Call {
        public final HttpExchange exchange;
        public final String path;
        public final String action;
        public final Map<String, String> params = new HashMap<String, String>();
        /** Uploaded files of a multipart body, by field name (params holds their file names). */
        public final Map<String, byte[]> files = new HashMap<String, byte[]>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            path = exchange.getRequestURI().getPath();
            // the request's own parameters come before the stat ones the app appends: the first one counts
            parseForm(exchange.getRequestURI().getRawQuery(), false);
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), true);
            }
            action = get("Action");
        }

        /** The parameter, or "" when absent. */
        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The parameter; refuses the request when it is missing or empty. */
        public String need(String name) {
            String value = get(name);
            if (value.isEmpty()) {
                throw new Fail("missing field: " + name);
            }
            return value;
        }

        private void parseForm(String form, boolean override) {
            if (form == null) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                if (!key.isEmpty() && (override || !params.containsKey(key))) {
                    params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int end = part.indexOf("\r\n\r\n");
                String name = end < 0 ? null : attribute(part.substring(0, end), "name");
                if (name == null) {
                    continue;
                }
                String content = part.substring(end + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                String fileName = attribute(part.substring(0, end), "filename");
                if (fileName == null) {
                    params.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    params.put(name, fileName);
                    files.put(name, bytes);
                }
            }
        }

        private static String attribute(String headers, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                // the app puts some values into URLs unencoded
                return s;
            }
        }
    }
}
