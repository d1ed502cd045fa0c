// Part of the stand-in for the shop's server (see ShopServer): manufacturer and vendor product
// lists, vendor lists (nearby, by name, by category) and the per-customer wishlist.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ListEndpoints {

    /** Each customer's wishlist: product ids in the order added. */
    public static final Map<String, Set<Integer>> WISHLISTS = new HashMap<>();

    private ListEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // A manufacturer's products, filtered, sorted and paged as a category's.
        server.route("GET", "api/Manufacturer/(\\d+)", call -> {
            int id = Integer.parseInt(call.path(1));
            if (data.byId("Manufacturers", id) == null) return ShopServer.notFound("No such manufacturer: " + id);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : data.list("Products")) {
                if (e.getAsJsonObject().get("ManufacturerId").getAsInt() == id) list.add(e.getAsJsonObject());
            }
            return CatalogEndpoints.productPage(data, call, list);
        });

        // A vendor's products in a category (0: all of them).
        server.route("GET", "api/vendor/getproductlist/(\\d+)/(\\d+)", call -> {
            int categoryId = Integer.parseInt(call.path(1));
            int vendorId = Integer.parseInt(call.path(2));
            if (data.byId("Vendors", vendorId) == null) return ShopServer.notFound("No such vendor: " + vendorId);
            return CatalogEndpoints.productPage(data, call, ofVendor(data, categoryId, vendorId));
        });

        // The top categories a vendor has products in, as a SubCategoryProduct.
        server.route("GET", "api/vendor/simplifiedvendorwisecategories/(\\d+)", call -> {
            int vendorId = Integer.parseInt(call.path(1));
            boolean english = CatalogEndpoints.english(data, call);
            JsonArray subs = new JsonArray();
            for (JsonObject c : CatalogEndpoints.children(data, 0)) {
                int count = ofVendor(data, c.get("Id").getAsInt(), vendorId).size();
                if (count == 0) continue;
                JsonObject item = new JsonObject();
                item.addProperty("Id", c.get("Id").getAsInt());
                item.addProperty("Name", CatalogEndpoints.categoryName(c, english));
                item.add("PictureModel", CatalogEndpoints.picture(data.imageUrl("category-" + c.get("Id").getAsInt())));
                item.addProperty("IsVendorListShow", false);
                item.addProperty("ProductCount", count);
                item.addProperty("ChildProductCount", 0);
                item.addProperty("count", count);
                subs.add(item);
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("IsVendorListShow", false);
            reply.add("SubCategories", subs);
            reply.add("FeaturedProducts", new JsonArray());
            return reply;
        });

        // The vendors selling in a category.
        server.route("GET", "api/vendor/getvendorlistbycategoryid/(\\d+)", call -> {
            int categoryId = Integer.parseInt(call.path(1));
            List<JsonObject> vendors = new ArrayList<>();
            for (JsonElement e : data.list("Vendors")) {
                JsonObject v = e.getAsJsonObject();
                if (!ofVendor(data, categoryId, v.get("Id").getAsInt()).isEmpty()) vendors.add(v);
            }
            return vendorList(vendors, 1);
        });

        // The vendors nearest first, paged by pageNumber and pageSize.
        server.route("GET", "api/vendor/v1/getnearbyvendorlist/([^/]+)/([^/]+)", call -> {
            List<JsonObject> vendors = byDistance(data, call.path(1), call.path(2));
            int size = Math.max(1, CatalogEndpoints.parseInt(call.query("pageSize", ""), 10));
            int page = Math.max(1, CatalogEndpoints.parseInt(call.query("pageNumber", "1"), 1));
            int from = Math.min(vendors.size(), (page - 1) * size);
            return vendorList(vendors.subList(from, Math.min(vendors.size(), from + size)),
                    Math.max(1, (vendors.size() + size - 1) / size));
        });

        // The vendors whose name holds the text, nearest first.
        server.route("GET", "api/vendor/v1/searchvendor/([^/]+)/([^/]+)/([^/]+)", call -> {
            String text = call.path(1).toLowerCase(Locale.ROOT).trim();
            List<JsonObject> vendors = byDistance(data, call.path(2), call.path(3));
            vendors.removeIf(v -> !v.get("Name").getAsString().toLowerCase(Locale.ROOT).contains(text));
            return vendorList(vendors, 1);
        });

        // Wishlist (shopping cart type 2): add and remove, per customer.
        server.route("POST", "api/AddProductToCart/(\\d+)/2", call -> {
            int id = Integer.parseInt(call.path(1));
            if (data.byId("Products", id) == null) return ShopServer.notFound("No such product: " + id);
            Set<Integer> wishlist = wishlist(call.customer(data));
            wishlist.add(id);
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Success", true);
            reply.addProperty("Count", wishlist.size());
            return reply;
        });
        server.route("DELETE", "api/ShoppingCart/RemoveProduct/(\\d+)/2", call -> {
            int id = Integer.parseInt(call.path(1));
            if (!wishlist(call.customer(data)).remove(id)) return ShopServer.notFound("Not in the wishlist: " + id);
            return ShopServer.ok();
        });
    }

    static synchronized Set<Integer> wishlist(String customer) {
        return WISHLISTS.computeIfAbsent(customer, k -> new LinkedHashSet<>());
    }

    private static List<JsonObject> ofVendor(ShopData data, int categoryId, int vendorId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : categoryId == 0 ? all(data) : CatalogEndpoints.productsOfCategory(data, categoryId)) {
            if (p.get("VendorId").getAsInt() == vendorId) list.add(p);
        }
        return list;
    }

    static List<JsonObject> all(ShopData data) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.list("Products")) list.add(e.getAsJsonObject());
        return list;
    }

    private static List<JsonObject> byDistance(ShopData data, String lat, String lng) {
        double la = CatalogEndpoints.parseDouble(lat, 0), lo = CatalogEndpoints.parseDouble(lng, 0);
        List<JsonObject> vendors = new ArrayList<>();
        for (JsonElement e : data.list("Vendors")) vendors.add(e.getAsJsonObject());
        vendors.sort((a, b) -> Double.compare(distance(a, la, lo), distance(b, la, lo)));
        return vendors;
    }

    private static double distance(JsonObject v, double lat, double lng) {
        double dl = v.get("Latitude").getAsDouble() - lat, dg = v.get("Longitude").getAsDouble() - lng;
        return dl * dl + dg * dg;
    }

    private static JsonObject vendorList(List<JsonObject> vendors, int pages) {
        JsonArray list = new JsonArray();
        for (JsonObject v : vendors) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", v.get("Id").getAsInt());
            item.addProperty("Name", v.get("Name").getAsString());
            item.addProperty("Verify", v.get("Verify").getAsBoolean());
            list.add(item);
        }
        JsonObject reply = ShopServer.ok();
        reply.add("Data", list);
        reply.addProperty("PageCount", pages);
        return reply;
    }
}
