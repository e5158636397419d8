/*
 * Stand-in for the app's backend server (not reachable here): a small in-memory HTTP server on
 * 127.0.0.1 serving the endpoints the app calls; the class comment below lists them.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's backend server: the REST API the app reaches at AppSession.getBaseUrl()
 * (default https://app.guestregistry.example/api/v3) and at the "baseurl" the handshake returns,
 * which cannot be reached from here. A JDK HTTP server on 127.0.0.1 (free port) that keeps all
 * state in memory: its RSA key pair, users with salted PBKDF2 password hashes, access/refresh
 * tokens with expiry, password-reset codes, each user's check-in activity feed with read flags,
 * properties with their reservations and guests, the demo city trees and content by id and
 * language. Tests and the start put state in and read it out through the Java hooks below.
 *
 * start() / baseUrl() ("http://127.0.0.1:PORT/api/v3") / stop().
 *
 * Requests: POST bodies are form fields, url-encoded or multipart/form-data (YourAsyncTask and
 * VolleyMultipartRequest), the app language in the query (?language=xx). Replies are always
 * HTTP 200 with JSON {"code": int, "message": text[, "data": ...]}; code >= 0 is success.
 * Encrypted calls (marked E) send "data" = Base64 AES/GCM ciphertext of a JSON object and "key" =
 * Base64 RSA/ECB/PKCS1 of "aesKey:iv:tag" (each Base64) under the server key from step 1 (see
 * CipherUtil). Their reply "data" is sealed under the same AES key with a fresh IV: Base64 of
 * iv(12) + ciphertext + tag(16). A request that cannot be opened (wrong key, changed bytes) gets
 * code -1. Calls marked B need "Authorization: Bearer <access_token>"; a missing, unknown or
 * expired token gets code -15. While maintenance is set every call gets code -500 and its message.
 *
 * Endpoints under baseUrl() (payload = the decrypted JSON; reply = the decrypted reply data):
 * - POST /startconnection, step 1, plain field so=android -> data {public_key: PEM X.509}.
 *   Step 2 (E), payload {build_number_app:"57A"} -> {baseurl, chat_bubble_show, video_url,
 *   video_url_es, video_url_ca, fb_share_btn_show, link_toshare_on_fb, refer_credits_for_referer,
 *   is_app_expire ("1" if the build is below setLatestBuild), is_app_expire_permanent ("1" if below
 *   setMinimumBuild), thegoodsausage (always "": no licence key is made), show_express_consent "1",
 *   demo_property [CityDTO...], spanish_demo_property [CityDTO...]}.
 * - POST /auth/register (E) {email, name, password, telephone, country_code, language,
 *   notification_id, invite_code, ...} -> code 0 (no data); -103 e-mail already registered,
 *   -104 email/name/password missing, -105 invite_code is no user's unique_code.
 * - POST /auth/login (E) {oauth_client_id, oauth_client_secret, oauth_type_grant:"password", email,
 *   password, notification_id, ...} -> USER + {oauth: {access_token, refresh_token, expires_in}};
 *   -100 no account with that e-mail, -101 wrong password, -102 unknown oauth client/grant.
 *   USER = {id, name, email, telephone, language, notification_id, user_type ("Owner" or
 *   "Agent"), subscription_status, subscription_date_end, free_trial_end, scan_credit, demo_mode,
 *   demo_mode_balance, activity_count (unread feed entries), notify_on_agent_checkin,
 *   notify_on_seftcheckin, notify_on_low_balance, snooz_active, snooz_start, snooz_end,
 *   unique_code, checkin_more_days, show_extra_fields, mandatory_extra_fields,
 *   signature_mode_portrait, asociado_id, checkin_demo_active, allow_reserves, is_paying_customer,
 *   logo, cif}, property [CityDTO...: the user's own properties grouped by city_name] and, for
 *   agents, clients [ClientDTO: id, name, profile_picture, scan_credit, ...].
 * - POST /auth/getUser (E, B) {build_number_app} -> USER.
 * - POST /auth/updateUser (E, B) {build_number_app, language, notify_on_agent_checkin,
 *   notify_on_seftcheckin, notify_on_low_balance, snooz_active, snooz_start, snooz_end,
 *   signature_mode_portrait} stores the fields given -> USER. Settings saves its rows with it.
 * - POST /auth/updateAccessToken (E) {oauth_client_id, oauth_client_secret,
 *   oauth_type_grant:"refresh_token", refresh_token} -> {access_token, refresh_token, expires_in};
 *   -107 unknown or revoked refresh token (the app logs out), -102 unknown client/grant.
 * - POST /auth/forgot_password (E) {email} -> code 0, message with "{{email}}"; issues a 6-digit
 *   reset code valid 1 h (read it with lastResetCode); -106 no account with that e-mail.
 * - POST /auth/reset_password, plain fields password, token (the code), language ->
 *   {success: true|false, msg}; success sets the password, spends the code and ends the user's
 *   sessions (tokens revoked).
 * - POST /client/getCheckinActivity (E, B) {pageno: "1".."n"} -> {activities: [CheckInActivityDTO:
 *   activity_id, created_at "yyyy-MM-dd HH:mm:ss", sent_to_police_at, status, read_status "0"|"1",
 *   message, police_station_id, test_notify]}, newest first, 10 per page.
 * - POST /client/readActivity (E, B) {activity_id} marks one read, without activity_id all ->
 *   code 0 (no data); -108 no such activity of this user.
 * - POST /client/getReserves (E, B) {build_number_app} -> {reserves: [ReserveDTO: id, property_id,
 *   property_name, customer_cif, customer_logo, locator, date_start, date_end ("dd/MM/yyyy"), pax,
 *   actual_pax (guests already registered), room_id, room_name, description, operator_id,
 *   operator_logo, channel_id, position]}: the reservations of the caller's properties, by
 *   date_start. The landlord's reservation list (ReserveActivity).
 * - POST /guest/getReserve (E) {build_number_app, code} -> {property: PropertyDTO (with room_id /
 *   room_number of the booked room), reserva: ReserveDTO, guests: [GuestDTO...], police_id: the
 *   property's police_station_id or "10"}: the guest's booking lookup by booking code (locator,
 *   case-insensitive), else by a property's own code (its reference, the QR a host puts up for
 *   walk-in guests) -> {property, police_id} alone; ScanQRActivity hands property/reserva/guests
 *   as JSON text and police_id to QRScanSuccessActivity (propertyJSON, reservaJSON, guestsJSON,
 *   police_id). -110 no booking or property with that code.
 * - POST /utility/getContent (E) {id} -> {content: html in the query language, else "en"} or {} if
 *   the id is unknown. GET /utility/getContent (plain, HelpActivity) -> {code, message,
 *   result: {content}} for the id "help".
 */
