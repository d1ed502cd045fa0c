// Part of the stand-in for the shop's server (see ShopServer): the customer's orders, details, reorder, ratings and reviews.
package shopserver;

public final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
