// Part of the stand-in for the shop's server (see ShopServer): addresses, shipping and payment methods, order summary, placing the order.
package shopserver;

public final class CheckoutEndpoints {

    private CheckoutEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