public class BackendStub {

    /** The OAuth client the app identifies itself with (the values its requests carry). */
    static final String OAUTH_CLIENT_ID = "YOUR_OAUTH_CLIENT_ID";
    static final String OAUTH_CLIENT_SECRET = "YOUR_OAUTH_CLIENT_SECRET";
    static final int ACCESS_TOKEN_SECONDS = 3600;
    static final long RESET_CODE_MILLIS = 3600_000L;
    static final int PAGE_SIZE = 10;
    /** Scan credit of a newly registered account. */
    static final String STARTING_CREDIT = "10";

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final HttpServer server;
    private final ExecutorService executor;
    private final KeyPair keyPair;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();
    private final Map<String, ResetCode> resetCodes = new HashMap<>();
    private final Map<String, Property> properties = new LinkedHashMap<>();
    private final List<Reservation> reservations = new ArrayList<>();
    private final JSONArray demoCities = new JSONArray();
    private final JSONArray spanishDemoCities = new JSONArray();
    private final Map<String, Map<String, String>> contents = new HashMap<>();
    private int nextId = 1;
    private int minimumBuild = 0;
    private int latestBuild = 0;
    private String maintenance = null;

    static final class User {
        String email;
        byte[] salt;
        byte[] hash;
        JSONObject profile = new JSONObject();
        List<JSONObject> activities = new ArrayList<>();
        List<User> clients = new ArrayList<>();
    }

