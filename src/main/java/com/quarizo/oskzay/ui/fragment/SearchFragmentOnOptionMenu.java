/*
 * Runs a product keyword search screen. Typed text is debounced by a one-second timer and sent to
 * the server. Responses come back as EventBus events, handled by the onEvent overloads, which fill
 * a grid or list adapter. While the field is empty, recent keywords are shown in a popup under the
 * search bar; they are fetched from the server or read back from preferences. Sorting reorders the
 * adapter's data in place from a bottom sheet. The filter screen's price range and selected
 * options are matched against every product loaded across pages. Flags such as editable,
 * apicalled, isPageApiCall, isKeyBoardOpen and alreadySortClicked coordinate these paths.
 */
package com.quarizo.oskzay.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.constants.ProductSort;
import com.quarizo.oskzay.model.AdvanceSearchSpinnerOption;
import com.quarizo.oskzay.model.AvailableSortOption;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.filterslection.GroupDataItem;
import com.quarizo.oskzay.model.filterslection.UserSelectionResponseModel;
import com.quarizo.oskzay.model.searchkey.SearchResponseModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.SelectedModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.UserSelectedList;
import com.quarizo.oskzay.networking.BaseResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.AddtoCartResponse;
import com.quarizo.oskzay.networking.response.AdvanceSearchSpinnerOptionResponse;
import com.quarizo.oskzay.networking.response.ProductsResponse;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.adapter.SearchPopUpWindowAdapter;
import com.quarizo.oskzay.ui.searchadapter.SearchAdapterNew;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Besides being a fragment, it receives product adapter callbacks (item tap, pagination,
 * wishlist), recent-keyword taps from the popup adapter, and global layout passes used to detect
 * the soft keyboard; the spinner selection callbacks are empty.
 */
