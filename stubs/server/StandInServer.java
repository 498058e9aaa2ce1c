/*
 * Stand-in for the app's back end, which can't be had (not the real service). A small HTTP server
 * on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 on a free port, that answers the
 * endpoints of the app's Retrofit interfaces with the JSON names of the app's Moshi adapters and
 * keeps its state in memory (ServerState).
 *
 * Seed data: stubs/server/seed.json, read once at start from the path in system property
 * "standin.seed", else from stubs/server/seed.json relative to the working directory (the
 * project root under Maven). "${baseUrl}" in the seed becomes this server's base URL.
 *
 * Start: StandInServer.start(0) in a test, or from the project root after `mvn -o compile`
 *   java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *        server.StandInServer [port]
 * which prints the base URL and serves until killed. The app reaches it through its own
 * settings: preference "whitelabelBaseUrl" (or "selected_environment"/"selected_farm" JSON with "url") = baseUrl();
 * the MAC ui-metadata served here names this server as "server_name", which the app stores as
 * "macServerName" for the STID calls; the mini-app proxy path POST /{version}/{miniapp} is
 * served at the root of this same base URL.
 *
 * HTTPS mode: StandInServer.startHttps(0) serves the same routes over TLS, with base URL
 * https://127.0.0.1:port/, for the app code that opens HttpsURLConnection (the mobile-access
 * core's vendor API, routes under "tokens/"). Its key is the self-signed EC key in
 * stubs/server/standin.p12 (system property "standin.keystore" overrides the path; store and key
 * password "standin"), made once with
 *   keytool -genkeypair -alias standin -keyalg EC -groupname secp256r1 -sigalg SHA256withECDSA \
 *     -dname "CN=127.0.0.1" -ext san=ip:127.0.0.1 -validity 36500 -storetype PKCS12 \
 *     -keystore stubs/server/standin.p12 -storepass standin -keypass standin
 * A client trusts it by loading that file as its trust store.
 *
 * Tests learn what a person would read elsewhere through this object, never over HTTP:
 * lastCodeFor(email) (the verification or reset code "mailed"; each such mail is also printed to
 * stdout), completeSso(...) (the identity
 * provider's sign-in page), trackEvents(), setupMobileTokenFor(email) (the setup link an
 * access-control admin sends for the mobile-access core).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import server.ServerState.Session;
import server.ServerState.User;

import static server.ServerState.str;

public final class StandInServer {

    /** An HTTP error with the status the app's code checks. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply with its status, body (may be null) and extra headers. */
    record Reply(int status, byte[] body, String contentType, Map<String, String> headers) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, body == null ? null : GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8", new HashMap<>());
        }

        static Reply html(int status, String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
            return new Reply(status, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8", new HashMap<>());
        }

        static Reply redirect(String location) {
            Reply reply = new Reply(302, null, null, new HashMap<>());
            reply.headers().put("Location", location);
            return reply;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, List<String>> headers;
        final byte[] body;
        Matcher match;
        User user;
        Session session;

        Call(String method, String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String p(int group) {
            return URLDecoder.decode(match.group(group), StandardCharsets.UTF_8);
        }

        String q(String key) {
            return query.get(key);
        }

        Integer qi(String key, Integer fallback) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? fallback : Integer.valueOf(v);
        }

        List<String> header(String name) {
            return headers.getOrDefault(name.toLowerCase(), List.of());
        }

        JsonObject json() {
            if (body == null || body.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    private record Route(String method, Pattern pattern, boolean auth, Handler handler) {
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final JsonObject EMPTY = new JsonObject();

    private final HttpServer http;
    private final ServerState state;
    private final List<Route> routes = new ArrayList<>();
    private Route proxyRoute;
    /** The requests of the Branch links made here (v1/url), the n-th link's at n - 1. */
    private final List<JsonObject> branchLinks = new ArrayList<>();

    private StandInServer(HttpServer http, String seedText) {
        this.http = http;
        this.state = new ServerState(seedText, (http instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + http.getAddress().getPort() + "/");
        defineRoutes();
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) throws IOException {
        return launch(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    /** Starts over HTTPS on 127.0.0.1:port (0 = a free port), with the key in stubs/server/standin.p12. */
    public static StandInServer startHttps(int port) throws IOException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            managers.init(keyStore(), KEY_PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(managers.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
        } catch (GeneralSecurityException e) {
            throw new IOException("Unusable key store", e);
        }
        return launch(https);
    }

    static final char[] KEY_PASSWORD = "standin".toCharArray();

    /** stubs/server/standin.p12: this server's TLS key, which also signs the mobile-access user certificates. */
    static KeyStore keyStore() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(System.getProperty("standin.keystore", "stubs/server/standin.p12")))) {
            keys.load(in, KEY_PASSWORD);
        }
        return keys;
    }

    private static StandInServer launch(HttpServer http) throws IOException {
        String seedPath = System.getProperty("standin.seed", "stubs/server/seed.json");
        String seedText = Files.readString(Path.of(seedPath), StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(http, seedText);
        http.start();
        return server;
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification or password-reset code sent to this address, or null. */
    public synchronized Integer lastCodeFor(String email) {
        return state.lastCodes.get(email.toLowerCase());
    }

    /** Plays the identity provider: signs email in on the newest open SSO transaction of its domain. */
    public synchronized void completeSso(String email, String givenName, String familyName) {
        ServerState.SsoTransaction found = null;
        for (ServerState.SsoTransaction t : state.ssoTransactions.values()) {
            if (t.domain.equalsIgnoreCase(ServerState.domainOf(email))) found = t;
        }
        if (found == null) throw new IllegalStateException("no SSO transaction for " + email);
        found.email = email.toLowerCase();
        found.givenName = givenName;
        found.familyName = familyName;
    }

    /**
     * Plays the access-control admin who sends a seeded user the mobile-access setup link: a new
     * setup token, a JWT (HS256 under a key of this server) naming the user and this server,
     * without the trailing slash, as "heliumEndpoint".
     */
    public synchronized String setupMobileTokenFor(String email) {
        User user = userByEmail(email);
        if (user == null) throw new IllegalArgumentException("no user " + email);
        JsonObject claims = new JsonObject();
        claims.addProperty("userOpal", "user:" + user.uuid);
        claims.addProperty("email", user.email);
        claims.addProperty("heliumEndpoint", state.baseUrl.replaceAll("/$", ""));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String signed = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(state.tokenKey, "HmacSHA256"));
            String token = signed + "." + b64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
            state.setupMobileTokens.put(token, user);
            return token;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Tracking events received so far (request bodies, with "path" added). */
    public synchronized List<JsonObject> trackEvents() {
        return new ArrayList<>(state.trackEvents);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        Map<String, List<String>> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v));
        byte[] body = ex.getRequestBody().readAllBytes();
        String rawPath = ex.getRequestURI().getRawPath();
        Reply reply = dispatch(ex.getRequestMethod(), rawPath.startsWith("/") ? rawPath.substring(1) : rawPath,
                parseQuery(ex.getRequestURI().getRawQuery()), headers, body);
        reply.headers().forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (reply.body() == null) {
            ex.sendResponseHeaders(reply.status(), -1);
        } else {
            ex.getResponseHeaders().add("Content-Type", reply.contentType());
            ex.sendResponseHeaders(reply.status(), reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        }
        ex.close();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.put(k, v);
        }
        return query;
    }

    synchronized Reply dispatch(String method, String path, Map<String, String> query,
                                Map<String, List<String>> headers, byte[] body) {
        Call call = new Call(method.toUpperCase(), path, query, headers, body);
        try {
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern().matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method().equals(call.method)) continue;
                call.match = m;
                if (route.auth()) authenticate(call);
                Object result = route.handler().handle(call);
                if (result instanceof Reply r) return r;
                return result == null ? new Reply(200, null, null, new HashMap<>()) : Reply.json(200, (JsonElement) result);
            }
            Matcher m = proxyRoute.pattern().matcher(path);
            if (!pathKnown && m.matches() && call.method.equals("POST")) {
                call.match = m;
                authenticate(call);
                return (Reply) proxyRoute.handler().handle(call);
            }
            throw new Fail(pathKnown ? 405 : 404, "No route for " + method + " /" + path);
        } catch (Fail f) {
            return Reply.json(f.status, error(f.status, f.getMessage(), path));
        } catch (RuntimeException e) {
            return Reply.json(400, error(400, String.valueOf(e.getMessage()), path));
        }
    }

    private static JsonObject error(int status, String message, String path) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("path", "/" + path);
        o.addProperty("statusCode", status);
        o.addProperty("timestamp", ServerState.now());
        return o;
    }

    /** A missing, unknown or expired token is 403, which the app treats as "unauthorized". */
    private void authenticate(Call call) {
        List<String> values = new ArrayList<>(call.header("authorization"));
        values.addAll(call.header("hqo-authorization"));
        for (String value : values) {
            String token = value.replaceFirst("(?i)^bearer\\s+", "").trim();
            Session session = state.sessionsByAccess.get(token);
            if (session != null && session.accessExpiresAt > System.currentTimeMillis()) {
                call.session = session;
                call.user = session.user;
                return;
            }
        }
        throw new Fail(403, "Missing or invalid token");
    }

    private void route(String method, String regex, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    // ---- helpers for handlers ----

    private static final String ID = "([^/]+)";
    private static final boolean OPEN = false;
    private static final boolean AUTH = true;

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static <T> List<T> page(List<T> items, Integer limit, Integer offset) {
        int from = Math.min(offset == null ? 0 : Math.max(0, offset), items.size());
        int to = limit == null ? items.size() : Math.min(items.size(), from + Math.max(0, limit));
        return new ArrayList<>(items.subList(from, to));
    }

    /** previous/next links of a limit/offset page, null where there is none. */
    static JsonObject paging(Call call, int total) {
        int limit = call.qi("limit", total);
        int offset = call.qi("offset", 0);
        JsonObject o = new JsonObject();
        o.addProperty("previous", offset > 0 ? link(call, Math.max(0, offset - limit), limit) : null);
        o.addProperty("next", offset + limit < total ? link(call, offset + limit, limit) : null);
        return o;
    }

    private static String link(Call call, int offset, int limit) {
        Map<String, String> q = new LinkedHashMap<>(call.query);
        q.put("offset", String.valueOf(offset));
        q.put("limit", String.valueOf(limit));
        StringBuilder sb = new StringBuilder("/").append(call.path);
        char sep = '?';
        for (Map.Entry<String, String> e : q.entrySet()) {
            sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
            sep = '&';
        }
        return sb.toString();
    }

    static String need(JsonObject body, String key) {
        String v = str(body, key);
        if (v == null || v.isEmpty()) throw new Fail(400, key + " is required");
        return v;
    }

    private User userByEmail(String email) {
        return email == null ? null : state.usersByEmail.get(email.toLowerCase());
    }

    private JsonObject content(String uuid) {
        JsonObject c = state.record("contents", "uuid", uuid);
        if (c == null) throw new Fail(404, "Content not found");
        return c;
    }

    private void requireBuilding(Call call, String buildingUuid) {
        if (state.record("buildings", "uuid", buildingUuid) == null) throw new Fail(404, "Building not found");
    }

    static boolean sameType(String a, String b) {
        return a != null && b != null && a.replaceAll("[^A-Za-z0-9]", "").equalsIgnoreCase(b.replaceAll("[^A-Za-z0-9]", ""));
    }

    // ---- the routes ----

    private void defineRoutes() {
        authRoutes();
        userRoutes();
        ssoRoutes();
        contentRoutes();
        buildingDataRoutes();
        officeRoutes();
        forumRoutes();
        accessRoutes();
        configRoutes();
        orderAheadRoutes();
        translationRoutes();
        vendorRoutes();
        webPageRoutes();
        // Mini-app proxy: POST /{version}/{miniapp}, for paths no other route knows.
        proxyRoute = new Route("POST", Pattern.compile("([^/]+)/([^/]+)"), AUTH, this::miniAppProxy);
    }

    /**
     * The mobile-access core's vendor API (served over HTTPS, see startHttps): a setup token is
     * valid from its issue (setupMobileTokenFor) until its use, which signs the phone's CSR and
     * hands over the credential (VendorCa).
     */
    private void vendorRoutes() {
        route("POST", "tokens/setupMobileTokens/" + ID + "/validate", OPEN, c -> wrap("data",
                wrap("isValid", new com.google.gson.JsonPrimitive(state.setupMobileTokens.containsKey(c.p(1))))));
        route("POST", "tokens/setupMobileTokens/" + ID + "/use", OPEN, c -> {
            User user = state.setupMobileTokens.get(c.p(1));
            if (user == null) return Reply.json(400, wrap("error", new com.google.gson.JsonPrimitive("Invalid setup token")));
            try {
                JsonObject data = VendorCa.provision(state, user, str(c.json(), "csr"));
                state.setupMobileTokens.remove(c.p(1));
                return wrap("data", data);
            } catch (IOException | GeneralSecurityException e) {
                return Reply.json(400, wrap("error", new com.google.gson.JsonPrimitive(String.valueOf(e.getMessage()))));
            }
        });
    }

    /**
     * The translation sync of com.sydalio (its manifest setting SydalioHost points here): the
     * groups newer than the versions asked for, per language; uploaded missing keys are kept.
     */
    private void translationRoutes() {
        Handler sync = c -> {
            JsonObject params = c.method.equals("GET")
                    ? JsonParser.parseString(c.query.getOrDefault("params", "{}")).getAsJsonObject() : c.json();
            JsonObject seed = state.seed.getAsJsonObject("translations");
            JsonObject missing = params.getAsJsonObject("missingEntries");
            if (missing != null) {
                for (String language : missing.keySet()) {
                    for (Map.Entry<String, JsonElement> e : missing.getAsJsonObject(language).entrySet()) {
                        state.missingTranslations.computeIfAbsent(language, k -> new LinkedHashMap<>())
                                .put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
            JsonObject languages = new JsonObject();
            JsonObject requested = params.has("requestedData") ? params.getAsJsonObject("requestedData") : new JsonObject();
            for (String language : requested.keySet()) {
                JsonObject groups = new JsonObject();
                for (Map.Entry<String, JsonElement> group : requested.getAsJsonObject(language).entrySet()) {
                    JsonObject served = seed.getAsJsonObject(group.getKey());
                    if (served == null || served.get("version").getAsInt() <= group.getValue().getAsInt()
                            || !served.has(language)) continue;
                    JsonObject g = new JsonObject();
                    g.add("version", served.get("version"));
                    g.add("entries", served.get(language));
                    groups.add(group.getKey(), g);
                }
                languages.add(language, groups);
            }
            JsonObject o = wrap("languages", languages);
            o.addProperty("lastVersion", seed.getAsJsonObject("main").get("version").getAsInt());
            return o;
        };
        route("GET", "v4/mobile-apps/sdk/[^/]+(/branch/[^/]+)?", OPEN, sync);
        route("POST", "v4/mobile-apps/sdk/[^/]+(/branch/[^/]+)?", OPEN, sync);
    }

    private void authRoutes() {
        Handler login = c -> {
            JsonObject body = c.json();
            User user = userByEmail(str(body, "email"));
            if (user == null || !state.passwordMatches(user, str(body, "password"))) throw new Fail(401, "Invalid credentials");
            if (user.deactivated) throw new Fail(403, "Account deactivated");
            Session session = state.openSession(user);
            if (c.path.contains("/v2/")) return state.tokenJson(session, state.userJson(user));
            JsonObject o = wrap("user", state.userJson(user));
            o.addProperty("token", state.accessTokenOf(session));
            return o;
        };
        route("POST", "api/auth/login", OPEN, login);
        route("POST", "api/auth/v2/login", OPEN, login);
        route("POST", "api/auth/v2/refresh", OPEN, c -> {
            Session old = state.sessionsByRefresh.get(str(c.json(), "refresh_token"));
            if (old == null || old.refreshExpiresAt <= System.currentTimeMillis()) throw new Fail(403, "Refresh token expired");
            state.sessionsByRefresh.remove(old.refreshToken);
            state.sessionsByAccess.values().remove(old);
            return state.tokenJson(state.openSession(old.user), null);
        });
        route("POST", "api/auth/logout", AUTH, c -> {
            state.sessionsByAccess.values().remove(c.session);
            state.sessionsByRefresh.remove(c.session.refreshToken);
            return null;
        });
        Handler register = c -> {
            JsonObject body = c.json();
            String email = need(body, "email");
            if (!email.contains("@")) throw new Fail(422, "Invalid email");
            if (userByEmail(email) != null) throw new Fail(409, "Email already registered");
            String building = str(body, "building_uuid");
            if (building == null && str(body, "building_id") != null) {
                JsonObject b = state.record("buildings", "id", str(body, "building_id"));
                building = b == null ? null : str(b, "uuid");
            }
            User user = state.createUser(email, need(body, "password"), str(body, "first_name"), str(body, "last_name"), building);
            user.confirmed = 0;
            if (body.has("is_term_accepted")) user.profile.add("terms_accepted", body.get("is_term_accepted"));
            if (body.has("is_email_accepted")) user.profile.add("email_accepted", body.get("is_email_accepted"));
            if (str(body, "avatar_url") != null) user.profile.add("avatar_url", body.get("avatar_url"));
            state.newCode(user.email, state.verificationCodes);
            Session session = state.openSession(user);
            if (c.path.contains("/v2/")) return state.tokenJson(session, state.signUpUserJson(user));
            JsonObject o = wrap("user", state.signUpUserJson(user));
            o.addProperty("token", state.accessTokenOf(session));
            return o;
        };
        route("POST", "api/auth/register", OPEN, register);
        route("POST", "api/auth/v2/register", OPEN, register);
        route("POST", "api/auth/validate-email", OPEN, c -> {
            String email = need(c.json(), "email");
            if (userByEmail(email) == null) throw new Fail(401, "Unknown email");
            return error(200, "Email registered", c.path);
        });
        route("POST", "api/auth/v2/validate-email", OPEN, c -> {
            String email = need(c.json(), "email");
            User user = userByEmail(email);
            JsonObject o = new JsonObject();
            if (user == null) {
                // Unknown address: its domain may still belong to a building or an SSO domain.
                String domain = ServerState.domainOf(email);
                boolean known = state.record("sso_domains", "domain", domain) != null
                        || state.arr("buildings").toString().contains("\"" + domain + "\"");
                if (!known) throw new Fail(401, "Unknown email");
                for (String k : new String[]{"confirmed", "deactivated", "email", "first_name", "last_name", "terms_accepted"}) {
                    o.addProperty(k, false);
                }
                o.addProperty("created_by", "");
                return o;
            }
            o.addProperty("confirmed", user.confirmed == 1);
            o.addProperty("deactivated", user.deactivated);
            o.addProperty("email", true);
            o.addProperty("first_name", !str(user.profile, "first_name").isEmpty());
            o.addProperty("last_name", !str(user.profile, "last_name").isEmpty());
            o.addProperty("terms_accepted", user.profile.get("terms_accepted").getAsBoolean());
            o.addProperty("created_by", user.createdBy);
            return o;
        });
        route("GET", "api/public/buildings", OPEN, c -> {
            String domain = ServerState.domainOf(c.q("domain"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : state.arr("buildings")) {
                JsonObject b = e.getAsJsonObject();
                if (b.has("email_domains") && b.getAsJsonArray("email_domains").toString().contains("\"" + domain + "\"")) {
                    out.add(ServerState.signupBuildingJson(b));
                }
            }
            return array(out);
        });
        route("GET", "api/public/guest-buildings", OPEN, c -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : state.arr("buildings")) {
                JsonObject b = e.getAsJsonObject();
                if (b.has("guest") && b.get("guest").getAsBoolean()) out.add(ServerState.signupBuildingJson(b));
            }
            return array(out);
        });
        // Verification of a new account (signed in) and password reset by code (signed out).
        route("PUT", "api/user-verification/code/(\\d+)/consume", AUTH, c -> {
            Integer expected = state.verificationCodes.get(c.user.email);
            if (expected == null || expected != Integer.parseInt(c.p(1))) throw new Fail(400, "Invalid code");
            state.verificationCodes.remove(c.user.email);
            c.user.confirmed = 1;
            return null;
        });
        route("POST", "api/user-verification/code/resend", AUTH, c -> {
            if (c.user.confirmed == 1) throw new Fail(409, "Already verified");
            state.newCode(c.user.email, state.verificationCodes);
            return null;
        });
        Handler sendResetCode = c -> {
            User user = userByEmail(need(c.json(), "email"));
            if (user == null) throw new Fail(404, "Unknown email");
            state.newCode(user.email, state.resetCodes);
            return null;
        };
        route("POST", "api/user-verification/code/reset-password/send", OPEN, sendResetCode);
        route("POST", "api/user-verification/code/reset-password/resend", OPEN, sendResetCode);
        route("PUT", "api/user-verification/code/reset-password/validate", OPEN, c -> {
            resetUser(c.json());
            return null;
        });
        route("PUT", "api/user-verification/code/reset-password/consume", OPEN, c -> {
            JsonObject body = c.json();
            User user = resetUser(body);
            String password = need(body, "new_password");
            if (state.passwordMatches(user, password)) {
                JsonObject inner = new JsonObject();
                inner.addProperty("message", "This password has already been used");
                JsonObject o = wrap("message", inner);
                o.addProperty("statusCode", 409);
                return Reply.json(409, o);
            }
            state.setPassword(user, password);
            user.confirmed = 1; // the mailed code proves the address
            state.resetCodes.remove(user.email);
            state.closeSessions(user);
            return null;
        });
    }

    private User resetUser(JsonObject body) {
        User user = userByEmail(need(body, "email"));
        Integer expected = user == null ? null : state.resetCodes.get(user.email);
        if (expected == null || !body.has("code") || expected != body.get("code").getAsInt()) throw new Fail(400, "Invalid code");
        return user;
    }

    private void userRoutes() {
        route("GET", "api/users/current", AUTH, c -> state.userJson(c.user));
        route("PUT", "api/users/current", AUTH, c -> {
            JsonObject body = c.json();
            User u = c.user;
            for (String k : new String[]{"first_name", "last_name", "avatar_url"}) {
                if (str(body, k) != null) u.profile.add(k, body.get(k));
            }
            if (str(body, "is_term_accepted") != null) u.profile.add("terms_accepted", body.get("is_term_accepted"));
            if (str(body, "is_email_accepted") != null) u.profile.add("email_accepted", body.get("is_email_accepted"));
            if (body.has("buildings_uuid") && body.get("buildings_uuid").isJsonArray()) {
                u.buildings.clear();
                for (JsonElement e : body.getAsJsonArray("buildings_uuid")) {
                    requireBuilding(c, e.getAsString());
                    u.buildings.add(e.getAsString());
                }
            }
            String building = str(body, "default_building_uuid");
            if (building != null) {
                requireBuilding(c, building);
                u.buildings.add(building);
                u.defaultBuildingUuid = building;
            }
            return state.userJson(u);
        });
        route("DELETE", "api/users/current/user", AUTH, c -> {
            state.closeSessions(c.user);
            state.usersByEmail.remove(c.user.email);
            return null;
        });
        route("PUT", "api/users/" + ID, AUTH, c -> {
            if (!c.p(1).equals(String.valueOf(c.user.id)) && !c.p(1).equals(c.user.uuid)) throw new Fail(403, "Not your account");
            JsonObject body = c.json();
            String password = need(body, "new_password");
            if (!state.passwordMatches(c.user, str(body, "password"))) throw new Fail(406, "Current password is wrong");
            if (state.passwordMatches(c.user, password)) throw new Fail(409, "Password used before");
            if (password.length() < 8) throw new Fail(422, "Password too short");
            state.setPassword(c.user, password);
            JsonObject o = new JsonObject();
            o.addProperty("status", "success");
            return o;
        });
        route("POST", "api/images/upload", AUTH, c -> {
            String name = state.secret().substring(0, 16) + ".img";
            state.images.put(name, multipartFile(c));
            JsonObject o = new JsonObject();
            o.addProperty("path", state.baseUrl + "images/" + name);
            return o;
        });
        route("GET", "images/" + ID, OPEN, c -> {
            byte[] bytes = state.images.get(c.p(1));
            if (bytes == null) throw new Fail(404, "No such image");
            return new Reply(200, bytes, "application/octet-stream", new HashMap<>());
        });
        route("POST", "api/device-tokens", AUTH, c -> {
            JsonObject o = ServerState.pick(c.json(), "device_token", "platform", "app_uuid");
            c.user.deviceTokens.removeIf(t -> str(t, "device_token") != null && str(t, "device_token").equals(str(o, "device_token")));
            o.addProperty("id", state.nextId());
            o.addProperty("user_id", c.user.id);
            o.addProperty("app_brand", "GRANDNASH");
            o.addProperty("enabled", true);
            o.addProperty("updated_at", ServerState.now());
            c.user.deviceTokens.add(o);
            return o;
        });
        route("GET", "api/users/current/buildings", AUTH, c -> {
            List<JsonElement> out = new ArrayList<>();
            c.user.buildings.forEach(b -> out.add(state.buildingJson(b)));
            return array(out);
        });
        route("GET", "api/buildings/" + ID + "/theme", AUTH, c -> {
            JsonObject theme = state.record("themes", "building_uuid", c.p(1));
            if (theme == null) throw new Fail(404, "No theme");
            return state.themeJson(theme);
        });
        // Cards (PaymentsApiService) and the mini-app payments proxy's GET "url".
        route("POST", "api/payment-methods", AUTH, c -> {
            JsonObject card = c.json().deepCopy();
            long id = state.nextId();
            card.addProperty("id", id);
            card.addProperty("user_id", c.user.id);
            card.addProperty("card_id", "card_" + id);
            card.add("payment_gateway_id", state.seed.get("payment_gateway_id"));
            card.addProperty("created_at", ServerState.now());
            card.addProperty("updated_at", ServerState.now());
            c.user.cards.add(card);
            return null;
        });
        route("GET", "api/payment-methods", AUTH, c -> array(c.user.cards));
        route("GET", "url", AUTH, c -> array(c.user.cards));
        route("DELETE", "api/payment-methods/(\\d+)", AUTH, c -> {
            if (!c.user.cards.remove(card(c, c.p(1)))) throw new Fail(404, "No such card");
            return null;
        });
        route("GET", "api/payments/v1/payment-methods/(\\d+)/gateway/(\\d+)/tokenize", AUTH, c -> {
            JsonObject card = card(c, c.p(1));
            if (!c.p(2).equals(str(card, "payment_gateway_id"))) throw new Fail(404, "Card not on this gateway");
            return wrap("data", wrap("token", new com.google.gson.JsonPrimitive("tok_" + str(card, "id") + "_" + state.secret().substring(0, 12))));
        });
        route("POST", "api/analytics/v2/track", AUTH, this::track);
        route("POST", "api/analytics/v2/tracking/track", AUTH, this::track);
        // Branch's API (the SDK's sessions and referral links; the host points Branch.setAPIUrl at the
        // HTTPS twin + "branch/"): a session per install/open, a short link per v1/url, kept with its request
        route("POST", "branch/v1/(install|open)", OPEN, c -> {
            JsonObject session = new JsonObject();
            session.addProperty("session_id", java.util.UUID.randomUUID().toString());
            session.addProperty("randomized_bundle_token", java.util.UUID.randomUUID().toString());
            session.addProperty("randomized_device_token", str(c.json(), "hardware_id"));
            session.addProperty("link", state.baseUrl + "branch/links");
            session.addProperty("data", "{}");
            return session;
        });
        route("POST", "branch/v1/url", OPEN, c -> {
            branchLinks.add(c.json());
            return wrap("url", new com.google.gson.JsonPrimitive(state.baseUrl + "branch/links/" + branchLinks.size()));
        });
    }

    private Object track(Call c) {
        JsonObject event = c.json();
        event.addProperty("path", c.path);
        event.addProperty("user_uuid_of_session", c.user.uuid);
        state.trackEvents.add(event);
        return null;
    }

    private JsonObject card(Call c, String id) {
        for (JsonObject card : c.user.cards) {
            if (id.equals(str(card, "id"))) return card;
        }
        throw new Fail(404, "No such card");
    }

    private static byte[] multipartFile(Call c) {
        List<String> types = c.header("content-type");
        String type = types.isEmpty() ? "" : types.get(0);
        int b = type.indexOf("boundary=");
        if (b < 0) return c.body;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String text = new String(c.body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 0 || end < 0) throw new Fail(400, "Malformed multipart body");
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private void ssoRoutes() {
        route("GET", "api/sso/v1/providers/" + ID, OPEN, c -> {
            JsonObject domain = state.record("sso_domains", "domain", c.p(1).toLowerCase());
            if (domain == null) throw new Fail(404, "No SSO for this domain");
            ServerState.SsoTransaction t = new ServerState.SsoTransaction(state.newUuid(), c.p(1).toLowerCase());
            state.ssoTransactions.put(t.uuid, t);
            JsonObject o = domain.deepCopy();
            o.addProperty("transaction_uuid", t.uuid);
            return o;
        });
        route("GET", "api/sso/v1/userinfo", OPEN, c -> {
            ServerState.SsoTransaction t = state.ssoTransactions.get(c.q("uuid"));
            if (t == null) throw new Fail(404, "Unknown transaction");
            if (t.email == null) return new Reply(202, null, null, new HashMap<>());
            JsonObject o = new JsonObject();
            o.addProperty("given_name", t.givenName);
            o.addProperty("family_name", t.familyName);
            return o;
        });
        Handler authenticate = c -> {
            ServerState.SsoTransaction t = state.ssoTransactions.get(c.q("uuid"));
            if (t == null || t.email == null) throw new Fail(401, "SSO sign-in not completed");
            String email = c.q("email") == null ? "" : c.q("email").toLowerCase();
            if (!email.equals(t.email)) throw new Fail(400, "Email does not match the SSO account");
            User user = userByEmail(email);
            if (user == null) {
                JsonObject body = c.json();
                if (body.size() == 0) throw new Fail(404, "No account; send the user's details");
                user = state.createUser(email, state.secret(), str(body, "first_name") != null ? str(body, "first_name") : t.givenName,
                        str(body, "last_name") != null ? str(body, "last_name") : t.familyName, str(body, "building_uuid"));
                user.createdBy = "sso";
                if (body.has("is_term_accepted")) user.profile.add("terms_accepted", body.get("is_term_accepted"));
                if (body.has("is_email_accepted")) user.profile.add("email_accepted", body.get("is_email_accepted"));
                user.confirmed = 1;
            }
            Session session = state.openSession(user);
            JsonObject o = c.path.contains("/v2/") ? state.tokenJson(session, null) : new JsonObject();
            o.addProperty("email", user.email);
            o.addProperty("uuid", user.uuid);
            o.addProperty("token", state.accessTokenOf(session));
            state.ssoTransactions.remove(t.uuid);
            return o;
        };
        route("POST", "api/sso/v1/authenticate", OPEN, authenticate);
        route("POST", "api/sso/v2/authenticate", OPEN, authenticate);
        for (JsonElement e : state.arr("sso_domains")) {
            String domain = str(e.getAsJsonObject(), "domain");
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("oidc_providers")) {
                ssoSignOnPage(domain, str(p.getAsJsonObject(), "issuer"), str(p.getAsJsonObject(), "redirect_uri"));
            }
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("saml_providers")) {
                ssoSignOnPage(domain, str(p.getAsJsonObject(), "single_signon_service"), str(p.getAsJsonObject(), "callback_uri"));
            }
        }
    }

    /**
     * Plays the identity provider's sign-on page at url (an OIDC issuer or a SAML sign-on URL): a GET
     * signs the domain's seeded SSO account (the first user created by "sso") in on the domain's newest
     * open transaction, as completeSso does, and redirects the browser to the provider's redirect URI;
     * with no open transaction it answers an error page.
     */
    private void ssoSignOnPage(String domain, String url, String redirect) {
        route("GET", Pattern.quote(url.substring(state.baseUrl.length())) + "/?", OPEN, c -> {
            User account = state.usersByEmail.values().stream()
                    .filter(u -> "sso".equals(u.createdBy) && ServerState.domainOf(u.email).equals(domain)).findFirst().orElse(null);
            boolean open = state.ssoTransactions.values().stream().anyMatch(t -> t.domain.equals(domain));
            if (account == null || !open) {
                return Reply.html(400, "Sign-in failed", "<h1>Sign-in failed</h1><p>No sign-in is open for " + domain + ".</p>");
            }
            completeSso(account.email, str(account.profile, "first_name"), str(account.profile, "last_name"));
            return Reply.redirect(redirect);
        });
    }

    private void contentRoutes() {
        String building = "api/tenant/v[12]/buildings/" + ID;
        route("GET", building + "/categories/contents", AUTH, c -> {
            List<JsonObject> categories = categories(c, c.p(1), null);
            String by = c.q("orderByProperty") == null ? "name" : c.q("orderByProperty");
            Comparator<JsonObject> order = Comparator.comparing(o -> String.valueOf(str(o, by)));
            categories.sort("asc".equalsIgnoreCase(c.q("orderBy")) ? order : order.reversed());
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject category : page(categories, c.qi("limit", null), c.qi("offset", null))) {
                JsonObject o = ServerState.pick(category, "uuid", "name");
                List<JsonElement> infos = new ArrayList<>();
                for (JsonObject content : contentsOf(c.p(1), str(category, "uuid"))) {
                    JsonObject info = ServerState.pick(content, "uuid", "active", "type", "title", "subtitle", "description_title",
                            "image_url", "start_at", "rsvp_enabled");
                    infos.add(info);
                }
                o.add("contents", array(infos));
                out.add(o);
            }
            return categoriesReply(c, out, categories.size());
        });
        route("GET", building + "/categories", AUTH, c -> {
            List<JsonObject> categories = categories(c, c.p(1), c.q("categoryType"));
            List<JsonElement> out = new ArrayList<>();
            page(categories, c.qi("limit", null), c.qi("offset", null)).forEach(o -> out.add(ServerState.pick(o, "uuid", "name")));
            return categoriesReply(c, out, categories.size());
        });
        route("GET", building + "/categories/" + ID + "/content", AUTH, c -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject content : page(contentsOf(c.p(1), c.p(2)), c.qi("limit", null), c.qi("offset", null))) {
                out.add(ServerState.pick(content, "uuid", "type", "title", "subtitle", "description", "image_url", "cta_url",
                        "cta_label", "url", "directions", "display_calendar_icon", "display_start_at", "start_at", "end_at",
                        "navigation_command"));
            }
            return wrap("data", wrap("contents", array(out)));
        });
        route("GET", building + "/promoted-content", AUTH, c -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject content : state.records("contents", "building_uuid", c.p(1))) {
                if (!content.has("promoted") || !content.get("promoted").getAsBoolean()) continue;
                out.add(ServerState.pick(content, "uuid", "type", "active", "title", "subtitle", "description", "image_url", "price",
                        "rsvp_enabled", "start_at", "end_at", "display_calendar_icon", "display_start_at", "navigation_command"));
            }
            return wrap("data", wrap("contents", array(out)));
        });
        route("GET", building + "/content/" + ID + "/?", AUTH, c -> {
            JsonObject content = content(c.p(2));
            if (!c.p(1).equals(str(content, "building_uuid"))) throw new Fail(404, "Content not in this building");
            return wrap("data", wrap("content", state.universalContentJson(content, c.user)));
        });
        route("GET", building + "/sanitized-tags", AUTH, c -> wrap("data", wrap("sanitized_tags", state.arr("sanitized_tags"))));
        route("GET", "api/tenant/v1/event-posts/" + ID, AUTH, c -> state.eventJson(event(c.p(1))));
        route("PUT", building + "/event-posts/" + ID + "/attend", AUTH, c -> {
            JsonObject event = event(c.p(2));
            if (!event.has("rsvp_enabled") || !event.get("rsvp_enabled").getAsBoolean()) throw new Fail(400, "RSVP is off");
            List<String> list = state.attendantsOf(c.p(2));
            if (!list.contains(c.user.uuid)) {
                if (!ServerState.hasRoom(event, list)) throw new Fail(409, "Event is full");
                list.add(c.user.uuid);
            }
            return state.eventJson(event);
        });
        route("PUT", "api/tenant/v1/event-posts/" + ID + "/recall", AUTH, c -> {
            JsonObject event = event(c.p(1));
            if (!state.attendantsOf(c.p(1)).remove(c.user.uuid)) throw new Fail(404, "Not attending");
            return state.eventJson(event);
        });
        route("PUT", building + "/offers/" + ID + "/claim", AUTH, c -> {
            JsonObject offer = offer(c.p(2));
            if (!state.offerEligible(offer, c.user)) throw new Fail(409, "Offer can't be claimed");
            state.claimersOf(c.p(2)).add(c.user.uuid);
            return state.offerJson(offer, c.user);
        });
        route("PUT", building + "/offers/" + ID + "/cancel", AUTH, c -> {
            JsonObject offer = offer(c.p(2));
            if (!state.claimersOf(c.p(2)).remove(c.user.uuid)) throw new Fail(404, "No claim to cancel");
            return state.offerJson(offer, c.user);
        });
    }

    private JsonObject event(String uuid) {
        JsonObject c = content(uuid);
        if (!state.isEvent(c)) throw new Fail(404, "Not an event");
        return c;
    }

    private JsonObject offer(String uuid) {
        JsonObject c = content(uuid);
        if (!"OFFER".equals(str(c, "type"))) throw new Fail(404, "Not an offer");
        return c;
    }

    private List<JsonObject> categories(Call c, String building, String type) {
        requireBuilding(c, building);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject category : state.records("categories", "building_uuid", building)) {
            if (type != null && !sameType(type, str(category, "category_type"))) continue;
            if ("true".equals(c.q("active")) && !category.get("active").getAsBoolean()) continue;
            out.add(category);
        }
        return out;
    }

    private List<JsonObject> contentsOf(String building, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject content : state.records("contents", "building_uuid", building)) {
            if (content.has("category_uuids") && content.getAsJsonArray("category_uuids").toString().contains("\"" + category + "\"")) {
                out.add(content);
            }
        }
        return out;
    }

    private static JsonObject categoriesReply(Call c, List<JsonElement> categories, int total) {
        JsonObject o = wrap("data", wrap("categories", array(categories)));
        o.addProperty("total", total);
        o.addProperty("count", categories.size());
        o.add("paging", paging(c, total));
        return o;
    }

    private void buildingDataRoutes() {
        route("GET", "api/tenant/v1/buildings/" + ID + "/amenitiesByCategory", AUTH, c -> {
            requireBuilding(c, c.p(1));
            List<JsonObject> all = state.records("amenities", "building_uuid", c.p(1));
            String by = c.q("orderByProperty") == null || c.q("orderByProperty").equals("weight") ? "amenity_weight" : c.q("orderByProperty");
            all.sort(Comparator.comparing(o -> o.has(by) && o.get(by).getAsJsonPrimitive().isNumber()
                    ? String.format("%020.6f", o.get(by).getAsDouble()) : String.valueOf(str(o, by))));
            // the app reads categories, each with its amenities; an amenity's type is its category
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonObject a : all) {
                JsonObject o = ServerState.pick(a, "description", "image_url", "amenity_weight", "cta_url", "cta_label", "image_alt_text");
                o.add("amenity_uuid", a.get("uuid"));
                o.add("amenity_name", a.get("name"));
                byType.computeIfAbsent(str(a, "type"), t -> new JsonArray()).add(o);
            }
            List<JsonElement> categories = new ArrayList<>();
            for (Map.Entry<String, JsonArray> type : byType.entrySet()) {
                JsonObject category = new JsonObject();
                category.addProperty("category_uuid", "ac-" + type.getKey());
                category.addProperty("category_name", type.getKey());
                category.addProperty("category_weight", categories.size() + 1);
                category.add("amenities", type.getValue());
                categories.add(category);
            }
            JsonObject o = wrap("data", wrap("amenities", array(page(categories, c.qi("limit", null), c.qi("offset", null)))));
            o.add("paging", paging(c, categories.size()));
            return o;
        });
        route("GET", "api/tenant/v1/amenities/" + ID, AUTH, c -> {
            JsonObject a = state.record("amenities", "uuid", c.p(1));
            if (a == null) throw new Fail(404, "No such amenity");
            return ServerState.pick(a, "uuid", "slug", "name", "description", "html_description", "image_url", "icon_class", "type",
                    "directions", "image_alt_text");
        });
        route("GET", "api/tenant/v1/buildings/" + ID + "/companies", AUTH, c -> {
            requireBuilding(c, c.p(1));
            List<JsonObject> all = new ArrayList<>();
            String types = c.q("company_types");
            for (JsonObject company : state.records("companies", "building_uuid", c.p(1))) {
                if (types == null || types.isEmpty() || List.of(types.split(",")).stream().anyMatch(t -> sameType(t, str(company, "type")))) {
                    all.add(company);
                }
            }
            List<JsonObject> shown = page(all, c.qi("limit", null), c.qi("offset", null));
            List<JsonElement> out = new ArrayList<>();
            shown.forEach(o -> out.add(companyJson(o)));
            JsonObject o = wrap("data", wrap("companies", array(out)));
            o.addProperty("total", all.size());
            o.addProperty("count", shown.size());
            o.add("paging", paging(c, all.size()));
            return o;
        });
        route("GET", "api/tenant/v1/companies/" + ID, AUTH, c -> {
            JsonObject company = state.record("companies", "uuid", c.p(1));
            if (company == null) throw new Fail(404, "No such company");
            return wrap("data", companyJson(company));
        });
        route("GET", "api/tenant/v1/buildings/" + ID + "/utility-buttons", AUTH, c -> {
            requireBuilding(c, c.p(1));
            List<JsonObject> buttons = state.records("utility_buttons", "building_uuid", c.p(1));
            buttons.sort(Comparator.comparingInt(o -> o.has("order") ? o.get("order").getAsInt() : 0));
            List<JsonElement> out = new ArrayList<>();
            buttons.forEach(b -> {
                JsonObject o = b.deepCopy();
                o.remove("building_uuid");
                out.add(o);
            });
            return wrap("data", wrap("utility_buttons", array(out)));
        });
        route("GET", "api/shuttle/routes", AUTH, c -> wrap("data", wrap("routes", state.arr("shuttle_routes"))));
        route("GET", "api/shuttle/routes/" + ID, AUTH, c -> wrap("data", wrap("route", shuttleRoute(c.p(1)))));
        route("GET", "api/shuttle/routes/" + ID + "/paths/" + ID, AUTH, c -> wrap("data", wrap("path", shuttlePath(c.p(1), c.p(2)))));
        route("GET", "api/shuttle/routes/" + ID + "/paths/" + ID + "/stops/" + ID, AUTH, c -> {
            for (JsonElement stop : shuttlePath(c.p(1), c.p(2)).getAsJsonArray("stops")) {
                if (c.p(3).equals(str(stop.getAsJsonObject(), "id"))) return wrap("data", wrap("stop", stop));
            }
            throw new Fail(404, "No such stop");
        });
        route("GET", "api/emergency-comms/v1/BUILDING/" + ID + "/config", AUTH, c -> {
            JsonObject org = state.record("organizations", "building_uuid", c.p(1));
            if (org == null) throw new Fail(404, "No emergency configuration");
            return org;
        });
        route("POST", "api/tenant/v1/apps/" + ID + "/sessions", AUTH, c -> {
            String building = need(c.json(), "building_uuid");
            if (!c.user.buildings.contains(building)) throw new Fail(403, "Not a building of this user");
            String token = state.secret();
            JsonObject session = new JsonObject();
            session.addProperty("app_uuid", c.p(1));
            session.addProperty("user_uuid", c.user.uuid);
            session.addProperty("building_uuid", building);
            state.webSessions.put(token, session);
            return wrap("data", wrap("session", wrap("token", new com.google.gson.JsonPrimitive(token))));
        });
    }

    private static JsonObject companyJson(JsonObject company) {
        JsonObject o = company.deepCopy();
        o.remove("building_uuid");
        return o;
    }

    private JsonObject shuttleRoute(String id) {
        JsonObject route = state.record("shuttle_routes", "id", id);
        if (route == null) throw new Fail(404, "No such route");
        return route;
    }

    private JsonObject shuttlePath(String routeId, String pathId) {
        for (JsonElement path : shuttleRoute(routeId).getAsJsonArray("paths")) {
            if (pathId.equals(str(path.getAsJsonObject(), "id"))) return path.getAsJsonObject();
        }
        throw new Fail(404, "No such path");
    }

    private void officeRoutes() {
        JsonObject office = state.seed.getAsJsonObject("office");
        route("GET", "api/office-requests-metadata", AUTH, c -> {
            String building = c.q("building_uuid");
            JsonElement capacity = building == null ? null : office.getAsJsonObject("building_capacity").get(building);
            JsonObject o = new JsonObject();
            o.addProperty("building_capacity", capacity == null ? 0 : capacity.getAsInt());
            o.addProperty("approved_requests_count", approvedOn(need(asJson(c.query), "date"), building));
            return o;
        });
        route("GET", "api/office-capacity/approval-statuses", AUTH, c -> office.get("approval_statuses"));
        route("GET", "api/office-capacity/priorities", AUTH, c -> office.get("priorities"));
        route("GET", "api/companies/" + ID + "/attendance-agreements", AUTH, c -> {
            JsonElement list = office.getAsJsonObject("agreements").get(c.p(1));
            return list == null ? new JsonArray() : list;
        });
        route("GET", "api/office-requests", AUTH, c -> {
            String date = need(asJson(c.query), "date");
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject r : state.officeRequests) {
                if (!date.equals(str(r, "date_requested"))) continue;
                if (c.q("user_uuid") != null && !c.q("user_uuid").equals(str(r, "user_uuid"))) continue;
                if (c.q("company_uuid") != null && !c.q("company_uuid").equals(str(r, "company_uuid"))) continue;
                if (c.q("building_uuid") != null && !c.q("building_uuid").equals(str(r, "building_uuid"))) continue;
                out.add(r);
            }
            return array(out);
        });
        // One POST creates a request or updates the user's request for the same day and building.
        route("POST", "api/office-requests", AUTH, c -> {
            JsonObject body = c.json();
            String building = need(body, "building_uuid");
            String date = need(body, "date_requested");
            JsonObject required = new JsonObject();
            String company = str(body, "company_uuid");
            JsonElement agreements = company == null ? null : office.getAsJsonObject("agreements").get(company);
            if (agreements != null) {
                String accepted = body.has("agreements") ? body.get("agreements").toString() : "[]";
                for (JsonElement a : agreements.getAsJsonArray()) {
                    JsonObject ag = a.getAsJsonObject();
                    if (ag.get("is_required").getAsBoolean() && !accepted.contains("\"" + str(ag, "uuid") + "\"")) {
                        throw new Fail(422, "Agreement " + str(ag, "uuid") + " must be accepted");
                    }
                }
            }
            JsonObject request = null;
            for (JsonObject r : state.officeRequests) {
                if (c.user.uuid.equals(str(r, "user_uuid")) && date.equals(str(r, "date_requested")) && building.equals(str(r, "building_uuid"))) {
                    request = r;
                }
            }
            if (request == null) {
                request = new JsonObject();
                request.addProperty("uuid", state.newUuid());
                request.addProperty("user_uuid", c.user.uuid);
                request.add("user_first_name", c.user.profile.get("first_name"));
                request.addProperty("created_at", ServerState.now());
                state.officeRequests.add(request);
            }
            for (String k : new String[]{"company_uuid", "building_uuid", "department", "date_requested", "arrival_time", "priority_id",
                    "reason", "agreements"}) {
                if (body.has(k)) request.add(k, body.get(k));
            }
            request.addProperty("updated_at", ServerState.now());
            if (!"2".equals(str(request, "approval_status_id"))) {
                JsonElement capacity = office.getAsJsonObject("building_capacity").get(building);
                boolean room = capacity != null && approvedOn(date, building) < capacity.getAsInt();
                request.addProperty("approval_status_id", room ? 2 : 1);
            }
            return request;
        });
    }

    private static JsonObject asJson(Map<String, String> query) {
        JsonObject o = new JsonObject();
        query.forEach(o::addProperty);
        return o;
    }

    private int approvedOn(String date, String building) {
        int count = 0;
        for (JsonObject r : state.officeRequests) {
            if (date.equals(str(r, "date_requested")) && (building == null || building.equals(str(r, "building_uuid")))
                    && "2".equals(str(r, "approval_status_id"))) {
                count++;
            }
        }
        return count;
    }

    private void forumRoutes() {
        String forum = "api/community-forum/v1/";
        route("GET", forum + "posts", AUTH, c -> {
            String category = c.q("category_name");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject post : state.forumPosts) {
                JsonObject cat = post.getAsJsonObject("category");
                if (category == null || (cat != null && category.equalsIgnoreCase(str(cat, "name")))) all.add(post);
            }
            List<JsonElement> out = new ArrayList<>();
            page(all, c.qi("limit", null), c.qi("offset", null)).forEach(p -> out.add(state.forumPostJson(p)));
            JsonObject o = paging(c, all.size());
            o.add("data", array(out));
            o.addProperty("current", "/" + c.path);
            o.addProperty("count", all.size());
            return o;
        });
        route("GET", forum + "categories", AUTH, c -> state.seed.getAsJsonObject("forum").get("categories"));
        route("GET", forum + "my-profile", AUTH, c -> state.forumProfile(c.user));
        route("PATCH", forum + "my-profile", AUTH, c -> {
            JsonObject profile = state.forumProfile(c.user);
            JsonObject body = c.json();
            for (String k : new String[]{"first_name", "last_name", "avatar_url", "is_name_hidden", "is_contactable"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) profile.add(k, body.get(k));
            }
            return null;
        });
        route("POST", forum + "posts", AUTH, c -> {
            JsonObject body = c.json();
            String category = str(body, "category_name");
            if (state.forumCategory(category) == null) throw new Fail(422, "Unknown category");
            return state.forumPostJson(state.newForumPost(c.user, category, need(body, "subject"), str(body, "body")));
        });
        route("DELETE", forum + "posts/" + ID, AUTH, c -> {
            JsonObject post = forumPost(c.p(1));
            if (!c.user.email.equals(str(post, "sender_email"))) throw new Fail(403, "Not your post");
            state.forumPosts.remove(post);
            state.forumReplies.remove(c.p(1));
            return null;
        });
        route("POST", forum + "posts/email", AUTH, c -> {
            JsonObject post = forumPost(need(c.json(), "post_uuid"));
            post.addProperty("emailed_at", ServerState.now());
            JsonObject o = new JsonObject();
            o.addProperty("id", state.nextId());
            o.add("post_id", post.get("id"));
            o.addProperty("sender_uuid", c.user.uuid);
            o.add("created_at", post.get("emailed_at"));
            o.add("updated_at", post.get("emailed_at"));
            return o;
        });
        route("GET", forum + "replies/" + ID, AUTH, c -> {
            forumPost(c.p(1));
            List<JsonObject> all = state.forumReplies.getOrDefault(c.p(1), List.of());
            List<JsonElement> out = new ArrayList<>();
            page(all, c.qi("limit", null), c.qi("offset", null)).forEach(r -> out.add(state.forumReplyJson(r)));
            JsonObject o = paging(c, all.size());
            o.add("data", array(out));
            o.addProperty("count", all.size());
            return o;
        });
        route("POST", forum + "replies/" + ID, AUTH, c -> {
            JsonObject post = forumPost(c.p(1));
            JsonObject reply = new JsonObject();
            reply.addProperty("id", state.nextId());
            reply.addProperty("uuid", state.newUuid());
            reply.addProperty("sender_uuid", c.user.uuid);
            reply.addProperty("sender_email", c.user.email);
            reply.add("post_id", post.get("id"));
            reply.addProperty("body", need(c.json(), "body"));
            reply.addProperty("created_at", ServerState.nowMillis());
            reply.addProperty("updated_at", ServerState.nowMillis());
            state.forumReplies.computeIfAbsent(c.p(1), k -> new ArrayList<>()).add(reply);
            return state.forumReplyJson(reply);
        });
        route("DELETE", forum + "replies/" + ID, AUTH, c -> {
            for (List<JsonObject> replies : state.forumReplies.values()) {
                for (JsonObject reply : replies) {
                    if (!c.p(1).equals(str(reply, "uuid"))) continue;
                    if (!c.user.email.equals(str(reply, "sender_email"))) throw new Fail(403, "Not your reply");
                    replies.remove(reply);
                    return null;
                }
            }
            throw new Fail(404, "No such reply");
        });
        route("POST", forum + "acceptances", AUTH, c -> {
            JsonObject acceptance = ServerState.pick(c.json(), "uuid");
            acceptance.addProperty("user_id", c.user.uuid);
            c.user.acceptances.removeIf(a -> String.valueOf(str(a, "uuid")).equals(str(acceptance, "uuid")));
            c.user.acceptances.add(acceptance);
            return null;
        });
        route("GET", forum + "acceptances", AUTH, c -> array(c.user.acceptances));
        route("POST", "api/notifications/emails", AUTH, c -> {
            JsonObject email = ServerState.pick(c.json(), "to", "subject", "body");
            need(email, "to");
            email.addProperty("from", c.user.email);
            state.emails.add(email);
            return null;
        });
    }

    private JsonObject forumPost(String uuid) {
        for (JsonObject post : state.forumPosts) {
            if (uuid.equals(str(post, "uuid"))) return post;
        }
        throw new Fail(404, "No such post");
    }

    private void accessRoutes() {
        route("GET", "api/verticals/MOBILE_ACCESS_CREDENTIALING/BUILDING/" + ID + "/ui-metadata", AUTH, c -> {
            JsonElement mac = state.seed.getAsJsonObject("mac").get(c.p(1));
            if (mac == null) throw new Fail(404, "No mobile access in this building");
            return mac;
        });
        route("POST", "api/mac/v1/device-setups", AUTH, c -> {
            JsonObject setup = state.newSetup();
            c.user.setups.add(setup);
            return setup;
        });
        route("GET", "api/mac/v2/BUILDING/" + ID + "/user-token", AUTH, c -> {
            requireBuilding(c, c.p(1));
            String token = c.user.scTokens.computeIfAbsent(c.p(1), k -> state.secret());
            return wrap("data", wrap("token", new com.google.gson.JsonPrimitive(token)));
        });
        route("POST", "api/mac/v2/building/" + ID + "/devices/setup-completed", AUTH, c -> {
            requireBuilding(c, c.p(1));
            JsonElement id = c.json().get("credential_id");
            if (id == null || id.isJsonNull()) throw new Fail(400, "credential_id is required");
            for (JsonObject setup : c.user.setups) {
                JsonObject credential = setup.getAsJsonObject("credential");
                // the app sends the set-up's (invitation's) id; its credential's id is taken too
                if (credential.get("id").getAsDouble() == id.getAsDouble() || setup.get("id").getAsDouble() == id.getAsDouble()) {
                    setup.addProperty("status", "ACTIVE");
                    credential.addProperty("status", "ACTIVE");
                    c.user.accessActive.add(c.p(1));
                    return null;
                }
            }
            throw new Fail(404, "No such credential");
        });
        route("POST", "api/mac/v2/BUILDING/" + ID + "/users/current/request-access", AUTH, c -> {
            requireBuilding(c, c.p(1));
            if (c.user.accessActive.contains(c.p(1))) throw new Fail(409, "Access already active");
            c.user.accessRequested.add(c.p(1));
            return null;
        });
        route("GET", "api/buildings/" + ID + "/users/current/acs-state", AUTH, c -> {
            String s = c.user.accessActive.contains(c.p(1)) ? "ACTIVE" : c.user.accessRequested.contains(c.p(1)) ? "REQUESTED" : "PENDING";
            return wrap("data", wrap("state", new com.google.gson.JsonPrimitive(s)));
        });
        route("GET", "api/mac/v2/BUILDING/" + ID + "/users/current/invitations", AUTH, c -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject setup : c.user.setups) {
                if (!"PENDING".equals(str(setup, "status"))) continue;
                JsonObject o = ServerState.pick(setup, "id", "invitationCode");
                o.addProperty("email", c.user.email);
                o.add("expiration", setup.get("expirationDate"));
                out.add(o);
            }
            return wrap("data", array(out));
        });
        // STID: the key is the MAC metadata's access_token of that configuration.
        route("GET", "api/GetUUIDV3/?", OPEN, c -> {
            String key = c.header("authorization").isEmpty() ? "" : c.header("authorization").get(0).replaceFirst("(?i)^bearer\\s+", "");
            for (Map.Entry<String, JsonElement> e : state.seed.getAsJsonObject("mac").entrySet()) {
                JsonObject meta = e.getValue().getAsJsonObject().getAsJsonObject("ui_metadata");
                if (key.equals(str(meta, "access_token")) && str(meta, "config_name").equals(c.q("confName"))
                        && (c.q("siteName") == null || c.q("siteName").equals(str(meta, "site_name")))) {
                    if (userByEmail(c.q("email")) == null) throw new Fail(404, "Unknown user");
                    JsonObject o = new JsonObject();
                    o.addProperty("UUID", state.stidUuidFor(c.q("confName"), c.q("email").toLowerCase()));
                    o.addProperty("ServerName", state.baseUrl);
                    return o;
                }
            }
            throw new Fail(401, "Invalid key or configuration");
        });
    }

    private void configRoutes() {
        route("GET", "whitelabel_runtime_config.json", OPEN, c -> {
            JsonObject o = new JsonObject();
            o.add("GRANDNASH", wrap("apiDomain", new com.google.gson.JsonPrimitive(state.baseUrl.replaceAll("/$", ""))));
            return o;
        });
        route("GET", "api/tenant/v1/brand/" + ID + "/whitelabels", OPEN, c -> {
            JsonElement list = state.seed.getAsJsonObject("whitelabels").get(c.p(1));
            return wrap("data", wrap("whitelabels", list == null ? new JsonArray() : list));
        });
        route("GET", "list-farms", OPEN, c -> state.arr("farms"));
        route("GET", "", OPEN, c -> {
            JsonObject env = state.record("environments", "name", String.valueOf(c.q("environment")));
            if (env == null) throw new Fail(404, "No such environment");
            return ServerState.pick(env, "url", "branch");
        });
    }

    /**
     * The seeded web pages ("web_pages": path, title, body): the pages a web tile opens and a
     * mini-app's page, as HTML; a page with a "config" also serves it as {path}/config.json, the
     * mini-app's header and footer the app's web view reads.
     */
    private void webPageRoutes() {
        for (JsonElement e : state.arr("web_pages")) {
            JsonObject page = e.getAsJsonObject();
            String path = need(page, "path");
            route("GET", Pattern.quote(path) + "/?", OPEN, c -> Reply.html(200, str(page, "title"), str(page, "body")));
            if (page.has("config")) route("GET", Pattern.quote(path + "/config.json"), OPEN, c -> page.get("config"));
        }
    }

    /** Runs the proxied command against this server as the signed-in user; status in HqO-Operation-Status (0 ok, 1 failed). */
    private Object miniAppProxy(Call c) {
        JsonObject command = c.json().getAsJsonObject("command");
        if (command == null) throw new Fail(400, "command is required");
        String rurl = need(command, "rurl").replaceFirst("^/", "");
        Map<String, String> query = new LinkedHashMap<>();
        int q = rurl.indexOf('?');
        if (q >= 0) {
            query.putAll(parseQuery(rurl.substring(q + 1)));
            rurl = rurl.substring(0, q);
        }
        if (command.has("params") && command.get("params").isJsonObject()) {
            command.getAsJsonObject("params").entrySet().forEach(e -> query.put(e.getKey(), e.getValue().getAsString()));
        }
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("authorization", List.of("bearer " + state.accessTokenOf(c.session)));
        JsonElement payload = command.get("payload");
        byte[] body = payload == null || payload.isJsonNull() ? new byte[0] : GSON.toJson(payload).getBytes(StandardCharsets.UTF_8);
        Reply inner = dispatch(need(command, "verb"), rurl, query, headers, body);
        Map<String, String> replyHeaders = new HashMap<>();
        replyHeaders.put("HqO-Operation-Status", inner.status() / 100 == 2 ? "0" : "1");
        byte[] replyBody = inner.body() == null ? "null".getBytes(StandardCharsets.UTF_8) : inner.body();
        return new Reply(200, replyBody, "application/json; charset=utf-8", replyHeaders);
    }
    // ---- order ahead: vendors, menus, the user's cart and delivery addresses ----

    private JsonObject orderAhead() {
        return state.seed.getAsJsonObject("order_ahead");
    }

    private List<JsonObject> oaList(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : orderAhead().getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject oaRecord(String key, String field, String value) {
        for (JsonObject o : oaList(key)) {
            if (value != null && value.equals(str(o, field))) return o;
        }
        return null;
    }

    private JsonObject oaVendor(Call c, String companyUuid) {
        JsonObject vendor = oaRecord("vendors", "company_uuid", companyUuid);
        if (vendor == null) throw new Fail(404, "Vendor not found");
        return vendor;
    }

    /** A company whose ordering runs through an outside provider the user has not signed in to yet. */
    private boolean oaNeedsProviderSignIn(Call c, String companyUuid) {
        JsonObject company = oaRecord("companies", "uuid", companyUuid);
        return company != null && company.has("provider_auth") && company.get("provider_auth").getAsBoolean()
                && !c.user.providerAuthorized.contains(companyUuid);
    }

    private JsonObject oaMenu(Call c, String vendorUuid, String menuId) {
        oaVendor(c, vendorUuid);
        for (JsonObject menu : oaList("menus")) {
            if (vendorUuid.equals(str(menu, "vendor_uuid")) && menuId.equals(str(menu, "menu_id"))) return menu;
        }
        throw new Fail(404, "Menu not found");
    }

    private JsonObject oaCategory(JsonObject menu, String categoryId) {
        for (JsonElement e : menu.getAsJsonArray("categories")) {
            if (categoryId.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new Fail(404, "Category not found");
    }

    private JsonObject oaItem(JsonObject category, String itemId) {
        for (JsonElement e : category.getAsJsonArray("items")) {
            if (itemId.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new Fail(404, "Item not found");
    }

    /** The user's open order at the vendor, opened on first use. */
    private JsonObject oaOrder(Call c, String vendorUuid) {
        JsonObject vendor = oaVendor(c, vendorUuid);
        return c.user.orders.computeIfAbsent(vendorUuid, k -> {
            JsonObject order = new JsonObject();
            order.addProperty("order_id", "o-" + state.nextId());
            order.addProperty("type", "PICKUP");
            order.addProperty("status", "OPEN");
            order.addProperty("count", 0);
            JsonObject summary = new JsonObject();
            summary.addProperty("currency_type", str(vendor, "currency"));
            summary.addProperty("subtotal", 0);
            summary.addProperty("total", 0);
            order.add("total_summary", summary);
            order.add("items", new JsonArray());
            return order;
        });
    }

    private JsonObject oaOrderById(Call c, String vendorUuid, String orderId) {
        JsonObject order = oaOrder(c, vendorUuid);
        if (!orderId.equals(str(order, "order_id"))) throw new Fail(404, "Order not found");
        return order;
    }

    private void orderAheadRoutes() {
        String oa = "api/order-ahead/v1/";
        route("GET", oa + "companies", AUTH, c -> {
            String type = c.q("order_type");
            if (type == null || type.isEmpty()) throw new Fail(400, "order_type is required");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject company : oaList("companies")) {
                for (JsonElement t : company.getAsJsonArray("order_types")) {
                    if (type.equals(t.getAsString())) found.add(company);
                }
            }
            int size = orderAhead().get("page_size").getAsInt();
            int page = c.qi("page", 1);
            int from = Math.min(found.size(), (page - 1) * size);
            int to = Math.min(found.size(), from + size);
            JsonObject o = wrap("data", array(found.subList(from, to)));
            o.addProperty("total", found.size());
            o.addProperty("count", to - from);
            JsonObject paging = new JsonObject();
            // Links as the app reads them: relative to api/, the order type appended by the app.
            paging.addProperty("previous", page > 1 ? "order-ahead/v1/companies?page=" + (page - 1) : null);
            paging.addProperty("next", to < found.size() ? "order-ahead/v1/companies?page=" + (page + 1) : null);
            o.add("paging", paging);
            return o;
        });
        route("GET", oa + "companies/" + ID + "/vendor", AUTH, c -> {
            if (oaNeedsProviderSignIn(c, c.p(1))) {
                return Reply.json(403, wrap("data", wrap("code", new com.google.gson.JsonPrimitive("EXTERNAL_AUTH_TOKEN_NOT_FOUND"))));
            }
            return wrap("data", oaVendor(c, c.p(1)));
        });
        route("GET", oa + "companies/" + ID + "/ui-metadata", AUTH, c -> {
            JsonElement metadata = orderAhead().getAsJsonObject("ui_metadata").get(c.p(1));
            if (metadata == null) throw new Fail(404, "No provider for this company");
            return metadata;
        });
        route("POST", oa + "provider-auth-url", AUTH, c -> {
            String owner = need(c.json(), "owner_uuid");
            // After sign-in the browser goes on to the body's redirect URL (the app's success URL).
            String redirect = str(c.json(), "redirect_url") != null ? str(c.json(), "redirect_url") : c.q("redirect_url");
            if (redirect == null || redirect.isEmpty()) throw new Fail(400, "redirect_url is required");
            String signIn = state.secret();
            state.providerSignIns.put(signIn, new String[]{c.user.email, owner, redirect});
            return wrap("url", new com.google.gson.JsonPrimitive(state.baseUrl + "order-ahead/provider/sign-in?state=" + signIn));
        });
        // The provider's sign-in page (not the app's server): signing in sends the browser on to the redirect URL.
        route("GET", "order-ahead/provider/sign-in", OPEN, c -> {
            String[] signIn = state.providerSignIns.remove(String.valueOf(c.q("state")));
            if (signIn == null) throw new Fail(404, "Sign-in expired");
            userByEmail(signIn[0]).providerAuthorized.add(signIn[1]);
            return Reply.redirect(signIn[2]);
        });
        route("GET", oa + "vendors/" + ID + "/menus/" + ID + "/categories", AUTH, c -> {
            JsonArray categories = new JsonArray();
            for (JsonElement e : oaMenu(c, c.p(1), c.p(2)).getAsJsonArray("categories")) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                category.remove("items");
                categories.add(category);
            }
            return wrap("data", wrap("categories", categories));
        });
        route("GET", oa + "vendors/" + ID + "/menus/" + ID + "/categories/" + ID, AUTH,
                c -> wrap("data", wrap("category", oaCategory(oaMenu(c, c.p(1), c.p(2)), c.p(3)))));
        route("GET", oa + "vendors/" + ID + "/menus/" + ID + "/categories/" + ID + "/items/" + ID, AUTH,
                c -> wrap("data", wrap("item", oaItem(oaCategory(oaMenu(c, c.p(1), c.p(2)), c.p(3)), c.p(4)))));
        route("GET", oa + "vendors/" + ID + "/orders/current", AUTH,
                c -> wrap("data", wrap("order_id", oaOrder(c, c.p(1)).get("order_id"))));
        route("GET", oa + "vendors/" + ID + "/orders/" + ID + "/items", AUTH, c -> wrap("data", oaOrderById(c, c.p(1), c.p(2))));
        route("POST", oa + "vendors/" + ID + "/orders/" + ID + "/items", AUTH, c -> {
            JsonObject order = oaOrderById(c, c.p(1), c.p(2));
            JsonObject body = c.json();
            String itemId = need(body, "id");
            JsonArray parents = body.has("parent_ids") && body.get("parent_ids").isJsonArray() ? body.getAsJsonArray("parent_ids") : new JsonArray();
            if (parents.isEmpty()) throw new Fail(400, "parent_ids is required");
            JsonObject vendor = oaVendor(c, c.p(1));
            JsonObject menu = oaMenu(c, c.p(1), vendor.getAsJsonArray("menu_ids").get(0).getAsString());
            JsonObject item = oaItem(oaCategory(menu, parents.get(0).getAsString()), itemId);
            if (!"ACTIVE".equals(str(item, "status"))) throw new Fail(409, "Item is not available");
            int quantity = body.has("quantity") && !body.get("quantity").isJsonNull() ? body.get("quantity").getAsInt() : 1;
            if (quantity < 1) throw new Fail(400, "quantity must be at least 1");
            // Prices are the menu's own: the item plus each chosen add-on of its groups.
            int unit = item.get("price").getAsInt();
            JsonArray addons = new JsonArray();
            if (body.has("addons") && body.get("addons").isJsonArray()) {
                for (JsonElement chosen : body.getAsJsonArray("addons")) {
                    String addonId = str(chosen.getAsJsonObject(), "id");
                    JsonObject addon = null;
                    if (item.has("addon_groups")) {
                        for (JsonElement g : item.getAsJsonArray("addon_groups")) {
                            for (JsonElement a : g.getAsJsonObject().getAsJsonArray("addons")) {
                                if (addonId != null && new java.math.BigDecimal(addonId).equals(a.getAsJsonObject().get("id").getAsBigDecimal())) addon = a.getAsJsonObject();
                            }
                        }
                    }
                    if (addon == null) throw new Fail(400, "Unknown add-on " + addonId);
                    unit += addon.get("price").getAsInt();
                    addons.add(addon);
                }
            }
            JsonObject line = new JsonObject();
            line.add("id", item.get("id"));
            line.addProperty("order_item_id", state.nextId());
            line.add("parent_ids", item.get("parent_ids"));
            line.add("display_order", item.get("display_order"));
            line.add("display_info", item.get("display_info"));
            line.addProperty("status", "ACTIVE");
            line.addProperty("price", unit);
            line.addProperty("quantity", quantity);
            line.add("addons", addons);
            order.getAsJsonArray("items").add(line);
            int subtotal = 0;
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject();
                subtotal += o.get("price").getAsInt() * o.get("quantity").getAsInt();
            }
            order.addProperty("count", order.getAsJsonArray("items").size());
            order.getAsJsonObject("total_summary").addProperty("subtotal", subtotal);
            order.getAsJsonObject("total_summary").addProperty("total", subtotal);
            return wrap("data", order);
        });
        route("GET", oa + "countries", AUTH, c -> orderAhead().get("countries"));
        route("GET", oa + "users/" + ID + "/addresses", AUTH, c -> {
            if (!c.p(1).equals(c.user.uuid)) throw new Fail(403, "Not your addresses");
            JsonArray out = new JsonArray();
            for (JsonObject address : oaList("addresses")) {
                if (c.user.email.equals(str(address, "user_email"))) out.add(address);
            }
            c.user.addresses.forEach(out::add);
            return out;
        });
        route("POST", oa + "addresses", AUTH, c -> {
            JsonObject address = c.json();
            need(address, "address");
            need(address, "locality");
            need(address, "postal_code");
            need(address, "country");
            address.addProperty("id", state.nextId());
            address.addProperty("uuid", state.newUuid());
            address.addProperty("owner_type", "USER");
            address.addProperty("user_uuid", c.user.uuid);
            c.user.addresses.add(address);
            return null;
        });
    }
}
