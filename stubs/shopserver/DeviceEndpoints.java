// Device services of the stub shop server: the app-update check and the APK download it names,
// both from the releases in shop-data-device.json (the newest release is the last one listed).
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class DeviceEndpoints {

    private DeviceEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // The caller's version is the one its User-Agent names ("package/version"); an update is
        // required when the newest release is a later version.
        server.route("GET", "api/appupgrade/getappupgradedetails", call -> {
            JsonObject latest = latest(data);
            String agent = call.header("User-Agent");
            String version = agent == null || agent.indexOf('/') < 0 ? "0" : agent.substring(agent.lastIndexOf('/') + 1);
            boolean newer = compare(latest.get("VersionName").getAsString(), version) > 0;
            JsonObject reply = ShopServer.ok();
            reply.addProperty("apkName", "oskzay-latest.apk");
            reply.addProperty("AppURL", data.root + "apk/oskzay-latest.apk");
            reply.addProperty("IsBackgroundDownload", latest.get("Background").getAsBoolean());
            reply.addProperty("IsUpdateRequired", newer);
            reply.addProperty("IsUpdateForceRequired", newer && latest.get("Force").getAsBoolean());
            reply.addProperty("IsProduction", true);
            reply.addProperty("message", latest.get("Message").getAsString());
            reply.addProperty("AppLatestVersionName", latest.get("VersionName").getAsString());
            reply.addProperty("AppLatestVersionCode", latest.get("VersionCode").getAsInt());
            return reply;
        });

        // The newest release's package: Size bytes made from its version code.
        server.route("GET", "apk/([^/]+\\.apk)", call -> {
            JsonObject latest = latest(data);
            return apk(latest.get("VersionCode").getAsInt(), latest.get("Size").getAsInt());
        });
    }

    static JsonObject latest(ShopData data) {
        JsonObject latest = null;
        for (JsonElement e : data.list("AppReleases")) latest = e.getAsJsonObject();
        return latest;
    }

    /** The bytes of a release's package: a zip header, then a pattern of its version code. */
    static byte[] apk(int versionCode, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + versionCode);
        bytes[0] = 'P';
        bytes[1] = 'K';
        return bytes;
    }

    /** Compares dotted versions part by part: 1.10 is later than 1.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? CatalogEndpoints.parseInt(x[i], 0) : 0;
            int q = i < y.length ? CatalogEndpoints.parseInt(y[i], 0) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
