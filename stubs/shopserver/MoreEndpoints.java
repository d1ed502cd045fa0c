// Part of the stand-in for the shop's server (see ShopServer): help and support contacts, the
// server's notification list, the cash-in agents near a point, and a directions service in the
// Google Directions JSON form (its server can't be had) that routes between the points it is given.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MoreEndpoints {

    /** How far from the asked point an agent is still "near", in kilometres. */
    static final double NEAR_KM = 5.0;

    private MoreEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // The support contacts, as "Data": Title and Value each.
        server.route("GET", "api/customer/helpandsupport", call -> {
            JsonObject reply = ShopServer.ok();
            reply.add("Data", data.list("HelpSupport"));
            return reply;
        });

        // The newest of the server's notifications, by name.
        server.route("GET", "api/customer/notifications", call -> {
            JsonArray list = data.list("Notifications");
            JsonObject reply = ShopServer.ok();
            reply.addProperty("name", list.size() == 0 ? "" : list.get(list.size() - 1).getAsJsonObject().get("Title").getAsString());
            return reply;
        });

        // The agents within NEAR_KM of Location, nearest first, kept by Filter when one is given.
        server.route("POST", "agents/UserService/SearchAgentsForSeltaTra", call -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject location = body.getAsJsonObject("Location");
            if (location == null) return new ShopServer.Reply(400, ShopServer.errors(400, "Location is required"));
            double lat = location.get("Latitude").getAsDouble();
            double lng = location.get("Longitude").getAsDouble();
            JsonObject filter = body.has("Filter") && body.get("Filter").isJsonObject() ? body.getAsJsonObject("Filter") : null;
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : data.list("Agents")) {
                JsonObject agent = e.getAsJsonObject();
                JsonObject at = agent.getAsJsonObject("CurrentLocation");
                if (km(lat, lng, at.get("Latitude").getAsDouble(), at.get("Longitude").getAsDouble()) > NEAR_KM) continue;
                if (filter != null && !kept(agent, filter)) continue;
                near.add(agent);
            }
            near.sort(Comparator.comparingDouble(a -> km(lat, lng,
                    a.getAsJsonObject("CurrentLocation").get("Latitude").getAsDouble(),
                    a.getAsJsonObject("CurrentLocation").get("Longitude").getAsDouble())));
            JsonArray content = new JsonArray();
            near.forEach(content::add);
            JsonObject reply = new JsonObject();
            reply.addProperty("StatusCode", 200);
            reply.add("Content", content);
            return reply;
        });

        // A route from origin through the waypoints to destination: each leg goes along the
        // latitude, then the longitude, as a street grid would; the path comes encoded.
        server.route("GET", "directions/json", call -> {
            String origin = call.query("origin", null);
            String destination = call.query("destination", null);
            JsonObject reply = new JsonObject();
            if (origin == null || destination == null) {
                reply.addProperty("status", "INVALID_REQUEST");
                reply.add("routes", new JsonArray());
                return reply;
            }
            List<double[]> stops = new ArrayList<>();
            stops.add(point(origin));
            String via = call.query("waypoints", null);
            if (via != null) for (String w : via.split("\\|")) stops.add(point(w));
            stops.add(point(destination));
            List<double[]> path = new ArrayList<>();
            path.add(stops.get(0));
            for (int i = 1; i < stops.size(); i++) {
                double[] from = stops.get(i - 1);
                double[] to = stops.get(i);
                if (from[0] != to[0] && from[1] != to[1]) path.add(new double[]{to[0], from[1]});
                path.add(to);
            }
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encode(path));
            JsonObject route = new JsonObject();
            route.add("overview_polyline", polyline);
            JsonArray routes = new JsonArray();
            routes.add(route);
            reply.addProperty("status", "OK");
            reply.add("routes", routes);
            return reply;
        });
    }

    /**
     * Whether the agent passes the filter: the agent kinds asked for (neither asked: both kinds),
     * and the opening rules asked.
     */
    static boolean kept(JsonObject agent, JsonObject filter) {
        boolean mobile = agent.get("AgentType").getAsInt() == 0; // the app's AgentType: MOBILE 0, STATIONARY 1
        boolean kinds = flag(filter, "IncludeMobileAgent") || flag(filter, "IncludeStationaryAgent");
        if (kinds && !flag(filter, mobile ? "IncludeMobileAgent" : "IncludeStationaryAgent")) return false;
        if (flag(filter, "FullDayWorking") && !agent.get("IsOpenAlways").getAsBoolean()) return false;
        if (flag(filter, "Opened") && !agent.get("IsOpen").getAsBoolean()) return false;
        return !flag(filter, "RecentlyClosing") || agent.get("IsOpen").getAsBoolean() && !agent.get("IsOpenAlways").getAsBoolean();
    }

    private static boolean flag(JsonObject filter, String name) {
        return filter.has(name) && filter.get(name).getAsBoolean();
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** The encoded polyline algorithm: each coordinate's difference from the last, in 1e-5 degrees. */
    static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encode(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
