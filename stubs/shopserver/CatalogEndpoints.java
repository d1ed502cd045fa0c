// Part of the stand-in for the shop's server (see ShopServer): townships, language and catalogue.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CatalogEndpoints {

    private CatalogEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // The townships the shop delivers to, named in the language the "lang" header asks for.
        server.route("GET", "api/township/getallshippingenabledtownship", call -> {
            boolean myanmar = "mm".equalsIgnoreCase(call.header("lang"));
            JsonArray details = new JsonArray();
            for (JsonElement e : data.list("Townships")) {
                JsonObject t = e.getAsJsonObject();
                if (!t.get("ShippingEnabled").getAsBoolean()) continue;
                JsonObject item = new JsonObject();
                item.addProperty("CityName", t.get(myanmar ? "NameMm" : "Name").getAsString());
                item.addProperty("ID", String.valueOf(t.get("Id").getAsInt()));
                item.addProperty("MinOrderValue", t.get("MinOrderValue").getAsString());
                details.add(item);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("TownShipDetails", details);
            return reply;
        });

        // The device's language: 1 is English, any other id Myanmar.
        server.route("POST", "api/SetLanguage/(\\d+)", call -> {
            data.languages.put(call.header("DeviceId"), Integer.parseInt(call.path(1)));
            return ShopServer.ok();
        });

        // The home page's banners, in seed order; each points at a product or a category.
        server.route("GET", "api/homepagebanner", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.list("Banners")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("ImageUrl", data.imageUrl("banner-" + b.get("Id").getAsInt()));
                item.addProperty("Text", b.get("Text").getAsString());
                item.addProperty("IsProduct", b.get("IsProduct").getAsBoolean());
                item.addProperty("ProdOrCatId", b.get("ProdOrCatId").getAsInt());
                list.add(item);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("Data", list);
            return reply;
        });

        // The featured products, as "Data" and "Products", sorted by orderBy (a ProductSort code).
        server.route("GET", "api/homepageproducts", call -> {
            List<JsonObject> featured = new ArrayList<>();
            for (JsonElement e : data.list("Products")) {
                if (e.getAsJsonObject().get("Featured").getAsBoolean()) featured.add(e.getAsJsonObject());
            }
            int orderBy = parseInt(call.query("orderBy", "0"), 0);
            sort(featured, orderBy);
            JsonArray products = productModels(data, featured);
            JsonObject reply = ShopServer.ok();
            reply.add("Data", products);
            reply.add("Products", products.deepCopy());
            reply.add("PriceRange", priceRange(featured));
            reply.add("AvailableSortOptions", sortOptions(english(data, call), orderBy));
            reply.add("NotFilteredItems", filterItems(data, featured));
            return reply;
        });

        // The manufacturers of the home page.
        server.route("GET", "api/homepagemanufacture", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : data.list("Manufacturers")) {
                JsonObject m = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("Id", m.get("Id").getAsInt());
                item.addProperty("Name", m.get("Name").getAsString());
                item.add("DefaultPictureModel", picture(data.imageUrl("manufacturer-" + m.get("Id").getAsInt())));
                list.add(item);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("Data", list);
            return reply;
        });

        // The drawer's top categories, named in the device's language.
        server.route("GET", "api/v1/categories", call -> {
            boolean english = english(data, call);
            JsonArray list = new JsonArray();
            for (JsonObject c : children(data, 0)) {
                JsonObject item = new JsonObject();
                item.addProperty("Id", c.get("Id").getAsInt());
                item.addProperty("Name", categoryName(c, english));
                item.addProperty("IsVendorListShow", c.get("IsVendorListShow").getAsBoolean());
                list.add(item);
            }
            JsonObject reply = ShopServer.ok();
            reply.add("Data", list);
            return reply;
        });

        // A category's subcategories (with their product counts) and its featured products.
        server.route("GET", "api/categoryfeaturedproductandsubcategory/(\\d+)", call -> {
            int id = Integer.parseInt(call.path(1));
            JsonObject category = data.byId("Categories", id);
            if (category == null) return ShopServer.notFound("No such category: " + id);
            boolean english = english(data, call);
            JsonArray subs = new JsonArray();
            for (JsonObject c : children(data, id)) {
                int subId = c.get("Id").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("Id", subId);
                item.addProperty("Name", categoryName(c, english));
                item.add("PictureModel", picture(data.imageUrl("category-" + subId)));
                item.addProperty("IsVendorListShow", c.get("IsVendorListShow").getAsBoolean());
                int own = 0;
                for (JsonElement e : data.list("Products")) {
                    if (e.getAsJsonObject().get("CategoryId").getAsInt() == subId) own++;
                }
                int all = productsOfCategory(data, subId).size();
                item.addProperty("ProductCount", own);
                item.addProperty("ChildProductCount", all - own);
                item.addProperty("count", all);
                subs.add(item);
            }
            List<JsonObject> featured = new ArrayList<>();
            for (JsonObject p : productsOfCategory(data, id)) {
                if (p.get("Featured").getAsBoolean()) featured.add(p);
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("IsVendorListShow", category.get("IsVendorListShow").getAsBoolean());
            reply.add("SubCategories", subs);
            reply.add("FeaturedProducts", productModels(data, featured));
            return reply;
        });

        // A category's products (its own and its subcategories'), filtered by "price" (min-max)
        // and "specs" (FilterIds: any of one attribute, all attributes), sorted by "orderby" and
        // paged by "pagenumber" (from 1) and "pagesize".
        server.route("GET", "api/Category/(\\d+)", call -> {
            int id = Integer.parseInt(call.path(1));
            if (data.byId("Categories", id) == null) return ShopServer.notFound("No such category: " + id);
            return productPage(data, call, productsOfCategory(data, id));
        });

        // A stand-in picture: a small PNG coloured after its name.
        server.route("GET", "api/images/([^/]+)", call -> png(call.path(1)));
    }

    // ---- shared helpers, for the other endpoint classes too ----

    static final int PAGE_SIZE = 6;

    /** True when the asking device chose English (language 1) or chose nothing yet. */
    static boolean english(ShopData data, ShopServer.Call call) {
        Integer language = data.languages.get(call.header("DeviceId"));
        return language == null || language == 1;
    }

    static String categoryName(JsonObject category, boolean english) {
        return category.get(english ? "Name" : "NameMm").getAsString();
    }

    /** The categories whose parent is parentId (0: the top ones), in seed order. */
    static List<JsonObject> children(ShopData data, int parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.list("Categories")) {
            if (e.getAsJsonObject().get("ParentCategoryId").getAsInt() == parentId) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The products of a category and of all its subcategories, in seed order. */
    static List<JsonObject> productsOfCategory(ShopData data, int categoryId) {
        Set<Integer> ids = new HashSet<>();
        ids.add(categoryId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement e : data.list("Categories")) {
                JsonObject c = e.getAsJsonObject();
                if (ids.contains(c.get("ParentCategoryId").getAsInt()) && ids.add(c.get("Id").getAsInt())) grew = true;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.list("Products")) {
            if (ids.contains(e.getAsJsonObject().get("CategoryId").getAsInt())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /**
     * A ProductsResponse page over products: price and spec filters, orderby, paging; PriceRange
     * and NotFilteredItems describe the unfiltered list.
     */
    static JsonObject productPage(ShopData data, ShopServer.Call call, List<JsonObject> products) {
        List<JsonObject> list = new ArrayList<>(products);
        String price = call.query("price", null);
        if (price != null && price.contains("-")) {
            String[] bounds = price.split("-", 2);
            double min = parseDouble(bounds[0], Double.NEGATIVE_INFINITY);
            double max = parseDouble(bounds[1], Double.POSITIVE_INFINITY);
            list.removeIf(p -> p.get("Price").getAsInt() < min || p.get("Price").getAsInt() > max);
        }
        String specs = call.query("specs", null);
        if (specs != null) {
            Map<String, Set<String>> wanted = new LinkedHashMap<>();
            Map<Integer, String[]> options = specOptions(data);
            for (String raw : specs.split(",")) {
                String[] option = options.get(parseInt(raw.trim(), -1));
                if (option != null) wanted.computeIfAbsent(option[0], k -> new HashSet<>()).add(option[1]);
            }
            list.removeIf(p -> {
                for (Map.Entry<String, Set<String>> w : wanted.entrySet()) {
                    boolean any = false;
                    for (JsonElement s : p.getAsJsonArray("Specs")) {
                        JsonObject spec = s.getAsJsonObject();
                        if (spec.get("Name").getAsString().equals(w.getKey()) && w.getValue().contains(spec.get("Value").getAsString())) any = true;
                    }
                    if (!any) return true;
                }
                return false;
            });
        }
        int orderBy = parseInt(call.query("orderby", "0"), 0);
        sort(list, orderBy);
        int pageSize = Math.max(1, parseInt(call.query("pagesize", ""), PAGE_SIZE));
        int page = Math.max(1, parseInt(call.query("pagenumber", "1"), 1));
        int totalPages = Math.max(1, (list.size() + pageSize - 1) / pageSize);
        int from = Math.min(list.size(), (page - 1) * pageSize);
        List<JsonObject> shown = list.subList(from, Math.min(list.size(), from + pageSize));
        JsonObject reply = ShopServer.ok();
        reply.add("Products", productModels(data, shown));
        reply.addProperty("TotalPages", totalPages);
        reply.addProperty("PageNumber", page);
        reply.addProperty("TotalItems", list.size());
        reply.add("PriceRange", priceRange(products));
        reply.add("AvailableSortOptions", sortOptions(english(data, call), orderBy));
        reply.add("NotFilteredItems", filterItems(data, products));
        return reply;
    }

    /** Sorts by a ProductSort code: 0 position (seed order), 5/6 name, 10/11 price, 15 newest. */
    static void sort(List<JsonObject> products, int orderBy) {
        Comparator<JsonObject> byId = Comparator.comparingInt(p -> p.get("Id").getAsInt());
        Comparator<JsonObject> byName = Comparator.comparing(p -> p.get("Name").getAsString().toLowerCase(Locale.ROOT));
        Comparator<JsonObject> byPrice = Comparator.comparingInt(p -> p.get("Price").getAsInt());
        Comparator<JsonObject> byDate = Comparator.comparing(p -> p.get("CreatedOn").getAsString());
        switch (orderBy) {
            case 5: products.sort(byName.thenComparing(byId)); break;
            case 6: products.sort(byName.reversed().thenComparing(byId)); break;
            case 10: products.sort(byPrice.thenComparing(byId)); break;
            case 11: products.sort(byPrice.reversed().thenComparing(byId)); break;
            case 15: products.sort(byDate.reversed().thenComparing(byId)); break;
            default: break;
        }
    }

    /** The sort options, Value being the ProductSort code ("orderby"), the picked one Selected. */
    static JsonArray sortOptions(boolean english, int selected) {
        Object[][] sorts = {
                {0, "Position", "အစီအစဉ်"},
                {5, "Name: A to Z", "အမည်: A မှ Z"},
                {6, "Name: Z to A", "အမည်: Z မှ A"},
                {10, "Price: Low to High", "စျေးနှုန်း: နိမ့်မှ မြင့်"},
                {11, "Price: High to Low", "စျေးနှုန်း: မြင့်မှ နိမ့်"},
                {15, "Newest", "အသစ်ဆုံး"}};
        JsonArray list = new JsonArray();
        for (Object[] s : sorts) {
            JsonObject o = new JsonObject();
            o.addProperty("Value", String.valueOf(s[0]));
            o.addProperty("Text", (String) s[english ? 1 : 2]);
            o.addProperty("Selected", (int) s[0] == selected);
            o.add("Group", null);
            o.addProperty("Disabled", false);
            list.add(o);
        }
        return list;
    }

    /** {From, To}: the lowest and highest Price of products (0 and 0 for none). */
    static JsonObject priceRange(List<JsonObject> products) {
        int min = Integer.MAX_VALUE, max = 0;
        for (JsonObject p : products) {
            min = Math.min(min, p.get("Price").getAsInt());
            max = Math.max(max, p.get("Price").getAsInt());
        }
        JsonObject range = new JsonObject();
        range.addProperty("From", products.isEmpty() ? 0 : min);
        range.addProperty("To", max);
        return range;
    }

    /** Each distinct spec option (Name, Value) of the whole catalogue by FilterId, from 1 in seed order. */
    static Map<Integer, String[]> specOptions(ShopData data) {
        Map<Integer, String[]> options = new LinkedHashMap<>();
        Map<String, Integer> seen = new LinkedHashMap<>();
        for (JsonElement e : data.list("Products")) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("Specs")) {
                JsonObject spec = s.getAsJsonObject();
                String key = spec.get("Name").getAsString() + "\u0000" + spec.get("Value").getAsString();
                if (!seen.containsKey(key)) {
                    seen.put(key, seen.size() + 1);
                    options.put(seen.size(), new String[]{spec.get("Name").getAsString(), spec.get("Value").getAsString()});
                }
            }
        }
        return options;
    }

    static int filterId(ShopData data, String name, String value) {
        for (Map.Entry<Integer, String[]> o : specOptions(data).entrySet()) {
            if (o.getValue()[0].equals(name) && o.getValue()[1].equals(value)) return o.getKey();
        }
        return 0;
    }

    /** The FilterItems (one per product and spec option) of products. */
    static JsonArray filterItems(ShopData data, List<JsonObject> products) {
        JsonArray list = new JsonArray();
        for (JsonObject p : products) {
            for (JsonElement s : p.getAsJsonArray("Specs")) {
                JsonObject spec = s.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("SpecificationAttributeName", spec.get("Name").getAsString());
                item.addProperty("SpecificationAttributeOptionName", spec.get("Value").getAsString());
                item.addProperty("FilterId", filterId(data, spec.get("Name").getAsString(), spec.get("Value").getAsString()));
                item.addProperty("ProductId", p.get("Id").getAsInt());
                list.add(item);
            }
        }
        return list;
    }

    static JsonArray productModels(ShopData data, List<JsonObject> products) {
        JsonArray list = new JsonArray();
        for (JsonObject p : products) list.add(productModel(data, p));
        return list;
    }

    /** A seed product as the app's ProductModel (also DataItem's keys). */
    static JsonObject productModel(ShopData data, JsonObject p) {
        int id = p.get("Id").getAsInt();
        JsonObject vendor = data.byId("Vendors", p.get("VendorId").getAsInt());
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("Name", p.get("Name").getAsString());
        o.addProperty("Sku", p.get("Sku").getAsString());
        o.addProperty("ShortDescription", p.get("ShortDescription").getAsString());
        o.add("DefaultPictureModel", picture(data.imageUrl("product-" + id)));
        o.add("ProductPrice", productPrice(p));
        JsonObject review = new JsonObject();
        review.addProperty("RatingSum", "0");
        review.addProperty("TotalReviews", 0);
        o.add("ProductReviewOverview", review);
        o.addProperty("MarkAsNew", p.get("MarkAsNew").getAsBoolean());
        o.addProperty("Verify", vendor != null && vendor.get("Verify").getAsBoolean());
        o.addProperty("VendorMobileNumber", vendor == null ? "" : vendor.get("MobileNumber").getAsString());
        o.addProperty("IsWishList", false);
        o.addProperty("CreatedOn", p.get("CreatedOn").getAsString());
        o.addProperty("StockQuantity", p.get("StockQuantity").getAsInt());
        return o;
    }

    /** The app's ProductPrice of a seed product: Price is what it costs, OldPrice (when higher) the struck-out one
     * and DiscountOfferName the seed's OfferName; no PriceWithDiscount, as no discount applies past the old price. */
    static JsonObject productPrice(JsonObject p) {
        int price = p.get("Price").getAsInt();
        int old = p.has("OldPrice") ? p.get("OldPrice").getAsInt() : 0;
        JsonObject o = new JsonObject();
        o.addProperty("ProductId", p.get("Id").getAsInt());
        o.addProperty("Price", priceText(price));
        o.addProperty("PriceValue", price);
        o.addProperty("OldPrice", old > price ? priceText(old) : null);
        o.addProperty("DiscountPercentage", old > price ? Math.round((old - price) * 100f / old) : 0);
        o.addProperty("DiscountOfferName", old > price ? p.get("OfferName").getAsString() : null);
        o.addProperty("CurrencyCode", "MMK");
        o.addProperty("CallForPrice", false);
        o.addProperty("HidePrices", false);
        o.addProperty("CustomerEntersPrice", false);
        o.addProperty("DisplayTaxShippingInfo", false);
        o.addProperty("IsRental", false);
        return o;
    }

    /** "1,500 MMK". */
    static String priceText(long amount) {
        return String.format(Locale.US, "%,d MMK", amount);
    }

    static JsonObject picture(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("ImageUrl", url);
        return o;
    }

    /** A 64x64 PNG in a colour taken from name. */
    static byte[] png(String name) throws java.io.IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double parseDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
