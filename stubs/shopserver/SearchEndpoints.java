// Part of the stand-in for the shop's server (see ShopServer): keyword search with paging, recent keywords.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SearchEndpoints {

    /** Each caller's searched keywords, newest first. */
    public static final Map<String, List<String>> RECENT_KEYWORDS = new HashMap<>();
    /** Every search's "q" as it arrived, in order (what tests read to see whether a search was sent). */
    public static final List<String> QUERIES = new ArrayList<>();
    /** How many keywords a caller's list keeps. */
    static final int RECENT_MAX = 20;

    private SearchEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // The products whose name has every word of the body's "q", optionally in category "cid"
        // (with its subcategories), of manufacturer "mid" or vendor "vid"; the body's "price", "specs", "orderby" and "pagesize" and the query's
        // "pagenumber" filter, sort and page them as a category's list. The first page records
        // the keyword among the caller's recent ones.
        server.route("POST", "api/catalog/search", call -> {
            JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
            String q = body.has("q") && !body.get("q").isJsonNull() ? body.get("q").getAsString().trim() : "";
            synchronized (QUERIES) {
                QUERIES.add(q);
            }
            if (q.length() < 2) return new ShopServer.Reply(400, ShopServer.errors(400, "Search term minimum length is 2 characters"));
            Map<String, String> keys = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonPrimitive()) keys.put(e.getKey(), e.getValue().getAsString());
            }
            ShopServer.Call asked = call.withQuery(keys);
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> scope = keys.containsKey("cid")
                    ? CatalogEndpoints.productsOfCategory(data, CatalogEndpoints.parseInt(keys.get("cid"), -1))
                    : ListEndpoints.all(data);
            for (JsonObject p : scope) {
                if (matches(p, q) && same(p, "ManufacturerId", keys.get("mid")) && same(p, "VendorId", keys.get("vid"))) found.add(p);
            }
            if (CatalogEndpoints.parseInt(call.query("pagenumber", "1"), 1) <= 1) remember(call.customer(data), q);
            JsonObject page = CatalogEndpoints.productPage(data, asked, found);
            Set<Integer> wishlist = ListEndpoints.wishlist(call.customer(data));
            for (JsonElement e : page.getAsJsonArray("Products")) {
                e.getAsJsonObject().addProperty("IsWishList", wishlist.contains(e.getAsJsonObject().get("Id").getAsInt()));
            }
            return page;
        });

        // The caller's recent keywords, newest first.
        server.route("GET", "api/catalog/RecentlySearchedKeyWords", call -> {
            JsonArray list = new JsonArray();
            synchronized (RECENT_KEYWORDS) {
                for (String k : RECENT_KEYWORDS.getOrDefault(call.customer(data), new ArrayList<>())) list.add(k);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("Data", list);
            return reply;
        });
    }

    /** True when each word of q is in the product's name, ignoring case. */
    static boolean matches(JsonObject product, String q) {
        String name = product.get("Name").getAsString().toLowerCase(Locale.ROOT);
        for (String word : q.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!name.contains(word)) return false;
        }
        return true;
    }

    private static boolean same(JsonObject product, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted)
                || String.valueOf(product.get(key).getAsInt()).equals(wanted);
    }

    /** Puts keyword first in the customer's list, dropping an earlier same keyword (ignoring case). */
    static void remember(String customer, String keyword) {
        synchronized (RECENT_KEYWORDS) {
            List<String> list = RECENT_KEYWORDS.computeIfAbsent(customer, c -> new ArrayList<>());
            list.removeIf(k -> k.equalsIgnoreCase(keyword));
            list.add(0, keyword);
            while (list.size() > RECENT_MAX) list.remove(list.size() - 1);
        }
    }
}
