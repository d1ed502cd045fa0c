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

    /** The seed files beside shop-data.json, one an area, whose lists join the seed when present. */
    private static final String[] AREAS = {"account", "cart", "checkout", "more", "device"};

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

    String customerOfToken(String token) {
        return tokens.get(token);
    }

    void addToken(String token, String customer) {
        tokens.put(token, customer);
    }
}
