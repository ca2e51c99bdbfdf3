// Replacement for the app's backend (https://videoapp.example/api/<name>, which can't be had): a small
// HTTP server that answers every ApiService endpoint from state kept in memory, seeded from seed.json
// beside this file, and serves the media (GET /media/<file>) and video uploads (POST /upload).
// Settings: -Dbackend.port (default 8080, 0 = any free port), -Dbackend.seed (default
// stubs/backend/seed.json), -Dbackend.media (default: the folder "media" beside the seed file).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BackendServer {

    /** The constant the app sends as "authToken" in every body; anything else is refused. */
    public static final String AUTH_TOKEN = "YOUR_AUTH_TOKEN";
    static final int VIDEOS_PER_PAGE = 5, ROWS_PER_PAGE = 20, GROUPS_PER_PAGE = 5, CATEGORY_ROW_VIDEOS = 10;
    static final Gson GSON = new Gson();
    static final Pattern HASHTAG = Pattern.compile("#([\\p{L}\\p{N}_]+)");

    interface Endpoint { JsonObject call(JsonObject body, int page); }

    static class User {
        int id; String username, password, email, facebook_account, first_name, last_name, bio, gender, phone, website,
                youtube, facebook, location, profile_pic, refer_code, refer_code_used, token, app_version, created, last_active;
        boolean is_official, is_private, is_blocked; int user_stars;
    }
    static class Video {
        String id, username, video_url, video_thumb, description, sound_name, category_name, language, video_message,
                address, latitude, longitude, created;
        boolean is_duet_allowed = true, is_comment_allowed = true; int views;
    }
    static class Follow { int id; String follower, followed, created; }
    static class Mark { String username, video_id; }
    static class Comment { int id; String username, video_id, comment, created; }
    static class Notice { int id; String username, type, message, image, action, click_url, created; }
    static class UserGift { String id, username, gift, received_from_username; int stars; boolean is_redeemed; }
    static class Redeem { String username, method, details, amount, created; int stars; boolean is_approved; }
    static class Winner { String username, rank, stars_won, created; boolean is_winner; }
    static class Contest {
        int id; String rules, description, hashtag, prize, contest_type = "Free", entry_stars = "0", minimum_participants,
                banner, start_date, end_date, results_date, created;
        boolean is_active; List<String> participants = new ArrayList<>(); List<Winner> winners = new ArrayList<>();
    }
    static class Seed {
        JsonObject settings; JsonArray video_categories, gifts, games, banners, stickers, sound_categories;
        List<User> users = new ArrayList<>(); List<Video> videos = new ArrayList<>(); List<Follow> follows = new ArrayList<>();
        List<Mark> likes = new ArrayList<>(), favourites = new ArrayList<>(); List<Comment> comments = new ArrayList<>();
        List<Notice> notifications = new ArrayList<>(); List<UserGift> user_gifts = new ArrayList<>();
        List<Contest> contests = new ArrayList<>();
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Path mediaDir;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Seed db;
    private final List<Redeem> redeems = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Set<String> rewarded = new HashSet<>();
    private final Map<String, Long> lastGameReward = new HashMap<>();
    private int nextId = 100;

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed file from the settings. */
    public static BackendServer start(int port) throws IOException {
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        Path media = Paths.get(System.getProperty("backend.media", seed.toAbsolutePath().getParent().resolve("media").toString()));
        return new BackendServer(port, seed, media);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    BackendServer(int port, Path seedFile, Path mediaDir) throws IOException {
        this.mediaDir = mediaDir;
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) { db = GSON.fromJson(r, Seed.class); }
        for (User u : db.users) {
            u.id = nextId++;
            if (u.password != null) u.password = hash(u.password);
        }
        for (Follow f : db.follows) f.id = nextId++;
        for (Comment c : db.comments) c.id = nextId++;
        for (Notice n : db.notifications) n.id = nextId++;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::api);
        http.createContext("/media/", this::media);
        http.createContext("/upload", this::upload);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base the app's endpoints hang from: http://127.0.0.1:&lt;port&gt;/api/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    private void api(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        Endpoint e = endpoints.get(name);
        if (e == null || !"POST".equals(ex.getRequestMethod())) { send(ex, 404, msg("Unknown endpoint")); return; }
        JsonObject body;
        try {
            JsonElement el = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            body = el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException bad) { send(ex, 400, msg("Invalid request")); return; }
        if (!AUTH_TOKEN.equals(str(body, "authToken"))) { send(ex, 401, msg("Invalid auth token")); return; }
        int page = 1;
        String q = query(ex, "page");
        try { if (q != null) page = Math.max(1, Integer.parseInt(q.trim())); } catch (NumberFormatException ignored) { }
        JsonObject out;
        try {
            synchronized (this) { out = e.call(body, page); }
        } catch (RuntimeException fault) {
            fault.printStackTrace();
            send(ex, 500, msg("Server error")); return;
        }
        send(ex, 200, absolute(out, "http://" + host(ex) + "/"));
    }

    private void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        byte[] data;
        synchronized (this) { data = uploads.get(name); }
        Path file = mediaDir.resolve(name).normalize();
        if (data == null && !name.contains("/") && file.startsWith(mediaDir.normalize()) && Files.isRegularFile(file)) data = Files.readAllBytes(file);
        if (data == null) { send(ex, 404, msg("Not found")); return; }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        Map<String, String> types = Map.of("png", "image/png", "jpg", "image/jpeg", "gif", "image/gif", "mp4", "video/mp4",
                "mp3", "audio/mpeg", "m4a", "audio/mp4", "html", "text/html; charset=utf-8");
        ex.getResponseHeaders().set("Content-Type", types.getOrDefault(ext, "application/octet-stream"));
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }

    /**
     * POST /upload: the file as a multipart part with a file name (token in an "authToken" part or
     * the query), or as the raw body with ?name=x.mp4&amp;authToken=... Answers {"message","url"}.
     */
    private void upload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String token = query(ex, "authToken"), name = query(ex, "name");
        byte[] data = body;
        if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            data = null;
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (Object[] part : multipart(body, boundary)) {
                if ("authToken".equals(part[0])) token = new String((byte[]) part[2], StandardCharsets.UTF_8).trim();
                else if (part[1] != null && data == null) { name = (String) part[1]; data = (byte[]) part[2]; }
            }
        }
        if (!AUTH_TOKEN.equals(token)) { send(ex, 401, msg("Invalid auth token")); return; }
        if (data == null || data.length == 0) { send(ex, 200, msg("No file uploaded")); return; }
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT).replaceAll("[^.a-z0-9]", "")
                : type.startsWith("image/") ? ".png" : ".mp4";
        String stored;
        synchronized (this) { stored = "upload" + (nextId++) + ext; uploads.put(stored, data); }
        JsonObject out = msg("success");
        out.addProperty("url", "http://" + host(ex) + "/media/" + stored);
        send(ex, 200, out);
    }

    private static List<Object[]> multipart(byte[] body, String boundary) {
        List<Object[]> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2, next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            Matcher n = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(new Object[]{n.find() ? n.group(1) : "", f.find() ? f.group(1) : null, content});
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null || h.isBlank() ? "127.0.0.1:" + port() : h;
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0 && kv.substring(0, eq).equals(key)) return java.net.URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private static void send(HttpExchange ex, int status, JsonElement json) throws IOException {
        byte[] out = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    /** A copy of the reply with every "media/..." value turned into an absolute URL on this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(kv -> o.add(kv.getKey(), absolute(kv.getValue(), base)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x, base)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/")) return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    static JsonObject msg(String message) { JsonObject o = new JsonObject(); o.addProperty("message", message); return o; }

    static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(String v) { return v == null ? "" : v; }

    static String now() { return format(new Date()); }

    static String format(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("backend:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static Integer toInt(String v) {
        try { return Integer.parseInt(v.trim()); } catch (RuntimeException e) { return null; }
    }

    private int setting(String key) { return Integer.parseInt(db.settings.get(key).getAsString()); }

    private boolean earning() { return db.settings.get("enable_earning_system").getAsBoolean(); }

    private User user(String name) {
        for (User u : db.users) if (u.username.equalsIgnoreCase(name == null ? "" : name.trim())) return u;
        return null;
    }

    private String canon(String name) { User u = user(name); return u == null ? s(name) : u.username; }

    private Video video(String id) {
        for (Video v : db.videos) if (v.id.equals(id.trim())) return v;
        return null;
    }

    private boolean follows(String follower, String followed) {
        return db.follows.stream().anyMatch(f -> f.follower.equals(follower) && f.followed.equals(followed));
    }

    private static boolean marked(List<Mark> list, String user, String videoId) {
        return list.stream().anyMatch(m -> m.username.equals(user) && m.video_id.equals(videoId));
    }

    private void notify(String to, String type, String message, String image, String action, String clickUrl) {
        Notice n = new Notice();
        n.id = nextId++; n.username = to; n.type = type; n.message = message; n.image = image; n.action = action;
        n.click_url = clickUrl; n.created = now();
        db.notifications.add(n);
    }

    /** Credits stars once per reward key while the earning system is on; true when credited. */
    private boolean reward(User u, String key, int stars) {
        if (!earning() || u == null || stars <= 0 || !rewarded.add(key)) return false;
        u.user_stars += stars;
        return true;
    }

    private JsonObject done(boolean starsAdded) {
        JsonObject o = msg("success");
        o.addProperty("starsAdded", starsAdded);
        o.addProperty("showAds", starsAdded && db.settings.get("show_ads").getAsBoolean());
        return o;
    }

    private JsonObject withStars(User u) { JsonObject o = msg("success"); o.addProperty("stars", String.valueOf(u.user_stars)); return o; }

    /** Envelope A: current_page, total, last_page (0 when empty), message "", data. */
    static <T> JsonObject pageA(List<T> rows, int page, int per, Function<T, JsonElement> row) {
        JsonObject o = new JsonObject();
        o.addProperty("current_page", page);
        o.addProperty("total", rows.size());
        o.addProperty("last_page", (rows.size() + per - 1) / per);
        o.addProperty("per_page", per);
        o.addProperty("message", "");
        o.add("data", slice(rows, page, per, row));
        return o;
    }

    /** Envelope B: totalPages (0 when empty), message "", and the rows under the given key. */
    static <T> JsonObject pageB(List<T> rows, int page, int per, String key, Function<T, JsonElement> row) {
        JsonObject o = new JsonObject();
        o.addProperty("totalPages", (rows.size() + per - 1) / per);
        o.addProperty("message", "");
        o.add(key, slice(rows, page, per, row));
        return o;
    }

    static <T> JsonArray slice(List<T> rows, int page, int per, Function<T, JsonElement> row) {
        JsonArray a = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) a.add(row.apply(rows.get(i)));
        return a;
    }

    private JsonObject videoJson(Video v, String viewer) {
        JsonObject j = GSON.toJsonTree(v).getAsJsonObject();
        User owner = user(v.username);
        j.addProperty("views", String.valueOf(v.views));
        j.addProperty("likeCount", String.valueOf(db.likes.stream().filter(m -> m.video_id.equals(v.id)).count()));
        j.addProperty("commentCount", String.valueOf(db.comments.stream().filter(c -> c.video_id.equals(v.id)).count()));
        j.addProperty("profileImg", owner == null ? "" : s(owner.profile_pic));
        j.addProperty("isOfficial", owner != null && owner.is_official);
        j.addProperty("isLiked", marked(db.likes, viewer, v.id));
        j.addProperty("isFollowing", follows(viewer, v.username));
        return j;
    }

    private JsonObject videoPage(List<Video> list, int page, String viewer) {
        String me = canon(viewer);
        return pageA(list, page, VIDEOS_PER_PAGE, v -> videoJson(v, me));
    }

    private List<Video> visible(Predicate<Video> p) {
        return db.videos.stream().filter(v -> { User o = user(v.username); return o == null || !o.is_blocked; }).filter(p)
                .sorted(Comparator.comparing((Video v) -> v.created).reversed()).collect(Collectors.toList());
    }

    private List<Video> marks(List<Mark> list, String user) {
        List<Video> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Video v = list.get(i).username.equals(user) ? video(list.get(i).video_id) : null;
            if (v != null) out.add(v);
        }
        return out;
    }

    static Set<String> hashtags(String text) {
        Set<String> tags = new HashSet<>();
        Matcher m = HASHTAG.matcher(s(text));
        while (m.find()) tags.add("#" + m.group(1).toLowerCase(Locale.ROOT));
        return tags;
    }

    static Double coord(String v) {
        try { return Double.parseDouble(v.trim()); } catch (RuntimeException e) { return null; }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject profileRow(User u, String key) {
        JsonObject o = new JsonObject();
        o.addProperty("username", u.username);
        o.addProperty(key, s(u.profile_pic));
        o.addProperty("is_private", u.is_private);
        o.addProperty("is_official", u.is_official);
        return o;
    }

    private void rename(String from, String to) {
        for (Video v : db.videos) if (v.username.equals(from)) v.username = to;
        for (Follow f : db.follows) { if (f.follower.equals(from)) f.follower = to; if (f.followed.equals(from)) f.followed = to; }
        for (Mark m : db.likes) if (m.username.equals(from)) m.username = to;
        for (Mark m : db.favourites) if (m.username.equals(from)) m.username = to;
        for (Comment c : db.comments) if (c.username.equals(from)) c.username = to;
        for (Notice n : db.notifications) {
            if (from.equals(n.username)) n.username = to;
            if ("PROFILE".equals(n.action) && from.equals(n.click_url)) n.click_url = to;
        }
        for (UserGift g : db.user_gifts) {
            if (g.username.equals(from)) g.username = to;
            if (g.received_from_username.equals(from)) g.received_from_username = to;
        }
        for (Redeem r : redeems) if (r.username.equals(from)) r.username = to;
        for (Contest c : db.contests) {
            c.participants.replaceAll(p -> p.equals(from) ? to : p);
            for (Winner w : c.winners) if (w.username.equals(from)) w.username = to;
        }
    }

    private Contest contest(String id) {
        for (Contest c : db.contests)
            if (String.valueOf(c.id).equals(id.trim()) || s(c.hashtag).replace("#", "").equalsIgnoreCase(id.trim().replace("#", ""))) return c;
        return null;
    }

    // ---- endpoints -----------------------------------------------------------------------------

    private void routes() {
        Map<String, Endpoint> r = endpoints;

        // A. bootstrap
        r.put("getAppSettings", (b, p) -> {
            JsonObject d = new JsonObject();
            for (String k : new String[]{"deviceId", "token", "appVersion", "username"}) d.addProperty(k, str(b, k));
            d.addProperty("last_seen", now());
            devices.put(str(b, "deviceId"), d);
            User u = user(str(b, "username"));
            if (u != null) { u.token = str(b, "token"); u.app_version = str(b, "appVersion"); u.last_active = now(); }
            return db.settings.deepCopy();
        });

        // B. authentication
        r.put("signInWithUsernamePassword", (b, p) -> {
            User u = user(str(b, "username"));
            if (u == null || u.password == null || !u.password.equals(hash(str(b, "password")))) return msg("Invalid username or password");
            return signedIn(u);
        });
        r.put("signInWithGoogle", (b, p) -> {
            String email = str(b, "email").trim();
            User u = email.isEmpty() ? null : db.users.stream().filter(x -> email.equalsIgnoreCase(x.email)).findFirst().orElse(null);
            return u == null ? msg("User not found") : signedIn(u);
        });
        r.put("signInWithFacebook", (b, p) -> {
            String account = str(b, "facebook_account").trim();
            User u = account.isEmpty() ? null : db.users.stream().filter(x -> account.equals(x.facebook_account)).findFirst().orElse(null);
            return u == null ? msg("User not found") : signedIn(u);
        });
        r.put("registerNewUser", (b, p) -> {
            String username = str(b, "username").trim(), email = str(b, "email").trim(), account = str(b, "facebook_account").trim();
            boolean byPassword = b.has("password"), byFacebook = !byPassword && b.has("facebook_account");
            if (byFacebook && !account.isEmpty()) {
                User known = db.users.stream().filter(x -> account.equals(x.facebook_account)).findFirst().orElse(null);
                if (known != null) return signedIn(known);
            } else if (!byPassword && !byFacebook && !email.isEmpty()) {
                User known = db.users.stream().filter(x -> email.equalsIgnoreCase(x.email)).findFirst().orElse(null);
                if (known != null) return signedIn(known);
            }
            if (username.isEmpty()) return msg("Username is required");
            if (!username.matches("[\\p{L}\\p{N}._]+")) return msg("Username can only have letters, numbers, dots and underscores");
            if (user(username) != null) return msg("Username already exists");
            if (byPassword && str(b, "password").isEmpty()) return msg("Password is required");
            if (byFacebook && account.isEmpty()) return msg("Facebook account is required");
            if (!byPassword && !byFacebook && email.isEmpty()) return msg("Email is required");
            User u = new User();
            u.id = nextId++;
            u.username = username;
            u.password = byPassword ? hash(str(b, "password")) : null;
            u.email = email; u.facebook_account = byFacebook ? account : null;
            u.first_name = str(b, "firstName"); u.last_name = str(b, "lastName"); u.profile_pic = str(b, "profilePic");
            u.token = str(b, "token"); u.app_version = str(b, "app_version");
            u.created = u.last_active = now();
            String letters = username.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", "");
            u.refer_code = letters.substring(0, Math.min(4, letters.length())) + u.id;
            db.users.add(u);
            return signedIn(u);
        });

        // C. users, profiles, follows
        r.put("getUserProfileData", (b, p) -> {
            User u = user(str(b, "username"));
            if (u == null) return msg("No user found");
            String viewer = canon(str(b, "realUser"));
            boolean self = u.username.equals(viewer);
            JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
            o.remove("password"); o.remove("facebook_account");
            for (String k : new String[]{"first_name", "last_name", "email", "phone", "website", "youtube", "facebook", "gender", "bio",
                    "location", "profile_pic", "token", "created", "last_active", "app_version", "refer_code", "refer_code_used"})
                if (!o.has(k)) o.addProperty(k, "");
            o.addProperty("message", "");
            o.addProperty("uid", String.valueOf(u.id));
            o.addProperty("video_count", db.videos.stream().filter(v -> v.username.equals(u.username)).count());
            o.addProperty("following_count", db.follows.stream().filter(f -> f.follower.equals(u.username)).count());
            o.addProperty("followers_count", db.follows.stream().filter(f -> f.followed.equals(u.username)).count());
            o.addProperty("likes_count", db.likes.stream().filter(m -> { Video v = video(m.video_id); return v != null && v.username.equals(u.username); }).count());
            o.addProperty("isFollowing", follows(viewer, u.username));
            o.addProperty("user_stars", self ? String.valueOf(u.user_stars) : "0");
            if (!self) { o.addProperty("refer_code", ""); o.addProperty("refer_code_used", ""); o.addProperty("email", ""); o.addProperty("phone", ""); o.addProperty("token", ""); }
            return o;
        });
        r.put("saveUserProfileData", (b, p) -> {
            User u = user(str(b, "username"));
            if (u == null) return msg("No user found");
            String newName = str(b, "newUsername").trim();
            if (!newName.isEmpty() && !newName.equals(u.username)) {
                if (!newName.matches("[\\p{L}\\p{N}._]+")) return msg("Username can only have letters, numbers, dots and underscores");
                User other = user(newName);
                if (other != null && other != u) return msg("Username already exists");
            }
            for (String k : new String[]{"website", "youtube", "facebook"})
                if (!str(b, k).isBlank() && !str(b, k).trim().matches("(?i)https?://\\S+")) return msg("Please enter a valid " + k + " link");
            String gender = str(b, "gender").trim().toLowerCase(Locale.ROOT);
            if (b.has("gender") && !gender.isEmpty() && !gender.equals("male") && !gender.equals("female")) return msg("Please choose a gender");
            if (b.has("firstName")) u.first_name = str(b, "firstName").trim();
            if (b.has("lastName")) u.last_name = str(b, "lastName").trim();
            if (b.has("email")) u.email = str(b, "email").trim();
            if (b.has("phone")) u.phone = str(b, "phone").trim();
            if (b.has("bio")) u.bio = str(b, "bio");
            if (b.has("website")) u.website = str(b, "website").trim();
            if (b.has("youtube")) u.youtube = str(b, "youtube").trim();
            if (b.has("facebook")) u.facebook = str(b, "facebook").trim();
            if (b.has("gender")) u.gender = gender;
            if (b.has("profilePic") && !str(b, "profilePic").isBlank()) u.profile_pic = str(b, "profilePic").trim();
            if (!str(b, "password").isEmpty()) u.password = hash(str(b, "password"));
            if (!newName.isEmpty() && !newName.equals(u.username)) { rename(u.username, newName); u.username = newName; }
            JsonObject o = msg("success");
            o.addProperty("username", u.username);
            return o;
        });
        r.put("searchUserProfile", (b, p) -> {
            String term = str(b, "searchTerm").trim().toLowerCase(Locale.ROOT);
            List<User> found = db.users.stream().filter(u -> !u.is_blocked)
                    .filter(u -> term.isEmpty() || (u.username + " " + s(u.first_name) + " " + s(u.last_name)).toLowerCase(Locale.ROOT).contains(term))
                    .sorted(Comparator.comparing((User u) -> !u.username.toLowerCase(Locale.ROOT).startsWith(term))
                            .thenComparing(u -> -db.follows.stream().filter(f -> f.followed.equals(u.username)).count())
                            .thenComparing(u -> u.username))
                    .collect(Collectors.toList());
            return pageA(found, p, ROWS_PER_PAGE, u -> profileRow(u, "profile_pic"));
        });
        r.put("reportProfile", (b, p) -> {
            User owner = user(str(b, "profileOwner")), by = user(str(b, "reportedBy"));
            if (owner == null || by == null) return msg("No user found");
            if (owner == by) return msg("You cannot report yourself");
            return report("profile", owner.username, by.username, str(b, "reason"));
        });
        r.put("followUser", (b, p) -> {
            User target = user(str(b, "username")), me = user(str(b, "followedByUsername"));
            if (target == null || me == null) return msg("No user found");
            if (target == me) return msg("You cannot follow yourself");
            if (follows(me.username, target.username)) return done(false);
            Follow f = new Follow();
            f.id = nextId++; f.follower = me.username; f.followed = target.username; f.created = now();
            db.follows.add(f);
            notify(target.username, "follow", "@" + me.username + " started following you", me.profile_pic, "PROFILE", me.username);
            return done(reward(me, "follow|" + me.username + "|" + target.username, setting("follow_user_stars")));
        });
        r.put("unFollowUser", (b, p) -> {
            String target = canon(str(b, "username")), me = canon(str(b, "followedByUsername"));
            db.follows.removeIf(f -> f.follower.equals(me) && f.followed.equals(target));
            return msg("success");
        });
        r.put("getUserFollowers", (b, p) -> {
            String whose = canon(str(b, "username")), viewer = canon(str(b, "realUser"));
            List<Follow> rows = db.follows.stream().filter(f -> f.followed.equals(whose)).collect(Collectors.toList());
            return pageA(rows, p, ROWS_PER_PAGE, f -> followRow(f, user(f.follower), viewer));
        });
        r.put("getUserFollowings", (b, p) -> {
            String whose = canon(str(b, "username")), viewer = canon(str(b, "realUser"));
            List<Follow> rows = db.follows.stream().filter(f -> f.follower.equals(whose)).collect(Collectors.toList());
            return pageA(rows, p, ROWS_PER_PAGE, f -> followRow(f, user(f.followed), viewer));
        });

        // D. videos and feeds
        r.put("getForYouVideos", (b, p) -> videoPage(visible(v -> true), p, str(b, "username")));
        r.put("getFollowingVideos", (b, p) -> {
            String me = canon(str(b, "username"));
            return videoPage(visible(v -> follows(me, v.username)), p, me);
        });
        r.put("getNearByVideos", (b, p) -> {
            Double lat = coord(str(b, "latitude")), lng = coord(str(b, "longitude"));
            String me = canon(str(b, "username")), state = str(b, "state").trim().toLowerCase(Locale.ROOT);
            if (lat == null || lng == null || (lat == 0 && lng == 0)) {
                return videoPage(visible(v -> !state.isEmpty() && s(v.address).toLowerCase(Locale.ROOT).contains(state)), p, me);
            }
            List<Video> near = visible(v -> coord(s(v.latitude)) != null && coord(s(v.longitude)) != null);
            Function<Video, Double> dist = v -> km(lat, lng, coord(v.latitude), coord(v.longitude));
            near.sort(Comparator.comparing(dist));
            return pageA(near, p, VIDEOS_PER_PAGE, v -> {
                JsonObject j = videoJson(v, me);
                j.addProperty("distance", BigDecimal.valueOf(dist.apply(v)).setScale(1, RoundingMode.HALF_UP).toPlainString());
                return j;
            });
        });
        r.put("getCategoryVideos", (b, p) -> {
            String category = str(b, "category").trim();
            return videoPage(visible(v -> s(v.category_name).equalsIgnoreCase(category)), p, str(b, "username"));
        });
        r.put("getHashtagVideosData", (b, p) -> {
            String tag = "#" + str(b, "hashtag").trim().replaceFirst("^#", "").toLowerCase(Locale.ROOT);
            return videoPage(visible(v -> hashtags(v.description).contains(tag)), p, str(b, "username"));
        });
        r.put("getVideoCategoryWise", (b, p) -> {
            String me = canon(str(b, "username"));
            List<String> names = new ArrayList<>();
            for (JsonElement c : db.video_categories)
                if (db.videos.stream().anyMatch(v -> s(v.category_name).equalsIgnoreCase(c.getAsString()))) names.add(c.getAsString());
            return pageB(names, p, GROUPS_PER_PAGE, "categories", name -> {
                List<Video> list = visible(v -> s(v.category_name).equalsIgnoreCase(name));
                list.sort(Comparator.comparing((Video v) -> -v.views));
                JsonObject row = new JsonObject();
                row.addProperty("category", name);
                row.addProperty("totalViews", String.valueOf(list.stream().mapToLong(v -> v.views).sum()));
                JsonArray vids = new JsonArray();
                list.stream().limit(CATEGORY_ROW_VIDEOS).forEach(v -> vids.add(videoJson(v, me)));
                row.add("videos", vids);
                return row;
            });
        });
        r.put("getVideoData", (b, p) -> {
            Video v = video(str(b, "videoID"));
            if (v == null) return msg("Video not found");
            JsonObject o = msg("");
            JsonObject j = videoJson(v, canon(str(b, "username")));
            o.add("videos", j);
            o.add("video", j);
            return o;
        });
        r.put("getUserVideosData", (b, p) -> {
            String owner = canon(str(b, "username"));
            return videoPage(visible(v -> v.username.equals(owner)), p, str(b, "realUser"));
        });
        r.put("getUserLikedVideosData", (b, p) -> videoPage(marks(db.likes, canon(str(b, "username"))), p, str(b, "realUser")));
        r.put("getUserFavVideosData", (b, p) -> videoPage(marks(db.favourites, canon(str(b, "username"))), p, str(b, "realUser")));
        r.put("addToFavVideos", (b, p) -> mark(db.favourites, b, false));
        r.put("removeFromFavVideos", (b, p) -> {
            String me = canon(str(b, "username")), id = str(b, "videoID").trim();
            db.favourites.removeIf(m -> m.username.equals(me) && m.video_id.equals(id));
            return msg("success");
        });
        r.put("likeVideo", (b, p) -> mark(db.likes, b, true));
        r.put("unLikeVideo", (b, p) -> {
            String me = canon(str(b, "username")), id = str(b, "videoID").trim();
            db.likes.removeIf(m -> m.username.equals(me) && m.video_id.equals(id));
            return msg("success");
        });
        r.put("updateVideoViews", (b, p) -> {
            Video v = video(str(b, "videoID"));
            if (v == null) return msg("Video not found");
            v.views++;
            User me = user(str(b, "username"));
            boolean stars = me != null && !me.username.equals(v.username) && reward(me, "watch|" + me.username + "|" + v.id, setting("watch_video_stars"));
            return done(stars);
        });
        r.put("reportVideo", (b, p) -> {
            Video v = video(str(b, "videoID"));
            User by = user(str(b, "reportedBy"));
            if (v == null) return msg("Video not found");
            if (by == null) return msg("No user found");
            return report("video", v.id, by.username, str(b, "reason"));
        });
        r.put("deleteVideo", (b, p) -> {
            Video v = video(str(b, "videoID"));
            if (v == null) return msg("Video not found");
            if (!str(b, "username").isBlank() && !v.username.equals(canon(str(b, "username")))) return msg("You can only delete your own videos");
            db.videos.remove(v);
            db.likes.removeIf(m -> m.video_id.equals(v.id));
            db.favourites.removeIf(m -> m.video_id.equals(v.id));
            db.comments.removeIf(c -> c.video_id.equals(v.id));
            for (String url : new String[]{v.video_url, v.video_thumb}) {
                String file = s(url).substring(s(url).lastIndexOf('/') + 1);
                if (db.videos.stream().noneMatch(o -> s(o.video_url).endsWith("/" + file) || s(o.video_thumb).endsWith("/" + file))) uploads.remove(file);
            }
            return msg("success");
        });
        r.put("addNewVideo", (b, p) -> {
            User u = user(str(b, "username"));
            if (u == null) return msg("No user found");
            if (str(b, "video_url").isBlank()) return msg("Please upload a video first");
            String today = now().substring(0, 10);
            long postedToday = db.videos.stream().filter(v -> v.username.equals(u.username) && s(v.created).startsWith(today)).count();
            if (postedToday >= setting("daily_video_post_limit")) return msg("You have reached today's limit of " + setting("daily_video_post_limit") + " videos");
            Video v = new Video();
            v.id = String.valueOf(nextId++);
            v.username = u.username;
            v.video_url = str(b, "video_url").trim(); v.video_thumb = str(b, "video_thumb").trim(); v.description = str(b, "description");
            v.sound_name = str(b, "sound_name"); v.category_name = str(b, "category_name"); v.language = str(b, "language");
            v.video_message = str(b, "video_message"); v.address = str(b, "address");
            v.latitude = str(b, "latitude"); v.longitude = str(b, "longitude");
            if (b.has("is_duet_allowed")) v.is_duet_allowed = !"false".equalsIgnoreCase(str(b, "is_duet_allowed"));
            if (b.has("is_comment_allowed")) v.is_comment_allowed = !"false".equalsIgnoreCase(str(b, "is_comment_allowed"));
            v.created = now();
            db.videos.add(v);
            return done(reward(u, "post|" + v.id, setting("post_video_stars")));
        });
        r.put("searchHashtag", (b, p) -> {
            String term = str(b, "searchTerm").trim().replaceFirst("^#", "").toLowerCase(Locale.ROOT);
            Map<String, Long> views = new LinkedHashMap<>();
            for (Video v : visible(v -> true)) for (String t : hashtags(v.description)) views.merge(t, (long) v.views, Long::sum);
            List<String> tags = views.keySet().stream().filter(t -> t.contains(term))
                    .sorted(Comparator.comparing((String t) -> -views.get(t)).thenComparing(t -> t)).collect(Collectors.toList());
            return pageB(tags, p, ROWS_PER_PAGE, "hashtags", t -> {
                JsonObject o = new JsonObject();
                o.addProperty("hashtag", t);
                o.addProperty("totalViews", String.valueOf(views.get(t)));
                return o;
            });
        });

        // E. comments
        r.put("getVideoComments", (b, p) -> {
            String id = str(b, "videoID").trim();
            List<Comment> list = db.comments.stream().filter(c -> c.video_id.equals(id)).collect(Collectors.toList());
            java.util.Collections.reverse(list);
            return pageA(list, p, ROWS_PER_PAGE, c -> {
                User u = user(c.username);
                JsonObject o = new JsonObject();
                o.addProperty("id", c.id);
                o.addProperty("commented_by_username", c.username);
                o.addProperty("video_id", c.video_id);
                o.addProperty("comment", c.comment);
                o.addProperty("commentData", c.comment);
                o.addProperty("created", c.created);
                o.addProperty("profilePic", u == null ? "" : s(u.profile_pic));
                o.addProperty("isPrivate", u != null && u.is_private);
                o.addProperty("isOfficial", u != null && u.is_official);
                return o;
            });
        });
        r.put("commentOnVideo", (b, p) -> {
            User u = user(str(b, "commentBy"));
            Video v = video(str(b, "video"));
            if (u == null) return msg("No user found");
            if (v == null) return msg("Video not found");
            if (!v.is_comment_allowed) return msg("Comments are turned off for this video");
            if (str(b, "comment").isBlank()) return msg("Please write a comment");
            Comment c = new Comment();
            c.id = nextId++; c.username = u.username; c.video_id = v.id; c.comment = str(b, "comment"); c.created = now();
            db.comments.add(c);
            if (!u.username.equals(v.username)) notify(v.username, "comment", "@" + u.username + " commented: " + c.comment, v.video_thumb, "VIDEO", v.id);
            return done(!u.username.equals(v.username) && reward(u, "comment|" + u.username + "|" + v.id, setting("add_comment_stars")));
        });
        r.put("deleteCommentFromVideo", (b, p) -> {
            String by = canon(str(b, "commentBy")), id = str(b, "video").trim(), text = str(b, "comment");
            for (int i = db.comments.size() - 1; i >= 0; i--) {
                Comment c = db.comments.get(i);
                if (c.username.equals(by) && c.video_id.equals(id) && c.comment.equals(text)) { db.comments.remove(i); return msg("success"); }
            }
            return msg("Comment not found");
        });

        // F. notifications
        r.put("getUserNotifications", (b, p) -> {
            String me = canon(str(b, "username")), type = str(b, "noticeType").trim();
            List<Notice> list = db.notifications.stream()
                    .filter(n -> n.username == null || n.username.equals(me))
                    .filter(n -> type.isEmpty() || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(n.type))
                    .sorted(Comparator.comparing((Notice n) -> n.id).reversed()).collect(Collectors.toList());
            return pageA(list, p, ROWS_PER_PAGE, n -> {
                JsonObject o = GSON.toJsonTree(n).getAsJsonObject();
                o.remove("username");
                return o;
            });
        });

        // G. catalogues
        r.put("getAllBanners", (b, p) -> wrap("banners", db.banners));
        r.put("getGames", (b, p) -> wrap("games", db.games));
        r.put("getStickers", (b, p) -> wrap("stickers", db.stickers));
        r.put("getGifts", (b, p) -> wrap("gifts", db.gifts));
        r.put("getAllSounds", (b, p) -> {
            List<JsonElement> groups = new ArrayList<>();
            db.sound_categories.forEach(groups::add);
            return pageB(groups, p, GROUPS_PER_PAGE, "categories", JsonElement::deepCopy);
        });

        // H. stars economy
        r.put("sendGiftToUser", (b, p) -> {
            User from = user(str(b, "username")), to = user(str(b, "sendToUser"));
            if (from == null || to == null) return msg("No user found");
            if (from == to) return msg("You cannot send a gift to yourself");
            JsonObject gift = null;
            for (JsonElement g : db.gifts) if (g.getAsJsonObject().get("id").getAsString().equals(str(b, "giftID").trim())) gift = g.getAsJsonObject();
            if (gift == null) return msg("Gift not found");
            int price = Integer.parseInt(gift.get("buy_stars").getAsString());
            if (from.user_stars < price) return msg("You don't have enough stars to send this gift");
            from.user_stars -= price;
            UserGift ug = new UserGift();
            ug.id = String.valueOf(nextId++); ug.username = to.username; ug.gift = gift.get("gift").getAsString();
            ug.stars = price; ug.received_from_username = from.username;
            db.user_gifts.add(ug);
            notify(to.username, "for me", "@" + from.username + " sent you a gift worth " + price + " stars", ug.gift, "PROFILE", from.username);
            return withStars(from);
        });
        r.put("getUserGifts", (b, p) -> {
            String me = canon(str(b, "username"));
            List<UserGift> list = db.user_gifts.stream().filter(g -> g.username.equals(me)).collect(Collectors.toList());
            java.util.Collections.reverse(list);
            return pageA(list, p, ROWS_PER_PAGE, g -> {
                JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
                o.remove("username");
                o.addProperty("stars", String.valueOf(g.stars));
                return o;
            });
        });
        r.put("redeemUserGift", (b, p) -> {
            User u = user(str(b, "username"));
            UserGift g = db.user_gifts.stream().filter(x -> x.id.equals(str(b, "userGiftID").trim()) && u != null && x.username.equals(u.username))
                    .findFirst().orElse(null);
            if (g == null) return msg("Gift not found");
            if (g.is_redeemed) return msg("This gift is already redeemed");
            g.is_redeemed = true;
            u.user_stars += g.stars;
            return withStars(u);
        });
        r.put("getRedeemData", (b, p) -> {
            String me = canon(str(b, "username"));
            List<Redeem> list = redeems.stream().filter(x -> x.username.equals(me)).collect(Collectors.toList());
            java.util.Collections.reverse(list);
            return pageA(list, p, ROWS_PER_PAGE, x -> {
                JsonObject o = GSON.toJsonTree(x).getAsJsonObject();
                o.remove("username"); o.remove("details");
                o.addProperty("stars", String.valueOf(x.stars));
                return o;
            });
        });
        r.put("makeRedeem", (b, p) -> {
            User u = user(str(b, "username"));
            if (u == null) return msg("No user found");
            Integer stars = toInt(str(b, "stars"));
            if (stars == null || stars <= 0) return msg("Please enter the stars to redeem");
            if (stars < setting("withdrawal_limit")) return msg("The minimum to redeem is " + setting("withdrawal_limit") + " stars");
            if (stars > u.user_stars) return msg("You don't have enough stars");
            if (str(b, "method").isBlank() || str(b, "details").isBlank()) return msg("Please enter your payment details");
            u.user_stars -= stars;
            Redeem x = new Redeem();
            x.username = u.username; x.stars = stars; x.method = str(b, "method"); x.details = str(b, "details"); x.created = now();
            x.amount = BigDecimal.valueOf(stars).divide(BigDecimal.valueOf(setting("rs_1_to_stars")), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
            redeems.add(x);
            return withStars(u);
        });
        r.put("applyReferCode", (b, p) -> {
            User u = user(str(b, "username"));
            if (u == null) return msg("No user found");
            String code = str(b, "referCode").trim();
            User owner = code.isEmpty() ? null : db.users.stream().filter(x -> code.equalsIgnoreCase(x.refer_code)).findFirst().orElse(null);
            if (owner == null) return msg("Invalid refer code");
            if (owner == u) return msg("You cannot use your own refer code");
            if (!s(u.refer_code_used).isEmpty()) return msg("You have already used a refer code");
            u.refer_code_used = owner.refer_code;
            if (earning()) { u.user_stars += setting("refer_stars"); owner.user_stars += setting("refer_stars"); }
            return withStars(u);
        });
        r.put("addUserStars", (b, p) -> {
            User u = user(str(b, "username"));
            if (u == null) return msg("No user found");
            if (!earning()) return msg("Earning stars is turned off");
            Integer stars = toInt(str(b, "stars"));
            boolean known = false;
            for (JsonElement g : db.games) known |= stars != null && String.valueOf(stars).equals(g.getAsJsonObject().get("stars").getAsString().trim());
            if (!known) return msg("Invalid stars amount");
            long nowMs = System.currentTimeMillis(), last = lastGameReward.getOrDefault(u.username, 0L);
            if (nowMs - last < (setting("game_points_seconds") - 1) * 1000L) return msg("Please keep playing a little longer to earn stars");
            lastGameReward.put(u.username, nowMs);
            u.user_stars += stars;
            return withStars(u);
        });
        r.put("getContestData", (b, p) -> {
            Contest c = contest(str(b, "contestID"));
            if (c == null) return msg("Contest not found");
            String me = canon(str(b, "username"));
            JsonObject o = GSON.toJsonTree(c).getAsJsonObject();
            o.remove("participants");
            o.addProperty("is_participant", c.participants.contains(me));
            JsonArray winners = new JsonArray();
            for (Winner w : c.winners) {
                User u = user(w.username);
                JsonObject j = GSON.toJsonTree(w).getAsJsonObject();
                j.addProperty("contestID", String.valueOf(c.id));
                j.addProperty("profile_pic", u == null ? "" : s(u.profile_pic));
                j.addProperty("is_official", u != null && u.is_official);
                winners.add(j);
            }
            o.add("winners", winners);
            return o;
        });
        r.put("participateInContest", (b, p) -> {
            User u = user(str(b, "username"));
            Contest c = contest(str(b, "contestID"));
            if (u == null) return msg("No user found");
            if (c == null) return msg("Contest not found");
            if (!c.is_active) return msg("This contest is closed");
            if (c.participants.contains(u.username)) return msg("You have already joined this contest");
            int entry = "Free".equalsIgnoreCase(c.contest_type) ? 0 : Integer.parseInt(c.entry_stars);
            if (u.user_stars < entry) return msg("You need " + entry + " stars to join this contest");
            u.user_stars -= entry;
            c.participants.add(u.username);
            return withStars(u);
        });
    }

    private JsonObject signedIn(User u) {
        if (u.is_blocked) return msg("Your account has been blocked");
        u.last_active = now();
        JsonObject o = msg("success");
        o.addProperty("username", u.username);
        return o;
    }

    private JsonObject report(String kind, String target, String by, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("kind", kind); o.addProperty("target", target); o.addProperty("reportedBy", by);
        o.addProperty("reason", reason); o.addProperty("created", now());
        reports.add(o);
        return msg("success");
    }

    /** Adds a like (notifying the owner) or a favourite, once per user and video. */
    private JsonObject mark(List<Mark> list, JsonObject b, boolean like) {
        User u = user(str(b, "username"));
        Video v = video(str(b, "videoID"));
        if (u == null) return msg("No user found");
        if (v == null) return msg("Video not found");
        if (marked(list, u.username, v.id)) return msg("success");
        Mark m = new Mark();
        m.username = u.username; m.video_id = v.id;
        list.add(m);
        if (like && !u.username.equals(v.username)) notify(v.username, "like", "@" + u.username + " liked your video", v.video_thumb, "VIDEO", v.id);
        return msg("success");
    }

    private JsonObject followRow(Follow f, User shown, String viewer) {
        User followed = user(f.followed), follower = user(f.follower);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(f.id));
        o.addProperty("username", f.followed);
        o.addProperty("uid", followed == null ? "" : String.valueOf(followed.id));
        o.addProperty("followed_by_user", f.follower);
        o.addProperty("followed_by_uid", follower == null ? "" : String.valueOf(follower.id));
        o.addProperty("profilePic", shown == null ? "" : s(shown.profile_pic));
        o.addProperty("created", f.created);
        o.addProperty("isPrivate", shown != null && shown.is_private);
        o.addProperty("isOfficial", shown != null && shown.is_official);
        o.addProperty("isFollowing", shown != null && follows(viewer, shown.username));
        return o;
    }

    private static JsonObject wrap(String key, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add(key, rows.deepCopy());
        return o;
    }
}
