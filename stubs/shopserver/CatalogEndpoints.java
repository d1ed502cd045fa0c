// Part of the stand-in for the shop's server (see ShopServer): townships, language and catalogue.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    }
}
