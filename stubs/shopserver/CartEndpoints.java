// Part of the stand-in for the shop's server (see ShopServer): the cart and its totals, wishlist moves, pickup points.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // The customer's cart: its lines as the app's CartProduct, the count and the totals.
        server.route("GET", "api/v1/ShoppingCart", call -> cart(data, call.customer(data)));

        // Quantities ("itemquantity<line id>" = quantity; 0 removes) and removals ("removefromcart" = line id).
        server.route("POST", "api/ShoppingCart/UpdateCart", call -> {
            String customer = call.customer(data);
            synchronized (data) {
                for (Map.Entry<String, String> e : call.form().entrySet()) {
                    String key = e.getKey().toLowerCase();
                    if (key.equals("removefromcart")) {
                        for (String id : e.getValue().split(",")) removeLine(data, customer, CatalogEndpoints.parseInt(id.trim(), -1));
                    } else if (key.startsWith("itemquantity")) {
                        JsonObject line = line(data, customer, CatalogEndpoints.parseInt(key.substring("itemquantity".length()), -1));
                        int quantity = CatalogEndpoints.parseInt(e.getValue(), -1);
                        if (line == null || quantity < 0) return ShopServer.errors(400, "No such cart line or quantity: " + e.getKey());
                        if (quantity == 0) removeLine(data, customer, line.get("Id").getAsInt());
                        else line.addProperty("Quantity", quantity);
                    }
                }
            }
            return cart(data, customer);
        });

        server.route("GET", "api/ShoppingCart/OrderTotal", call -> {
            JsonObject o = orderTotal(data, call.customer(data));
            ShopServer.ok().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });

        // The wishlist (ListEndpoints.WISHLISTS) as cart lines; each line's Id is its product's.
        server.route("GET", "api/shoppingCart/wishlist", call -> wishlistReply(data, call.customer(data)));

        server.route("POST", "api/ShoppingCart/UpdateWishlist", call -> {
            String customer = call.customer(data);
            Set<Integer> wishlist = ListEndpoints.wishlist(customer);
            for (Map.Entry<String, String> e : call.form().entrySet()) {
                if (!e.getKey().equalsIgnoreCase("removefromcart")) continue;
                for (String id : e.getValue().split(",")) {
                    synchronized (ListEndpoints.class) {
                        wishlist.remove(CatalogEndpoints.parseInt(id.trim(), -1));
                    }
                }
            }
            return wishlistReply(data, customer);
        });

        // "addtocart" = product id: moves the product from the wishlist into the cart, one piece.
        server.route("POST", "api/ShoppingCart/AddItemsToCartFromWishlist", call -> {
            String customer = call.customer(data);
            Set<Integer> wishlist = ListEndpoints.wishlist(customer);
            for (Map.Entry<String, String> e : call.form().entrySet()) {
                if (!e.getKey().equalsIgnoreCase("addtocart")) continue;
                for (String id : e.getValue().split(",")) {
                    int productId = CatalogEndpoints.parseInt(id.trim(), -1);
                    JsonObject p = data.byId("Products", productId);
                    synchronized (ListEndpoints.class) {
                        if (p == null || !wishlist.remove(productId)) return ShopServer.notFound("Not in the wishlist: " + id);
                    }
                    data.addToCart(customer, productId, 1, p.get("Price").getAsDouble(), new JsonObject());
                }
            }
            return wishlistReply(data, customer);
        });

        server.route("GET", "api/checkout/getCheckoutPickupPoints", call -> {
            JsonObject o = ShopServer.ok();
            o.add("PickupPoints", data.list("CartPickupPoints"));
            return o;
        });

        // Saves the chosen pickup point in the checkout; "0" goes back to door delivery.
        server.route("GET", "api/checkout/savecheckoutpickuppoint", call -> {
            String id = call.query("pickupPointId", "0");
            JsonObject checkout = data.checkout(call.customer(data));
            JsonObject o = ShopServer.ok();
            if (id.equals("0")) {
                checkout.remove("PickupPoint");
                o.addProperty("Data", false);
                return o;
            }
            JsonObject point = data.byId("CartPickupPoints", CatalogEndpoints.parseInt(id, -1));
            if (point == null) return ShopServer.notFound("No such pickup point: " + id);
            checkout.add("PickupPoint", point);
            o.addProperty("Data", true);
            return o;
        });
    }

    /** The cart as CartProductListResponse: Items, Count (pieces), CanContinue and OrderTotalResponseModel. */
    static JsonObject cart(ShopData data, String customer) {
        JsonArray items = new JsonArray();
        int count = 0;
        boolean canContinue = true;
        synchronized (data) {
            for (JsonElement e : data.cart(customer)) {
                JsonObject line = e.getAsJsonObject();
                JsonObject p = data.byId("Products", line.get("ProductId").getAsInt());
                int quantity = line.get("Quantity").getAsInt();
                JsonObject item = item(data, p, line.get("Id").getAsInt(), quantity, (long) line.get("UnitPrice").getAsDouble(), line.getAsJsonObject("Attributes"));
                if (item.getAsJsonArray("Warnings").size() > 0) canContinue = false;
                items.add(item);
                count += quantity;
            }
        }
        JsonObject o = ShopServer.ok();
        o.add("Items", items);
        o.addProperty("Count", count);
        o.addProperty("CanContinue", canContinue && items.size() > 0);
        o.add("OrderTotalResponseModel", orderTotal(data, customer));
        return o;
    }

    /** The customer's totals as OrderTotalResponse (amounts as "28,000 MMK" text) with the minimum order of
     * the township of the customer's first saved address (0 when none). */
    static JsonObject orderTotal(ShopData data, String customer) {
        JsonObject t = data.totals(customer);
        long total = (long) t.get("OrderTotal").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("SubTotal", CatalogEndpoints.priceText((long) t.get("SubTotal").getAsDouble()));
        o.addProperty("Shipping", CatalogEndpoints.priceText((long) t.get("Shipping").getAsDouble()));
        o.addProperty("Tax", CatalogEndpoints.priceText(0));
        o.addProperty("OrderTotal", CatalogEndpoints.priceText(total));
        o.addProperty("OrderTotalInt", total);
        o.addProperty("MinOrderTotalAmount", minOrder(data, customer));
        return o;
    }

    private static int minOrder(ShopData data, String customer) {
        String city = null;
        for (JsonElement e : data.list("Addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("Customer") && a.get("Customer").getAsString().equals(customer)) {
                city = a.get("City").getAsString();
                break;
            }
        }
        JsonObject township = township(data, city);
        return township == null ? 0 : CatalogEndpoints.parseInt(township.get("MinOrderValue").getAsString(), 0);
    }

    /** The shipping-enabled township called name (an address's City), or null: where the shop delivers. */
    static JsonObject township(ShopData data, String name) {
        for (JsonElement e : data.list("Townships")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("Name").getAsString().equalsIgnoreCase(name) && t.get("ShippingEnabled").getAsBoolean()) return t;
        }
        return null;
    }

    /** A product as a cart or wishlist line (the app's CartProduct). */
    private static JsonObject item(ShopData data, JsonObject p, int id, int quantity, long unitPrice, JsonObject attributes) {
        JsonObject price = CatalogEndpoints.productPrice(p);
        JsonObject vendor = data.byId("Vendors", p.get("VendorId").getAsInt());
        int stock = p.get("StockQuantity").getAsInt();
        JsonArray warnings = new JsonArray();
        if (quantity > stock) warnings.add(stock == 0 ? "Out of stock" : "Only " + stock + " left in stock");
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("ProductId", p.get("Id").getAsInt());
        o.addProperty("ProductName", p.get("Name").getAsString());
        o.addProperty("ProductSeName", p.get("Sku").getAsString().toLowerCase());
        o.addProperty("UnitPrice", CatalogEndpoints.priceText(unitPrice));
        o.addProperty("SubTotal", CatalogEndpoints.priceText(unitPrice * quantity));
        o.addProperty("Quantity", quantity);
        o.add("AllowedQuantities", new JsonArray());
        o.addProperty("AttributeInfo", OrderEndpoints.attributeInfo(data, attributes));
        o.addProperty("AllowItemEditing", true);
        o.add("Warnings", warnings);
        o.add("Picture", CatalogEndpoints.picture(data.imageUrl("product-" + p.get("Id").getAsInt())));
        o.addProperty("Verify", vendor != null && vendor.get("Verify").getAsBoolean());
        o.addProperty("VendorId", p.get("VendorId").getAsInt());
        o.addProperty("VendorName", vendor == null ? "" : vendor.get("Name").getAsString());
        o.addProperty("VendorMobileNumber", vendor == null ? "" : vendor.get("MobileNumber").getAsString());
        o.add("Price", price.get(price.get("OldPrice").isJsonNull() ? "Price" : "OldPrice"));
        o.add("OldPrice", price.get("OldPrice"));
        o.addProperty("DiscountPercentage", price.get("DiscountPercentage").getAsString());
        o.addProperty("AvailableQuantity", stock);
        o.addProperty("MaxItemQuantity", Math.max(1, stock));
        o.addProperty("DeliveryDays", "");
        return o;
    }

    private static JsonObject line(ShopData data, String customer, int id) {
        for (JsonElement e : data.cart(customer)) {
            if (e.getAsJsonObject().get("Id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static void removeLine(ShopData data, String customer, int id) {
        for (Iterator<JsonElement> it = data.cart(customer).iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("Id").getAsInt() == id) it.remove();
        }
    }

    private static JsonObject wishlistReply(ShopData data, String customer) {
        JsonArray items = new JsonArray();
        synchronized (ListEndpoints.class) {
            for (int id : ListEndpoints.wishlist(customer)) {
                JsonObject p = data.byId("Products", id);
                if (p != null) items.add(item(data, p, id, 1, p.get("Price").getAsLong(), null));
            }
        }
        JsonObject o = ShopServer.ok();
        o.add("Items", items);
        o.addProperty("Count", items.size());
        o.addProperty("CanContinue", false);
        return o;
    }
}
