package com.quarizo.oskzay.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The saved addresses, from the drawer after a login with the OTP typed in. */
@RunWith(RobolectricTestRunner.class)
public class CustomerAddressesTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static JsonObject serverAddress(String line) {
        for (JsonElement e : TestServer.get().data.list("Addresses")) {
            if (e.getAsJsonObject().get("Address1").getAsString().equals(line)) return e.getAsJsonObject();
        }
        return null;
    }

    private static RecyclerView list(MainActivity main, int count) {
        // Looked up again each turn: the list screen's view comes back only after the form is popped.
        RecyclerView[] list = {null};
        TestServer.waitFor(() -> (list[0] = main.findViewById(R.id.recycler_view_address)) != null && list[0].isAttachedToWindow() && list[0].getAdapter().getItemCount() == count);
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 4000);
        return list[0];
    }

    @Test
    public void addEditAndRemoveAnAddress() {
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SELECTED_MODEl, "{\"CityName\":\"Bahan\",\"ID\":\"3\",\"MinOrderValue\":\"10000\"}");
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, "en");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountTest.drawer(main, CategoryNewFragment.MENU_MY_ADDRESSES);
        ((EditText) main.findViewById(R.id.edt_login_otp)).setText(AccountTest.requestOtp(main));
        main.findViewById(R.id.btn_login_verify_otp).performClick();
        TestServer.waitFor(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment));
        AccountTest.drawer(main, CategoryNewFragment.MENU_MY_ADDRESSES);
        int saved = 0;
        for (JsonElement e : TestServer.get().data.list("Addresses")) {
            if (e.getAsJsonObject().get("Customer").getAsString().equals(CustomerOrdersTest.CUSTOMER)) saved++;
        }
        list(main, saved);

        // Add: the new form's state and township lists come from the server.
        main.findViewById(R.id.btn_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View city = main.findViewById(R.id.lin_enter_city);
        TestServer.waitFor(() -> city.getVisibility() == View.VISIBLE);
        ((EditText) main.findViewById(R.id.username)).setText("Ko Ko");
        ((EditText) main.findViewById(R.id.edt_address_one)).setText("7 Shwe Taung Kya Street");
        main.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(() -> serverAddress("7 Shwe Taung Kya Street") != null);
        assertEquals("Sanchaung", serverAddress("7 Shwe Taung Kya Street").get("City").getAsString());

        // Edit the new address from its row.
        RecyclerView list = list(main, saved + 1);
        list.findViewHolderForAdapterPosition(saved).itemView.findViewById(R.id.img_address_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The form saves the state chosen in its list, which comes from the server after the form.
        TestServer.waitFor(() -> main.findViewById(R.id.et_address1) != null && ((android.widget.Spinner) main.findViewById(R.id.spinner_state)).getCount() > 0);
        ((EditText) main.findViewById(R.id.et_address1)).setText("9 Shwe Taung Kya Street");
        main.findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(() -> serverAddress("9 Shwe Taung Kya Street") != null);
        assertEquals("Ko Ko", serverAddress("9 Shwe Taung Kya Street").get("FirstName").getAsString());

        // Remove it.
        list = list(main, saved + 1);
        list.findViewHolderForAdapterPosition(saved).itemView.findViewById(R.id.img_address_remove).performClick();
        list(main, saved);
        assertFalse(serverAddress("9 Shwe Taung Kya Street") != null);
    }
}
