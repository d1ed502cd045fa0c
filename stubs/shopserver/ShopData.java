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
import java.util.HashMap;
import java.util.Map;

public final class ShopData {

    private final JsonObject seed;
    /** The language each device asked for through SetLanguage (1 English, otherwise Myanmar). */
    final Map<String, Integer> languages = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** The server's root URL, ending in "/" (set by ShopServer once it listens): image URLs hang off it. */
    String root = "http://127.0.0.1:8080/";

    private ShopData(JsonObject seed) {
        this.seed = seed;
    }

    static ShopData load() throws IOException {
        try (InputStream in = ShopData.class.getResourceAsStream("shop-data.json")) {
            if (in == null) throw new IOException("shop-data.json is not on the class path");
            return new ShopData(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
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

    String customerOfToken(String token) {
        return tokens.get(token);
    }

    void addToken(String token, String customer) {
        tokens.put(token, customer);
    }
}
