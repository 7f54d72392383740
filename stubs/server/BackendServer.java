// Stand-in for the app's backend, used for local runs and tests (not part of the app).
// It serves the cashback API the client calls from the sample catalogue /server/catalogue.json;
// users, session tokens and favourites live in memory.
// The API is answered under any path prefix ending in "/api/v1/" (and also without prefix),
// whatever the Host header, so every host the client may pick reaches the same data.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Pattern;

public final class BackendServer {

    static final String API_PREFIX = "/api/v1/";
    /** The client's own e-mail check (LoginViewModel/RegisterViewModel). */
    private static final Pattern EMAIL =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Catalogue catalogue;
    private final Accounts accounts = new Accounts();
    private final HttpServer http;
    private final ExecutorService executor;
    private volatile boolean logRequests;

    private BackendServer(Catalogue catalogue, int port) throws IOException {
        this.catalogue = catalogue;
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(Catalogue.loadResource(), port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Test hook: the backend has no endpoint that credits cashback, so a test sets the totals. */
    public void setBalance(String email, float confirmed, float pending) {
        Accounts.User u = accounts.findByEmail(email);
        u.confirmed = confirmed;
        u.pending = pending;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final BackendServer server = start(port);
        server.logRequests = true;
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                server.stop();
            }
        }));
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + server.port() + API_PREFIX);
    }

    // ---- routing -----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        int status;
        try {
            status = route(ex, ex.getRequestMethod().toUpperCase(), segments(ex.getRequestURI().getRawPath()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = send(ex, 500, error("Internal error"));
        } finally {
            ex.close();
        }
        if (logRequests) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
    }

    /** The path after the last "/api/v1/" (or after the leading "/"), split on "/". */
    static String[] segments(String rawPath) {
        int i = rawPath.lastIndexOf(API_PREFIX);
        String rest = i >= 0 ? rawPath.substring(i + API_PREFIX.length()) : rawPath;
        while (rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        while (rest.endsWith("/")) {
            rest = rest.substring(0, rest.length() - 1);
        }
        return rest.isEmpty() ? new String[0] : rest.split("/");
    }

    private int route(HttpExchange ex, String method, String[] p) throws IOException {
        String path = join(p);
        if (path.equals("baseurl")) {
            return method.equals("GET") ? baseUrl(ex) : notAllowed(ex, "GET");
        }
        if (path.equals("slides")) {
            return method.equals("GET") ? ok(ex, "slides_list", catalogue.slidesJson()) : notAllowed(ex, "GET");
        }
        if (path.equals("offers")) {
            return method.equals("GET") ? deals(ex) : notAllowed(ex, "GET");
        }
        if (p.length >= 1 && p[0].equals("stores")) {
            return method.equals("GET") ? stores(ex, p) : notAllowed(ex, "GET");
        }
        if (p.length >= 2 && p[0].equals("user")) {
            return user(ex, method, p);
        }
        return send(ex, 404, error("Not found"));
    }

    private int stores(HttpExchange ex, String[] p) throws IOException {
        if (p.length == 1) {
            return ok(ex, "stores_list", Catalogue.storesJson(catalogue.allStores()));
        }
        if (p.length == 2 && p[1].equals("categories")) {
            return ok(ex, "store_categories", catalogue.categoriesJson());
        }
        if (p.length == 2 && p[1].equals("search")) {
            String q = query(ex).get("q");
            q = q == null ? "" : q.trim();
            if (q.length() < 3) {
                return send(ex, 400, error("Search query is too short"));
            }
            return ok(ex, "stores_list", Catalogue.storesJson(catalogue.search(q)));
        }
        if (p.length == 3 && p[1].equals("category") && isId(p[2])) {
            return ok(ex, "stores_list", Catalogue.storesJson(catalogue.storesOfCategory(Long.parseLong(p[2]))));
        }
        if (p.length >= 2 && isId(p[1])) {
            long storeId = Long.parseLong(p[1]);
            if (p.length == 2) {
                Catalogue.Store store = catalogue.storesById.get(storeId);
                if (store == null) {
                    return send(ex, 404, error("Store not found"));
                }
                JsonObject r = new JsonObject();
                r.add("store", Catalogue.storeJson(store));
                return send(ex, 200, envelope(r));
            }
            if (p.length == 3 && p[2].equals("offers")) {
                // Unknown store: empty list (the client shows "no coupons").
                JsonObject r = new JsonObject();
                r.add("offers_list", catalogue.offersJson(catalogue.offersOf(storeId), false));
                r.add("pagination", new JsonArray());
                return send(ex, 200, envelope(r));
            }
        }
        return send(ex, 404, error("Not found"));
    }

    /** offers?children=1: featured offers of all stores, past their end date too, each with its store embedded. */
    private int deals(HttpExchange ex) throws IOException {
        boolean children = "1".equals(query(ex).get("children"));
        JsonObject r = new JsonObject();
        r.add("offers_list", catalogue.offersJson(catalogue.offersOf(null), children));
        r.add("pagination", new JsonArray());
        return send(ex, 200, envelope(r));
    }

    /**
     * GET baseurl: flat {"baseApi": ...}, pointing at this same server (scheme://Host/api/v1/).
     * The client only uses the value as a region selector (containing "cashback.ma.example" means
     * Morocco, anything else Canada), so any address here selects the Canada region.
     */
    private int baseUrl(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.trim().isEmpty()) {
            host = "127.0.0.1:" + port();
        }
        String scheme = ex.getRequestHeaders().getFirst("X-Forwarded-Proto");
        if (scheme == null || scheme.trim().isEmpty()) {
            scheme = "http";
        }
        JsonObject o = new JsonObject();
        o.addProperty("baseApi", scheme.trim() + "://" + host.trim() + API_PREFIX);
        return send(ex, 200, o);
    }

    // ---- user endpoints ----------------------------------------------------------------------------

    private int user(HttpExchange ex, String method, String[] p) throws IOException {
        String path = join(p);
        if (path.equals("user/signin")) {
            return method.equals("POST") ? signIn(ex) : notAllowed(ex, "POST");
        }
        if (path.equals("user/register")) {
            return method.equals("POST") ? register(ex) : notAllowed(ex, "POST");
        }
        if (path.equals("user/password_recovery")) {
            return method.equals("POST") ? recover(ex) : notAllowed(ex, "POST");
        }
        if (p.length == 4 && p[2].equals("social") && (p[3].equals("google") || p[3].equals("facebook"))
                && (p[1].equals("signin") || p[1].equals("register"))) {
            if (!method.equals("POST")) {
                return notAllowed(ex, "POST");
            }
            return p[1].equals("signin") ? socialSignIn(ex, p[3]) : socialRegister(ex, p[3]);
        }
        if (path.equals("user/profile") || path.equals("user/transactions/summary") || path.equals("user/stores")) {
            boolean favourites = path.equals("user/stores");
            if (!method.equals("GET") && !(favourites && (method.equals("POST") || method.equals("DELETE")))) {
                return favourites ? notAllowed(ex, "GET, POST, DELETE") : notAllowed(ex, "GET");
            }
            Accounts.User u = accounts.bySession(ex.getRequestHeaders().getFirst("x-auth-token"));
            if (u == null) {
                return send(ex, 401, error("Invalid token"));
            }
            if (path.equals("user/profile")) {
                return profile(ex, u);
            }
            if (path.equals("user/transactions/summary")) {
                return summary(ex, u);
            }
            return method.equals("GET") ? listFavourites(ex, u) : changeFavourite(ex, u, method.equals("POST"));
        }
        return send(ex, 404, error("Not found"));
    }

    private int signIn(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        String email = trimmed(form.get("email"));
        String password = form.get("password") == null ? "" : form.get("password");
        if (email.isEmpty() || password.isEmpty()) {
            return send(ex, 200, status(false, "Email and password are required"));
        }
        Accounts.User u = accounts.findByEmail(email);
        if (u == null) {
            return send(ex, 404, error("No user with this email, please sign up"));
        }
        if (!accounts.checkPassword(u, password)) {
            return send(ex, 200, status(false, "Invalid email or password"));
        }
        return send(ex, 200, tokenReply(accounts.newSession(u)));
    }

    private int register(HttpExchange ex) throws IOException {
        Map<String, String> form = form(ex);
        String first = trimmed(form.get("first_name"));
        String last = trimmed(form.get("last_name"));
        String email = trimmed(form.get("email"));
        String password = form.get("password") == null ? "" : form.get("password");
        if (first.isEmpty() || last.isEmpty() || password.isEmpty() || !EMAIL.matcher(email).matches()) {
            return send(ex, 403, error("Invalid registration data"));
        }
        Accounts.User u = accounts.registerEmail(first, last, email, password);
        if (u == null) {
            return send(ex, 409, error("User already exists"));
        }
        return send(ex, 200, tokenReply(accounts.newSession(u)));
    }

    private int recover(HttpExchange ex) throws IOException {
        String email = trimmed(form(ex).get("email"));
        if (email.isEmpty()) {
            return send(ex, 200, status(false, "Email is required"));
        }
        if (accounts.findByEmail(email) == null) {
            return send(ex, 404, error("No user registered with that email"));
        }
        return send(ex, 200, status(true, "Recovery email sent"));   // no mail is actually sent
    }

    private int socialSignIn(HttpExchange ex, String provider) throws IOException {
        String token = trimmed(form(ex).get("token_external"));
        if (token.isEmpty()) {
            return send(ex, 403, error("Invalid social token"));
        }
        Accounts.User u = accounts.findBySocial(provider, token);
        if (u == null) {
            return send(ex, 404, error("User must sign up first"));
        }
        return send(ex, 200, tokenReply(accounts.newSession(u)));
    }

    private int socialRegister(HttpExchange ex, String provider) throws IOException {
        String token = trimmed(form(ex).get("token_external"));
        if (token.isEmpty()) {
            return send(ex, 403, error("Invalid social token"));
        }
        Accounts.User u = accounts.registerSocial(provider, token);
        if (u == null) {
            return send(ex, 409, error("User already exists"));
        }
        return send(ex, 200, tokenReply(accounts.newSession(u)));
    }

    private int profile(HttpExchange ex, Accounts.User u) throws IOException {
        JsonObject profile = new JsonObject();
        profile.addProperty("first_name", u.firstName);
        profile.addProperty("last_name", u.lastName);
        profile.addProperty("uid", u.uid);
        profile.addProperty("email", u.email);
        JsonObject r = new JsonObject();
        r.add("profile", profile);
        return send(ex, 200, envelope(r));
    }

    private int summary(HttpExchange ex, Accounts.User u) throws IOException {
        JsonObject totals = new JsonObject();
        totals.addProperty("confirmed", u.confirmed);
        totals.addProperty("pending", u.pending);
        JsonObject r = new JsonObject();
        r.add("total_cashback", totals);
        return send(ex, 200, envelope(r));
    }

    private int listFavourites(HttpExchange ex, Accounts.User u) throws IOException {
        JsonArray list = new JsonArray();
        for (Long id : accounts.favourites(u)) {
            Catalogue.Store s = catalogue.storesById.get(id);
            if (s != null) {
                list.add(Catalogue.storeJson(s));
            }
        }
        return ok(ex, "stores_list", list);
    }

    /** POST / DELETE user/stores with body {"store_id": n}; both are idempotent. */
    private int changeFavourite(HttpExchange ex, Accounts.User u, boolean add) throws IOException {
        Long storeId = storeIdFromBody(body(ex));
        if (storeId == null) {
            return send(ex, 400, error("store_id is required"));
        }
        if (!catalogue.storesById.containsKey(storeId)) {
            return send(ex, 404, error("Store not found"));
        }
        if (add) {
            accounts.addFavourite(u, storeId);
            return send(ex, 200, status(true, "Store added to favorites"));
        }
        accounts.removeFavourite(u, storeId);
        return send(ex, 200, status(true, "Store removed from favorites"));
    }

    private static Long storeIdFromBody(String body) {
        try {
            JsonElement root = new JsonParser().parse(body);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement id = root.getAsJsonObject().get("store_id");
            if (id == null || !id.isJsonPrimitive()) {
                return null;
            }
            JsonPrimitive prim = id.getAsJsonPrimitive();
            String text = prim.getAsString().trim();
            if (text.endsWith(".0")) {
                text = text.substring(0, text.length() - 2);   // a whole number sent as 12.0
            }
            return isId(text) ? Long.valueOf(text) : null;
        } catch (RuntimeException e) {
            return null;   // malformed JSON or empty body
        }
    }

    // ---- replies -----------------------------------------------------------------------------------

    private static JsonObject envelope(JsonObject payload) {
        JsonObject o = new JsonObject();
        o.add("response", payload);
        return o;
    }

    private int ok(HttpExchange ex, String listKey, JsonArray list) throws IOException {
        JsonObject r = new JsonObject();
        r.add(listKey, list);
        return send(ex, 200, envelope(r));
    }

    private static JsonObject status(boolean success, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("success", success);
        r.addProperty("message", message);
        return envelope(r);
    }

    /** Body of non-2xx replies; the client only reads the status code. */
    private static JsonObject error(String message) {
        return status(false, message);
    }

    private static JsonObject tokenReply(String token) {
        JsonObject profile = new JsonObject();
        profile.addProperty("token", token);
        JsonObject o = status(true, "");
        o.getAsJsonObject("response").add("profile", profile);
        return o;
    }

    private int notAllowed(HttpExchange ex, String allowed) throws IOException {
        ex.getResponseHeaders().set("Allow", allowed);
        return send(ex, 405, error("Method not allowed"));
    }

    private int send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.flush();
        return status;
    }

    // ---- request parsing ----------------------------------------------------------------------------

    private static String body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return decodePairs(body(ex));
    }

    private static Map<String, String> query(HttpExchange ex) {
        return decodePairs(ex.getRequestURI().getRawQuery());
    }

    /** Parses "a=1&b=two" (URL-encoded); the first value of a repeated key wins. */
    static Map<String, String> decodePairs(String raw) {
        Map<String, String> result = new HashMap<String, String>();
        if (raw == null || raw.isEmpty()) {
            return result;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq >= 0 ? pair.substring(0, eq) : pair);
            String value = eq >= 0 ? decode(pair.substring(eq + 1)) : "";
            if (!result.containsKey(key)) {
                result.put(key, value);
            }
        }
        return result;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static boolean isId(String s) {
        if (s.isEmpty() || s.length() > 18) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    private static String trimmed(String s) {
        return s == null ? "" : s.trim();
    }

    private static String join(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
