/*
 * Shows a searchable, paged list of vendors and hands the tapped vendor to an OnviewListenr. With
 * a category id it loads that category's vendors in one request. Without one it loads nearby
 * vendors page by page, using the stored latitude and longitude. Responses reach onEvent through
 * the default EventBus, which either builds a fresh VernderListAdapter or, for a page above 1,
 * appends to the current one. Typing sends a debounced search, and clearing the box reloads the
 * starting list; the static isVendorSearched flag stops the adapter's paging while search results
 * are shown.
 */
package com.quarizo.oskzay.products.view.vender;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.venderlist.DataItem;
import com.quarizo.oskzay.model.venderlist.VenderListResponseModel;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.BaseFragment;
import com.quarizo.oskzay.utils.CustomTextView;
import com.quarizo.oskzay.utils.NetworkChangeReceiver;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class VenderListPopUp extends BaseFragment implements SearchView.OnQueryTextListener, VernderListAdapter.OnLoadMoreListener {

    private VernderListAdapter adapter;
    private MainActivity activity;
    private NetworkChangeReceiver mNetworkReceiver;
    /**
     * pageNumber is the page last requested; a value above 1 makes setDataAtAdapter append instead
     * of replace. Each nearby request asks for at most 20 vendors.
     */
    private int pageNumber = 1, maxItemInOnePage = 20;
    private ImageView btnClearSearch;
    private AppCompatEditText edtSearchShop;
    /**
     * Set on every vendor tap: true when the list was opened for a category, false for the nearby
     * list. It is static, so it outlives this fragment.
     */
    public static boolean loadRestaurnatWiseVendorCategory;
    /**
     * Holds the delayed search posted by filter; its queue is emptied before each new post and in
     * onDestroy.
     */
    private Handler mHandler = new Handler();
    private RecyclerView rvVenderList;
    private Toolbar toolbar;
    /**
     * True once a response with vendors has been shown; onLoadMore sets it false when it asks for
     * a page, so only one page request is pending at a time.
     */
    private boolean productApiLoaded = false;
    /**
     * Read by the adapter's scroll listener: while true, no further pages are requested.
     */
    public static boolean isVendorSearched = false;
    private OnviewListenr fListener;

    private String categoryId;
    private Dialog dialog;
    private CustomTextView txt_no_record;

    private List<DataItem> displayedList;
    /**
     * Read from PreferenceService in initUi; callVenderListApiFromLocation may replace them with
     * fixed fallback values.
     */
    String lat;
    String lon;

    public interface OnviewListenr {
        void onVenderSelect(DataItem venderList);
    }




    /**
     * A null or empty category id selects the nearby-vendor list.
     */
    public VenderListPopUp(OnviewListenr listener, String categoryId) {
        this.fListener = listener;
        this.categoryId = categoryId;
        pageNumber = 1;
    }

    /** The one the system re-creates: onCreate takes its category and listener back. */
    public VenderListPopUp() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system, the list keeps its category and reports to the screen that
        // opened it, both kept by onSaveInstanceState.
        if (fListener == null && savedInstanceState != null) {
            categoryId = savedInstanceState.getString("categoryId");
            fListener = (OnviewListenr) getParentFragmentManager().getFragment(savedInstanceState, "fListener");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("categoryId", categoryId);
        // The listener is stored as a fragment reference, so it must be a Fragment held by the
        // parent FragmentManager; the cast fails for any other OnviewListenr.
        getParentFragmentManager().putFragment(outState, "fListener", (Fragment) fListener);
    }


    @Override
    public void onStart() {
        super.onStart();

        // The check keeps a repeated onStart from registering twice, which EventBus reports as an
        // error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getActivity().setTheme(R.style.VendorListTheme);
        View view = inflater.inflate(R.layout.vender_list, container, false);
        initUi(view);
        return view;
    }

    private void initUi(View view) {

        activity = (MainActivity) getActivity();
        // Only the first view creation of this instance makes and registers a receiver, so it is
        // not registered twice.
        if (mNetworkReceiver == null) {
            mNetworkReceiver = new NetworkChangeReceiver();
            registerNetworkBroadcast();
        }

        activity.hideToolBar(false);

        rvVenderList = (RecyclerView) view.findViewById(R.id.rel_vender_list);
        btnClearSearch = view.findViewById(R.id.btnClearSearch);
        txt_no_record = view.findViewById(R.id.txt_no_record);
        edtSearchShop = view.findViewById(R.id.edtSearchShop);

        edtSearchShop.setImeOptions(EditorInfo.IME_ACTION_DONE);

        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.searchbyvendor));
        setHasOptionsMenu(true);
        intRv();


        lat = PreferenceService.getInstance().getCurrentLatitude();
        lon = PreferenceService.getInstance().getCurrentLongitude();
        callAPi();

        txt_no_record.setVisibility(View.GONE);

        {
            edtSearchShop.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    filter(s.toString());
                }
            });

            btnClearSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    // Emptying the text fires afterTextChanged, so filter resets the list and
                    // reloads it.
                    edtSearchShop.setText("");

                }
            });

        }

    }


    private void createDilog() {
        // The dialog is built once per fragment and reused; dismissDialogs closes it if it is
        // showing.
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.alter_dialog);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a search still waiting in the handler so it cannot run after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        unregisterNetworkChanges();
    }

    private void registerNetworkBroadcast() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    protected void unregisterNetworkChanges() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. A
        // vendor tap already unregisters before onDestroy tries again, and that second attempt
        // lands here.
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void dismissDialogs() {

        try {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
            }
        } catch (Exception e) {
        }

    }

    public void callAPi() {

        // A non-empty category id selects the category request; null or empty falls through to the
        // nearby list. Neither runs when no connection is reported.
        if (categoryId != null && !categoryId.equalsIgnoreCase("")) {

            if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                createDilog();


                // This request carries no page or size, so the category list arrives in one
                // response and onLoadMore never asks for more of it.
                RetroClient.getApi().getVendorOfRestaurantCategory("" + categoryId)
                        .enqueue(new CustomCB<VenderListResponseModel>());

            }
        } else {
            if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
                createDilog();

                callVenderListApiFromLocation();
            }
        }

    }

    private void intRv() {
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.activity_vendor_list, menu);
        // Every inflated item is hidden, including the vendor search item that is configured
        // below.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
        MenuItem vendorSearch = menu.findItem(R.id.action_vendor_search);
        SearchView searchView = (SearchView) vendorSearch.getActionView();

        AutoCompleteTextView searchTextView = searchView.findViewById(R.id.search_src_text);
        try {
            // Any failure of this private-field access is swallowed, leaving the default cursor.
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);

            // Swap the search field's cursor for the white cursor drawable
            mCursorDrawableRes.set(searchTextView, R.drawable.cursor_white);
        } catch (Exception e) {
        }

        ImageView searchCloseButton = searchView.findViewById(R.id.search_button);
        Drawable searchImage = searchCloseButton.getDrawable();
        searchImage.setTint(Color.WHITE);
        searchCloseButton.setImageDrawable(searchImage);
        // Both query callbacks return false, so the SearchView keeps its default handling; the
        // list's own search runs from edtSearchShop.
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        final int i = menuItem.getItemId();
        if (i == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return true;
    }

    @SuppressLint("CheckResult")
    private void callVenderListApiFromLocation() {

        try {
            // An empty latitude or longitude switches to fixed fallback coordinates, which are
            // also stored in lat and lon for later pages and searches.
            if (lat.equalsIgnoreCase("") || lon.equalsIgnoreCase("")) {
                lat = "16.8171212";
                lon = "96.1285233";
                RetroClient.getApi().getNearByVenderList(lat, lon, pageNumber, maxItemInOnePage)
                        .enqueue(new CustomCB<VenderListResponseModel>(getView()));
            } else {
                RetroClient.getApi().getNearByVenderList(lat, lon, pageNumber, maxItemInOnePage)
                        .enqueue(new CustomCB<VenderListResponseModel>(getView()));
            }
        } catch (Exception e) {
            // Reached, for example, when a stored coordinate is null and equalsIgnoreCase throws;
            // the same fallback is used.
            lat = "16.8171212";
            lon = "96.1285233";
            RetroClient.getApi().getNearByVenderList(lat, lon, pageNumber, maxItemInOnePage)
                    .enqueue(new CustomCB<VenderListResponseModel>(getView()));
        }


    }

    /**
     * Called by the default EventBus with each VenderListResponseModel. A response with at least
     * one vendor shows the list and allows the next page; a null or empty one hides the list and
     * shows the no-record text.
     */
    public void onEvent(VenderListResponseModel vendorListResponse) {
        dismissDialogs();
        if (vendorListResponse != null && vendorListResponse.getData() != null && vendorListResponse.getData().size() > 0) {
            productApiLoaded = true;
            setDataAtAdapter(vendorListResponse);
            rvVenderList.setVisibility(View.VISIBLE);
            txt_no_record.setVisibility(View.GONE);
        } else {
            rvVenderList.setVisibility(View.GONE);
            txt_no_record.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onResume() {

        super.onResume();
        // When the stored internet-checking flag is false, it is set true and the list is
        // requested again; when it is already true, nothing reloads.
        if (!PreferenceService.getInstance().getInternetChecking()) {
            PreferenceService.getInstance().setInternetChecking(MyApplication.getAppContext(), true);
            callAPi();
        }
    }

    private void setDataAtAdapter(VenderListResponseModel response) {

        // Appends only when a later page was requested and an adapter exists. For example, after
        // onLoadMore(2) the new vendors go after the first 20; page 1 or a missing adapter
        // rebuilds the list.
        if (pageNumber > 1) {
            if (adapter != null) {
                if (adapter != null) {
                    adapter.setOnLoadMoreListener(this);
                    adapter.updateList(response.getData());
                    adapter.notifyDataSetChanged();
                    adapter.setLoadedFalse();
                }
                return;
            }
        }

        // A new adapter adds its own scroll listener on rvVenderList, starts at currentPage 1 and
        // takes the page count from this response.
        adapter = null;
        adapter = new VernderListAdapter(new VernderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DataItem dataItem) {
                // Resets paging and stops connectivity updates before passing the vendor on.
                pageNumber = 1;
                unregisterNetworkChanges();

                if (categoryId != null && !categoryId.equalsIgnoreCase("")) {
                    loadRestaurnatWiseVendorCategory = true;
                } else {
                    loadRestaurnatWiseVendorCategory = false;
                }

                fListener.onVenderSelect(dataItem);
            }
        }, rvVenderList);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadedFalse();
        adapter.loadData(response.getData(), response.getPageCount());
        rvVenderList.setAdapter(adapter);

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    void filter(final String text) {
        if (!text.equalsIgnoreCase("")) {
            btnClearSearch.setVisibility(View.VISIBLE);
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            // Debounce the search request while the user is typing
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 1000 ms after the last edit, since each edit removes the pending post.
                    // Typing "ab" then "abc" within a second sends only "abc", in lower case. Page
                    // 1 makes the response replace the list rather than append to it.
                    isVendorSearched = true;
                    pageNumber = 1;
                    RetroClient.getApi()
                            .getSearchVendors(text.toString().toLowerCase(), lat, lon)
                            .enqueue(new CustomCB<VenderListResponseModel>(getView()));

                }
            }, 1000L);
        } else {
            btnClearSearch.setVisibility(View.GONE);
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            // The old adapter is emptied and marked loading so its scroll listener stops asking
            // for pages, then dropped. The reload builds a fresh one at page 1.
            if (adapter != null) {
                adapter.clearList();
                adapter.setLoadedTrue();
                adapter.setOnLoadMoreListener(this);

                adapter = null;
                pageNumber = 1;
            }
            isVendorSearched = false;
            callAPi();
        }

    }

    /**
     * Requests are ignored while a previous page is pending (productApiLoaded false). Later pages
     * come from the nearby-vendor request; a category's list has no later pages to ask for.
     */
    @Override
    public void onLoadMore(final int page) {

        if (productApiLoaded && (categoryId == null || categoryId.equalsIgnoreCase(""))) {
            productApiLoaded = false;
            createDilog();

            // Stored so that setDataAtAdapter sees a page above 1 and appends; the number comes
            // from the adapter's currentPage.
            pageNumber = page;

            RetroClient.getApi().getNearByVenderList(lat, lon, pageNumber, maxItemInOnePage)
                    .enqueue(new CustomCB<VenderListResponseModel>(getView()));
        }
    }
}
