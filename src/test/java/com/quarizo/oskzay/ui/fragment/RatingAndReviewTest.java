package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.model.PaymentResponseModel;
import com.quarizo.oskzay.mvp.ui.ratingandreview.RatingAndReviewFragment;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.OrderEndpoints;

/** Rate and review a delivered order's product from its details; the review comes back. */
@RunWith(RobolectricTestRunner.class)
public class RatingAndReviewTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void township() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
    }

    /** A tap on the smiley view at the given fraction of its width. */
    static void tapSmiley(View smileys, float at) {
        long now = SystemClock.uptimeMillis();
        smileys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, smileys.getWidth() * at, 10, 0));
        smileys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, smileys.getWidth() * at, 10, 0));
    }

    /** The first product's "write a review" in the details, and the review form it opens. */
    static View writeReview(MainActivity main) {
        RecyclerView products = CustomerOrdersTest.laidOut(main, R.id.rv_order_details_products, 2);
        View row = products.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.lin_write_review).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RatingAndReviewFragment);
        return row;
    }

    @Test
    public void rateADeliveredProductAndSeeTheReviewComeBack() {
        JsonObject order = CustomerOrdersTest.placeOrder();
        order.addProperty("OrderStatus", "Delivered");
        MainActivity main = CustomerOrdersTest.openDetails(order);
        String before = ((TextView) writeReview(main).findViewById(R.id.tv_rating_reviews)).getText().toString();

        View smileys = main.findViewById(R.id.ratingView);
        TestServer.waitFor(() -> smileys.getWidth() > 0);
        tapSmiley(smileys, 0.9f);
        assertEquals(main.getString(R.string.smile_rating_great), ((TextView) main.findViewById(R.id.txtReviewStatus)).getText().toString());
        ((EditText) main.findViewById(R.id.raEdtComments)).setText("Clean grains, well packed.");
        main.findViewById(R.id.btnContinue).performClick();
        // Stored, and back to the order's details.
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CustomerOrderDetailsFragment);
        JsonObject stored = null;
        for (JsonElement e : TestServer.get().data.list(OrderEndpoints.PRODUCT_REVIEWS)) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("Customer").getAsString().equals(CustomerOrdersTest.CUSTOMER) && r.get("ProductId").getAsInt() == 1) stored = r;
        }
        assertEquals(5, stored.get("Rating").getAsInt());
        assertEquals("Clean grains, well packed.", stored.get("ReviewText").getAsString());

        // The product's review count went up, and the form opens prefilled with the review.
        TextView reviews = writeReview(main).findViewById(R.id.tv_rating_reviews);
        assertTrue(before + " -> " + reviews.getText(), !before.equals(reviews.getText().toString()));
        EditText comments = main.findViewById(R.id.raEdtComments);
        TestServer.waitFor(() -> "Clean grains, well packed.".equals(comments.getText().toString()));
        assertEquals(main.getString(R.string.smile_rating_great), ((TextView) main.findViewById(R.id.txtReviewStatus)).getText().toString());
    }

    /** The receipt of a payment for the order numbered orderNo, as the confirmation opens it. */
    static void receipt(MainActivity main, String orderNo) {
        PaymentResponseModel paid = new Gson().fromJson("{\"OrderStatus\":\"Pending\",\"Orders\":[{\"CustomOrderNumber\":\""
                + orderNo + "\",\"CreatedOn\":\"2026-01-02T10:00:00\",\"Items\":[]}]}", PaymentResponseModel.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PaymentDoneResponse", paid);
        PaymentDoneSuccessfullyFragment fragment = new PaymentDoneSuccessfullyFragment();
        fragment.setArguments(bundle);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btnDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject orderReview(String orderNo) {
        for (JsonElement e : TestServer.get().data.list(OrderEndpoints.ORDER_REVIEWS)) {
            if (e.getAsJsonObject().get("OrderNo").getAsString().equals(orderNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean home(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomePageFragment;
    }

    @Test
    public void afterPaymentTheServiceRatingIsKeptForTheOrderAndAForeignOrderIsRefused() {
        MainActivity main = CustomerOrdersTest.myOrders();
        String orderNo = CustomerOrdersTest.placeOrder().get("CustomOrderNumber").getAsString();
        receipt(main, orderNo);
        assertEquals(main.getString(R.string.rate_our_service), main.getTitle().toString());

        // A comment is asked for first; the preset smiley is "good" (4).
        main.findViewById(R.id.btnContinue).performClick();
        assertEquals(main.getString(R.string.enter_comments), ShadowToast.getTextOfLatestToast());
        ((EditText) main.findViewById(R.id.raEdtComments)).setText("Quick delivery to Bahan.");
        main.findViewById(R.id.btnContinue).performClick();
        TestServer.waitFor(() -> home(main));
        assertEquals(4, orderReview(orderNo).get("Rating").getAsInt());
        assertEquals("Quick delivery to Bahan.", orderReview(orderNo).get("ReviewText").getAsString());

        // Another customer's order number: the server answers 404 and the screen goes home.
        receipt(main, "ORD-1");
        tapSmiley(main.findViewById(R.id.ratingView), 0.1f);
        ((EditText) main.findViewById(R.id.raEdtComments)).setText("Not mine.");
        main.findViewById(R.id.btnContinue).performClick();
        TestServer.waitFor(() -> home(main));
        assertEquals(main.getString(R.string.some_thing_went), ShadowToast.getTextOfLatestToast());
        assertEquals(null, orderReview("ORD-1"));
    }

    @Test
    public void theServiceRatingStillGoesToItsOrderAfterTheActivityIsRestored() {
        CustomerOrdersTest.myOrders();
        String orderNo = CustomerOrdersTest.placeOrder().get("CustomOrderNumber").getAsString();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        receipt(controller.get(), orderNo);
        controller.recreate();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) main.findViewById(R.id.raEdtComments)).setText("Rated after a restart.");
        main.findViewById(R.id.btnContinue).performClick();
        TestServer.waitFor(() -> home(main));
        assertEquals("Rated after a restart.", orderReview(orderNo).get("ReviewText").getAsString());
    }
}
