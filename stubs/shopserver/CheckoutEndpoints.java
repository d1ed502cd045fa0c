// Part of the stand-in for the shop's server (see ShopServer): addresses, shipping and payment methods, order summary, placing the order.
// The caller's checkout (ShopData.checkout) keeps what the steps saved: BillingAddress, ShippingAddress, ShippingMethod and
// ShippingRate, PaymentMethod and PaymentMethodSystemName. The card processor (Authorize.Net) and the wallet are billing services:
// their stand-ins here answer declined/unpaid; only test code may make them approve.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class CheckoutEndpoints {

    private CheckoutEndpoints() {
    }

    /** The payment methods that are placed without a processor. */
    static final String CASH_ON_DELIVERY = "Payments.CashOnDelivery";

    /** The card processor's stand-in: declines every card unless test code sets this. */
    public static volatile boolean cardProcessorApproves = false;

    /** Transactions the processors reported as paid (id -> amount), each usable for one order. */
    private static final Map<String, Double> PAID = new HashMap<>();

    static void register(ShopServer server) {
        ShopData data = server.data;

        server.route("POST", "api/checkout/checkoutsaveadress/([12])", call -> {
            String customer = call.customer(data);
            Map<String, String> form = call.form();
            String prefix = call.path(1).equals("1") ? "BillingNewAddress." : "ShippingNewAddress.";
            JsonObject a = new JsonObject();
            String error = address(data, a, form, prefix);
            if (error != null) return ShopServer.errors(400, error);
            String username = AccountEndpoints.customer(data, customer) != null ? customer : null;
            if (username != null) {
                // A new address joins the customer's saved addresses, as the account's own form does.
                int id = CatalogEndpoints.parseInt(form.get(prefix + "Id"), 0);
                JsonObject saved = id == 0 ? null : data.byId("Addresses", id);
                if (saved == null || !username.equals(text(saved, "Customer"))) {
                    saved = new JsonObject();
                    int max = 0;
                    for (JsonElement e : data.list("Addresses")) max = Math.max(max, e.getAsJsonObject().get("Id").getAsInt());
                    saved.addProperty("Id", max + 1);
                    saved.addProperty("Customer", username);
                    data.list("Addresses").add(saved);
                }
                for (Map.Entry<String, JsonElement> e : a.entrySet()) saved.add(e.getKey(), e.getValue());
                a.add("Id", saved.get("Id"));
            }
            return saveAddress(data, customer, call.path(1), a);
        });

        server.route("POST", "api/checkout/checkoutsaveadressid/([12])", call -> {
            String customer = call.customer(data);
            JsonObject body = call.json().getAsJsonObject();
            int id = CatalogEndpoints.parseInt(body.has("Value") ? body.get("Value").getAsString() : "", 0);
            JsonObject a = data.byId("Addresses", id);
            if (a == null || !customer.equals(text(a, "Customer"))) return ShopServer.errors(404, "No such address");
            a = a.deepCopy();
            a.remove("Customer");
            return saveAddress(data, customer, call.path(1), a);
        });

        server.route("GET", "api/checkout/checkoutgetshippingmethods", call -> {
            String customer = call.customer(data);
            if (data.cart(customer).size() == 0) return ShopServer.errors(400, "Your shopping cart is empty");
            if (billingAddress(data, customer) == null) return ShopServer.errors(400, "Enter the delivery address first");
            JsonObject o = ShopServer.ok();
            o.add("ShippingMethods", data.list("CheckoutShippingMethods").deepCopy());
            return o;
        });

        // The choice comes as "Name___SystemName".
        server.route("POST", "api/checkout/checkoutsetshippingmethod", call -> {
            String customer = call.customer(data);
            String value = text(call.json().getAsJsonObject(), "Value");
            String[] parts = value.split("___", 2);
            for (JsonElement e : data.list("CheckoutShippingMethods")) {
                JsonObject m = e.getAsJsonObject();
                if (parts.length == 2 && text(m, "Name").equals(parts[0]) && text(m, "ShippingRateComputationMethodSystemName").equals(parts[1])) {
                    JsonObject checkout = data.checkout(customer);
                    checkout.addProperty("ShippingMethod", parts[0]);
                    checkout.add("ShippingRate", m.get("Rate"));
                    return data(true);
                }
            }
            JsonObject o = ShopServer.errors(400, "Choose a shipping method");
            o.addProperty("Data", false);
            return o;
        });

        server.route("GET", "api/checkout/checkoutgetpaymentmethod", call -> {
            JsonObject o = ShopServer.ok();
            o.add("PaymentMethods", data.list("CheckoutPaymentMethods").deepCopy());
            return o;
        });

        server.route("POST", "api/checkout/checkoutsavepaymentmethod", call -> {
            String customer = call.customer(data);
            JsonObject method = paymentMethod(data, text(call.json().getAsJsonObject(), "Value"));
            if (method == null) {
                JsonObject o = ShopServer.errors(400, "Choose a payment method");
                o.addProperty("Data", false);
                return o;
            }
            JsonObject checkout = data.checkout(customer);
            checkout.addProperty("PaymentMethodSystemName", text(method, "PaymentMethodSystemName"));
            checkout.addProperty("PaymentMethod", text(method, "Name"));
            return data(true);
        });

        server.route("GET", "api/shoppingcart/checkoutorderinformation", call -> {
            String customer = call.customer(data);
            JsonObject checkout = data.checkout(customer);
            JsonObject o = ShopServer.ok();
            JsonArray items = new JsonArray();
            for (JsonElement e : data.cart(customer)) items.add(cartProduct(data, e.getAsJsonObject()));
            o.add("Items", items);
            o.add("OrderTotalResponseModel", CartEndpoints.orderTotal(data, customer));
            o.add("BillingAddress", billingAddress(data, customer));
            o.add("PickupPoint", checkout.get("PickupPoint"));
            o.addProperty("SelectedPickUpInStore", checkout.has("PickupPoint"));
            o.addProperty("IsShippable", true);
            o.addProperty("ShippingMethod", checkout.has("ShippingMethod") ? text(checkout, "ShippingMethod") : null);
            o.addProperty("PaymentMethod", checkout.has("PaymentMethod") ? text(checkout, "PaymentMethod") : null);
            o.addProperty("PaymentMethodSystemName", checkout.has("PaymentMethodSystemName") ? text(checkout, "PaymentMethodSystemName") : null);
            return o;
        });

        // Cash on delivery: one order per vendor of the cart.
        server.route("POST", "api/checkout/vendoridwisecheckoutcomplete", call -> {
            String customer = call.customer(data);
            String method = text(call.json().getAsJsonObject(), "PaymentMethod");
            if (!CASH_ON_DELIVERY.equals(method)) return ShopServer.errors(400, "This payment method needs a payment");
            return place(data, customer, method, null);
        });

        // A payment a processor took: the transaction must be one it reported paid, for the order's total.
        server.route("POST", "api/checkout/checkoutcomplete", call -> {
            String customer = call.customer(data);
            JsonObject body = call.json().getAsJsonObject();
            String transaction = text(body, "transactionId");
            Double paid;
            synchronized (PAID) {
                paid = PAID.get(transaction);
            }
            double total = data.totals(customer).get("OrderTotal").getAsDouble();
            if (paid == null || paid < total) return new ShopServer.Reply(400, ShopServer.errors(400, "The payment was not received"));
            synchronized (PAID) {
                PAID.remove(transaction);
            }
            return place(data, customer, text(body, "paymentMethod"), transaction);
        });

        // The card processor: declined unless test code made it approve.
        server.route("POST", "api/checkout/checkauthorizepayment", call -> {
            String customer = call.customer(data);
            JsonObject card = call.json().getAsJsonObject();
            if (!text(card, "CardNumber").matches("[0-9]{13,19}") || !text(card, "CardCode").matches("[0-9]{3,4}")) {
                JsonObject o = ShopServer.errors(400, "The card number or code is wrong");
                o.addProperty("Data", false);
                return o;
            }
            if (!cardProcessorApproves) {
                JsonObject o = ShopServer.errors(402, "The card was declined");
                o.addProperty("Data", false);
                return o;
            }
            String transaction = UUID.randomUUID().toString();
            synchronized (PAID) {
                PAID.put(transaction, data.totals(customer).get("OrderTotal").getAsDouble());
            }
            JsonObject o = data(true);
            o.addProperty("TransactionId", transaction);
            return o;
        });

        // The wallet's web checkout: its page hands the app an unpaid answer (no transfer happened).
        server.route("POST", "wallet/payment", call -> {
            String page = "<html><body>Wallet<script>Android.showToast('{&quotResponseCode&quot:&quot1&quot,"
                    + "&quotDescription&quot:&quotNot paid&quot}');</script></body></html>";
            return page.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });
    }

    private static JsonObject data(boolean value) {
        JsonObject o = ShopServer.ok();
        o.addProperty("Data", value);
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject paymentMethod(ShopData data, String systemName) {
        for (JsonElement e : data.list("CheckoutPaymentMethods")) {
            if (text(e.getAsJsonObject(), "PaymentMethodSystemName").equals(systemName)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The address the checkout saved, else the customer's first saved address (a copy); null for none. */
    private static JsonObject billingAddress(ShopData data, String customer) {
        JsonObject checkout = data.checkout(customer);
        if (checkout.has("BillingAddress")) return checkout.getAsJsonObject("BillingAddress");
        for (JsonElement e : data.list("Addresses")) {
            if (text(e.getAsJsonObject(), "Customer").equals(customer)) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("Customer");
                return a;
            }
        }
        return null;
    }

    /** Fills a from the prefixed form fields: name, line, an existing state and township, a Myanmar mobile number. */
    private static String address(ShopData data, JsonObject a, Map<String, String> form, String prefix) {
        String name = form.getOrDefault(prefix + "FirstName", "").trim();
        String line = form.getOrDefault(prefix + "Address1", "").trim();
        if (name.isEmpty() || line.isEmpty()) return "Name and address are required";
        JsonObject state = data.byId("States", CatalogEndpoints.parseInt(form.get(prefix + "StateProvinceId"), -1));
        if (state == null) return "Choose a state or division";
        JsonObject city = data.byId("Cities", CatalogEndpoints.parseInt(form.get(prefix + "CityId"), -1));
        if (city == null || city.get("StateId").getAsInt() != state.get("Id").getAsInt()) return "Choose a township";
        String phone = form.getOrDefault(prefix + "PhoneNumber", "");
        if (!phone.matches("00959[0-9]{7,9}")) return "Invalid mobile number";
        a.addProperty("FirstName", name);
        a.addProperty("PhoneNumber", phone);
        a.addProperty("Address1", line);
        a.addProperty("Address2", form.getOrDefault(prefix + "Address2", ""));
        a.addProperty("CountryId", state.get("CountryId").getAsInt());
        a.addProperty("StateProvinceId", state.get("Id").getAsInt());
        a.addProperty("StateProvinceName", text(state, "Name"));
        a.addProperty("City", text(city, "Name"));
        for (String key : new String[]{"HouseNo", "FloorNo", "RoomNo", "RopeColor"}) a.addProperty(key, form.getOrDefault(prefix + key, ""));
        a.addProperty("IsLiftOption", Boolean.parseBoolean(form.getOrDefault(prefix + "IsLiftOption", "false")));
        a.addProperty("Latitude", CatalogEndpoints.parseDouble(form.get(prefix + "Latitude"), 0));
        a.addProperty("Longitude", CatalogEndpoints.parseDouble(form.get(prefix + "Longitude"), 0));
        return null;
    }

    /** Keeps the address in the checkout (1: billing, which is also where it is delivered; 2: shipping). */
    private static JsonObject saveAddress(ShopData data, String customer, String kind, JsonObject a) {
        boolean delivered = CartEndpoints.township(data, text(a, "City")) != null;
        a.addProperty("IsDeliveryAllowed", delivered);
        JsonObject checkout = data.checkout(customer);
        if (kind.equals("1")) {
            checkout.add("BillingAddress", a);
            checkout.remove("PickupPoint");
        } else {
            checkout.add("ShippingAddress", a);
        }
        JsonObject o = data(true);
        o.addProperty("IsDeliveryAllowed", delivered);
        return o;
    }

    /** A cart line as the app's CartProduct. */
    static JsonObject cartProduct(ShopData data, JsonObject line) {
        JsonObject p = data.byId("Products", line.get("ProductId").getAsInt());
        JsonObject vendor = data.byId("Vendors", p.get("VendorId").getAsInt());
        long unit = Math.round(line.get("UnitPrice").getAsDouble());
        int quantity = line.get("Quantity").getAsInt();
        JsonObject o = new JsonObject();
        o.add("Id", line.get("Id"));
        o.add("ProductId", line.get("ProductId"));
        o.add("ProductName", p.get("Name"));
        o.addProperty("UnitPrice", CatalogEndpoints.priceText(unit));
        o.addProperty("Price", CatalogEndpoints.priceText(unit));
        o.addProperty("SubTotal", CatalogEndpoints.priceText(unit * quantity));
        o.addProperty("Quantity", quantity);
        o.addProperty("AvailableQuantity", p.get("StockQuantity").getAsInt());
        o.addProperty("DiscountPercentage", "0");
        o.addProperty("OldPrice", CatalogEndpoints.priceText(0));
        o.addProperty("AttributeInfo", OrderEndpoints.attributeInfo(data, line.getAsJsonObject("Attributes")));
        o.addProperty("DeliveryDays", ProductEndpoints.deliveryDate(data, p.get("Id").getAsInt()));
        o.add("Picture", CatalogEndpoints.picture(data.imageUrl("product-" + p.get("Id").getAsInt())));
        o.add("VendorId", p.get("VendorId"));
        o.addProperty("VendorName", vendor == null ? "" : text(vendor, "Name"));
        o.add("Warnings", new JsonArray());
        return o;
    }

    /**
     * Places the cart as one order per vendor (the shipping charge goes with the first), once the
     * delivery address (or pickup point), the shipping method and this payment method are chosen;
     * answers as the app's PaymentResponseModel.
     */
    private static Object place(ShopData data, String customer, String method, String transaction) {
        synchronized (data) {
            JsonObject checkout = data.checkout(customer);
            if (data.cart(customer).size() == 0) return ShopServer.errors(400, "Your shopping cart is empty");
            JsonObject billing = billingAddress(data, customer);
            if (billing == null && !checkout.has("PickupPoint")) return ShopServer.errors(400, "Enter the delivery address first");
            if (!checkout.has("PickupPoint") && !checkout.has("ShippingMethod")) return ShopServer.errors(400, "Choose a shipping method");
            if (!method.equals(text(checkout, "PaymentMethodSystemName"))) return ShopServer.errors(400, "Choose a payment method");
            JsonObject totals = data.totals(customer);
            JsonObject address = checkout.has("PickupPoint") ? checkout.getAsJsonObject("PickupPoint") : billing;
            checkout.add("BillingAddress", billing);

            Set<Integer> vendors = new LinkedHashSet<>();
            for (JsonElement e : data.cart(customer)) {
                vendors.add(data.byId("Products", e.getAsJsonObject().get("ProductId").getAsInt()).get("VendorId").getAsInt());
            }
            List<JsonElement> lines = new ArrayList<>();
            data.cart(customer).forEach(lines::add);
            JsonObject saved = checkout.deepCopy();
            JsonArray orders = new JsonArray();
            boolean first = true;
            for (int vendor : vendors) {
                // placeOrder takes the whole cart: the other vendors' lines wait outside it.
                JsonArray cart = data.cart(customer);
                while (cart.size() > 0) cart.remove(0);
                for (JsonElement e : lines) {
                    if (data.byId("Products", e.getAsJsonObject().get("ProductId").getAsInt()).get("VendorId").getAsInt() == vendor) cart.add(e);
                }
                JsonObject groupCheckout = data.checkout(customer);
                saved.entrySet().forEach(e -> groupCheckout.add(e.getKey(), e.getValue()));
                if (!first) groupCheckout.addProperty("ShippingRate", 0);
                JsonObject order = data.placeOrder(customer);
                order.addProperty("VendorId", vendor);
                order.addProperty("PaymentMethod", text(saved, "PaymentMethod"));
                order.addProperty("PaymentStatus", transaction == null ? "Pending" : "Paid");
                if (transaction != null) order.addProperty("TransactionId", transaction);
                orders.add(ordersModel(data, order));
                first = false;
            }

            JsonObject o = ShopServer.ok();
            o.addProperty("ReferenceNumber", transaction != null ? transaction : orders.get(0).getAsJsonObject().get("CustomOrderNumber").getAsString());
            o.addProperty("OrderStatus", transaction == null ? "Pending" : "Paid");
            o.addProperty("ShippingAddress", String.join(", ", text(address, "Address1"), text(address, "City"), text(address, "StateProvinceName")));
            o.addProperty("PhoneNumber", text(address, "PhoneNumber"));
            o.addProperty("ProductAmount", CatalogEndpoints.priceText(Math.round(totals.get("SubTotal").getAsDouble())));
            o.addProperty("ShippingCharges", CatalogEndpoints.priceText(Math.round(totals.get("Shipping").getAsDouble())));
            o.addProperty("TotalTax", CatalogEndpoints.priceText(0));
            o.addProperty("DiscountAmount", CatalogEndpoints.priceText(0));
            o.addProperty("TotalPaidAmount", CatalogEndpoints.priceText(Math.round(totals.get("OrderTotal").getAsDouble())));
            o.add("Orders", orders);
            return o;
        }
    }

    /** A placed order as the app's OrdersModel, with its lines as PDFProductItem. */
    private static JsonObject ordersModel(ShopData data, JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("Id", order.get("Id"));
        o.add("OrderId", order.get("Id"));
        o.add("CustomOrderNumber", order.get("CustomOrderNumber"));
        // The app reads the date with milliseconds ("yyyy-MM-dd'T'HH:mm:ss.SSS").
        String created = order.get("CreatedOn").getAsString();
        o.addProperty("CreatedOn", created.contains(".") ? created : created + ".000");
        o.addProperty("PickUpInStore", order.getAsJsonObject("Checkout").has("PickupPoint"));
        o.add("OrderStatus", order.get("OrderStatus"));
        o.add("PaymentMethod", order.get("PaymentMethod"));
        o.add("PaymentMethodStatus", order.get("PaymentStatus"));
        o.addProperty("OrderSubtotal", CatalogEndpoints.priceText(Math.round(order.get("SubTotal").getAsDouble())));
        o.addProperty("OrderShipping", CatalogEndpoints.priceText(Math.round(order.get("Shipping").getAsDouble())));
        o.addProperty("Tax", CatalogEndpoints.priceText(0));
        o.addProperty("OrderTotal", CatalogEndpoints.priceText(Math.round(order.get("OrderTotal").getAsDouble())));
        JsonArray items = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("Items")) {
            JsonObject line = e.getAsJsonObject();
            long unit = Math.round(line.get("UnitPrice").getAsDouble());
            JsonObject item = new JsonObject();
            item.add("ProductName", data.byId("Products", line.get("ProductId").getAsInt()).get("Name"));
            item.addProperty("Quantity", String.valueOf(line.get("Quantity").getAsInt()));
            item.addProperty("UnitPrice", CatalogEndpoints.priceText(unit));
            item.addProperty("SubTotal", CatalogEndpoints.priceText(unit * line.get("Quantity").getAsInt()));
            items.add(item);
        }
        o.add("Items", items);
        return o;
    }
}
