package com.quarizo.oskzay.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.Category;
import com.quarizo.oskzay.model.venderlist.DataItem;
import com.quarizo.oskzay.mvp.ui.cashin.NearByOk$ServiceFragment;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.NetworkUtil;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.CategoryNewResponse;
import com.quarizo.oskzay.products.view.ProductListFragment;
import com.quarizo.oskzay.products.view.vender.VenderListPopUp;
import com.quarizo.oskzay.rxjava.ApiHelper;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.BaseActivity;
import com.quarizo.oskzay.ui.activity.InboxActivity;
import com.quarizo.oskzay.ui.adapter.CategoryListAdapter;
import com.quarizo.oskzay.ui.fragment.helpandsupport.HelpAndSupportFragment;
import com.quarizo.oskzay.ui.fragment.shareyourinfo.ShareYourInfoFragment;
import com.quarizo.oskzay.ui.fragment.submenu.AddSubMenuFragment;
import com.quarizo.oskzay.utils.CustomTextView;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The left drawer of the main screen: greeting, language switch, home, search by vendor, the
 * server's categories and the account list. Account entries are Category rows with negative ids,
 * which CategoryListAdapter hands back to onItemClick.
 */
public class CategoryNewFragment extends BaseFragment implements CategoryListAdapter.OnItemClickUserDetails,
        VenderListPopUp.OnviewListenr {

    /** Account entries; -1 comes first, which is the row CategoryListAdapter draws a line above. */
    public static final int MENU_MY_ORDERS = -1;
    public static final int MENU_MY_ADDRESSES = -2;
    public static final int MENU_PROFILE = -3;
    public static final int MENU_WISHLIST = -4;
    public static final int MENU_NOTIFICATIONS = -5;
    public static final int MENU_HELP_SUPPORT = -6;
    public static final int MENU_SHARE_INFO = -7;
    public static final int MENU_NEARBY_AGENTS = -8;
    public static final int MENU_LOGIN = -9;
    public static final int MENU_LOGOUT = -10;

    @BindView(R.id.ll_rootLayout)
    RelativeLayout RootViewLinearLayout;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.expandList)
    RecyclerView expandableRecylerview;
    @BindView(R.id.customer_info)
    RecyclerView customerInfo;
    @BindView(R.id.txt_user_name)
    CustomTextView txtUserName;
    @BindView(R.id.tvAppVersion)
    TextView tvAppVersionName;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.tvHome)
    CustomTextView tvHome;
    @BindView(R.id.txt_choose_lang)
    CustomTextView txt_choose_lang;
    @BindView(R.id.txt_choose_bur)
    CustomTextView txt_choose_bur;
    @BindView(R.id.tvSearchByVendor)
    CustomTextView tvSearchByVendor;
    @BindView(R.id.lin_change_lang)
    LinearLayout lin_change_lang;
    @BindView(R.id.view_id)
    View view_id;

    private CategoryListAdapter categoryListAdapter;
    private CategoryListAdapter accountListAdapter;
    private List<Category> categories = new ArrayList<>();
    /**
     * CategoryNewResponse also answers the vendor-wise category requests of other screens; only
     * the answer to this drawer's own request is taken.
     */
    private boolean isCategoryRequested = false;

    public CategoryNewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        expandableRecylerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        expandableRecylerview.setNestedScrollingEnabled(false);
        categoryListAdapter = new CategoryListAdapter(this, getActivity(), this);
        expandableRecylerview.setAdapter(categoryListAdapter);
        categoryListAdapter.SetOnItemClickListener((v, category) -> openSubMenu(category));

        customerInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        customerInfo.setNestedScrollingEnabled(false);
        accountListAdapter = new CategoryListAdapter(this, getActivity(), this);
        customerInfo.setAdapter(accountListAdapter);

        tvAppVersionName.setText(getString(R.string.start_app_version,
                ((BaseActivity) requireActivity()).getAppVersionName(requireActivity())));
        tvHome.setOnClickListener(v -> goHome());
        tvSearchByVendor.setOnClickListener(v -> openVendorSearch());
        txt_choose_lang.setOnClickListener(v -> changeLanguage("en"));
        txt_choose_bur.setOnClickListener(v -> changeLanguage("mm"));
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
            loadCategories();
        });

        showLanguage();
        refreshAccountMenu();
        if (categories.isEmpty()) {
            loadCategories();
        } else {
            categoryListAdapter.loadData(categories);
        }
    }

    /**
     * Rebuilds the greeting and the account list, e.g. after logging in or out.
     */
    public void refreshAccountMenu() {
        if (!isAdded() || accountListAdapter == null || txtUserName == null) {
            return;
        }
        boolean logoutShown = ((MyApplication) requireActivity().getApplicationContext()).isLogoutOptionShow;
        String name = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.USER_NAME_TXT);
        if (!logoutShown) {
            txtUserName.setText(getString(R.string.start_hello_guest));
        } else if (name.trim().isEmpty()) {
            txtUserName.setText(getString(R.string.start_hello));
        } else {
            txtUserName.setText(getString(R.string.start_hello_user, name));
        }

        List<Category> menu = new ArrayList<>();
        menu.add(menuItem(MENU_MY_ORDERS, getString(R.string.my_order)));
        menu.add(menuItem(MENU_MY_ADDRESSES, getString(R.string.start_my_addresses)));
        menu.add(menuItem(MENU_PROFILE, getString(R.string.start_my_profile)));
        menu.add(menuItem(MENU_WISHLIST, getString(R.string.start_my_wishlist)));
        menu.add(menuItem(MENU_NOTIFICATIONS, getString(R.string.start_notifications)));
        menu.add(menuItem(MENU_HELP_SUPPORT, getString(R.string.help_and_support)));
        menu.add(menuItem(MENU_SHARE_INFO, getString(R.string.share_your_info)));
        menu.add(menuItem(MENU_NEARBY_AGENTS, getString(R.string.near_by_service)));
        if (logoutShown) {
            menu.add(menuItem(MENU_LOGOUT, getString(R.string.start_logout)));
        } else {
            menu.add(menuItem(MENU_LOGIN, getString(R.string.login)));
        }
        accountListAdapter.loadData(menu);
    }

    /** Category has no setters: the entry is read from JSON the way server categories are. */
    private static Category menuItem(int id, String name) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", id);
        json.addProperty("Name", name);
        return new Gson().fromJson(json, Category.class);
    }

    private void loadCategories() {
        if (!new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            showToast(getString(R.string.no_internet));
            return;
        }
        isCategoryRequested = true;
        RetroClient.getApi().getNewCategory().enqueue(new CustomCB<>(RootViewLinearLayout));
    }

    public void onEvent(CategoryNewResponse response) {
        if (!isCategoryRequested) {
            return;
        }
        isCategoryRequested = false;
        if (response.getData() != null) {
            categories = response.getData();
            if (categoryListAdapter != null) {
                categoryListAdapter.loadData(categories);
            }
        }
    }

    /** The current language's button is the highlighted one. */
    private void showLanguage() {
        boolean english = "en".equalsIgnoreCase(PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE));
        txt_choose_lang.setBackgroundResource(english ? R.drawable.oval_blue_button_with_shadow : R.drawable.oval_grey_button_with_shadow);
        txt_choose_bur.setBackgroundResource(english ? R.drawable.oval_grey_button_with_shadow : R.drawable.oval_blue_button_with_shadow);
        txt_choose_lang.setSelected(english);
        txt_choose_bur.setSelected(!english);
    }

    /**
     * Stores the language, tells the server (1 English, 3 Myanmar, as the first-run screen does)
     * and restarts the main screen in it. Picking the current language only closes the drawer.
     */
    @SuppressLint("CheckResult")
    private void changeLanguage(String lang) {
        String current = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        if (lang.equalsIgnoreCase(current)) {
            Utility.closeLeftDrawer();
            return;
        }
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.CURRENT_LANGUAGE, lang);
        ApiHelper.Companion.getDataHelper().setUserLanguage("en".equals(lang) ? 1 : 3)
                .subscribeOn(Schedulers.io())
                .subscribe(res -> {
                }, e -> {
                });
        ((BaseActivity) requireActivity()).setLocale(requireActivity(), true);
    }

    private void goHome() {
        Utility.closeLeftDrawer();
        moveToHomeFragment();
    }

    /** A long press on a category opens its submenu, whose last level lists that category's products. */
    private void openSubMenu(Category category) {
        Utility.closeLeftDrawer();
        startActivity(new Intent(getActivity(), AddSubMenuFragment.class).putExtra("CATEGORY", category));
    }

    /** Vendors near the user (no category), from VenderListPopUp. */
    private void openVendorSearch() {
        Utility.closeLeftDrawer();
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            ((BaseActivity) requireActivity()).goMenuItemFragment(new VenderListPopUp(this, ""));
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * The picked vendor's products replace the vendor list.
     */
    @Override
    public void onVenderSelect(DataItem venderList) {
        if (getFragmentManager() == null) {
            return;
        }
        getFragmentManager().popBackStack();
        gotoNewFragment(ProductListFragment.getInstance(0, "vendor", venderList.getName(), venderList.getId(), false));
    }

    @Override
    public void onItemClick(int id) {
        BaseActivity activity = (BaseActivity) requireActivity();
        switch (id) {
            case MENU_MY_ORDERS:
                activity.goMenuItemFragmentifloggedIn(new CustomerOrdersFragment());
                break;
            case MENU_MY_ADDRESSES:
                activity.goMenuItemFragmentifloggedIn(new CustomerAddressesFragment());
                break;
            case MENU_PROFILE:
                activity.goMenuItemFragmentifloggedIn(new CustomerInfoFragment());
                break;
            case MENU_WISHLIST:
                activity.goMenuItemFragmentifloggedIn(new WishListFragment());
                break;
            case MENU_NOTIFICATIONS:
                startActivity(new Intent(activity, InboxActivity.class));
                break;
            case MENU_HELP_SUPPORT:
                activity.goMenuItemFragment(new HelpAndSupportFragment());
                break;
            case MENU_SHARE_INFO:
                activity.goMenuItemFragment(new ShareYourInfoFragment());
                break;
            case MENU_NEARBY_AGENTS:
                activity.goMenuItemFragment(new NearByOk$ServiceFragment());
                break;
            case MENU_LOGIN:
                activity.goMenuItemFragment(new LoginFragment());
                break;
            case MENU_LOGOUT:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * Forgets the session on this device and returns to the home page.
     */
    private void logout() {
        PreferenceService preferences = PreferenceService.getInstance();
        preferences.SetPreferenceValue(PreferenceService.LOGGED_PREFER_KEY, false);
        preferences.SetPreferenceValue(PreferenceService.TOKEN_KEY, "");
        preferences.SetPreferenceValue(PreferenceService.VERIFIED_DONE, false);
        preferences.SetPreferenceValue(PreferenceService.REGISTER_DONE, false);
        preferences.SetPreferenceValue(PreferenceService.USER_NAME_TXT, "");
        NetworkUtil.setToken("");
        ((MyApplication) requireActivity().getApplicationContext()).isLogoutOptionShow = false;
        Utility.setCartCounter(0);
        refreshAccountMenu();
        showToast(getString(R.string.start_logged_out));
        moveToHomeFragment();
    }

    @Override
    public void onDestroyView() {
        if (categoryListAdapter != null) {
            categoryListAdapter.releaseObj();
            categoryListAdapter = null;
        }
        if (accountListAdapter != null) {
            accountListAdapter.releaseObj();
            accountListAdapter = null;
        }
        super.onDestroyView();
    }
}
