// Part of the stand-in for the shop's server (see ShopServer): the account endpoints. An OTP is
// issued per number and kept; register/login issue a token naming the customer, whose cart takes the
// device's guest cart; customer info and the saved addresses belong to the customer of the "token" header.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class AccountEndpoints {

    private AccountEndpoints() {
    }

    /** The last OTP issued to each number (the text of the SMS the server sends). */
    static final Map<String, String> OTPS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ShopServer server) {
        ShopData data = server.data;

        server.route("POST", "api/customer/VerifyMobileNumber", call -> {
            String number = call.json().getAsJsonObject().get("DestinationNumber").getAsString();
            if (!number.matches("00[0-9]{8,14}")) return ShopServer.errors(400, "Invalid mobile number");
            String otp = String.format("%06d", RANDOM.nextInt(1_000_000));
            synchronized (OTPS) {
                OTPS.put(number, otp);
            }
            JsonObject o = ShopServer.ok();
            o.addProperty("Status", true);
            o.addProperty("OTP", otp);
            o.addProperty("IsUserRegistered", customer(data, number) != null);
            o.addProperty("DestinationNumber", number);
            o.addProperty("Message", "Your OTP is " + otp);
            return o;
        });

        // Log in a known number, or register a new one (Mode "register").
        server.route("POST", "api/customer/registerorlogin", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String username = text(body, "Username");
            JsonObject c = customer(data, username);
            if (c == null && !"register".equals(text(body, "Mode"))) return ShopServer.errors(400, "No account for " + username);
            if (c == null) c = newCustomer(data, body, username);
            return withToken(data, call, ShopServer.ok(), c, true);
        });

        server.route("POST", "api/customer/register", call -> {
            JsonObject body = call.json().getAsJsonObject();
            String username = text(body, "Username");
            if (username.isEmpty() || customer(data, username) != null) return ShopServer.errors(400, "The username is taken");
            newCustomer(data, body, username);
            return ShopServer.ok();
        });

        server.route("POST", "api/login", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject c = customer(data, text(body, "Username"));
            if (c == null || !text(c, "Password").equals(text(body, "Password"))) return new ShopServer.Reply(400, ShopServer.errors(400, "Wrong username or password"));
            return withToken(data, call, ShopServer.ok(), c, false);
        });

        server.route("GET", "api/customer/info", call -> {
            JsonObject c = loggedIn(data, call);
            if (c == null) return unauthorized();
            JsonObject o = c.deepCopy();
            o.remove("Password");
            o.remove("Id");
            ShopServer.ok().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });

        server.route("POST", "api/customer/info", call -> {
            JsonObject c = loggedIn(data, call);
            if (c == null) return unauthorized();
            for (Map.Entry<String, JsonElement> e : call.json().getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("Username") && !e.getKey().equals("Password") && !e.getValue().isJsonNull()) c.add(e.getKey(), e.getValue());
            }
            JsonObject o = c.deepCopy();
            o.remove("Password");
            o.remove("Id");
            ShopServer.ok().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });

        server.route("GET", "api/customer/addresses", call -> {
            JsonObject c = loggedIn(data, call);
            if (c == null) return unauthorized();
            JsonObject o = ShopServer.ok();
            o.add("Addresses", addresses(data, text(c, "Username")));
            return o;
        });

        server.route("GET", "api/checkout/billingform", call -> {
            JsonObject c = loggedIn(data, call);
            JsonObject o = ShopServer.ok();
            JsonObject form = new JsonObject();
            JsonArray countries = new JsonArray();
            // First the "choose a country" entry (value 0), as the address forms expect.
            JsonObject choose = new JsonObject();
            choose.addProperty("Value", "0");
            choose.addProperty("Text", "Select country");
            countries.add(choose);
            for (JsonElement e : data.list("Countries")) {
                JsonObject country = new JsonObject();
                country.addProperty("Value", e.getAsJsonObject().get("Id").getAsString());
                country.addProperty("Text", text(e.getAsJsonObject(), "Name"));
                countries.add(country);
            }
            form.add("AvailableCountries", countries);
            o.add("NewAddress", form);
            o.add("ExistingAddresses", c == null ? new JsonArray() : addresses(data, text(c, "Username")));
            return o;
        });

        server.route("POST", "api/customer/address/add", call -> {
            JsonObject c = loggedIn(data, call);
            if (c == null) return unauthorized();
            JsonObject a = new JsonObject();
            int id = 0;
            for (JsonElement e : data.list("Addresses")) id = Math.max(id, e.getAsJsonObject().get("Id").getAsInt());
            a.addProperty("Id", id + 1);
            a.addProperty("Customer", text(c, "Username"));
            String error = fill(data, a, call.form());
            if (error != null) return ShopServer.errors(400, error);
            data.list("Addresses").add(a);
            return ShopServer.ok();
        });

        server.route("POST", "api/customer/address/edit/(\\d+)", call -> {
            JsonObject a = ownAddress(data, call);
            if (a == null) return ShopServer.notFound("No such address");
            String error = fill(data, a, call.form());
            return error == null ? ShopServer.ok() : ShopServer.errors(400, error);
        });

        server.route("GET", "api/customer/address/remove/(\\d+)", call -> {
            JsonObject a = ownAddress(data, call);
            if (a == null) return ShopServer.notFound("No such address");
            for (Iterator<JsonElement> it = data.list("Addresses").iterator(); it.hasNext(); ) {
                if (it.next() == a) it.remove();
            }
            return ShopServer.ok();
        });

        server.route("GET", "api/country/getstatesbycountryid/(\\d+)", call -> {
            JsonArray states = new JsonArray();
            for (JsonElement e : data.list("States")) {
                if (e.getAsJsonObject().get("CountryId").getAsString().equals(call.path(1))) states.add(idName(e.getAsJsonObject()));
            }
            JsonObject o = ShopServer.ok();
            o.add("Data", states);
            return o;
        });

        server.route("GET", "api/country/getshippingallowedcitiesbystateid/(\\d+)", call -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : data.list("Cities")) {
                if (e.getAsJsonObject().get("StateId").getAsString().equals(call.path(1))) cities.add(idName(e.getAsJsonObject()));
            }
            JsonObject o = ShopServer.ok();
            o.add("Data", cities);
            return o;
        });
    }

    /** The OTP last issued to a number, as the SMS brings it; null when none was. */
    public static String otpOf(String number) {
        synchronized (OTPS) {
            return OTPS.get(number);
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject idName(JsonObject o) {
        JsonObject r = new JsonObject();
        r.add("Id", o.get("Id"));
        r.add("Name", o.get("Name"));
        return r;
    }

    static synchronized JsonObject customer(ShopData data, String username) {
        for (JsonElement e : data.list("Customers")) {
            if (text(e.getAsJsonObject(), "Username").equals(username)) return e.getAsJsonObject();
        }
        return null;
    }

    private static synchronized JsonObject newCustomer(ShopData data, JsonObject body, String username) {
        JsonObject c = new JsonObject();
        c.addProperty("Id", data.list("Customers").size() + 1);
        c.addProperty("Username", username);
        for (String key : new String[]{"Password", "FirstName", "LastName", "Email", "Gender", "DateOfBirthDay", "DateOfBirthMonth", "DateOfBirthYear"}) {
            if (!text(body, key).isEmpty()) c.addProperty(key, text(body, key));
        }
        c.addProperty("Phone", username);
        data.list("Customers").add(c);
        return c;
    }

    /** A new token for the customer, whose cart takes the lines the device's guest cart holds. */
    private static JsonObject withToken(ShopData data, ShopServer.Call call, JsonObject o, JsonObject customer, boolean inData) {
        String token = UUID.randomUUID().toString();
        data.addToken(token, text(customer, "Username"));
        data.moveCart("device:" + call.header("DeviceId"), text(customer, "Username"));
        JsonObject holder = inData ? new JsonObject() : o;
        holder.addProperty("Token", token);
        if (inData) o.add("Data", holder);
        return o;
    }

    private static JsonObject loggedIn(ShopData data, ShopServer.Call call) {
        return customer(data, call.customer(data));
    }

    private static ShopServer.Reply unauthorized() {
        return new ShopServer.Reply(401, ShopServer.errors(401, "Log in first"));
    }

    private static JsonArray addresses(ShopData data, String username) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.list("Addresses")) {
            if (text(e.getAsJsonObject(), "Customer").equals(username)) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.remove("Customer");
                a.addProperty("IsDeliveryAllowed", CartEndpoints.township(data, text(a, "City")) != null);
                list.add(a);
            }
        }
        return list;
    }

    private static JsonObject ownAddress(ShopData data, ShopServer.Call call) {
        JsonObject c = loggedIn(data, call);
        JsonObject a = data.byId("Addresses", Integer.parseInt(call.path(1)));
        return c == null || a == null || !text(a, "Customer").equals(text(c, "Username")) ? null : a;
    }

    /** Copies the "Address.*" form fields; the state must exist, the city name is that of its id when one is sent. */
    private static String fill(ShopData data, JsonObject a, Map<String, String> form) {
        String first = form.getOrDefault("Address.FirstName", "");
        String line = form.getOrDefault("Address.Address1", "");
        if (first.isEmpty() || line.isEmpty()) return "Name and address are required";
        JsonObject state = data.byId("States", CatalogEndpoints.parseInt(form.get("Address.StateProvinceId"), -1));
        if (state == null) return "Choose a state";
        String city = form.getOrDefault("Address.City", "");
        JsonObject byId = data.byId("Cities", CatalogEndpoints.parseInt(form.getOrDefault("Address.CityId", city), -1));
        a.addProperty("FirstName", first);
        a.addProperty("PhoneNumber", form.getOrDefault("Address.PhoneNumber", ""));
        a.addProperty("Address1", line);
        a.addProperty("Address2", form.getOrDefault("Address.Address2", ""));
        a.addProperty("CountryId", CatalogEndpoints.parseInt(form.get("Address.CountryId"), state.get("CountryId").getAsInt()));
        a.addProperty("StateProvinceId", state.get("Id").getAsInt());
        a.addProperty("StateProvinceName", text(state, "Name"));
        a.addProperty("City", byId != null ? text(byId, "Name") : city);
        return null;
    }
}
