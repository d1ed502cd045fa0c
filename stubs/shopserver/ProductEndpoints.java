// Part of the stand-in for the shop's server (see ShopServer): product details, the price of chosen attributes, add to cart, notify me, related products.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ProductEndpoints {

    /** Each customer's "notify me when back in stock" requests: product ids in the order asked. */
    public static final Map<String, Set<Integer>> NOTIFY_REQUESTS = new HashMap<>();

    /** Each customer's requests that a vendor get in touch: the vendors' numbers, in the order asked. */
    public static final Map<String, List<String>> VENDOR_CONTACTS = new HashMap<>();

    private static final String ATTRIBUTE = "product_attribute_";
    private static final String MEASUREMENT = "product_measurement_";

    private ProductEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // A product's details: pictures and videos, the Primary attributes with their values,
        // specifications, stock and order limits, vendor, and whether it is in the caller's wishlist.
        server.route("GET", "api/productdetails/(\\d+)", call -> {
            int id = Integer.parseInt(call.path(1));
            JsonObject p = data.byId("Products", id);
            if (p == null) return ShopServer.notFound("No such product: " + id);
            JsonObject reply = ShopServer.ok();
            reply.add("Data", detail(data, p, call.customer(data)));
            return reply;
        });

        // The unit price of the attribute values chosen in the posted form (keys
        // product_attribute_<productId>_<attributeId>_<mappingId>, value the value's id), with the
        // stock and the measurements of a value chosen under a product_measurement_ key.
        server.route("POST", "api/ProductDetailsPagePrice/(\\d+)", call -> {
            int id = Integer.parseInt(call.path(1));
            JsonObject p = data.byId("Products", id);
            if (p == null) return ShopServer.notFound("No such product: " + id);
            Map<String, String> form = call.form();
            JsonObject reply = new JsonObject();
            long price = p.get("Price").getAsLong();
            for (JsonObject value : chosen(data, p, form, ATTRIBUTE)) price += value.get("PriceAdjustment").getAsLong();
            reply.addProperty("Price", CatalogEndpoints.priceText(price));
            reply.addProperty("StockQuantity", p.get("StockQuantity").getAsInt());
            StringBuilder measurements = new StringBuilder();
            for (JsonObject value : chosen(data, p, form, MEASUREMENT)) {
                if (value.has("Measurement")) measurements.append(measurements.length() > 0 ? "\\n" : "").append(value.get("Measurement").getAsString());
            }
            reply.addProperty("MeasurementData", measurements.toString());
            return reply;
        });

        // Shopping cart (type 1): the product at the price of its chosen attribute values, in the
        // quantity of addtocart_<id>.EnteredQuantity (1 if absent); Count is what the badge shows.
        server.route("POST", "api/AddProductToCart/(\\d+)/1", call -> {
            int id = Integer.parseInt(call.path(1));
            JsonObject p = data.byId("Products", id);
            if (p == null) return ShopServer.notFound("No such product: " + id);
            Map<String, String> form = call.form();
            int quantity = CatalogEndpoints.parseInt(form.getOrDefault("addtocart_" + id + ".EnteredQuantity", "1").trim(), 0);
            JsonObject limits = quantity(data, p);
            String customer = call.customer(data);
            int inCart = 0;
            for (JsonElement e : data.cart(customer)) {
                if (e.getAsJsonObject().get("ProductId").getAsInt() == id) inCart += e.getAsJsonObject().get("Quantity").getAsInt();
            }
            String error = null;
            if (p.get("StockQuantity").getAsInt() <= 0) error = "Out of stock";
            else if (quantity < limits.get("OrderMinimumQuantity").getAsInt()) error = "The quantity must be at least " + limits.get("OrderMinimumQuantity").getAsInt();
            else if (inCart + quantity > limits.get("OrderMaximumQuantity").getAsInt()) error = "At most " + limits.get("OrderMaximumQuantity").getAsInt() + " of this product can be ordered";
            else if (inCart + quantity > p.get("StockQuantity").getAsInt()) error = "Only " + p.get("StockQuantity").getAsInt() + " left in stock";
            List<JsonObject> values = chosen(data, p, form, ATTRIBUTE);
            for (JsonObject value : values) {
                if (value.has("Disabled") && value.get("Disabled").getAsBoolean()) error = value.get("Name").getAsString() + " is not available";
            }
            if (error != null) {
                JsonObject reply = ShopServer.errors(400, error);
                reply.addProperty("Success", false);
                reply.addProperty("Count", cartCount(data, customer));
                return reply;
            }
            long price = p.get("Price").getAsLong();
            JsonObject attributes = new JsonObject();
            for (Map.Entry<String, String> pair : form.entrySet()) {
                if (pair.getKey().startsWith(ATTRIBUTE)) attributes.addProperty(pair.getKey(), pair.getValue().trim());
            }
            for (JsonObject value : values) price += value.get("PriceAdjustment").getAsLong();
            data.addToCart(customer, id, quantity, price, attributes);
            JsonObject reply = ShopServer.ok();
            reply.addProperty("Success", true);
            reply.addProperty("Count", cartCount(data, customer));
            return reply;
        });

        // Notify me when the product is back in stock: recorded per customer.
        server.route("GET", "api/product/SaveNotifyRequest/(\\d+)", call -> {
            int id = Integer.parseInt(call.path(1));
            JsonObject p = data.byId("Products", id);
            if (p == null) return ShopServer.notFound("No such product: " + id);
            JsonObject reply = ShopServer.ok();
            if (p.get("StockQuantity").getAsInt() > 0) {
                reply.addProperty("Message", p.get("Name").getAsString() + " is in stock.");
            } else if (notifyRequests(call.customer(data)).add(id)) {
                reply.addProperty("Message", "We will let you know when " + p.get("Name").getAsString() + " is back in stock.");
            } else {
                reply.addProperty("Message", "You have already asked to be told about " + p.get("Name").getAsString() + ".");
            }
            return reply;
        });

        // Contact the vendor: the number (959...) of the vendor the customer is about to call or
        // message; the vendor is told who asked.
        server.route("POST", "api/checkout/SendSMStoVendor/(\\d+)", call -> {
            String number = "00" + call.path(1);
            boolean known = false;
            for (JsonElement e : data.list("Vendors")) known |= vendorNumber(e.getAsJsonObject()).equals(number);
            if (!known) return ShopServer.notFound("No vendor has the number " + number);
            synchronized (VENDOR_CONTACTS) {
                VENDOR_CONTACTS.computeIfAbsent(call.customer(data), k -> new ArrayList<>()).add(number);
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("SuccessMessage", "The vendor has been told you want to get in touch.");
            return reply;
        });

        // The products related to one: its seed's "Related" list, else others of its category.
        server.route("GET", "api/relatedproducts/(\\d+)", call -> {
            int id = Integer.parseInt(call.path(1));
            JsonObject p = data.byId("Products", id);
            if (p == null) return ShopServer.notFound("No such product: " + id);
            List<JsonObject> related = new ArrayList<>();
            JsonObject seed = seed(data, id);
            if (seed != null && seed.has("Related")) {
                for (JsonElement e : seed.getAsJsonArray("Related")) related.add(data.byId("Products", e.getAsInt()));
            } else {
                for (JsonObject other : CatalogEndpoints.productsOfCategory(data, p.get("CategoryId").getAsInt())) {
                    if (other != p && related.size() < 4) related.add(other);
                }
            }
            Set<Integer> wishlist = ListEndpoints.wishlist(call.customer(data));
            JsonArray list = CatalogEndpoints.productModels(data, related);
            for (JsonElement e : list) e.getAsJsonObject().addProperty("IsWishList", wishlist.contains(e.getAsJsonObject().get("Id").getAsInt()));
            JsonObject reply = ShopServer.ok();
            reply.add("Data", list);
            return reply;
        });
    }

    static synchronized Set<Integer> notifyRequests(String customer) {
        return NOTIFY_REQUESTS.computeIfAbsent(customer, k -> new LinkedHashSet<>());
    }

    /** The number of items in the customer's cart (the sum of its quantities), as the badge shows it. */
    static int cartCount(ShopData data, String customer) {
        int count = 0;
        for (JsonElement e : data.cart(customer)) count += e.getAsJsonObject().get("Quantity").getAsInt();
        return count;
    }

    /** A vendor's number as the server keeps phone numbers: 0095 and the number without its 0. */
    static String vendorNumber(JsonObject vendor) {
        String number = vendor.get("MobileNumber").getAsString();
        return number.startsWith("0") && !number.startsWith("00") ? "0095" + number.substring(1) : number;
    }

    /** The product's entry of ProductDetails (attributes, pictures and the rest), or null. */
    private static JsonObject seed(ShopData data, int productId) {
        for (JsonElement e : data.list("ProductDetails")) {
            if (e.getAsJsonObject().get("ProductId").getAsInt() == productId) return e.getAsJsonObject();
        }
        return null;
    }

    /** The day an order of the product placed today arrives: its seed's DeliveryDays (else 3) from now, "5 Jun 2025". */
    static String deliveryDate(ShopData data, int productId) {
        JsonObject seed = seed(data, productId);
        return LocalDate.now().plusDays(seed != null && seed.has("DeliveryDays") ? seed.get("DeliveryDays").getAsInt() : 3)
                .format(DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US));
    }

    private static JsonObject quantity(ShopData data, JsonObject p) {
        JsonObject seed = seed(data, p.get("Id").getAsInt());
        JsonObject q = new JsonObject();
        q.addProperty("StockQuantity", p.get("StockQuantity").getAsInt());
        q.addProperty("OrderMinimumQuantity", 1);
        q.addProperty("OrderMaximumQuantity", seed != null && seed.has("OrderMaximumQuantity") ? seed.get("OrderMaximumQuantity").getAsInt() : 10);
        return q;
    }

    /** The attribute values the form chooses under keys with the prefix, for product p. */
    private static List<JsonObject> chosen(ShopData data, JsonObject p, Map<String, String> form, String prefix) {
        List<JsonObject> values = new ArrayList<>();
        JsonObject seed = seed(data, p.get("Id").getAsInt());
        if (seed == null || !seed.has("Attributes")) return values;
        for (Map.Entry<String, String> pair : form.entrySet()) {
            if (!pair.getKey().startsWith(prefix)) continue;
            String[] parts = pair.getKey().substring(prefix.length()).split("_");
            if (parts.length != 3 || !parts[0].equals(p.get("Id").getAsString())) continue;
            for (JsonElement a : seed.getAsJsonArray("Attributes")) {
                if (!a.getAsJsonObject().get("Id").getAsString().equals(parts[2])) continue;
                for (JsonElement v : a.getAsJsonObject().getAsJsonArray("Values")) {
                    if (v.getAsJsonObject().get("Id").getAsString().equals(pair.getValue().trim())) values.add(v.getAsJsonObject());
                }
            }
        }
        return values;
    }

    /** A seed product as the app's ProductDetail. */
    static JsonObject detail(ShopData data, JsonObject p, String customer) {
        int id = p.get("Id").getAsInt();
        JsonObject seed = seed(data, id);
        if (seed == null) seed = new JsonObject();
        JsonObject o = CatalogEndpoints.productModel(data, p);
        boolean wished = ListEndpoints.wishlist(customer).contains(id);
        o.addProperty("IsWishList", wished);
        o.addProperty("FullDescription", p.get("FullDescription").getAsString());
        o.addProperty("Url", data.root + OrderEndpoints.seName(p));
        o.addProperty("DeliveryDate", deliveryDate(data, id));
        JsonObject category = data.byId("Categories", p.get("CategoryId").getAsInt());
        o.addProperty("ProductCategoryId", p.get("CategoryId").getAsInt());
        o.addProperty("ProductCategoryName", category == null ? "" : category.get("Name").getAsString());
        o.add("AvailableEndDateTimeUtc", JsonNull.INSTANCE);
        o.addProperty("StockAvailability", p.get("StockQuantity").getAsInt() > 0 ? "In stock" : "Out of stock");
        o.addProperty("UOM", seed.has("Uom") ? seed.get("Uom").getAsString() : "pc");
        JsonObject other = new JsonObject();
        other.addProperty("Name", seed.has("NameMm") ? seed.get("NameMm").getAsString() : p.get("Name").getAsString());
        other.addProperty("ShortDescription", p.get("ShortDescription").getAsString());
        o.addProperty("OtherLanguageDataUnicode", other.toString());
        o.add("Quantity", quantity(data, p));
        JsonObject addToCart = new JsonObject();
        addToCart.add("AllowedQuantities", new JsonArray());
        addToCart.addProperty("IsWishList", wished);
        o.add("AddToCart", addToCart);
        JsonObject vendor = data.byId("Vendors", p.get("VendorId").getAsInt());
        if (vendor != null) {
            JsonObject v = new JsonObject();
            v.addProperty("Id", vendor.get("Id").getAsInt());
            v.addProperty("Name", vendor.get("Name").getAsString());
            v.addProperty("MobileNumber", vendorNumber(vendor));
            v.addProperty("Verify", vendor.get("Verify").getAsBoolean());
            v.addProperty("SeName", vendor.get("Name").getAsString().toLowerCase(Locale.ROOT).replace(' ', '-'));
            o.add("VendorModel", v);
        }
        JsonObject review = o.getAsJsonObject("ProductReviewOverview");
        review.addProperty("RatingFromGSMArena", seed.has("GsmArena") ? seed.get("GsmArena").getAsString() : null);
        JsonArray pictures = new JsonArray();
        int count = seed.has("Pictures") ? seed.get("Pictures").getAsInt() : 1;
        for (int n = 1; n <= count; n++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("Id", id * 100 + n);
            picture.addProperty("PictureId", id * 100 + n);
            picture.addProperty("DisplayOrder", n);
            picture.addProperty("PictureUrl", data.imageUrl(n == 1 ? "product-" + id : "product-" + id + "-" + n));
            picture.add("FileType", JsonNull.INSTANCE);
            pictures.add(picture);
        }
        o.add("PictureModels", pictures);
        JsonArray videos = new JsonArray();
        if (seed.has("Videos")) {
            for (JsonElement e : seed.getAsJsonArray("Videos")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject video = new JsonObject();
                video.addProperty("Id", v.get("Id").getAsInt());
                video.addProperty("ProductId", id);
                video.addProperty("VideoId", v.get("Id").getAsInt());
                video.addProperty("Name", v.get("Name").getAsString());
                video.addProperty("VideoUrl", data.root + "api/videos/" + v.get("Id").getAsInt() + ".mp4");
                video.addProperty("DisplayOrder", count + videos.size() + 1);
                videos.add(video);
            }
        }
        o.add("VideoModels", videos);
        JsonArray attributes = new JsonArray();
        if (seed.has("Attributes")) {
            for (JsonElement e : seed.getAsJsonArray("Attributes")) {
                JsonObject a = e.getAsJsonObject();
                JsonObject attribute = new JsonObject();
                attribute.addProperty("Id", a.get("Id").getAsInt());
                attribute.addProperty("ProductId", id);
                attribute.addProperty("ProductAttributeId", a.get("ProductAttributeId").getAsInt());
                attribute.addProperty("Name", a.get("Name").getAsString());
                attribute.addProperty("TextPrompt", a.get("TextPrompt").getAsString());
                attribute.addProperty("AttributeControlType", a.get("AttributeControlType").getAsInt());
                JsonArray values = new JsonArray();
                for (JsonElement ve : a.getAsJsonArray("Values")) {
                    JsonObject v = ve.getAsJsonObject();
                    JsonObject value = new JsonObject();
                    value.addProperty("Id", v.get("Id").getAsInt());
                    value.addProperty("Name", v.get("Name").getAsString());
                    value.addProperty("ColorSquaresRgb", v.has("ColorSquaresRgb") ? v.get("ColorSquaresRgb").getAsString() : null);
                    value.addProperty("IsPreSelected", v.get("IsPreSelected").getAsBoolean());
                    value.addProperty("Disabled", v.has("Disabled") && v.get("Disabled").getAsBoolean());
                    if (v.has("Picture")) {
                        JsonObject picture = new JsonObject();
                        picture.addProperty("Id", id * 100 + v.get("Picture").getAsInt());
                        value.add("PictureModel", picture);
                    }
                    values.add(value);
                }
                attribute.add("Values", values);
                attributes.add(attribute);
            }
        }
        o.add("ProductAttributes", attributes);
        JsonArray specs = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("Specs")) specs.add(e.deepCopy());
        o.add("ProductSpecifications", specs);
        o.add("AssociatedProducts", new JsonArray());
        return o;
    }
}
