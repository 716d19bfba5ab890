// Stands in for the store's PHP server on its five hosts (store.example, store-backend.example, api.readers.example, magazine-store.example, covers.example).
package stubs;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.*;
import org.json.*;

import static java.nio.charset.StandardCharsets.UTF_8;

// One HTTPS server on 127.0.0.1:443 for all hosts, routed by path. Users live in memory (none at start),
// the catalogue is read once from stubs/catalogue.json, stubs/files/* are served by their last path segment.
public final class StoreServer implements HttpHandler {
    // Robolectric may load this class once per sandbox: the "started" flag is a JVM-wide system property,
    // so every copy of the class sees the JVM's one server. The purchases are one JVM-wide set filed in the
    // system properties under a key that is not a String, so no -D or other setting can name or fill it:
    // only purchase() puts anything there.
    private static final String P = "stubs.StoreServer.";
    private static final Object PURCHASES = List.of(P + "purchases");
    private static JSONObject cat;
    private static final List<Map<String, String>> users = new ArrayList<>();
    private static int nextUid = 1001;

    private StoreServer() {}

    public static synchronized void start() {
        if (System.getProperty(P + "started") != null) return;
        try {
            cat = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/catalogue.json")), UTF_8));
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream("target/server.p12")) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS"); // made here, after Robolectric set up its providers
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "store-server"); t.setDaemon(true); return t; }));
            s.createContext("/", new StoreServer());
            s.start();
            System.setProperty(P + "started", "true");
        } catch (Exception e) { throw new IllegalStateException("store server did not start", e); }
    }

    /** Records that user uid bought the item; idKey is "item_id" (magazine) or "ebook_id". */
    public static synchronized void purchase(String uid, String idKey, String id) {
        if (!idKey.equals("item_id") && !idKey.equals("ebook_id")) throw new IllegalArgumentException(idKey);
        purchases().add(bought(uid, idKey, id));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> purchases() {
        return (Set<String>) System.getProperties().computeIfAbsent(PURCHASES, k -> ConcurrentHashMap.newKeySet());
    }

    private static String bought(String uid, String idKey, String id) {
        return uid.trim() + "|" + idKey + "|" + id.trim();
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String body = new String(x.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> f = form(x.getRequestURI().getRawQuery());
            String type = x.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) f.putAll(form(body));
            Object out = route(path, f, body);
            String name = path.substring(path.lastIndexOf('/') + 1);
            Path file = Paths.get("stubs/files", name);
            if (out != null) send(x, 200, "application/json; charset=utf-8", out.toString().getBytes(UTF_8));
            else if (!name.startsWith(".") && Files.isRegularFile(file)) send(x, 200, mime(name), Files.readAllBytes(file));
            else send(x, 404, "text/plain", "Not found".getBytes(UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    /** The JSON answer for a path, or null when the path is not one of the scripts. */
    private static synchronized Object route(String path, Map<String, String> f, String body) throws JSONException {
        switch (path) {
            case "/app/login.php": {
                JSONObject in;
                try { in = new JSONObject(body); } catch (JSONException e) { in = new JSONObject(); }
                String u = in.optString("user_input").trim(), pw = in.optString("password");
                for (Map<String, String> m : users) {
                    if ((u.equalsIgnoreCase(m.get("email")) || u.equals(m.get("phone"))) && pw.equals(m.get("password"))) {
                        return new JSONObject().put("status", "success").put("uid", m.get("uid")).put("name", m.get("name"))
                                .put("email", m.get("email")).put("phone", m.get("phone")).put("message", "Login successful");
                    }
                }
                return new JSONObject().put("status", "error").put("message", "Invalid credentials");
            }
            case "/app/signup.php": {
                String n = f.get("u_name"), e = f.get("u_email"), ph = f.get("u_phone"), pw = f.get("u_password");
                for (String v : new String[] {n, e, ph, pw}) if (v == null || v.trim().isEmpty()) return answer(true, "All fields are required");
                for (Map<String, String> m : users) {
                    if (e.trim().equalsIgnoreCase(m.get("email")) || ph.trim().equals(m.get("phone"))) {
                        return answer(true, "Email or phone already registered");
                    }
                }
                users.add(Map.of("uid", "u" + nextUid++, "name", n.trim(), "email", e.trim(), "phone", ph.trim(), "password", pw));
                return answer(false, "Registration successful");
            }
            case "/app/hard_books.php":
                return pick(list(cat.getJSONArray("books")), "book_id", "title", "author", "cover_image");
            case "/app/get_book_details.php": {
                JSONObject b = find(cat.getJSONArray("books"), "book_id", f.get("book_id"));
                if (b == null) return new JSONObject().put("status", "error").put("message", "Book not found");
                JSONObject o = new JSONObject().put("status", "success");
                for (String k : new String[] {"title", "author", "description", "genre", "price", "stock_quantity", "isbn", "cover_image"}) {
                    o.put(k, String.valueOf(b.opt(k)));
                }
                return o;
            }
            case "/app/ebook.php":
                return new JSONObject().put("items", pick(byCat(list(cat.getJSONArray("ebooks")), f.get("cat_id")),
                        "id", "cat_id", "name", "author", "thumbnail", "image", "desc", "price", "read_count", "date", "status"));
            case "/app/e_magazine.php":
                return pick(byCat(list(cat.getJSONArray("magazines")), f.get("cat_id")), "id", "name", "thumbnail", "desc", "price");
            case "/app/items.php": {
                JSONObject c = find(cat.getJSONArray("categories"), "id", f.get("cat_id"));
                JSONArray a = new JSONArray();
                for (JSONObject m : list(cat.getJSONArray("magazines"))) {
                    if (c != null && m.optString("cat_id").equals(c.optString("id"))) {
                        a.put(copy(m, "id", "cat_id", "cat_name", "name", "thumbnail", "image", "desc", "price", "read_count", "date", "status")
                                .put("cat_name", c.optString("name")));
                    }
                }
                return new JSONObject().put("items", a);
            }
            case "/api/get_categories.php":
                return pick(list(cat.getJSONArray("categories")), "id", "name", "image");
            case "/api/popular_magazine.php": return section("popular", f);
            case "/api/new_arrival.php": return section("new_arrival", f);
            case "/api/featured_magazine.php": return section("featured", f);
            case "/api/trending_magazine.php": return section("trending", f);
            case "/api/slider_api.php": {
                JSONArray a = new JSONArray(), s = cat.getJSONArray("slider");
                for (int i = 0; i < s.length(); i++) a.put(new JSONObject().put("image", s.getString(i)));
                return new JSONObject().put("items", a);
            }
            case "/api/banner.php":
                return new JSONObject().put("banners", pick(list(cat.getJSONArray("banners")), "image", "title", "subtitle"));
            case "/api/verify_item_payment.php":
            case "/app/verify_item_payment.php":
                return verify("item_id", "magazines", f);
            case "/api/verify_ebook_payment.php":
            case "/app/verify_ebook_payment.php":
                return verify("ebook_id", "ebooks", f);
            default:
                return null;
        }
    }

    private static JSONObject verify(String idKey, String kind, Map<String, String> f) throws JSONException {
        String id = f.get(idKey), uid = f.get("uid");
        JSONObject it = find(cat.getJSONArray(kind), "id", id);
        if (it == null) return new JSONObject().put("status", "error").put("message", "Item not found");
        if (uid == null || !purchases().contains(bought(uid, idKey, id))) {
            return new JSONObject().put("status", "error").put("message", "You have not purchased this item");
        }
        return new JSONObject().put("status", "success").put("product_name", it.getString("name"))
                .put("pdf_link", it.getString("pdf")).put("message", "Payment verified");
    }

    private static JSONArray section(String name, Map<String, String> f) throws JSONException {
        List<JSONObject> in = new ArrayList<>();
        for (JSONObject m : list(cat.getJSONArray("magazines"))) {
            JSONArray s = m.optJSONArray("sections");
            for (int i = 0; s != null && i < s.length(); i++) if (name.equals(s.optString(i))) in.add(m);
        }
        return pick(byCat(in, f.get("cat_id")), "id", "name", "thumbnail", "price");
    }

    // The app sends fixed codes as cat_id ("z", "v", "2"): filter by cat_id only when some entry has
    // that cat_id, else answer the whole list (so "z" and "v" give everything, "2" gives category 2).
    private static List<JSONObject> byCat(List<JSONObject> all, String catId) {
        List<JSONObject> hit = new ArrayList<>();
        for (JSONObject o : all) if (o.optString("cat_id").equals(catId == null ? null : catId.trim())) hit.add(o);
        return hit.isEmpty() ? all : hit;
    }

    private static List<JSONObject> list(JSONArray a) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    private static JSONObject find(JSONArray a, String key, String value) throws JSONException {
        for (JSONObject o : list(a)) if (value != null && o.optString(key).equals(value.trim())) return o;
        return null;
    }

    private static JSONObject copy(JSONObject o, String... keys) throws JSONException {
        JSONObject c = new JSONObject();
        for (String k : keys) if (o.has(k)) c.put(k, o.get(k));
        return c;
    }

    private static JSONArray pick(List<JSONObject> l, String... keys) throws JSONException {
        JSONArray a = new JSONArray();
        for (JSONObject o : l) a.put(copy(o, keys));
        return a;
    }

    private static JSONObject answer(boolean error, String message) throws JSONException {
        return new JSONObject().put("error", error).put("message", message);
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static String mime(String name) {
        String e = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return e.equals("pdf") ? "application/pdf" : e.equals("jpg") ? "image/jpeg"
                : e.matches("png|jpeg|gif|webp") ? "image/" + e : "application/octet-stream";
    }

    private static void send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = x.getResponseBody()) { os.write(b); }
    }
}