    static final class Token {
        User user;
        long expiresAt;
    }

    static final class ResetCode {
        User user;
        long expiresAt;
    }

    static final class Property {
        User owner;
        JSONObject json;
    }

    static final class Reservation {
        Property property;
        JSONObject json;
        JSONArray guests;
    }

    /** A request the server turns down with a negative code. */
    static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its fields, its caller's AES key once opened. */
    static final class Call {
        String method;
        String path;
        String language = "en";
        Map<String, String> fields = new HashMap<>();
        String bearer;
        SecretKeySpec aesKey;
    }

    private BackendStub() throws IOException, GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/api/v3", this::handle);
    }

    public static BackendStub start() {
        try {
            BackendStub stub = new BackendStub();
            stub.server.start();
            return stub;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/v3";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- hooks for tests and the start

    /** Adds an account ("Owner" or "Agent") and returns its id. */
    public synchronized String addUser(String email, String password, String name, String userType) {
        User user = newUser(email, password, name);
        put(user.profile, "user_type", userType);
        return user.profile.optString("id");
    }

    /** Sets one USER field of an account (e.g. scan_credit, demo_mode, subscription_status). */
    public synchronized void setUserField(String email, String field, String value) {
        put(users.get(key(email)).profile, field, value);
    }

    /** Makes a user a client of an agent (listed in the agent's "clients"). */
    public synchronized void addClient(String agentEmail, String clientEmail) {
        users.get(key(agentEmail)).clients.add(users.get(key(clientEmail)));
    }

    /**
     * Adds an unread entry to a user's feed, created now, and returns its activity_id. status is
     * one of data_ok, Send (then sent_to_police_at is now), error_in_sending or pending.
     */
    public synchronized String addActivity(String email, String status, String message, String policeStationId) {
        String now = stamp(new Date());
        JSONObject activity = new JSONObject();
        put(activity, "activity_id", String.valueOf(nextId++));
        put(activity, "created_at", now);
        put(activity, "sent_to_police_at", status.equals("Send") ? now : "");
        put(activity, "status", status);
        put(activity, "read_status", "0");
        put(activity, "message", message);
        put(activity, "police_station_id", policeStationId);
        put(activity, "test_notify", "0");
        users.get(key(email)).activities.add(0, activity);
        return activity.optString("activity_id");
    }

    public synchronized int unreadCount(String email) {
        return unread(users.get(key(email)));
    }

    /** The reset code last issued to this e-mail and not yet spent, or null. */
    public synchronized String lastResetCode(String email) {
        for (Map.Entry<String, ResetCode> entry : resetCodes.entrySet()) {
            if (entry.getValue().user.email.equals(key(email))) return entry.getKey();
        }
        return null;
    }

    /** Lets every access token of this user run out now (its refresh token stays valid). */
    public synchronized void expireAccessTokens(String email) {
        for (Token token : accessTokens.values()) {
            if (token.user.email.equals(key(email))) token.expiresAt = 0;
        }
    }

    /** Ends every session of this user: access and refresh tokens no longer work. */
    public synchronized void revokeTokens(String email) {
        User user = users.get(key(email));
        accessTokens.values().removeIf(t -> t.user == user);
        refreshTokens.values().removeIf(u -> u == user);
    }

    /**
     * Adds a property (PropertyDTO JSON: name, city_name, state_name, police_station_id,
     * rooms [{id, number}], customer_cif, customer_logo, ...) of a user; returns its id.
     */
    public synchronized String addProperty(String ownerEmail, String propertyJson) {
        Property property = new Property();
        property.owner = users.get(key(ownerEmail));
        property.json = parse(propertyJson);
        put(property.json, "id", String.valueOf(nextId++));
        put(property.json, "property_user_id", property.owner.profile.optString("id"));
        properties.put(property.json.optString("id"), property);
        return property.json.optString("id");
    }

    /**
     * Adds a reservation of a property (ReserveDTO JSON: locator = the booking code, date_start,
     * date_end "dd/MM/yyyy", pax, room_id, room_name, description, operator_id, ...) with the guests
     * already registered for it (GuestDTO JSON array, may be "[]"); returns its id.
     */
    public synchronized String addReservation(String propertyId, String reserveJson, String guestsJson) {
        Reservation reservation = new Reservation();
        reservation.property = properties.get(propertyId);
        reservation.json = parse(reserveJson);
        try {
            reservation.guests = new JSONArray(guestsJson);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        JSONObject property = reservation.property.json;
        put(reservation.json, "id", String.valueOf(nextId++));
        put(reservation.json, "property_id", propertyId);
        put(reservation.json, "property_name", property.optString("name"));
        put(reservation.json, "customer_cif", property.optString("customer_cif"));
        put(reservation.json, "customer_logo", property.optString("customer_logo"));
        put(reservation.json, "actual_pax", String.valueOf(reservation.guests.length()));
        reservations.add(reservation);
        return reservation.json.optString("id");
    }

    /**
     * Adds a city tree (CityDTO JSON: {name, properties: [PropertyDTO with rooms]}) to
     * demo_property, or to spanish_demo_property.
     */
    public synchronized void addDemoCity(boolean spanish, String cityJson) {
        (spanish ? spanishDemoCities : demoCities).put(parse(cityJson));
    }

    public synchronized void putContent(String id, String language, String html) {
        contents.computeIfAbsent(id, k -> new HashMap<>()).put(language, html);
    }

    /** Builds below this number are told is_app_expire_permanent "1". */
    public synchronized void setMinimumBuild(int build) {
        minimumBuild = build;
    }

    /** Builds below this number are told is_app_expire "1" (an update exists). */
    public synchronized void setLatestBuild(int build) {
        latestBuild = build;
    }

    /** A message puts the server in maintenance (code -500 on every call); null ends it. */
    public synchronized void setMaintenance(String message) {
        maintenance = message;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            Call call = read(exchange);
            body = answer(call).toString();
        } catch (RuntimeException e) {
            body = reply(-1, "The server could not answer: " + e).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath().substring("/api/v3".length());
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            String language = formFields(query).get("language");
            if (language != null && !language.isEmpty()) call.language = language;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) call.bearer = auth.substring(7).trim();
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            raw = buffer.toByteArray();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            call.fields = multipartFields(raw, type);
        } else {
            call.fields = formFields(new String(raw, StandardCharsets.UTF_8));
        }
        return call;
    }

    private static Map<String, String> formFields(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static Map<String, String> multipartFields(byte[] raw, String type) {
        Map<String, String> fields = new HashMap<>();
        String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = PART_NAME.matcher(part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private synchronized JSONObject answer(Call call) {
        try {
            if (maintenance != null) {
                if (call.path.equals("/auth/reset_password")) {
                    return new JSONObject().put("success", false).put("msg", maintenance);
                }
                throw new Refused(-500, maintenance);
            }
            switch (call.path) {
                case "/startconnection":
                    return call.fields.containsKey("data") ? startConnection(call) : publicKey(call);
                case "/auth/register":
                    return register(call);
                case "/auth/login":
                    return login(call);
                case "/auth/getUser":
                    return getUser(call);
                case "/auth/updateUser":
                    return updateUser(call);
                case "/auth/updateAccessToken":
                    return updateAccessToken(call);
                case "/auth/forgot_password":
                    return forgotPassword(call);
                case "/auth/reset_password":
                    return resetPassword(call);
                case "/client/getCheckinActivity":
                    return getCheckinActivity(call);
                case "/client/readActivity":
                    return readActivity(call);
                case "/client/getReserves":
                    return getReserves(call);
                case "/guest/getReserve":
                    return getReserve(call);
                case "/utility/getContent":
                    return getContent(call);
                default:
                    throw new Refused(-404, "Unknown endpoint " + call.path);
            }
        } catch (Refused refused) {
            return reply(refused.code, refused.getMessage());
        } catch (JSONException e) {
            return reply(-1, "The request is not valid");
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JSONObject publicKey(Call call) throws Refused, JSONException {
        if (!call.fields.containsKey("so")) throw new Refused(-1, "The request is not valid");
        String pem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(keyPair.getPublic().getEncoded())
                + "\n-----END PUBLIC KEY-----\n";
        return reply(0, "").put("data", new JSONObject().put("public_key", pem));
    }

    private JSONObject startConnection(Call call) throws Refused, JSONException {
        int build = buildNumber(open(call));
        JSONObject data = new JSONObject()
                .put("baseurl", baseUrl())
                .put("chat_bubble_show", "1")
                .put("video_url", "")
                .put("video_url_es", "")
                .put("video_url_ca", "")
                .put("fb_share_btn_show", "0")
                .put("link_toshare_on_fb", "")
                .put("refer_credits_for_referer", "0")
                .put("is_app_expire", build < latestBuild ? "1" : "0")
                .put("is_app_expire_permanent", build < minimumBuild ? "1" : "0")
                .put("thegoodsausage", "")
                .put("show_express_consent", "1")
                .put("demo_property", new JSONArray(demoCities.toString()))
                .put("spanish_demo_property", new JSONArray(spanishDemoCities.toString()));
        return sealed(call, "", data);
    }

    private JSONObject register(Call call) throws Refused, JSONException {
        JSONObject in = open(call);
        String email = in.optString("email").trim();
        String password = in.optString("password");
        String name = in.optString("name").trim();
        if (email.isEmpty() || password.isEmpty() || name.isEmpty()) {
            throw new Refused(-104, "Name, e-mail and password are required");
        }
        if (users.containsKey(key(email))) throw new Refused(-103, "This e-mail is already registered");
        String invite = in.optString("invite_code").trim();
        if (!invite.isEmpty() && userByUniqueCode(invite) == null) {
            throw new Refused(-105, "The invitation code is not valid");
        }
        User user = newUser(email, password, name);
        for (String field : new String[]{"telephone", "country_code", "language", "notification_id"}) {
            put(user.profile, field, in.optString(field));
        }
        return reply(0, "Your account has been created");
    }

    private JSONObject login(Call call) throws Refused, JSONException {
        JSONObject in = open(call);
        checkClient(in, "password");
        User user = users.get(key(in.optString("email")));
        if (user == null) throw new Refused(-100, "There is no account with this e-mail");
        if (!MessageDigest.isEqual(user.hash, hash(in.optString("password"), user.salt))) {
            throw new Refused(-101, "The password is not correct");
        }
        if (in.has("notification_id")) put(user.profile, "notification_id", in.optString("notification_id"));
        String refresh = newToken();
        refreshTokens.put(refresh, user);
        JSONObject oauth = new JSONObject()
                .put("access_token", newAccessToken(user))
                .put("refresh_token", refresh)
                .put("expires_in", ACCESS_TOKEN_SECONDS);
        return sealed(call, "", userReply(user).put("oauth", oauth));
    }

    private JSONObject getUser(Call call) throws Refused, JSONException {
        User user = authorized(call);
        open(call);
        return sealed(call, "", userReply(user));
    }

    private JSONObject updateUser(Call call) throws Refused, JSONException {
        User user = authorized(call);
        JSONObject in = open(call);
        for (String field : new String[]{"language", "notify_on_agent_checkin", "notify_on_seftcheckin", "notify_on_low_balance",
                "snooz_active", "snooz_start", "snooz_end", "signature_mode_portrait"}) {
            if (in.has(field)) put(user.profile, field, in.optString(field));
        }
        return sealed(call, "", userReply(user));
    }

    private JSONObject updateAccessToken(Call call) throws Refused, JSONException {
        JSONObject in = open(call);
        checkClient(in, "refresh_token");
        String refresh = in.optString("refresh_token");
        User user = refreshTokens.get(refresh);
        if (user == null) throw new Refused(-107, "Your session has ended. Please sign in again");
        JSONObject data = new JSONObject()
                .put("access_token", newAccessToken(user))
                .put("refresh_token", refresh)
                .put("expires_in", ACCESS_TOKEN_SECONDS);
        return sealed(call, "", data);
    }

    private JSONObject forgotPassword(Call call) throws Refused, JSONException {
        User user = users.get(key(open(call).optString("email")));
        if (user == null) throw new Refused(-106, "There is no account with this e-mail");
        resetCodes.values().removeIf(c -> c.user == user || c.expiresAt < System.currentTimeMillis());
        String code;
        do {
            code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        } while (resetCodes.containsKey(code));
        ResetCode reset = new ResetCode();
        reset.user = user;
        reset.expiresAt = System.currentTimeMillis() + RESET_CODE_MILLIS;
        resetCodes.put(code, reset);
        return reply(0, "We have sent a code to {{email}}. Enter it with your new password");
    }

    private JSONObject resetPassword(Call call) throws JSONException {
        String password = call.fields.getOrDefault("password", "");
        ResetCode reset = resetCodes.get(call.fields.getOrDefault("token", "").trim());
        if (reset == null || reset.expiresAt < System.currentTimeMillis()) {
            return new JSONObject().put("success", false).put("msg", "The code is not valid or has expired");
        }
        if (password.length() < 8) {
            return new JSONObject().put("success", false).put("msg", "The password must have at least 8 characters");
        }
        reset.user.salt = salt();
        reset.user.hash = hash(password, reset.user.salt);
        resetCodes.values().remove(reset);
        revokeTokens(reset.user.email);
        return new JSONObject().put("success", true).put("msg", "Your password has been changed. Sign in with it");
    }

    private JSONObject getCheckinActivity(Call call) throws Refused, JSONException {
        User user = authorized(call);
        int page = Math.max(1, parseInt(open(call).optString("pageno"), 1));
        JSONArray activities = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, user.activities.size()); i++) {
            activities.put(user.activities.get(i));
        }
        return sealed(call, "", new JSONObject().put("activities", activities));
    }

    private JSONObject readActivity(Call call) throws Refused, JSONException {
        User user = authorized(call);
        JSONObject in = open(call);
        if (!in.has("activity_id")) {
            for (JSONObject activity : user.activities) activity.put("read_status", "1");
            return reply(0, "All activities are marked as read");
        }
        for (JSONObject activity : user.activities) {
            if (activity.optString("activity_id").equals(in.optString("activity_id"))) {
                activity.put("read_status", "1");
                return reply(0, "The activity is marked as read");
            }
        }
        throw new Refused(-108, "This activity does not exist");
    }

    private JSONObject getReserves(Call call) throws Refused, JSONException {
        User user = authorized(call);
        open(call);
        List<Reservation> own = new ArrayList<>();
        for (Reservation reservation : reservations) {
            if (reservation.property.owner == user) own.add(reservation);
        }
        own.sort((a, b) -> Long.compare(day(a.json.optString("date_start")), day(b.json.optString("date_start"))));
        JSONArray reserves = new JSONArray();
        for (Reservation reservation : own) reserves.put(reservation.json);
        return sealed(call, "", new JSONObject().put("reserves", reserves));
    }

    private JSONObject getReserve(Call call) throws Refused, JSONException {
        String code = open(call).optString("code").trim();
        for (Reservation reservation : reservations) {
            if (!code.isEmpty() && reservation.json.optString("locator").equalsIgnoreCase(code)) {
                JSONObject property = new JSONObject(reservation.property.json.toString())
                        .put("room_id", reservation.json.optString("room_id"))
                        .put("room_number", reservation.json.optString("room_name"));
                String police = property.optString("police_station_id");
                JSONObject data = new JSONObject()
                        .put("property", property)
                        .put("reserva", reservation.json)
                        .put("guests", reservation.guests)
                        .put("police_id", police.isEmpty() ? "10" : police);
                return sealed(call, "", data);
            }
        }
        for (Property property : properties.values()) {
            if (!code.isEmpty() && property.json.optString("reference").equalsIgnoreCase(code)) {
                String police = property.json.optString("police_station_id");
                return sealed(call, "", new JSONObject().put("property", property.json).put("police_id", police.isEmpty() ? "10" : police));
            }
        }
        throw new Refused(-110, "No reservation was found with this code");
    }

    private JSONObject getContent(Call call) throws Refused, JSONException {
        if (call.method.equals("GET")) {
            return reply(0, "").put("result", new JSONObject().put("content", content("help", call.language)));
        }
        String html = content(open(call).optString("id"), call.language);
        return sealed(call, "", html == null ? new JSONObject() : new JSONObject().put("content", html));
    }

    // ---------------------------------------------------------------- envelope

    /** Opens the encrypted "data"/"key" pair and keeps the caller's AES key for the reply. */
    private JSONObject open(Call call) throws Refused {
        String data = call.fields.get("data");
        String key = call.fields.get("key");
        if (data == null || key == null) throw new Refused(-1, "The request is not encrypted");
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            String[] parts = new String(rsa.doFinal(Base64.getMimeDecoder().decode(key)), StandardCharsets.UTF_8).split(":");
            Base64.Decoder decoder = Base64.getDecoder();
            SecretKeySpec aesKey = new SecretKeySpec(decoder.decode(parts[0]), "AES");
            byte[] cipherText = Base64.getMimeDecoder().decode(data);
            byte[] tag = decoder.decode(parts[2]);
            byte[] sealed = new byte[cipherText.length + tag.length];
            System.arraycopy(cipherText, 0, sealed, 0, cipherText.length);
            System.arraycopy(tag, 0, sealed, cipherText.length, tag.length);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, aesKey, new GCMParameterSpec(128, decoder.decode(parts[1])));
            JSONObject payload = new JSONObject(new String(aes.doFinal(sealed), StandardCharsets.UTF_8));
            call.aesKey = aesKey;
            return payload;
        } catch (GeneralSecurityException | JSONException | RuntimeException e) {
            throw new Refused(-1, "The request could not be decrypted");
        }
    }

    /** A success reply whose data is sealed under the caller's AES key with a fresh IV. */
    private JSONObject sealed(Call call, String message, JSONObject data) throws JSONException {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, call.aesKey, new GCMParameterSpec(128, iv));
            byte[] body = aes.doFinal(data.toString().getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return reply(0, message).put("data", Base64.getEncoder().encodeToString(out));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject reply(int code, String message) {
        JSONObject reply = new JSONObject();
        put(reply, "code", code);
        put(reply, "message", message);
        return reply;
    }

    // ---------------------------------------------------------------- accounts

    private User newUser(String email, String password, String name) {
        User user = new User();
        user.email = key(email);
        user.salt = salt();
        user.hash = hash(password, user.salt);
        String[][] defaults = {
                {"id", String.valueOf(nextId++)}, {"name", name}, {"email", email.trim()},
                {"telephone", ""}, {"language", ""}, {"notification_id", ""}, {"user_type", "Owner"},
                {"subscription_status", "0"}, {"subscription_date_end", ""}, {"free_trial_end", "0"},
                {"scan_credit", STARTING_CREDIT}, {"demo_mode", "0"}, {"demo_mode_balance", "0"},
                {"notify_on_agent_checkin", "1"}, {"notify_on_seftcheckin", "1"},
                {"notify_on_low_balance", "1"}, {"snooz_active", "0"}, {"snooz_start", ""},
                {"snooz_end", ""}, {"unique_code", newUniqueCode()}, {"checkin_more_days", "0"},
                {"show_extra_fields", "0"}, {"mandatory_extra_fields", "0"},
                {"signature_mode_portrait", "0"}, {"asociado_id", "0"}, {"checkin_demo_active", "1"},
                {"allow_reserves", "1"}, {"is_paying_customer", "0"}, {"logo", ""}, {"cif", ""}};
        for (String[] field : defaults) put(user.profile, field[0], field[1]);
        users.put(user.email, user);
        return user;
    }

    private JSONObject userReply(User user) throws JSONException {
        JSONObject reply = new JSONObject(user.profile.toString()).put("activity_count", String.valueOf(unread(user)));
        if (user.profile.optString("user_type").equalsIgnoreCase("Agent")) {
            JSONArray clients = new JSONArray();
            String[] fields = {"id", "name", "subscription_status", "scan_credit", "demo_mode_balance",
                    "subscription_date_end", "free_trial_end", "is_paying_customer", "checkin_more_days",
                    "asociado_id", "allow_reserves", "logo", "cif", "checkin_demo_active",
                    "show_extra_fields", "mandatory_extra_fields"};
            for (User client : user.clients) {
                JSONObject json = new JSONObject().put("profile_picture", client.profile.optString("logo"));
                for (String field : fields) json.put(field, client.profile.optString(field));
                clients.put(json);
            }
            reply.put("clients", clients);
        }
        // The user's own properties, as a city tree like demo_property (grouped by city_name).
        Map<String, JSONObject> cities = new LinkedHashMap<>();
        for (Property property : properties.values()) {
            if (property.owner != user) continue;
            String city = property.json.optString("city_name");
            if (!cities.containsKey(city))
                cities.put(city, new JSONObject().put("name", city).put("properties", new JSONArray()));
            cities.get(city).getJSONArray("properties").put(new JSONObject(property.json.toString()));
        }
        return reply.put("property", new JSONArray(cities.values()));
    }

    private User authorized(Call call) throws Refused {
        Token token = call.bearer == null ? null : accessTokens.get(call.bearer);
        if (token == null || token.expiresAt < System.currentTimeMillis()) {
            throw new Refused(-15, "The access token is not valid or has expired");
        }
        return token.user;
    }

    private static void checkClient(JSONObject in, String grant) throws Refused {
        if (!OAUTH_CLIENT_ID.equals(in.optString("oauth_client_id"))
                || !OAUTH_CLIENT_SECRET.equals(in.optString("oauth_client_secret"))
                || !grant.equals(in.optString("oauth_type_grant"))) {
            throw new Refused(-102, "The application is not authorised");
        }
    }

    private String newAccessToken(User user) {
        Token token = new Token();
        token.user = user;
        token.expiresAt = System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000L;
        String value = newToken();
        accessTokens.put(value, token);
        return value;
    }

    private User userByUniqueCode(String code) {
        for (User user : users.values()) {
            if (user.profile.optString("unique_code").equalsIgnoreCase(code)) return user;
        }
        return null;
    }

    private String newUniqueCode() {
        String code;
        do {
            code = Long.toString(Math.abs(RANDOM.nextLong()) % 2_176_782_336L, 36).toUpperCase(Locale.ROOT);
        } while (userByUniqueCode(code) != null);
        return code;
    }

    private static int unread(User user) {
        int count = 0;
        for (JSONObject activity : user.activities) {
            if (activity.optString("read_status").equals("0")) count++;
        }
        return count;
    }

    private String content(String id, String language) {
        Map<String, String> byLanguage = contents.get(id);
        if (byLanguage == null || byLanguage.isEmpty()) return null;
        if (byLanguage.containsKey(language)) return byLanguage.get(language);
        if (byLanguage.containsKey("en")) return byLanguage.get("en");
        return byLanguage.values().iterator().next();
    }

    // ---------------------------------------------------------------- small helpers

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private static byte[] salt() {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        return salt;
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newToken() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static int buildNumber(JSONObject in) {
        Matcher digits = Pattern.compile("^\\d+").matcher(in.optString("build_number_app"));
        return digits.find() ? parseInt(digits.group(), 0) : 0;
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long day(String ddMMyyyy) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT).parse(ddMMyyyy).getTime();
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    private static String stamp(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(date);
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
