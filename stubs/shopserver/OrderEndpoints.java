// Part of the stand-in for the shop's server (see ShopServer): the customer's orders (the ones the
// checkout placed with ShopData.placeOrder), one order's details with its notes, reorder into the
// cart, and the ratings and reviews of products and of orders (kept in the lists
// CustomerProductReviews and AppAndAddressReviews, seeded from shop-data-orders.json).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class OrderEndpoints {

    /** A product review per customer and product: Customer, ProductId, Rating, ReviewText, Title. */
    public static final String PRODUCT_REVIEWS = "CustomerProductReviews";
    /** The app-and-address review of an order: Customer, OrderNo, Rating, ReviewText, ReviewType. */
    public static final String ORDER_REVIEWS = "AppAndAddressReviews";

    private OrderEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // The caller's orders, newest first, each with its items as cart lines.
        server.route("GET", "api/order/customerorders", call -> {
            String customer = call.customer(data);
            JsonArray orders = new JsonArray();
            synchronized (data) {
                JsonArray placed = data.orders(customer);
                for (int i = placed.size() - 1; i >= 0; i--) {
                    JsonObject order = placed.get(i).getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("Id", order.get("Id").getAsInt());
                    o.addProperty("CustomOrderNumber", order.get("CustomOrderNumber").getAsString());
                    o.addProperty("OrderStatus", order.get("OrderStatus").getAsString());
                    o.addProperty("ExpectedDeliveryDate", expectedDelivery(order));
                    o.addProperty("OrderTotal", money(order.get("OrderTotal").getAsDouble()));
                    o.add("Items", items(data, order));
                    orders.add(o);
                }
            }
            JsonObject reply = ShopServer.ok();
            reply.add("Orders", orders);
            return reply;
        });

        // One of the caller's orders: items, totals, address and the notes of its progress.
        server.route("GET", "api/order/details/(\\d+)", call -> {
            String customer = call.customer(data);
            synchronized (data) {
                JsonObject order = order(data, customer, Integer.parseInt(call.path(1)));
                if (order == null) return ShopServer.notFound("No such order: " + call.path(1));
                JsonObject checkout = order.getAsJsonObject("Checkout");
                JsonObject pickup = checkout.has("PickupPoint") && checkout.get("PickupPoint").isJsonObject()
                        ? checkout.getAsJsonObject("PickupPoint") : null;
                JsonObject o = new JsonObject();
                o.addProperty("Id", order.get("Id").getAsInt());
                o.addProperty("CustomOrderNumber", order.get("CustomOrderNumber").getAsString());
                o.addProperty("ReferenceNumber", "INV-" + order.get("Id").getAsInt());
                o.addProperty("CreatedOn", order.get("CreatedOn").getAsString());
                o.addProperty("PickUpInStore", pickup != null);
                o.add("PickupAddress", pickup);
                o.add("ShippingAddress", pickup != null ? null : shippingAddress(data, customer, checkout));
                o.addProperty("OrderStatus", order.get("OrderStatus").getAsString());
                o.add("OrderNotes", notes(order));
                o.add("Items", items(data, order));
                o.addProperty("OrderSubtotal", money(order.get("SubTotal").getAsDouble()));
                o.addProperty("OrderShipping", money(order.get("Shipping").getAsDouble()));
                o.addProperty("Tax", money(0));
                o.addProperty("OrderTotalDiscount", money(0));
                o.addProperty("OrderTotal", money(order.get("OrderTotal").getAsDouble()));
                return o;
            }
        });

        // Puts the order's items back into the caller's cart, at today's price where no
        // attribute changed it; products gone from the catalogue are left out.
        server.route("GET", "api/order/reorder/(\\d+)", call -> {
            String customer = call.customer(data);
            synchronized (data) {
                JsonObject order = order(data, customer, Integer.parseInt(call.path(1)));
                if (order == null) return ShopServer.notFound("No such order: " + call.path(1));
                int added = 0;
                for (JsonElement e : order.getAsJsonArray("Items")) {
                    JsonObject line = e.getAsJsonObject();
                    JsonObject product = data.byId("Products", line.get("ProductId").getAsInt());
                    if (product == null) continue;
                    JsonObject attributes = line.getAsJsonObject("Attributes");
                    double price = attributes == null || attributes.size() == 0
                            ? product.get("Price").getAsDouble() : line.get("UnitPrice").getAsDouble();
                    data.addToCart(customer, product.get("Id").getAsInt(), line.get("Quantity").getAsInt(), price,
                            attributes == null ? new JsonObject() : attributes.deepCopy());
                    added++;
                }
                JsonObject reply;
                if (added == 0) {
                    reply = ShopServer.errors(400, "None of this order's products can be ordered any more.");
                } else {
                    reply = ShopServer.ok();
                    reply.addProperty("SuccessMessage", added + (added == 1 ? " product was" : " products were") + " added to your cart.");
                    addNote(order, "Ordered again: the items went back into the cart");
                }
                return reply;
            }
        });

        // The caller's own review of a product, to prefill the review form (no Items: none yet).
        server.route("GET", "api/product/getcustomerproductreview/(\\d+)", call -> {
            int productId = Integer.parseInt(call.path(1));
            JsonObject product = data.byId("Products", productId);
            if (product == null) return ShopServer.notFound("No such product: " + productId);
            JsonObject reply = new JsonObject();
            reply.addProperty("ProductId", String.valueOf(productId));
            reply.addProperty("ProductName", product.get("Name").getAsString());
            reply.addProperty("ProductSeName", seName(product));
            reply.addProperty("StatusCode", 200);
            JsonArray items = new JsonArray();
            synchronized (data) {
                JsonObject review = productReview(data, call.customer(data), productId);
                if (review != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Rating", review.get("Rating").getAsString());
                    item.addProperty("ReviewText", review.get("ReviewText").getAsString());
                    item.addProperty("Title", review.get("Title").getAsString());
                    items.add(item);
                }
            }
            reply.add("Items", items);
            return reply;
        });

        // Adds or replaces the caller's review of a product: a rating from 1 to 5 and a text.
        server.route("POST", "api/product/productreviewsadd/(\\d+)", call -> {
            int productId = Integer.parseInt(call.path(1));
            JsonObject product = data.byId("Products", productId);
            if (product == null) return ShopServer.notFound("No such product: " + productId);
            JsonObject body = call.json().getAsJsonObject();
            int rating = CatalogEndpoints.parseInt(text(body, "Rating"), 0);
            String reviewText = text(body, "ReviewText").trim();
            if (rating < 1 || rating > 5 || reviewText.isEmpty()) {
                return badRequest("A review needs a rating from 1 to 5 and a text.");
            }
            String customer = call.customer(data);
            synchronized (data) {
                JsonObject review = productReview(data, customer, productId);
                if (review == null) {
                    review = new JsonObject();
                    review.addProperty("Customer", customer);
                    review.addProperty("ProductId", productId);
                    data.list(PRODUCT_REVIEWS).add(review);
                }
                review.addProperty("Rating", rating);
                review.addProperty("ReviewText", reviewText);
                review.addProperty("Title", text(body, "Title").isEmpty() ? product.get("Name").getAsString() : text(body, "Title"));
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("SuccessMessage", "Thank you for your review.");
            reply.addProperty("Data", true);
            return reply;
        });

        // The rating of the app and of the delivery to the address, for one of the caller's
        // orders by its number; StatusCode 404 in the answer for an order not theirs.
        server.route("POST", "api/reviews/ReviewsOfAppAndAddress", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String orderNo = text(body, "OrderNo");
            int rating = CatalogEndpoints.parseInt(text(body, "Rating"), 0);
            if (rating < 1 || rating > 5) return badRequest("A rating goes from 1 to 5.");
            String customer = call.customer(data);
            synchronized (data) {
                boolean theirs = false;
                for (JsonElement e : data.orders(customer)) {
                    if (e.getAsJsonObject().get("CustomOrderNumber").getAsString().equals(orderNo)) theirs = true;
                }
                if (!theirs) return ShopServer.errors(404, "No such order: " + orderNo);
                JsonObject review = null;
                for (JsonElement e : data.list(ORDER_REVIEWS)) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("Customer").getAsString().equals(customer) && r.get("OrderNo").getAsString().equals(orderNo)) review = r;
                }
                if (review == null) {
                    review = new JsonObject();
                    review.addProperty("Customer", customer);
                    review.addProperty("OrderNo", orderNo);
                    data.list(ORDER_REVIEWS).add(review);
                }
                review.addProperty("Rating", rating);
                review.addProperty("ReviewText", text(body, "ReviewText"));
                review.addProperty("ReviewType", CatalogEndpoints.parseInt(text(body, "ReviewType"), 1));
            }
            JsonObject reply = ShopServer.ok();
            reply.addProperty("SuccessMessage", "Thank you for your rating.");
            return reply;
        });
    }

    /** The caller's order with this id, or null. */
    static JsonObject order(ShopData data, String customer, int id) {
        for (JsonElement e : data.orders(customer)) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The order's lines as the app's CartProduct: names, pictures and prices from the catalogue. */
    static JsonArray items(ShopData data, JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("Items")) {
            JsonObject line = e.getAsJsonObject();
            int productId = line.get("ProductId").getAsInt();
            JsonObject product = data.byId("Products", productId);
            double unit = line.get("UnitPrice").getAsDouble();
            int quantity = line.get("Quantity").getAsInt();
            int old = product != null && product.has("OldPrice") ? product.get("OldPrice").getAsInt() : 0;
            JsonObject item = new JsonObject();
            item.addProperty("Id", line.get("Id").getAsInt());
            item.addProperty("ProductId", productId);
            item.addProperty("ProductName", product != null ? product.get("Name").getAsString() : "Product " + productId);
            item.addProperty("ProductSeName", product != null ? seName(product) : "");
            item.addProperty("UnitPrice", money(unit));
            item.addProperty("SubTotal", money(unit * quantity));
            item.addProperty("Quantity", quantity);
            item.addProperty("AttributeInfo", attributeInfo(data, line.getAsJsonObject("Attributes")));
            item.add("Picture", CatalogEndpoints.picture(data.imageUrl("product-" + productId)));
            boolean discounted = old > unit;
            item.addProperty("DiscountPercentage", String.valueOf(discounted ? Math.round((old - unit) * 100 / old) : 0));
            item.addProperty("OldPrice", money(discounted ? old : 0));
            item.addProperty("ActualPrice", discounted ? money(old) : "");
            item.add("ProductReviewOverview", reviewOverview(data, productId));
            items.add(item);
        }
        return items;
    }

    /** "Size: L<br />Colour: Red" of a line's chosen attribute pairs (form keys ending in the attribute's
     * id, values the value's id), named as the products' seed (ProductDetails) names them. */
    static String attributeInfo(ShopData data, JsonObject attributes) {
        if (attributes == null) return "";
        StringBuilder info = new StringBuilder();
        for (Map.Entry<String, JsonElement> a : attributes.entrySet()) {
            String id = a.getKey().substring(a.getKey().lastIndexOf('_') + 1);
            for (JsonElement product : data.list("ProductDetails")) {
                if (!product.getAsJsonObject().has("Attributes")) continue;
                for (JsonElement e : product.getAsJsonObject().getAsJsonArray("Attributes")) {
                    JsonObject attribute = e.getAsJsonObject();
                    if (!attribute.get("Id").getAsString().equals(id)) continue;
                    for (JsonElement v : attribute.getAsJsonArray("Values")) {
                        JsonObject value = v.getAsJsonObject();
                        if (!value.get("Id").getAsString().equals(a.getValue().getAsString())) continue;
                        if (info.length() > 0) info.append("<br />");
                        info.append(attribute.get("Name").getAsString()).append(": ").append(value.get("Name").getAsString());
                    }
                }
            }
        }
        return info.toString();
    }

    /** RatingSum (the average, one decimal) and TotalReviews of a product's reviews. */
    static JsonObject reviewOverview(ShopData data, int productId) {
        int count = 0, sum = 0;
        for (JsonElement e : data.list(PRODUCT_REVIEWS)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("ProductId").getAsInt() == productId) {
                count++;
                sum += r.get("Rating").getAsInt();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("RatingSum", String.format(Locale.US, "%.1f", count == 0 ? 0f : (float) sum / count));
        o.addProperty("TotalReviews", count);
        return o;
    }

    static JsonObject productReview(ShopData data, String customer, int productId) {
        for (JsonElement e : data.list(PRODUCT_REVIEWS)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("Customer").getAsString().equals(customer) && r.get("ProductId").getAsInt() == productId) return r;
        }
        return null;
    }

    /** The order's notes: its placing at CreatedOn (a time without milliseconds), then the ones added since. */
    static JsonArray notes(JsonObject order) {
        JsonArray notes = new JsonArray();
        JsonObject placed = new JsonObject();
        placed.addProperty("Note", "Order placed: " + order.get("OrderStatus").getAsString());
        placed.addProperty("CreatedOn", order.get("CreatedOn").getAsString());
        notes.add(placed);
        notes.addAll(order.getAsJsonArray("Notes"));
        return notes;
    }

    /** A note stamped now, to the millisecond, as the shop's notes are. */
    static void addNote(JsonObject order, String text) {
        JsonObject note = new JsonObject();
        note.addProperty("Note", text);
        note.addProperty("CreatedOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date()));
        order.getAsJsonArray("Notes").add(note);
    }

    /** Three days after the order was placed. */
    static String expectedDelivery(JsonObject order) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(order.get("CreatedOn").getAsString()));
            day.add(Calendar.DAY_OF_MONTH, 3);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(day.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /** The address the checkout saved (an object, or the id of a saved address), else the customer's first one. */
    static JsonObject shippingAddress(ShopData data, String customer, JsonObject checkout) {
        for (String key : new String[]{"ShippingAddress", "BillingAddress"}) {
            if (checkout.has(key) && checkout.get(key).isJsonObject()) return checkout.getAsJsonObject(key);
        }
        JsonArray saved = data.list("Addresses");
        for (String key : new String[]{"ShippingAddressId", "BillingAddressId", "AddressId"}) {
            if (checkout.has(key) && saved != null) {
                JsonObject address = data.byId("Addresses", CatalogEndpoints.parseInt(checkout.get(key).getAsString(), 0));
                if (address != null) return address;
            }
        }
        if (saved != null) {
            for (JsonElement e : saved) {
                if (customer.equals(e.getAsJsonObject().get("Customer").getAsString())) return e.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    static String seName(JsonObject product) {
        return product.get("Name").getAsString().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    static String money(double amount) {
        return CatalogEndpoints.priceText(Math.round(amount));
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    /** A 400 whose Message the review screen's presenter shows. */
    private static ShopServer.Reply badRequest(String message) {
        JsonObject body = ShopServer.errors(400, message);
        body.addProperty("Message", message);
        return new ShopServer.Reply(400, body);
    }
}
