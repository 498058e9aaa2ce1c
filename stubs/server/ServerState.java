/*
 * Stand-in for the app's back end (not the real service): the in-memory state of StandInServer.
 * It holds the seed records (stubs/server/seed.json) and everything that calls change: accounts,
 * sessions, codes, RSVPs, claims, cards, office requests, forum posts and replies, mobile-access
 * setups and setup tokens, and stored tracking events. All methods run under the server's single
 * lock.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ServerState {

    static final long ACCESS_TTL_SECONDS = 3600;
    static final long REFRESH_TTL_SECONDS = 30L * 24 * 3600;

    /** One account. {@code profile} holds the user's wire fields (first_name, avatar_url, ...). */
    static final class User {
        long id;
        String uuid;
        String email;
        String salt;
        String passwordHash;
        int confirmed;
        boolean deactivated;
        String createdBy = "user";
        String companyUuid;
        String defaultBuildingUuid;
        final Set<String> buildings = new LinkedHashSet<>();
        final JsonObject profile = new JsonObject();
        final JsonObject forumProfile = new JsonObject();
        final List<JsonObject> acceptances = new ArrayList<>();
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> deviceTokens = new ArrayList<>();
        final List<JsonObject> setups = new ArrayList<>();
        final Set<String> accessRequested = new LinkedHashSet<>();
        final Set<String> accessActive = new LinkedHashSet<>();
        final Map<String, String> scTokens = new HashMap<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final Map<String, JsonObject> orders = new HashMap<>();
        final Set<String> providerAuthorized = new LinkedHashSet<>();
        String createdAt;
    }

    static final class Session {
        final User user;
        long accessExpiresAt;
        final String refreshToken;
        final long refreshExpiresAt;

        Session(User user, long accessExpiresAt, String refreshToken, long refreshExpiresAt) {
            this.user = user;
            this.accessExpiresAt = accessExpiresAt;
            this.refreshToken = refreshToken;
            this.refreshExpiresAt = refreshExpiresAt;
        }
    }

    /** An SSO sign-in started by a providers call; the identity provider's part is {@link #completeSso}. */
    static final class SsoTransaction {
        final String uuid;
        final String domain;
        String email;
        String givenName;
        String familyName;

        SsoTransaction(String uuid, String domain) {
            this.uuid = uuid;
            this.domain = domain;
        }
    }

    final JsonObject seed;
    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    final Map<String, User> usersByEmail = new LinkedHashMap<>();
    final Map<String, Session> sessionsByAccess = new HashMap<>();
    final Map<String, Session> sessionsByRefresh = new HashMap<>();
    final Map<String, Integer> verificationCodes = new HashMap<>();
    final Map<String, Integer> resetCodes = new HashMap<>();
    final Map<String, Integer> lastCodes = new HashMap<>();
    final Map<String, SsoTransaction> ssoTransactions = new LinkedHashMap<>();
    final Map<String, List<String>> attendants = new HashMap<>();
    final Map<String, List<String>> claimers = new HashMap<>();
    final List<JsonObject> officeRequests = new ArrayList<>();
    final List<JsonObject> forumPosts = new ArrayList<>();
    final Map<String, List<JsonObject>> forumReplies = new HashMap<>();
    final List<JsonObject> emails = new ArrayList<>();
    final List<JsonObject> trackEvents = new ArrayList<>();
    /** Keys the app uploaded as missing, per language. */
    final Map<String, Map<String, String>> missingTranslations = new LinkedHashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Map<String, JsonObject> webSessions = new HashMap<>();
    final Map<String, String> stidUuids = new HashMap<>();
    /** Open provider sign-ins of order ahead: state -> {user email, company uuid}. */
    final Map<String, String[]> providerSignIns = new HashMap<>();
    /** Mobile-access setup tokens issued so far, with their user; tokenKey signs them. */
    final Map<String, User> setupMobileTokens = new HashMap<>();
    final byte[] tokenKey = secret().getBytes(StandardCharsets.UTF_8);

    ServerState(String seedText, String baseUrl) {
        this.baseUrl = baseUrl;
        this.seed = JsonParser.parseString(seedText.replace("${baseUrl}", baseUrl)).getAsJsonObject();
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = createUser(str(u, "email"), str(u, "password"), str(u, "first_name"), str(u, "last_name"),
                    str(u, "building_uuid"));
            user.confirmed = u.has("confirmed") ? u.get("confirmed").getAsInt() : 1;
            user.companyUuid = str(u, "company_uuid");
            if (u.has("created_by")) user.createdBy = str(u, "created_by");
            user.profile.addProperty("terms_accepted", !"upload".equals(user.createdBy));
        }
        JsonObject forum = seed.getAsJsonObject("forum");
        if (forum != null) {
            for (JsonElement e : forum.getAsJsonArray("posts")) {
                JsonObject p = e.getAsJsonObject();
                User sender = usersByEmail.get(str(p, "sender_email"));
                JsonObject post = newForumPost(sender, str(p, "category_name"), str(p, "subject"), str(p, "body"));
                post.addProperty("uuid", str(p, "uuid"));
                post.addProperty("created_at", str(p, "created_at"));
            }
        }
    }

    // ---- seed access ----

    JsonArray arr(String key) {
        JsonElement e = seed.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    List<JsonObject> records(String key, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) {
            JsonObject o = e.getAsJsonObject();
            if (field == null || value.equals(str(o, field))) out.add(o);
        }
        return out;
    }

    JsonObject record(String key, String field, String value) {
        List<JsonObject> found = records(key, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- ids, times, secrets ----

    long nextId() {
        return ++nextId;
    }

    String newUuid() {
        return java.util.UUID.randomUUID().toString();
    }

    String secret() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    int newCode(String email, Map<String, Integer> into) {
        int code = 1000 + random.nextInt(9000);
        into.put(email, code);
        lastCodes.put(email, code);
        System.out.println("(stand-in mail to " + email + ": your code is " + code + ")");
        return code;
    }

    static String now() {
        return Instant.now().toString();
    }

    /** The forum's timestamps: UTC with milliseconds, the one form the app's forum screens parse. */
    static String nowMillis() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- accounts and sessions ----

    User createUser(String email, String password, String firstName, String lastName, String buildingUuid) {
        User user = new User();
        user.id = nextId();
        user.uuid = newUuid();
        user.email = email.toLowerCase();
        setPassword(user, password);
        user.createdAt = now();
        user.profile.addProperty("first_name", firstName == null ? "" : firstName);
        user.profile.addProperty("last_name", lastName == null ? "" : lastName);
        user.profile.addProperty("avatar_url", "");
        user.profile.addProperty("terms_accepted", true);
        user.profile.addProperty("email_accepted", true);
        if (buildingUuid != null && record("buildings", "uuid", buildingUuid) != null) user.buildings.add(buildingUuid);
        String domain = domainOf(user.email);
        for (JsonElement e : arr("buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.has("email_domains") && b.getAsJsonArray("email_domains").toString().contains("\"" + domain + "\"")) {
                user.buildings.add(str(b, "uuid"));
            }
        }
        user.defaultBuildingUuid = user.buildings.isEmpty() ? null : user.buildings.iterator().next();
        usersByEmail.put(user.email, user);
        return user;
    }

    void setPassword(User user, String password) {
        user.salt = secret();
        user.passwordHash = password == null || password.isEmpty() ? null : hash(user.salt, password);
    }

    /** An account made without a password (an uploaded one) matches none until a reset sets it. */
    boolean passwordMatches(User user, String password) {
        return user.passwordHash != null && user.passwordHash.equals(hash(user.salt, password == null ? "" : password));
    }

    static String domainOf(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        return at < 0 ? (email == null ? "" : email.toLowerCase()) : email.substring(at + 1).toLowerCase();
    }

    Session openSession(User user) {
        long nowMs = System.currentTimeMillis();
        Session session = new Session(user, nowMs + ACCESS_TTL_SECONDS * 1000, secret(), nowMs + REFRESH_TTL_SECONDS * 1000);
        String access = secret();
        sessionsByAccess.put(access, session);
        sessionsByRefresh.put(session.refreshToken, session);
        return session;
    }

    String accessTokenOf(Session session) {
        for (Map.Entry<String, Session> e : sessionsByAccess.entrySet()) {
            if (e.getValue() == session) return e.getKey();
        }
        return null;
    }

    void closeSessions(User user) {
        sessionsByAccess.values().removeIf(s -> s.user == user);
        sessionsByRefresh.values().removeIf(s -> s.user == user);
    }

    // ---- views of a user ----

    JsonObject userJson(User user) {
        JsonObject o = user.profile.deepCopy();
        o.addProperty("id", user.id);
        o.addProperty("uuid", user.uuid);
        o.addProperty("slug", user.email.replaceAll("[^a-z0-9]+", "-"));
        o.addProperty("email", user.email);
        o.addProperty("confirmed", user.confirmed);
        o.addProperty("test", 0);
        o.addProperty("hqo", false);
        o.addProperty("pm", false);
        o.add("roles", new JsonArray());
        o.addProperty("company_uuid", user.companyUuid);
        o.addProperty("default_building_uuid", user.defaultBuildingUuid);
        o.addProperty("signup_app_brand", "GRANDNASH");
        o.addProperty("created_at", user.createdAt);
        o.addProperty("updated_at", user.createdAt);
        return o;
    }

    /** The sign-up responses' user: confirmed and test are booleans there. */
    JsonObject signUpUserJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("uuid", user.uuid);
        o.addProperty("email", user.email);
        o.add("first_name", user.profile.get("first_name"));
        o.add("last_name", user.profile.get("last_name"));
        o.add("avatar_url", user.profile.get("avatar_url"));
        o.addProperty("confirmed", user.confirmed == 1);
        o.addProperty("test", false);
        o.addProperty("signup_app_brand", "GRANDNASH");
        o.addProperty("created_at", user.createdAt);
        o.addProperty("updated_at", user.createdAt);
        return o;
    }

    JsonObject tokenJson(Session session, JsonObject user) {
        JsonObject o = new JsonObject();
        if (user != null) o.add("user", user);
        o.addProperty("token", accessTokenOf(session));
        o.addProperty("expires_in", ACCESS_TTL_SECONDS);
        JsonObject refresh = new JsonObject();
        refresh.addProperty("token", session.refreshToken);
        refresh.addProperty("expires_in", REFRESH_TTL_SECONDS);
        o.add("refresh_token", refresh);
        return o;
    }

    // ---- buildings and themes ----

    JsonObject buildingJson(String uuid) {
        JsonObject b = record("buildings", "uuid", uuid);
        if (b == null) return null;
        JsonObject o = b.deepCopy();
        o.remove("email_domains");
        o.remove("guest");
        JsonObject theme = record("themes", "building_uuid", uuid);
        if (theme != null) {
            // The buildings client reads button_shape with Moshi's plain enum adapter, so it is left out here.
            JsonObject embedded = themeJson(theme);
            embedded.remove("button_shape");
            o.add("theme", embedded);
        }
        return o;
    }

    static JsonObject themeJson(JsonObject theme) {
        JsonObject o = theme.deepCopy();
        o.add("buildingUuid", o.remove("building_uuid"));
        return o;
    }

    static JsonObject signupBuildingJson(JsonObject b) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "uuid", "name", "image_url"}) o.add(k, b.get(k));
        return o;
    }

    // ---- content ----

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k));
        }
        return o;
    }

    List<String> attendantsOf(String contentUuid) {
        return attendants.computeIfAbsent(contentUuid, k -> new ArrayList<>());
    }

    List<String> claimersOf(String contentUuid) {
        return claimers.computeIfAbsent(contentUuid, k -> new ArrayList<>());
    }

    boolean isEvent(JsonObject content) {
        return "EVENT_POST".equals(str(content, "type"));
    }

    /** Whole content record plus the claim/RSVP state as the user sees it. */
    JsonObject universalContentJson(JsonObject content, User user) {
        JsonObject o = content.deepCopy();
        o.remove("category_uuids");
        o.remove("promoted");
        o.remove("active");
        boolean event = isEvent(content);
        List<String> takers = event ? attendantsOf(str(content, "uuid")) : claimersOf(str(content, "uuid"));
        int mine = (int) takers.stream().filter(user.uuid::equals).count();
        JsonObject claims = new JsonObject();
        claims.addProperty("count", takers.size());
        claims.addProperty("user_count", mine);
        if (mine > 0) claims.addProperty("status", event ? "ATTENDING" : "CONFIRMED");
        claims.addProperty("is_claimable", event ? hasRoom(content, takers) : offerEligible(content, user));
        o.add("claims_details", claims);
        return o;
    }

    static boolean hasRoom(JsonObject event, List<String> attendants) {
        int capacity = event.has("capacity") ? event.get("capacity").getAsInt() : 0;
        return capacity <= 0 || attendants.size() < capacity;
    }

    boolean offerEligible(JsonObject offer, User user) {
        if (!offer.has("claimable") || !offer.get("claimable").getAsBoolean()) return false;
        List<String> list = claimersOf(str(offer, "uuid"));
        int perUser = offer.has("max_claims_per_user") ? offer.get("max_claims_per_user").getAsInt() : 0;
        int total = offer.has("max_claims_total") ? offer.get("max_claims_total").getAsInt() : 0;
        long mine = list.stream().filter(user.uuid::equals).count();
        return (perUser <= 0 || mine < perUser) && (total <= 0 || list.size() < total);
    }

    JsonObject eventJson(JsonObject content) {
        JsonObject o = pick(content, "id", "uuid", "title", "subtitle", "description", "image_url", "currency_type", "locale",
                "start_at", "end_at", "rsvp_enabled", "price", "capacity", "directions", "cta_url", "cta_label", "company_uuid",
                "company_name", "created_at", "updated_at", "latitude", "longitude", "formatted_address");
        List<String> list = attendantsOf(str(content, "uuid"));
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        o.add("attendants", array);
        o.addProperty("user_count", list.size());
        o.addProperty("is_published", true);
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", o);
        return wrapper;
    }

    JsonObject offerJson(JsonObject content, User user) {
        JsonObject o = pick(content, "id", "uuid", "title", "description_title", "description", "directions", "created_at",
                "image_url", "claimable", "cta_url", "cta_label", "max_claims_per_user", "claims_reset_interval",
                "max_claims_total", "company_uuid", "company_name", "locale", "updated_at");
        o.addProperty("active", true);
        o.add("active_at", content.get("start_at"));
        o.add("expires_at", content.get("end_at"));
        List<String> list = claimersOf(str(content, "uuid"));
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        o.add("claimers", array);
        o.addProperty("num_claims", list.size());
        o.addProperty("is_eligible", offerEligible(content, user));
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", o);
        return wrapper;
    }

    // ---- forum ----

    JsonObject senderInfo(User user) {
        JsonObject o = new JsonObject();
        if (user == null) return o;
        JsonObject profile = forumProfile(user);
        boolean hidden = profile.get("is_name_hidden").getAsBoolean();
        boolean contactable = profile.get("is_contactable").getAsBoolean();
        o.addProperty("uuid", user.uuid);
        o.addProperty("first_name", hidden ? "" : str(profile, "first_name"));
        o.addProperty("last_name", hidden ? "" : str(profile, "last_name"));
        o.addProperty("email", contactable ? user.email : "");
        o.addProperty("avatar_url", str(profile, "avatar_url"));
        JsonObject company = user.companyUuid == null ? null : record("companies", "uuid", user.companyUuid);
        o.addProperty("company_name", company == null ? "" : str(company, "name"));
        o.addProperty("is_contactable", contactable);
        o.addProperty("is_name_hidden", hidden);
        return o;
    }

    JsonObject forumProfile(User user) {
        JsonObject p = user.forumProfile;
        if (p.size() == 0) {
            p.add("first_name", user.profile.get("first_name"));
            p.add("last_name", user.profile.get("last_name"));
            p.addProperty("email", user.email);
            p.add("avatar_url", user.profile.get("avatar_url"));
            p.addProperty("is_name_hidden", false);
            p.addProperty("is_contactable", true);
        }
        return p;
    }

    JsonObject forumCategory(String name) {
        JsonObject forum = seed.getAsJsonObject("forum");
        if (forum == null || name == null) return null;
        for (JsonElement e : forum.getAsJsonArray("categories")) {
            if (name.equalsIgnoreCase(str(e.getAsJsonObject(), "name"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Stored post: wire fields plus "sender_email" for who may delete it. */
    JsonObject newForumPost(User sender, String categoryName, String subject, String body) {
        JsonObject post = new JsonObject();
        post.addProperty("id", nextId());
        post.addProperty("uuid", newUuid());
        post.addProperty("sender_email", sender == null ? null : sender.email);
        JsonObject category = forumCategory(categoryName);
        if (category != null) {
            post.add("category", category);
            post.add("category_id", category.get("id"));
        }
        post.addProperty("subject", subject);
        post.addProperty("body", body);
        post.addProperty("created_at", nowMillis());
        forumPosts.add(0, post);
        return post;
    }

    JsonObject forumPostJson(JsonObject post) {
        JsonObject o = post.deepCopy();
        o.remove("sender_email");
        o.add("senderInfo", senderInfo(usersByEmail.get(str(post, "sender_email"))));
        o.addProperty("reply_count", forumReplies.getOrDefault(str(post, "uuid"), List.of()).size());
        return o;
    }

    JsonObject forumReplyJson(JsonObject reply) {
        JsonObject o = reply.deepCopy();
        o.remove("sender_email");
        o.add("senderInfo", senderInfo(usersByEmail.get(str(reply, "sender_email"))));
        return o;
    }

    // ---- mini app / stid / mobile access ----

    String stidUuidFor(String configName, String email) {
        return stidUuids.computeIfAbsent(configName + "|" + email, k -> newUuid());
    }

    /** A fresh mobile-access set-up (invitation plus its credential). */
    JsonObject newSetup() {
        JsonObject credential = new JsonObject();
        credential.addProperty("id", nextId());
        credential.addProperty("partNumber", "MOB-" + nextId());
        credential.addProperty("partnumberFriendlyName", "Mobile credential");
        credential.addProperty("cardNumber", String.valueOf(10000000 + random.nextInt(90000000)));
        credential.addProperty("status", "PENDING");
        credential.addProperty("credentialType", "MOBILE");
        credential.addProperty("isSuspend", false);
        JsonObject setup = new JsonObject();
        setup.addProperty("id", nextId());
        setup.addProperty("invitationCode", secret().substring(0, 16).toUpperCase());
        setup.addProperty("status", "PENDING");
        setup.addProperty("createdDate", now());
        setup.addProperty("expirationDate", Instant.now().plusSeconds(7 * 24 * 3600).toString());
        setup.add("credential", credential);
        return setup;
    }
}
