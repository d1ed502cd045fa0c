// Part of the stand-in for the shop's server (see ShopServer): product details, the price of chosen attributes, add to cart, notify me, related products.
package shopserver;

public final class ProductEndpoints {

    private ProductEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
