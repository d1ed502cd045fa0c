// Part of the stand-in for the shop's server (see ShopServer): keyword search with paging, recent keywords.
package shopserver;

public final class SearchEndpoints {

    private SearchEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
