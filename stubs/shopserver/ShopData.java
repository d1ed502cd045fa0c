// Part of the stand-in for the shop's server (see ShopServer): its in-memory state, seeded from
// shop-data.json (the catalogue, townships and the rest, in the shapes the API answers with).
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ShopData {

    private final JsonObject seed;
    /** The language each device asked for through SetLanguage (1 English, otherwise Myanmar). */
    final Map<String, Integer> languages = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** Each customer's cart: lines with Id, ProductId, Quantity, UnitPrice and Attributes (the chosen pairs). */
    private final Map<String, JsonArray> carts = new HashMap<>();
    /** Each customer's checkout: ShippingRate and what the checkout steps saved. */
    private final Map<String, JsonObject> checkouts = new HashMap<>();
    /** Each customer's orders, oldest first. */
    private final Map<String, JsonArray> orders = new HashMap<>();
    private int nextLineId = 1;
    private int nextOrderId = 1001;
    /** The server's root URL, ending in "/" (set by ShopServer once it listens): image URLs hang off it. */
    String root;

    private ShopData(JsonObject seed) {
        this.seed = seed;
    }

    /** The seed files beside shop-data.json, one an area, whose lists join the seed when present. */
    private static final String[] AREAS = {"account", "product", "cart", "checkout", "orders", "more", "device"};

    static ShopData load() throws IOException {
        JsonObject seed = read("shop-data.json");
        if (seed == null) throw new IOException("shop-data.json is not on the class path");
        for (String area : AREAS) {
            JsonObject more = read("shop-data-" + area + ".json");
            if (more != null) more.entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
        }
        return new ShopData(seed);
    }

    private static JsonObject read(String name) throws IOException {
        try (InputStream in = ShopData.class.getResourceAsStream(name)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A list of the seed, e.g. "Products"; the objects are the server's own, so changes stay. */
    public JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The element of list whose "Id" is id, or null. */
    public JsonObject byId(String name, int id) {
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The URL of the stand-in image called name (served by api/images/{name}). */
    public String imageUrl(String name) {
        return root + "api/images/" + name + ".png";
    }

    public synchronized JsonArray cart(String customer) {
        return carts.computeIfAbsent(customer, c -> new JsonArray());
    }

    public synchronized JsonObject checkout(String customer) {
        return checkouts.computeIfAbsent(customer, c -> new JsonObject());
    }

    public synchronized JsonArray orders(String customer) {
        return orders.computeIfAbsent(customer, c -> new JsonArray());
    }

    /** Adds a line to the customer's cart, or to the quantity of the line with the same product and attributes. */
    public synchronized JsonObject addToCart(String customer, int productId, int quantity, double unitPrice, JsonObject attributes) {
        for (JsonElement e : cart(customer)) {
            JsonObject line = e.getAsJsonObject();
            if (line.get("ProductId").getAsInt() == productId && line.get("Attributes").equals(attributes)) {
                line.addProperty("Quantity", line.get("Quantity").getAsInt() + quantity);
                return line;
            }
        }
        JsonObject line = new JsonObject();
        line.addProperty("Id", nextLineId++);
        line.addProperty("ProductId", productId);
        line.addProperty("Quantity", quantity);
        line.addProperty("UnitPrice", unitPrice);
        line.add("Attributes", attributes);
        cart(customer).add(line);
        return line;
    }

    /** Moves the lines of one cart into another (joining as addToCart does) and empties the first: a guest's cart at login. */
    public synchronized void moveCart(String from, String to) {
        for (JsonElement e : cart(from)) {
            JsonObject line = e.getAsJsonObject();
            addToCart(to, line.get("ProductId").getAsInt(), line.get("Quantity").getAsInt(), line.get("UnitPrice").getAsDouble(), line.getAsJsonObject("Attributes"));
        }
        carts.remove(from);
    }

    /** The cart's sums: SubTotal of UnitPrice x Quantity plus the checkout's ShippingRate. */
    public synchronized JsonObject totals(String customer) {
        double subTotal = 0;
        for (JsonElement e : cart(customer)) {
            JsonObject line = e.getAsJsonObject();
            subTotal += line.get("UnitPrice").getAsDouble() * line.get("Quantity").getAsInt();
        }
        JsonObject checkout = checkout(customer);
        double shipping = checkout.has("ShippingRate") ? checkout.get("ShippingRate").getAsDouble() : 0;
        JsonObject totals = new JsonObject();
        totals.addProperty("SubTotal", subTotal);
        totals.addProperty("Shipping", shipping);
        totals.addProperty("OrderTotal", subTotal + shipping);
        return totals;
    }

    /** Turns the customer's cart into an order (Id, CustomOrderNumber, CreatedOn, OrderStatus, Items, the
     * totals and the checkout's choices) and empties the cart and the checkout; null for an empty cart. */
    public synchronized JsonObject placeOrder(String customer) {
        if (cart(customer).size() == 0) return null;
        JsonObject order = totals(customer);
        int id = nextOrderId++;
        order.addProperty("Id", id);
        order.addProperty("CustomOrderNumber", "ORD-" + id);
        order.addProperty("CreatedOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        order.addProperty("OrderStatus", "Pending");
        order.add("Checkout", checkout(customer));
        order.add("Items", cart(customer));
        order.add("Notes", new JsonArray());
        orders(customer).add(order);
        carts.remove(customer);
        checkouts.remove(customer);
        return order;
    }

    String customerOfToken(String token) {
        return tokens.get(token);
    }

    void addToken(String token, String customer) {
        tokens.put(token, customer);
    }
}
