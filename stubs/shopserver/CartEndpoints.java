// Part of the stand-in for the shop's server (see ShopServer): the cart, its totals and coupon, wishlist moves, pickup points.
package shopserver;

public final class CartEndpoints {

    private CartEndpoints() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
    }
}
