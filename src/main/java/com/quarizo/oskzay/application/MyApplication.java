package com.quarizo.oskzay.application;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.binjar.prefsdroid.Preference;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.FilterSubDataModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.UserSelectedList;
import com.quarizo.oskzay.networking.Api;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.utils.mobilevalidation.CACHEDKEY;
import com.quarizo.oskzay.utils.mobilevalidation.FileParser;
import com.quarizo.oskzay.utils.mobilevalidation.LocalCountryOperaterModel;
import com.quarizo.oskzay.utils.mobilevalidation.LocalCountryParser;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application implements Configuration.Provider {

    /** Set when the customer checks out without logging in. */
    public static boolean PROCEED_AS_GUEST = false;

    /** The cart's totals, kept for the card payment form. */
    private String productAmount = "";
    private String shippingCharges = "";
    private String totalAmount = "";
    /** Which menu entry led to the cart ("" for none). */
    public String fromMenuSelection = "";
    /** The category of the product last opened. */
    public String PRODUCT_CATEGORY_NAME = "";
    /** The search screen's state across its text clears and the drawer. */
    public boolean clearTextCalled = false;
    public boolean fromSearchView = false;
    public boolean isSearchFragment = false;
    /** Where the rating screen was opened from, and the order lines it rates. */
    public String fromWhere = "";
    public List<CartProduct> orderItems = new ArrayList<>();

    private static MyApplication instance;
    private static Api api;

    /** True while the drawer's account list offers "log out" (the user is logged in). */
    public boolean isLogoutOptionShow = false;

    /** The titles of the category levels opened from the drawer, newest last. */
    public List<String> toolBarTitle = new ArrayList<>();

    /** The price range picked in the filter screen, "from-to"; "0-0" is none. */
    public String alreadySelectedPrice = "0-0";
    public int leftValInt = 0;
    public int rightValInt = 0;
    /** The filter options picked so far; null until the filter screen first keeps some. */
    public List<FilterSubDataModel> alreadySelected;
    public UserSelectedList selectedModelLis = new UserSelectedList();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Preference.init(this, getPackageName());
    }

    /** WorkManager starts on first use with this configuration (no library provider starts it); its work runs in the package's process. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public String getShippingCharges() {
        return shippingCharges;
    }

    public void setShippingCharges(String shippingCharges) {
        this.shippingCharges = shippingCharges;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public static MyApplication getAppContext() {
        return instance;
    }

    /** The shared client of the shop's server (AppConstants.BASE_URL). */
    public static Api getApi() {
        if (api == null) {
            api = RetroClient.getApi();
        }
        return api;
    }

    /** The country lists of the number parsers (utils.mobilevalidation), loaded once. */
    private final Map<CACHEDKEY, List<?>> cachedObjects = new EnumMap<>(CACHEDKEY.class);

    /**
     * The list kept under key, loaded on first use: COUNTRYOPERATOR from the "data" rows of
     * assets/mcc_mnc.txt, NETWORKOPERATOR from those through LocalCountryParser. Each call hands
     * out a copy, since callers may empty what they get (LocalNumberParse does).
     */
    public synchronized Object getCachedObject(CACHEDKEY key) {
        List<?> list = cachedObjects.get(key);
        if (list == null) {
            if (key == CACHEDKEY.COUNTRYOPERATOR) {
                Object rows = new FileParser(this).parseKeyData("mcc_mnc.txt", "data", LocalCountryOperaterModel.class);
                list = rows instanceof List ? (List<?>) rows : new ArrayList<>();
            } else {
                list = (List<?>) new LocalCountryParser().parseNetworkCountry();
            }
            cachedObjects.put(key, list);
        }
        return new ArrayList<>(list);
    }
}