public class SearchFragmentOnOptionMenu extends BaseFragment implements AdapterView.OnItemSelectedListener, SearchAdapterNew.OnViewClick
        , ViewTreeObserver.OnGlobalLayoutListener, SearchPopUpWindowAdapter.OnItemClick {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rel_search_show)
    RelativeLayout relSearchShow;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rl_sortby)
    RelativeLayout rlSortby;
    @BindView(R.id.rv_product_list)
    RecyclerView productListRecyclerView;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.abbBar)
    RelativeLayout abbBar;
    @BindView(R.id.edt_search_text)
    EditText edtSearchText;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.txt_no_record)
    CustomTextView txtNoRecord;
    @BindView(R.id.rel_search_view)
    RelativeLayout relSearchView;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.grid_view_border)
    View gridViewBorder;
    @BindView(R.id.imgBtn_viewtype)
    ImageButton imgBtnViewtype;
    @BindView(R.id.tv_popularity)
    CustomTextView tvPopularity;
    @BindView(R.id.tv_filter)
    CustomTextView tvFilter;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.grid_view)
    ImageView gridView;
    @BindView(R.id.sub_filter)
    LinearLayout sortAndFilter;
    @BindView(R.id.txt_hide)
    TextView txtHide;

    @BindView(R.id.txt_show_text)
    TextView txtShowText;
    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    /**
     * Heading view inside the recent-search popup; it is looked up each time intPopUp inflates a
     * new popup and made visible once keyword data arrives.
     */
    CustomTextView txt_re;
    private SearchAdapterNew productAdapter;
    /**
     * Rebuilt by every intPopUp call; img_search and clearText set it to null, so later null
     * checks skip dismissing or reshowing the popup that was current before.
     */
    private PopupWindow popupWindow;
    /**
     * Replaced on every product response; the index a user taps in the sort sheet, not the
     * option's value, picks the sort in doSortOption.
     */
    private List<AvailableSortOption> availableSortOptions = new ArrayList<>(0);
    /**
     * Latest product response, including page responses; filterAction reads its price range and
     * product count.
     */
    private ProductsResponse productsResponse;
    /** The products of every page loaded for the current search: what the filter filters. */
    private final List<ProductModel> loadedProducts = new ArrayList<>();
    /**
     * Last drawer state passed to onKeyBoardHide; intPopUp does not show the popup while it is
     * true.
     */
    private boolean isDrawerOpen;
    private SearchPopUpWindowAdapter searchPopUpWindowAdapter;
    /**
     * Set on a sort tap; while true, onKeyBoardHide(false) hides the keyboard instead of restoring
     * the search popup and keyboard.
     */
    private boolean sortclicked;
    private TextWatcher textWatcher;


    private MainActivity mainActivity;

    /**
     * Stores a view that onCreateView then reuses instead of inflating a new layout.
     */
    public void onCreate(View view) {
        this.view = view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated only when no view was handed in through onCreate(View);
        // ButterKnife binds the fields on every call either way.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_products_search, container, false);
        }
        ButterKnife.bind(this, view);
        return view;

    }

    private ViewTreeObserver observer;
    private MyApplication application;

    /**
     * Keeps the first occurrence of each element in its original order, comparing with equals
     * through contains, so the cost grows with the square of the size; for example [a, b, a, c]
     * gives [a, b, c].
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        ArrayList<T> newList = new ArrayList<T>();
        for (T element : list) {
            if (!newList.contains(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared so that an empty search field does not load recent searches until the first
        // keyword response has arrived.
        apicalled = false;
        // Registration comes before the recent-search request below so the response event can
        // reach this fragment.
        checkEventBusRegistration();
        mainActivity = (MainActivity) getActivity();
        productAdapter = new SearchAdapterNew(this, getContext());
        // A two-column grid is the starting layout; the manager is kept in a field so
        // gridAndListOption can switch back to it.
        layoutManager = new GridLayoutManager(getContext(), 2);
        productListRecyclerView.setLayoutManager(layoutManager);
        productListRecyclerView.setAdapter(productAdapter);
        callRecentSearchApi();
        uiListener();


    }

    private RecyclerView recyclerView;
    private boolean apicalled;

    private void callRecentSearchApi() {
        // Stored recent keywords are cleared before the fetch, so until the response arrives
        // loadRecentSearch finds nothing and calls this method again.
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS, "");
        RetroClient.getApi().searchKeyWord().enqueue(new CustomCB<>(getView()));

    }

    /**
     * Handles the recent keyword list, whether it comes from the server or from loadRecentSearch.
     */
    public void onEvent(SearchResponseModel productsResponse) {
        // Set even when the event is ignored below, so later clearing the field reads recents from
        // preferences.
        apicalled = true;
        if (isAdded() && isVisible() && productsResponse != null && productsResponse.getData() != null && productsResponse.getData().size() > 0) {

            // Saving here means a list passed in from loadRecentSearch, capped at 12, is written
            // back capped.
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS, new Gson().toJson(productsResponse.getData()));
            // intPopUp must come before loadData because it creates both the adapter and txt_re
            // used on the next two lines.
            intPopUp(productsResponse.getData());
            searchPopUpWindowAdapter.loadData(productsResponse.getData());
            txt_re.setVisibility(View.VISIBLE);
        }
    }




    /**
     * Delegates to hideKeyboard.
     */
    public void removePhoneKeypad() {

      hideKeyboard();

    }


    /**
     * Receives the drawer state. Opening the drawer closes the sort sheet, keyboard and popup.
     * Closing it restores the popup and keyboard only if no sort was tapped and the keyboard was
     * open, and the popup only when the field is empty.
     */
    public void onKeyBoardHide(boolean isDrawerOpen) {
        this.isDrawerOpen = isDrawerOpen;
        if (isDrawerOpen) {
            // The global layout listener is removed from relRoot's observer, which is where
            // uiListener added it.
            relRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            bottomSheetLayout.dismissSheet();

            hideKeyboard();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            if (!sortclicked) {
                if (isKeyBoardOpen) {
                    if (edtSearchText.getText().toString().isEmpty()) {
                        if (popupWindow != null && !popupWindow.isShowing()) {
                            popupWindow.showAsDropDown(txtHide);

                        }
                    }
                    showKeyboard();
                } else {
                    hideKeyboard();
                }
            } else {
                hideKeyboard();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the text watcher, which the back button switches off before leaving the
        // screen.
        editable = false;
        abbBar.setVisibility(View.VISIBLE);
        searchData = "";
        // The main activity's toolbar is hidden while this screen shows its own bar; onDestroy and
        // onItemClick show it again.
        mainActivity.hideToolBar(true);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }


    }

    @Override
    public void checkEventBusRegistration() {

        // The check keeps the same subscriber from being registered with EventBus a second time
        // when this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gives the activity its toolbar back, since onResume hid it.
        mainActivity.hideToolBar(false);
        removePhoneKeypad();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Resets the price selection kept on the shared application object to "0-0" and zero bounds,
     * and drops any already-selected filter. application must be set first, which uiListener does.
     */
    private void resetData() {
        MyApplication application = this.application;
        application.alreadySelectedPrice = "0-0";
        application.alreadySelected = null;
        application.rightValInt = 0;
        application.leftValInt = 0;
    }

    private void uiListener() {

        // Keyboard detection in onGlobalLayout depends on this listener; onKeyBoardHide and
        // onDestroyView remove it.
        observer = relRoot.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
        application = (MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext();
        resetData();
        // Starting state: the no-record message shows, and the results list and the sort and
        // filter bar are hidden until a search returns products.
        txtNoRecord.setVisibility(View.VISIBLE);
        sortAndFilter.setVisibility(View.GONE);
        productListRecyclerView.setVisibility(View.GONE);
        sortAndFilter.setVisibility(View.GONE);
        searchStr = new ArrayList<>(0);
        edtSearchText.requestFocus();
        imgClose.setVisibility(View.GONE);
        Handler handler = new Handler();
        // The keyboard is shown after a 500 ms delay rather than at once, after the focus request
        // above.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 500);
        // 6 is the value of EditorInfo.IME_ACTION_DONE, the action the editor listener below
        // handles.
        edtSearchText.setImeOptions(6);
        edtSearchText.setFilters(new InputFilter[]{AppUtils.removeEmoji});


        edtSearchText.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // While editable is true, every change is ignored, including the empty text set on
                // the way out through the back button.
                if (editable) {
                    return;
                }

                // Any pending debounced search is cancelled as soon as the text changes.
                if (timer != null) {

                    timer.cancel();
                }

                textWatcher = this;
                AppUtils.editTextSpaceRemove(edtSearchText);
                if (s.length() > 0) {

                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // Text that starts with a space keeps the close button hidden even though the
                    // field is not empty.
                    if (s.toString().startsWith(" ")) {

                        imgClose.setVisibility(View.GONE);

                    } else {

                        imgClose.setVisibility(View.VISIBLE);

                    }

                } else {
                    // Recent keywords are reloaded only after a keyword response has arrived at
                    // least once; see onEvent(SearchResponseModel).
                    if (apicalled) {
                        loadRecentSearch();
                    }
                    edtSearchText.requestFocus();
                    imgClose.setVisibility(View.GONE);
                    // Emptying the field resets the result area to its starting state.
                    txtNoRecord.setVisibility(View.VISIBLE);
                    productListRecyclerView.setVisibility(View.GONE);
                    sortAndFilter.setVisibility(View.GONE);

                }

            }

            @Override
            public void afterTextChanged(Editable editables) {

                if (editable) {
                    return;
                }

                // Each change restarts a one-second countdown, so typing "s", "sh" and "shoe"
                // within a second sends only one search, for the text current when the timer
                // fires.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // Text of fewer than two characters after trimming never starts a
                            // search from here; "a" or " a " is skipped.
                            if (editables.toString().trim().length() > 1) {
                                // The timer runs on its own thread, so the search, which touches
                                // views, is posted to the UI thread.
                                Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                    searchProduct(edtSearchText.getText().toString());
                                });
                            }


                        } catch (Exception ignored) {

                        }
                    }
                }, 1000);

            }
        });


        edtSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only closes the keyboard and consumes the action; searches come only from
                // the debounce timer.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    removePhoneKeypad();
                    return true;
                }
                return false;
            }
        });
    }


    @SuppressLint("InflateParams")
    private void intPopUp(List<String> list) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = layoutInflater.inflate(R.layout.search_pop_up, null);

        recyclerView = customView.findViewById(R.id.rv_serach);
        txt_re = customView.findViewById(R.id.txt_re);
        searchPopUpWindowAdapter = new SearchPopUpWindowAdapter(getContext(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(searchPopUpWindowAdapter);

        // With more than five keywords the height is fixed to half of the root height less 100
        // pixels, e.g. (2000 - 100) / 2 = 950; with five or fewer it wraps its content.
        if (list.size() > 5) {
            popupWindow = new PopupWindow(customView, relRoot.getRootView().getWidth(), (relRoot.getRootView().getHeight() - 100) / 2);

        } else {

            popupWindow = new PopupWindow(customView, relRoot.getRootView().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        popupWindow.setContentView(customView);
        popupWindow.setOutsideTouchable(false);
        // A popup built while the drawer is open is kept but not shown until onKeyBoardHide(false)
        // shows it.
        if (!isDrawerOpen) {
            popupWindow.showAsDropDown(txtHide);
        }
    }

    /**
     * Creates the category adapter with a single "All" entry of id 0;
     * onEvent(AdvanceSearchSpinnerOptionResponse) later refills the same list.
     */
    private void setupSearchCategorySpinner() {
        categoryList = new ArrayList<>(0);
        categoryList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
        categorySpinnerAdapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.simple_spinner_item_black_color, categoryList);
        categorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The popup's list is hidden and the popup dismissed so it does not stay on screen after
        // the fragment leaves its activity.
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private List<AdvanceSearchSpinnerOption> categoryList;

    private ArrayAdapter categorySpinnerAdapter;
    private ArrayAdapter manufacturerSpinAdapter;
    private List<AdvanceSearchSpinnerOption> manufacturerList;

    private void setupSearchManufacturerSpinner() {
        manufacturerList = new ArrayList<>(0);
        manufacturerList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
        manufacturerSpinAdapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.simple_spinner_item_black_color, manufacturerList);
        manufacturerSpinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    // Calling api for getting list for manufacturers and categories for spinners

    private void getAdvanceSearchOptions() {
        // The callback is built without a view, unlike the other requests here; the result is
        // handled by onEvent(AdvanceSearchSpinnerOptionResponse).
        RetroClient.getApi().getAdvanceSearchOptions().enqueue(new CustomCB<>());
    }

    /**
     * Refills each list in place with "All" first, so the adapters built on those lists see the
     * change after notify. Only a 200 status with a non-empty list replaces entries; an empty or
     * missing list keeps the earlier ones.
     */
    public void onEvent(AdvanceSearchSpinnerOptionResponse advanceSearchSpinnerOptionResponse) {
        if (advanceSearchSpinnerOptionResponse != null && advanceSearchSpinnerOptionResponse.getStatusCode() == 200) {
            if (advanceSearchSpinnerOptionResponse.getCategories() != null && advanceSearchSpinnerOptionResponse.getCategories().size() > 0) {
                if (categoryList == null) {
                    categoryList = new ArrayList<>(0);
                } else {
                    categoryList.clear();
                }
                categoryList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                categoryList.addAll(advanceSearchSpinnerOptionResponse.getCategories());
                if (categorySpinnerAdapter != null) {
                    categorySpinnerAdapter.notifyDataSetChanged();
                }
            }
            if (advanceSearchSpinnerOptionResponse.getManufacturer() != null && advanceSearchSpinnerOptionResponse.getManufacturer().size() > 0) {
                if (manufacturerList == null) {
                    manufacturerList = new ArrayList<>(0);
                } else {
                    manufacturerList.clear();
                }
                manufacturerList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                manufacturerList.addAll(advanceSearchSpinnerOptionResponse.getManufacturer());
                if (manufacturerSpinAdapter != null) {
                    manufacturerSpinAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    @Override
    public void paginationApiCall(int page) {
        // Marks the response as a page, so onEvent(ProductsResponse) appends to loadedProducts
        // instead of clearing them.
        isPageApiCall = true;
        // Reuses the query map from the last searchProduct call, so a page can only be requested
        // after a search has run.
        RetroClient.getApi().productSearch(String.valueOf(page), search).enqueue(new CustomCB<>(getView()));
    }

    @Override
    public void callApiForWishList(long productId, int shoppingCartType) {
        List<KeyValuePair> keyValuePairs = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        // Quantity 1 is sent under a per-product key, e.g. product 42 gives
        // "addtocart_42.EnteredQuantity" = "1"; shoppingCartType is passed through unchanged.
        keyValuePair.setKey("addtocart_" + productId + ".EnteredQuantity");
        keyValuePair.setValue("1");
        keyValuePairs.add(keyValuePair);
        RetroClient.getApi().addProductIntoCart(productId, shoppingCartType, keyValuePairs).enqueue(new CustomCB<>(getView()));
    }

    @Override
    public void removeWishlist(long productId, int shoppingCartType) {
        // Sends the product id as text with a fixed "2" in place of the given shoppingCartType.
        RetroClient.getApi().removeProductFromWishList(String.valueOf(productId), "2").enqueue(new CustomCB<>(getView()));
    }

    private void searchProduct(String data) {

        productAdapter.apiPosition = 2;
        // A new search starts from page one, so its response replaces loadedProducts instead of
        // extending them.
        isPageApiCall = false;
        String s = AppUtils.cutNull(data).trim();
        rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        // Price filter state and adapter data are reset, so a new query starts without the filter
        // applied to the previous results.
        resetData();
        productAdapter.resetData();
        edtSearchText.requestFocus();

        // Same two-character rule as the debounce timer. The trimmed text is sent as "q", while
        // searchData keeps the text as typed for the result header.
        if (s.length() > 1) {
            searchData = data;

            // Input is locked until the response arrives; onEvent(ProductsResponse) unlocks it.
            edtSearchText.setEnabled(false);
            imgClose.setEnabled(false);
            imgClose.setClickable(false);
            search = new HashMap<>(0);
            search.put("q", s);
            RetroClient.getApi().productSearch("1", search).enqueue(new CustomCB<>(getView()));


        } else {

            sortAndFilter.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            sortAndFilter.setVisibility(View.GONE);
            // Too-short input empties the list and shows the search_limit message.
            productAdapter.loadData(new ArrayList<>());
            Toast.makeText(getContext(), R.string.search_limit, Toast.LENGTH_LONG).show();

        }
    }

    private static final String TAG = "TAG";

    /**
     * Moves a keyword to the front of the stored recent list. A case-insensitive match is removed
     * first, so ["Shoe", "bag"] with "shoe" becomes ["shoe", "bag"]. Nothing is saved when the
     * stored value is empty, and the list has no size cap here.
     */
    private void setRecentSearchKeyWord(String s) {

        String recentSearch = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS);

        if (!AppUtils.cutNull(recentSearch).isEmpty()) {

            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> tempList = new Gson().fromJson(recentSearch, type);

            if (tempList != null) {

                for (String searchKey : tempList) {
                    if (searchKey.equalsIgnoreCase(s)) {

                        // Breaking right after the removal stops the for-each loop from going on
                        // over the list it just changed.
                        tempList.remove(searchKey);

                        break;
                    }
                }


                tempList.add(0, s);


                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS, new Gson().toJson(tempList));

            }

        }

    }

    /**
     * Receives both first-page and later-page results, told apart by isPageApiCall.
     */
    public void onEvent(ProductsResponse productsResponse) {


        // Input is unlocked before the visibility check, so a response that arrives while the
        // fragment is hidden still re-enables the field.
        edtSearchText.setEnabled(true);
        imgClose.setEnabled(true);
        imgClose.setClickable(true);
        if (isAdded() && isVisible() && productsResponse != null) {

            hideKeyboard();
            relSearchView.setVisibility(View.GONE);
            relSearchShow.setVisibility(View.VISIBLE);
            txtShowText.setText(searchData);
            // The keyword is recorded again on every response, page responses included.
            setRecentSearchKeyWord(searchData);
            sortAndFilter.setVisibility(View.VISIBLE);
            this.productsResponse = productsResponse;
            if (!isPageApiCall) loadedProducts.clear();
            availableSortOptions.clear();
            availableSortOptions.addAll(productsResponse.getAvailableSortOptions());
            List<ProductModel> productModels = productsResponse.getProducts();

            if (productModels != null && productModels.size() > 0) {


                // The server order across the pages loaded is stamped into displayOrder so sort
                // option 0 can restore it after other sorts.
                for (int i = 0; i < productsResponse.getProducts().size(); i++) {

                    // With 20 products already loaded, the items of the next page get 20 to 39; on
                    // a new search the list was just cleared, so numbering starts at 0.
                    productsResponse.getProducts().get(i).setDisplayOrder(loadedProducts.size() + i);
                }
                // Added only after numbering, because the loop uses the size before this page as
                // its offset.
                loadedProducts.addAll(productModels);
                // The adapter appends for a page call and replaces its data otherwise, using the
                // total page count for further pagination.
                productAdapter.loadFromApiData(productModels, productsResponse.getTotalPages(), isPageApiCall);
                txtNoRecord.setVisibility(View.GONE);
                productListRecyclerView.setVisibility(View.VISIBLE);
            } else {

                // An empty response hides the list and the sort and filter bar, also when it is a
                // later page.
                productListRecyclerView.setVisibility(View.GONE);
                txtNoRecord.setVisibility(View.VISIBLE);
                sortAndFilter.setVisibility(View.GONE);

            }


        }

    }


    @Override
    public void onItemClick(ProductModel productModel) {
        if (productModel != null) {
            removePhoneKeypad();
            abbBar.setVisibility(View.GONE);
            mainActivity.hideToolBar(false);

            ProductDetailFragment.productModel = productModel;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().add(R.id.container, new ProductDetailFragment()).addToBackStack(null).commit();
            }
        }

    }

    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Removes this fragment as a listener from the window decor view's observer before the
            // view is torn down.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroyView();

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Index last checked in the sort sheet; -1 means none, so no item is pre-checked.
     */
    private int selectedPosition = -1;

    @OnClick({R.id.grid_view, R.id.img_back, R.id.img_search, R.id.rl_sortby, R.id.rl_filter, R.id.img_close})

    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.grid_view:

                gridAndListOption();

                break;

            // With text in the field, back resets to an empty search. Otherwise it turns off the
            // text watcher, closes the popup, gives back the main toolbar and leaves the screen.
            case R.id.img_back:
                if (edtSearchText.getText().toString().length() > 0) {
                    edtSearchText.setEnabled(true);
                    imgClose.setEnabled(true);
                    imgClose.setClickable(true);
                    edtSearchText.setText("");
                    txtShowText.setText("");
                    sortAndFilter.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    sortAndFilter.setVisibility(View.GONE);
                    relSearchShow.setVisibility(View.GONE);
                    relSearchView.setVisibility(View.VISIBLE);

                } else {
                    editable = true;
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    mainActivity.hideToolBar(false);
                    mainActivity.onBackPressed();

                }

                break;
            case R.id.img_close:
                // Emptying the field fires the text watcher's empty branch, which restores the
                // starting views and may reload recents.
                if (AppUtils.cutNull(edtSearchText.getText().toString()).length() > 0) {
                    edtSearchText.setText("");
                    searchData = "";
                    edtSearchText.requestFocus();
                    this.sortAndFilter.setVisibility(View.GONE);
                    this.productListRecyclerView.setVisibility(View.GONE);
                    if (bottomSheetLayout.isSheetShowing()) {
                        bottomSheetLayout.dismissSheet();
                    }
                }
                break;
            case R.id.img_search:
                // Dropping the popup reference means the text watcher and onKeyBoardHide leave the
                // old popup alone until intPopUp builds a new one.
                popupWindow = null;
                relSearchShow.setVisibility(View.GONE);
                relSearchView.setVisibility(View.VISIBLE);
                // Returns from the header view to the editor, with the cursor placed after the
                // last searched text.
                edtSearchText.setSelection(searchData.length());
                edtSearchText.requestFocus();
                if (!isKeyBoardOpen) {
                    showKeyboard();
                }
                break;
            case R.id.rl_sortby:

                // Stays set after the tap, which changes how onKeyBoardHide behaves once the
                // drawer closes.
                sortclicked = true;
                hideKeyboard();
                // Sorting is offered only when the adapter has items; otherwise a no_records toast
                // shows.
                if (productAdapter.getItemCount() > 0) {
                    sortAction();
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_records), Toast.LENGTH_SHORT).show();

                }


                break;
            case R.id.rl_filter:

                filterAction();
                break;

            default:
                break;
        }
    }

    /**
     * Shows stored recent keywords without a network call, capped at the first 12; e.g. 15 stored
     * keywords show entries 0 to 11. When nothing is stored, it fetches them from the server
     * instead.
     */
    private void loadRecentSearch() {

        String recentSearch = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS);

        if (!AppUtils.cutNull(recentSearch).isEmpty()) {

            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> tempList = new Gson().fromJson(recentSearch, type);
            SearchResponseModel searchResponseModel = new SearchResponseModel();


            searchResponseModel.setData(tempList != null && tempList.size() > 12 ? tempList.subList(0, 12) : tempList);
            // Routed through the same handler as a server response, so it also sets apicalled and
            // saves the capped list back.
            onEvent(searchResponseModel);


        } else {
            callRecentSearchApi();

        }

    }

    /**
     * Toggles between list and grid using isListView. The icon is set to the mode a tap would
     * switch to, and the same grid manager instance is reused.
     */
    private void gridAndListOption() {


        if (!isListView) {
            gridView.setImageResource(R.drawable.grid);
            isListView = true;
            productListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            productAdapter.notifyDataSetChanged();
        } else {
            productListRecyclerView.setLayoutManager(layoutManager);
            productAdapter.notifyDataSetChanged();
            gridView.setImageResource(R.drawable.list);
            isListView = false;
        }

    }

    private GridLayoutManager layoutManager;
    private boolean isListView;


    private void filterAction() {

        // The filter opens only when the latest response holds products.
        if (productsResponse != null) {

            if (productsResponse.getProducts() != null && productsResponse.getProducts().size() > 0) {

                // This guard stops a second tap from opening the filter screen twice. The flag is
                // cleared in onActivityResult when the filter screen closes.
                if (!isFilterClickSingleTime) {

                    Intent intent = new Intent(getContext(), FilterMainActivityNew.class);
                    Bundle bundle = new Bundle();

                    isFilterClickSingleTime = true;
                    mainActivity.hideKeyboard();


                    // Letters, parentheses and commas are stripped before parsing, then rounded;
                    // e.g. "1,250.60" becomes 1250.60 and then 1251. The rounded bounds are kept
                    // to tell later whether the user changed the range.
                    minPriceSel = (int) Math.round(Double.parseDouble(String.valueOf(this.productsResponse.getPriceRange().getFrom()).replaceAll("[a-zA-Z(),]", "")));
                    maxPriceSel = (int) Math.round(Double.parseDouble(String.valueOf(this.productsResponse.getPriceRange().getTo()).replaceAll("[a-zA-Z(),]", "")));
                    // The whole response travels under the "categoryId" key; request code 1000 is
                    // checked in onActivityResult.
                    bundle.putSerializable("categoryId", productsResponse);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1000);


                }
            }
        }


    }


    /**
     * Shows the sort options in a bottom sheet as a single-choice list, pre-checking the last
     * choice.
     */
    private void sortAction() {
        LinearLayout linearLayout;

        if (this.availableSortOptions != null) {
            linearLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.list_sort_by, this.bottomSheetLayout, false);

            ListView listView = linearLayout.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(linearLayout);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

            ArrayAdapter adapter = new ArrayAdapter(Objects.requireNonNull(getContext()), R.layout.simple_list_item_single_choice, ProductSort.getSortOptionTextList(this.availableSortOptions));
            listView.setAdapter(adapter);
            if (selectedPosition >= 0) {
                listView.setItemChecked(selectedPosition, true);
            }
            // A tap records the position for both pre-checking and later re-sorting after a
            // filter, reorders the adapter's data, closes the sheet and highlights the sort
            // button.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                this.availableSortOptions.get(position).getValue();
                selectedPosition = position;
                alreadySortClicked = position;


                productAdapter.loadData(doSortOption(position));
                bottomSheetLayout.dismissSheet();
                sortAndFilterColorChanged();
            });
        }
    }

    /**
     * Sorts productAdapter.mDataSet in place and returns that same list. 0 restores server order,
     * 1 names A to Z, 2 Z to A, 3 price low to high, 4 high to low, 5 newest first. Any other
     * position leaves the order as it is.
     */
    private List<ProductModel> doSortOption(int position) {
        Log.d(TAG, position + "");
        switch (position) {
            case 1:
                sortByAtoZ(true);
                break;
            case 2:
                sortByAtoZ(false);
                break;
            case 3:
                sortByLowToHigh(true);
                break;
            case 4:
                sortByLowToHigh(false);
                break;
            case 5:
                sortByDate();
                break;

            case 0:
                sortByPosition();
                break;

            default:
                break;
        }
        return productAdapter.mDataSet;
    }

    // sort by date, newest first

    @SuppressLint("SimpleDateFormat")
    private void sortByDate() {
        // Orders products newest first by createdOn, read with "T" replaced by a space and the
        // pattern "yyyy-MM-dd HH:mm:ss.SSS".
        try {

            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {

                @SuppressLint("SimpleDateFormat")
                @Override
                public int compare(ProductModel o1, ProductModel o2) {
                    if (o1 == null && o1.getProductPrice() == null) {
                        return 0;
                    }


                    String o1CreatedTime = o1.getCreatedOn().replace("T", " ");
                    String o2CreatedTime = o2.getCreatedOn().replace("T", " ");

                    Date date1 = null, date2 = null;
                    try {
                        // A new formatter is built for every comparison; a value that does not
                        // match the pattern is logged, and the pair then compares as equal.
                        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(o1CreatedTime);
                        date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(o2CreatedTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date1 != null && date2 != null) {
                        // The arguments are reversed so that later dates come first.
                        return date2.compareTo(date1);
                    }
                    return 0;
                }
            });
        } catch (Exception ignored) {
        }
    }


    //sort by low to high
    private void sortByLowToHigh(final boolean lowToHigh) {
        // Compares price values with Double.compare; passing false swaps the arguments for high to
        // low. Exceptions during the sort are swallowed.
        try {


            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel o1, ProductModel o2) {
                    if (o1 == null && o1.getProductPrice() == null) {
                        return 0;
                    }

                    if (lowToHigh) {
                        // Example: prices 30, 10, 20 become 10, 20, 30 in this branch and 30, 20,
                        // 10 in the other.
                        return Double.compare(o1.getProductPrice().getPriceValue(), o2.getProductPrice().getPriceValue());
                    } else {
                        return Double.compare(o2.getProductPrice().getPriceValue(), o1.getProductPrice().getPriceValue());
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }


    //sort by A to Z
    private void sortByAtoZ(final boolean aToZ) {
        // Compares names without regard to case, so "apple" and "Apple" tie and "banana" follows
        // both; false reverses the order.
        try {
            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {

                @Override
                public int compare(ProductModel productOne, ProductModel productTwo) {
                    if (productOne == null) {
                        return 0;
                    }
                    if (aToZ) {
                        return productOne.getName().compareToIgnoreCase(productTwo.getName());
                    } else {
                        return productTwo.getName().compareToIgnoreCase(productOne.getName());
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }


    // sort by position

    private void sortByPosition() {
        // Restores the server order across loaded pages using the displayOrder stamped in
        // onEvent(ProductsResponse).
        try {
            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {

                @Override
                public int compare(ProductModel productOne, ProductModel productTwo) {
                    if (productOne == null) {
                        return 0;
                    }

                    return Integer.compare(productOne.getDisplayOrder(), productTwo.getDisplayOrder());


                }
            });
        } catch (Exception ignored) {
        }
    }



    // after get result click of filter

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closing the filter screen without applying lets it open again too.
        if (requestCode == 1000) isFilterClickSingleTime = false;
        // The result code, not the request code, decides whether the filter result is applied. Any
        // other result code leaves the filter unapplied.
        if (resultCode == 1000) {
            isFilterClickSingleTime = false;
            // The intent from the filter screen carries the price range and the selected options.
            filterApiCall(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Filters every loaded page of products locally. "price" must be "low-high"; e.g. "10.5-99.4"
     * gives bounds 10.5 and 99.4 for matching and rounded 11 and 99 for the changed-range check.
     * "category" holds the option selections.
     */
    private void filterApiCall(Intent data) {
        if (data != null) {

            String priceRange = data.getStringExtra("price");
            data.getExtras().getBoolean("resetData");
            String[] rangeString = priceRange.split("-");
            double leftVal = Double.parseDouble(rangeString[0]);
            double rightVal = Double.parseDouble(rangeString[1]);
            int left = (int) Math.round(leftVal);
            int right = (int) Math.round(rightVal);

            UserSelectedList model = (UserSelectedList) data.getSerializableExtra("category");
            Log.d("modelmodel", new Gson().toJson(model));
            List<UserSelectionResponseModel> modelList = new ArrayList<>(0);


            if (model.getSelectedModelList() != null && model.getSelectedModelList().size() > 0) {

                isFilterClicked = true;

                // Insertion-ordered sets give one group per category name, in first-seen order.
                Set<String> catName = new LinkedHashSet<>();
                Set<String> optionName = new LinkedHashSet<>();


                for (SelectedModel selectedModel : model.getSelectedModelList()) {

                    catName.add(selectedModel.getCateName());
                }
                for (SelectedModel selectedModel : model.getSelectedModelList()) {

                    // Option names are collected with the first letter upper-cased, e.g. "red"
                    // becomes "Red".
                    optionName.add(selectedModel.getOptionName().substring(0, 1).toUpperCase() + selectedModel.getOptionName().substring(1));
                }

                // group the selected options by category
                for (String strCatName : catName) {
                    // One entry per category, holding every selected option of that category
                    // together with its filter and product ids.
                    UserSelectionResponseModel userSelectionResponseModel = new UserSelectionResponseModel();
                    userSelectionResponseModel.setId(strCatName);
                    List<GroupDataItem> groupDataItemList = new ArrayList<>();

                    for (SelectedModel selectedModel : model.getSelectedModelList()) {
                        if (strCatName.equalsIgnoreCase(selectedModel.getCateName())) {
                            GroupDataItem groupDataItem = new GroupDataItem();
                            groupDataItem.setCateName(selectedModel.getCateName());
                            groupDataItem.setOptionName(selectedModel.getOptionName());
                            groupDataItem.setFilterId(selectedModel.getFilterId());
                            groupDataItem.setProductId(selectedModel.getProductId());

                            groupDataItemList.add(groupDataItem);
                        }
                    }

                    userSelectionResponseModel.setGroupData(groupDataItemList);
                    modelList.add(userSelectionResponseModel);
                }

                String modelList1 = new Gson().toJson(modelList);

                Log.d("userSelection", modelList1);
            } else {

                modelList = new ArrayList<>(0);
                // With no options chosen, the filter counts as active only when the rounded range
                // differs from the one offered; offered 10 to 500 and returned 10 to 500 means
                // inactive.
                if ((maxPriceSel == right) && (minPriceSel == left)) {

                    isFilterClicked = false;
                } else {

                    isFilterClicked = true;
                }
            }


            List<ProductModel> newProductList = new ArrayList<>(0);
            Set<Integer> uniqueOnSingle = new LinkedHashSet<>();
            List<Integer> multiSingSingle = new ArrayList<>();
            try {
                int totalGroupCount = 0;
                // One group collects all of its product ids into one set. Several groups each add
                // their distinct ids to a shared list, counting only the groups that have any.
                if (modelList.size() == 1) {

                    for (UserSelectionResponseModel model2 : modelList) {
                        for (GroupDataItem groupDataItem : model2.getGroupData()) {

                            uniqueOnSingle.add(groupDataItem.getProductId());

                        }
                    }

                } else {

                    for (UserSelectionResponseModel model2 : modelList) {
                        Set<Integer> integerSet = new LinkedHashSet<>();
                        for (GroupDataItem groupDataItem : model2.getGroupData()) {

                            integerSet.add(groupDataItem.getProductId());
                        }

                        if (integerSet.size() > 0) {

                            totalGroupCount = totalGroupCount + 1;
                            multiSingSingle.addAll(integerSet);
                        }
                    }

                }

                if (modelList.size() == 1) {
                    ArrayList<Integer> finalArrayList = new ArrayList<>(uniqueOnSingle);
                    // One group: a product is kept when its price lies within the bounds,
                    // inclusive, and its id is among the group's ids.
                    for (ProductModel model2 : loadedProducts) {
                        double price = model2.getProductPrice().getPriceValue();
                        if (leftVal <= price && rightVal >= price) {

                            if (finalArrayList.size() > 0) {
                                for (int i = 0; i < finalArrayList.size(); i++) {

                                    if (finalArrayList.get(i) == (model2.getId())) {

                                        newProductList.add(model2);
                                    }

                                }
                            }

                        }

                    }

                } else if (modelList.size() == 0) {

                    // No groups: only the price range decides.
                    for (ProductModel model2 : loadedProducts) {
                        double price = model2.getProductPrice().getPriceValue();
                        if (leftVal <= price && rightVal >= price) {
                            newProductList.add(model2);
                        }


                    }


                } else {

                    // keep only the products selected in every group
                    ArrayList<Integer> finalArrayList = new ArrayList<>();
                    // Each group contributed an id at most once, so an id whose count equals the
                    // number of groups is in all of them; groups {1, 2} and {2, 3} give [1, 2, 2,
                    // 3] and keep only 2.
                    for (Integer i : new HashSet<>(multiSingSingle)) {
                        if (Collections.frequency(multiSingSingle, i) == totalGroupCount) {

                            finalArrayList.add(i);
                        }
                        System.out.println(i + ": " + Collections.frequency(multiSingSingle, i));

                        Log.d("answer", Collections.frequency(multiSingSingle, i) + "");

                    }

                    for (ProductModel model2 : loadedProducts) {
                        double price = model2.getProductPrice().getPriceValue();
                        if (leftVal <= price && rightVal >= price) {

                            if (finalArrayList.size() > 0) {
                                for (int i = 0; i < finalArrayList.size(); i++) {

                                    if (finalArrayList.get(i) == (model2.getId())) {

                                        newProductList.add(model2);
                                    }

                                }
                            }

                        }

                    }
                }

                // Without an earlier sort the filtered list is shown as is; otherwise it becomes
                // the adapter's data and the last chosen sort is applied again.
                if (alreadySortClicked == -1) {
                    productAdapter.loadData(newProductList);
                } else {
                    productAdapter.mDataSet = newProductList;
                    alReadySortClicked();
                }


                if (newProductList.size() > 0) {
                    txtNoRecord.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    productListRecyclerView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (productsResponse != null && productsResponse.getProducts().size() > 0) {

                    // On any failure the unfiltered products of all loaded pages are shown,
                    // through a new list so in-place sorting of the adapter data cannot reorder
                    // loadedProducts.
                    productAdapter.loadData(new ArrayList<>(loadedProducts));
                }
            }


        } else {
            // A null result intent turns off the filter highlight.
            isFilterClicked = false;

        }
        sortAndFilterColorChanged();
    }


    private List<ProductModel> removeDuplicateFromLastSelection(List<ProductModel> newList) {

        List<ProductModel> unique = new ArrayList<>(0);
        for (ProductModel productModel : newList) {

            if (unique.size() == 0) {
                unique.add(productModel);
            }

            for (ProductModel productModel1 : unique) {


                if (productModel1.getId() != productModel.getId()) {

                    unique.add(productModel);
                }
            }
        }

        return unique;
    }


    /**
     * Returns each value found more than once, using the false result of Set.add on a repeat; [1,
     * 2, 2, 3, 3, 3] gives {2, 3}.
     */
    private Set<Integer> findDuplicates(List<Integer> listContainingDuplicates) {
        final Set<Integer> setToReturn = new HashSet<>();
        final Set<Integer> set1 = new HashSet<>();

        for (Integer yourInt : listContainingDuplicates) {
            if (!set1.add(yourInt)) {
                setToReturn.add(yourInt);
            }
        }
        return setToReturn;

    }

    /**
     * Applies the last chosen sort to whatever the adapter currently holds, then reloads it.
     */
    private void alReadySortClicked() {


        productAdapter.loadData(doSortOption(alreadySortClicked));

    }


    //Here passing the duplicate list
    public Set<Integer> getMultiSelection(List<Integer> duplicates) {

        // Same repeat detection as findDuplicates: [4, 4, 5] gives {4}.
        final Set<Integer> setToReturn = new HashSet<>();
        final Set<Integer> set1 = new HashSet<>();

        for (Integer id : duplicates) {
            if (!set1.add(id)) {

                setToReturn.add(id);
            }
        }


        return setToReturn;
    }

    /**
     * -1 until a sort is picked; it decides both the sort highlight and whether filtered results
     * are re-sorted.
     */
    private int alreadySortClicked = -1;
    /**
     * Rounded price bounds offered when the filter screen was opened; filterApiCall compares them
     * with the returned range.
     */
    private int minPriceSel = 0;
    private int maxPriceSel = 0;

    /**
     * Light gray marks a sort or filter in effect, and white marks none.
     */
    private void sortAndFilterColorChanged() {


        if (alreadySortClicked == -1) {
            rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {

            rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        }
        if (isFilterClicked) {

            rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        } else {

            rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        }

    }

    /**
     * Set by filterApiCall from the returned selections and read only for the filter highlight.
     */
    private boolean isFilterClicked;
    private boolean isPageApiCall;
    /**
     * Debounce timer, replaced on each text change and cancelled before a new one starts.
     */
    private Timer timer = null;
    private View view = null;


    @Override
    public void noRecord(List<ProductModel> productModels) {


    }

    // keypad open and close

    @Override
    public void onGlobalLayout() {
        // The keyboard height is taken as root height minus the bottom of the visible frame. Root
        // 2000 and bottom 1200 give 800, above 300 (15%), so the keyboard counts as open; bottom
        // 1900 gives 100, so it counts as closed.
        try {
            Rect r = new Rect();
            relRoot.getWindowVisibleDisplayFrame(r);
            screenHeight = relRoot.getRootView().getHeight();
            keypadHeight = screenHeight - r.bottom;

            Log.d("fffff", screenHeight + " keypadHeight  " + keypadHeight);

            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                isKeyBoardOpen = true; // keyboard is opened

            } else {
                isKeyBoardOpen = false;
            }


        } catch (Exception e) {
            // Failures while measuring are logged and leave isKeyBoardOpen as it was.
            e.printStackTrace();
        }
    }

    private int screenHeight, keypadHeight;
    /**
     * isKeyBoardOpen is updated on each layout pass. isFilterClickSingleTime blocks a second
     * filter launch until onActivityResult.
     */
    private boolean isKeyBoardOpen, isFilterClickSingleTime;

    /**
     * Joins the error list into numbered lines for a snackbar, e.g. two errors give "  1: A \n  2:
     * B \n"; an empty list shows nothing.
     */
    public void onEvent(BaseResponse baseResponse) {

        if (baseResponse.getErrorList().length > 0) {
            String error = "";

            for (int i = 0; i < baseResponse.getErrorList().length; i++) {
                error = error + "  " + (i + 1) + ": " + baseResponse.getErrorList()[i] + " \n";
            }

            showSnackBar(error);

        }

    }

    /**
     * Same numbered error snackbar as onEvent(BaseResponse), for add-to-cart and wishlist
     * responses.
     */
    public void onEvent(AddtoCartResponse addtoCartResponse) {

        if (addtoCartResponse.getErrorList().length > 0) {
            String error = "";

            for (int i = 0; i < addtoCartResponse.getErrorList().length; i++) {
                error = error + "  " + (i + 1) + ": " + addtoCartResponse.getErrorList()[i] + " \n";
            }

            showSnackBar(error);

        }

    }

    private void showSnackBar(String data) {
        // Requires the fragment's view to exist, or requireNonNull throws.
        Snackbar snackbar = Snackbar.make(Objects.requireNonNull(getView()), data, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Query map built by searchProduct, holding "q"; paginationApiCall sends it again with each
     * page number.
     */
    private HashMap<String, Object> search;
    /**
     * Last searched text shown in the result header; onResume sets it to "", clearText to "test",
     * and img_search uses its length for the cursor.
     */
    private String searchData = "test";
    private ArrayList<String> searchStr;

    /**
     * True switches off the text watcher; back-to-exit sets it, and onResume and clearText reset
     * it.
     */
    private boolean editable;

    @Override
    public void onClickViewFromAdapter(String data) {

        // A tapped recent keyword fills the field, and the text watcher's timer then searches for
        // it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared so that emptying the field later does not reopen recents until another keyword
        // response arrives.
        apicalled = false;
        edtSearchText.setText(data);
    }

    public void removePopUp() {

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns the screen to an empty search. editable and apicalled are set before the text is
     * cleared, so the watcher's empty branch runs and can load recent keywords into a newly built
     * popup.
     */
    public void clearText() {

        if (edtSearchText != null) {


            editable = false;
            popupWindow = null;
            searchData = "test";
            apicalled = true;
            edtSearchText.setText("");
            txtShowText.setText("");
            sortAndFilter.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            sortAndFilter.setVisibility(View.GONE);
            relSearchShow.setVisibility(View.GONE);
            relSearchView.setVisibility(View.VISIBLE);
        }




    }







}
