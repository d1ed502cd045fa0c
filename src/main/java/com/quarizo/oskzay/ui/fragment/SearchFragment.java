/*
 * Runs a product search screen: text typed into the search box is sent to the server two seconds
 * after the last keystroke, and each ProductsResponse, for a first page or a later page, is shown
 * in a grid or list with sort and filter controls. Replies reach the fragment through the onEvent
 * methods, which EventBus calls once onViewCreated has registered the fragment. Recent keywords
 * are kept as a JSON string list in PreferenceService and shown in a popup RecyclerView while the
 * box is empty. Sorting reorders the adapter's mDataSet in place. Filtering rebuilds the shown
 * list from the list field, using the price bounds and selections returned by the filter activity.
 * A global layout listener estimates whether the soft keyboard is open, and that flag steers
 * keyboard handling when the drawer changes and when the search summary is tapped.
 */
package com.quarizo.oskzay.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * Registers itself in three roles: as the layout listener that tracks the keyboard, as the click
 * target for SearchAdapterNew (items and pagination) and as the item handler of the recent-keyword
 * popup.
 */
public class SearchFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, SearchAdapterNew.OnViewClick, ViewTreeObserver.OnGlobalLayoutListener, SearchPopUpWindowAdapter.OnItemClick {

    /**
     * Set true by paginationApiCall and false by searchProduct. onEvent(ProductsResponse) reads it
     * to decide whether to clear list or append to it. Being static, it is shared by every
     * SearchFragment instance.
     */
    public static boolean isPageApiCall;
    private MainActivity mainActivity;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edt_search_text)
    EditText edtSearchText;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.grid_view)
    ImageView gridView;
    @BindView(R.id.rl_sortby)
    RelativeLayout rlSortby;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.txt_no_record)
    CustomTextView txtNoRecord;
    @BindView(R.id.rv_product_list)
    RecyclerView productListRecyclerView;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.imgBtn_viewtype)
    ImageButton imgBtnViewtype;
    /**
     * Serves as the recent-keyword popup list. Many methods test whether it is VISIBLE to decide
     * whether the popup is showing, and searchProduct does nothing while it is.
     */
    @BindView(R.id.lin_add_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_popularity)
    CustomTextView tvPopularity;
    @BindView(R.id.tv_filter)
    CustomTextView tvFilter;
    @BindView(R.id.grid_view_border)
    View gridViewBorder;
    @BindView(R.id.sub_filter)
    LinearLayout sortAndFilter;
    @BindView(R.id.abbBar)
    RelativeLayout abbBar;
    private MyApplication application;
    /**
     * False means the two-column grid held in layoutManager. True means a single-column linear
     * list.
     */
    private boolean isListView;
    private GridLayoutManager layoutManager;
    private SearchAdapterNew productAdapter;
    /**
     * The last search response. filterAction reads its products and price range, and the exception
     * path in filterApiCall checks it before falling back to the full list.
     */
    private ProductsResponse productsResponse;
    /**
     * True while a filter narrows the results. It decides the filter button's gray background and
     * is cleared on every text change.
     */
    private boolean isFilterClicked;
    /**
     * Index that is checked when the sort sheet opens. -1 means no option is checked, and each new
     * search resets it.
     */
    private int selectedPosition = -1;
    private List<AvailableSortOption> availableSortOptions = new ArrayList<>(0);
    /**
     * All products loaded for the current keyword, across every page. searchProduct replaces it
     * with a new empty list. filterApiCall filters from it, so a filter covers the pages already
     * loaded but not later ones.
     */
    private List<ProductModel> list;
    private TextWatcher textWatcher;
    /**
     * Debounce timer. Each text change cancels the pending timer and schedules a new one, so only
     * the last change within two seconds starts a search.
     */
    private Timer timer = null;
    /**
     * Root view kept across onCreateView calls, so returning to the fragment reuses the same
     * widgets, with their text and visibility, instead of inflating new ones.
     */
    private View view = null;
    private ArrayList<String> searchStr;
    /**
     * Index of the last sort option chosen, or -1. filterApiCall re-applies this sort to the
     * filtered list, and sortAndFilterColorChanged grays the sort button when it is not -1.
     */
    private int alreadySortClicked = -1;
    /**
     * When true, both text-watcher callbacks return at once. The back button sets it just before
     * leaving, and onResume and clearText reset it.
     */
    private boolean editable;
    /**
     * Rounded low and high ends of the last response's price range, taken when the filter screen
     * opens. filterApiCall compares them with the returned bounds to tell whether a price-only
     * filter changed anything.
     */
    private int minPriceSel = 0;
    private int maxPriceSel = 0;
    private List<AdvanceSearchSpinnerOption> categoryList;
    private List<AdvanceSearchSpinnerOption> manufacturerList;
    private ArrayAdapter categorySpinnerAdapter;
    private ArrayAdapter manufacturerSpinAdapter;
    /**
     * Blocks a second filter launch until onActivityResult sees request code 1000 or result code
     * 1000.
     */
    private boolean isFilterClickSingleTime;
    /**
     * Query map sent with every product search, holding the trimmed keyword under "q".
     * paginationApiCall reuses it, so later pages ask for the same keyword.
     */
    private HashMap<String, Object> search;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.txt_hide)
    TextView txtHide;
    @BindView(R.id.txt_show_text)
    TextView txtShowText;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.rel_search_show)
    RelativeLayout relSearchShow;
    @BindView(R.id.rel_search_view)
    RelativeLayout relSearchView;
    /**
     * Set true when sort is tapped, and no line here sets it back. After that, onKeyBoardHide
     * stops reopening the keyboard when the drawer closes.
     */
    private boolean sortclicked;
    private SearchPopUpWindowAdapter searchPopUpWindowAdapter;
    /**
     * Keyword of the last search sent. onEvent(ProductsResponse) shows it in txtShowText and saves
     * it as a recent keyword. onResume and the close button clear it, and clearText sets it back
     * to its starting value.
     */
    private String searchData = "test";
    private MyApplication getApplication;
    /**
     * While false, emptying the search box does not reload the recent-keyword popup. A
     * recent-search response, the back and search-summary taps, and the delayed step of clearText
     * set it true.
     */
    private boolean isApiCalled = false;
    @BindView(R.id.lin_root_rv)
    LinearLayout linRootRv;
    @BindView(R.id.rel_root)
    RelativeLayout relRoot;

    /**
     * Drawer state from the last onKeyBoardHide call. While it is true, intPopUp builds the popup
     * but does not show it.
     */
    private boolean isDrawerOpen;
    private String searchQuary = "";
    /**
     * True from the filter launch until three seconds after the filter screen returns. While it is
     * true, the delayed reload of recent keywords in onResume is skipped.
     */
    private boolean onAct = false;

    /**
     * Keeps the first occurrence of each element in the original order, using equals through
     * contains. For example [a, b, a, c] becomes [a, b, c]. Each check scans the new list, so the
     * cost grows with the square of the size.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {

        // Create a new ArrayList
        ArrayList<T> newList = new ArrayList<T>();

        // Traverse through the first list
        for (T element : list) {

            // If this element is not present in newList
            // then add it
            if (!newList.contains(element)) {

                newList.add(element);
            }
        }

        // return the new list
        return newList;
    }

    /**
     * Left empty, so an adapter report of no records changes nothing here.
     */
    @Override
    public void noRecord(List<ProductModel> list) {

    }

    /**
     * An overload, not the lifecycle onCreate(Bundle). A view stored here before onCreateView is
     * bound and returned instead of a newly inflated layout.
     */
    public void onCreate(View view) {
        this.view = view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates only the first time. Later calls return the cached root, so the screen keeps
        // its state when the fragment's view is created again.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_products_search, container, false);
        }
        // Binds the @BindView fields and @OnClick handler on every call, including when the cached
        // view is reused.
        ButterKnife.bind(this, this.view);
        return this.view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers before any request is queued, so replies that arrive later reach the onEvent
        // methods.
        checkEventBusRegistration();
        mainActivity = (MainActivity) getActivity();

        // onGlobalLayout runs on every layout pass of relRoot's tree and keeps isKeyBoardOpen
        // current.
        observer = relRoot.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full display height in pixels, taken once when the view is created.
        heightContentView = displayMetrics.heightPixels;
        // clearTextCalled is an app-wide flag set by clearText. Once it is set, a new view skips
        // building the adapter and listeners. The boxes are cleared after 400 ms instead, and
        // isApiCalled is set at once so the resulting empty-text change reloads recent keywords.
        if (!MyApplication.getAppContext().clearTextCalled) {
            productAdapter = new SearchAdapterNew(this, getContext());
            // The two-column manager is kept in a field so gridAndListOption can switch back to
            // it.
            layoutManager = new GridLayoutManager(getContext(), 2);
            productListRecyclerView.setLayoutManager(layoutManager);

            productListRecyclerView.setAdapter(productAdapter);
            // Fonts are set and the keyword list is requested before uiListener attaches the text
            // watcher.
            callRecentSearchApi();
            uiListener();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    edtSearchText.setText("");
                    txtShowText.setText("");
                }
            }, 400);
            isApiCalled = true;
        }

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Picks the font for the current language, empties the stored keyword list and requests a new
     * one. Until the reply arrives, loadRecentSearch finds nothing stored and calls this method
     * again.
     */
    private void callRecentSearchApi() {
        if (PreferenceService.getInstance().GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE).equalsIgnoreCase("mm")) {
            edtSearchText.setTypeface(AppUtils.getFonts(getContext(), "mm"));
            txtShowText.setTypeface(AppUtils.getFonts(getContext(), "mm"));

        } else {
            edtSearchText.setTypeface(AppUtils.getFonts(getContext(), "33"));
            txtShowText.setTypeface(AppUtils.getFonts(getContext(), "33"));
        }
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS, "");
        // The reply is handled by onEvent(SearchResponseModel).
        RetroClient.getApi().searchKeyWord().enqueue(new CustomCB(getView()));
    }

    /**
     * Handles the server keyword list and is also called directly by loadRecentSearch with the
     * stored list. A non-empty list is stored, loaded into a new popup adapter and shown, and the
     * results sheet is hidden. An empty or null list hides the search view and shows the sheet.
     * Nothing changes on screen unless the fragment is added and visible.
     */
    public void onEvent(SearchResponseModel searchResponseModel) {
        isApiCalled = true;
        abbBar.setVisibility(View.VISIBLE);
        if (isAdded() && isVisible()) {
            if (searchResponseModel != null && searchResponseModel.getData() != null && searchResponseModel.getData().size() > 0) {
                // When loadRecentSearch calls this with its list cut to 12, the write stores the
                // shorter list, so later reads also see at most 12 keywords.
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS, new Gson().toJson(searchResponseModel.getData()));

                // Must run before loadData on the next line, because it replaces
                // searchPopUpWindowAdapter with a new instance.
                intPopUp(searchResponseModel.getData());
                searchPopUpWindowAdapter.loadData(searchResponseModel.getData());
                searchView.setVisibility(View.VISIBLE);
                bottomSheetLayout.setVisibility(View.GONE);
            } else {
                searchView.setVisibility(View.GONE);
                bottomSheetLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    public void removePhoneKeypad() {
        hideKeyboard();
    }

    /**
     * Receives the drawer state. Opening the drawer stops keyboard tracking, closes the sort
     * sheet, the keyboard and the popup. Closing it shows the keyboard again only if it was open
     * and sort has not been tapped, and shows the popup first when the box is empty.
     */
    public void onKeyBoardHide(boolean isDrawerOpen) {
        this.isDrawerOpen = isDrawerOpen;
        if (isDrawerOpen) {
            // The listener is added only in onViewCreated, so from here on isKeyBoardOpen keeps
            // the value it had when the drawer opened.
            relRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            bottomSheetLayout.dismissSheet();
            hideKeyboard();
            if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                dismissRecyclerview();

            }
        } else {
            // isKeyBoardOpen still holds the state from before the drawer opened, because tracking
            // stopped in the open branch.
            if (!sortclicked && isKeyBoardOpen) {
                if (edtSearchText.getText().toString().isEmpty()) {
                    if (recyclerView != null && recyclerView.getVisibility() == View.GONE) {
                        recyclerViewVisisble();
                    }
                }
                showKeyboard();
            } else {
                hideKeyboard();
            }
        }
    }

    private void recyclerViewVisisble() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs each time the fragment comes back. It makes the watcher react again, hides the activity
     * toolbar and closes the popup. After clearText, and unless the return comes from the search
     * view, recent keywords reload 200 ms later, but not while onAct marks a return from the
     * filter screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        editable = false;
        abbBar.setVisibility(View.VISIBLE);
        // Cleared so that no keyword is shown until a new search is sent.
        searchData = "";
        mainActivity.hideToolBar(true);
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            dismissRecyclerview();
        }
        if (MyApplication.getAppContext().clearTextCalled && !MyApplication.getAppContext().fromSearchView) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!onAct) {
                        loadRecentSearch();
                    }
                }
            }, 200);
        }
    }

    /**
     * greenrobot EventBus throws when an object registers twice, so the check lets this run on
     * every onViewCreated.
     */
    @Override
    public void checkEventBusRegistration() {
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
        // Gives the activity its toolbar back and closes the keyboard and popup as the fragment
        // goes away.
        super.onDestroy();
        removePhoneKeypad();

        if (mainActivity != null) {
            mainActivity.hideToolBar(false);
        }

        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            dismissRecyclerview();
        }
    }

    /**
     * Clears the filter state kept in the application: price "0-0", no selection and both slider
     * values 0. It does nothing until uiListener has set application.
     */
    private void resetData() {
        if (application != null) {
            application.alreadySelectedPrice = "0-0";
            application.alreadySelected = null;
            application.rightValInt = 0;
            application.leftValInt = 0;
        }
    }

    /**
     * Sets up the screen the first time a view is built. Results, sort and filter start hidden,
     * the box gets focus, and the keyboard opens 500 ms later. It also adds the emoji filter, the
     * debounced text watcher and the Done-key handler.
     */
    private void uiListener() {
        application = (MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext();
        resetData();
        txtNoRecord.setVisibility(View.GONE);
        sortAndFilter.setVisibility(View.GONE);
        productListRecyclerView.setVisibility(View.GONE);
        sortAndFilter.setVisibility(View.GONE);

        searchStr = new ArrayList<>(0);
        edtSearchText.requestFocus();
        imgClose.setVisibility(View.GONE);
        // The keyboard is requested 500 ms later rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 500);
        edtSearchText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // setFilters replaces the whole filter array, so the emoji filter is the only one left on
        // the box.
        edtSearchText.setFilters(new InputFilter[]{AppUtils.removeEmoji});
        edtSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int e, int i1, int i2) {

            }

            // Any edit clears filter and sort state before the editable check. Non-empty text
            // hides the popup and shows the close button, unless the text starts with a space.
            // Empty text shows the sheet and the no-record message and, when isApiCalled is set,
            // reloads recent keywords.
            @Override
            public void onTextChanged(CharSequence charSequence, int e, int i1, int i2) {
                Log.d("charSequence", charSequence.toString() + "   " + edtSearchText.getText().toString());
                isFilterClicked = false;
                alreadySortClicked = -1;
                if (editable) {
                    return;
                }
                // Cancels the pending search at once, so deleting text does not let an older query
                // fire.
                if (timer != null) timer.cancel();
                textWatcher = this;
                AppUtils.editTextSpaceRemove(edtSearchText);
                if (charSequence.length() > 0) {
                    searchView.setVisibility(View.GONE);

                    if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                        dismissRecyclerview();
                    }
                    if (charSequence.toString().startsWith(" ")) {
                        imgClose.setVisibility(View.GONE);
                    } else {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    bottomSheetLayout.setVisibility(View.VISIBLE);
                    if (isApiCalled) {
                        loadRecentSearch();
                    }
                    edtSearchText.requestFocus();
                    imgClose.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    productListRecyclerView.setVisibility(View.GONE);
                    sortAndFilter.setVisibility(View.GONE);

                }
            }

            // Each change schedules a new Timer. TimerTask runs on the timer's own thread, so the
            // search is posted back with runOnUiThread. The box is read again when the task fires;
            // for example "a" does not search, and "ab" searches two seconds after the last key.
            @Override
            public void afterTextChanged(Editable editable) {
                if (SearchFragment.this.editable) {
                    return;
                }

                // Search starts 2 seconds after the last keystroke
                if (timer != null) timer.cancel();
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Any exception is dropped. For example, if the fragment has no activity
                        // when the timer fires, requireNonNull throws and the search is skipped.
                        try {
                            if (editable.toString().trim().length() > 1) {
                                Objects.requireNonNull(getActivity()).runOnUiThread(() -> searchProduct(edtSearchText.getText().toString()));
                            }
                        } catch (Exception ex) {
                        }
                    }
                }, 2000);


            }
        });

        // The Done key only hides the keyboard. The search still waits for the debounce timer.
        edtSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    removePhoneKeypad();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds a new popup adapter in a vertical list only when the fragment in the container is
     * this one. Otherwise, for example while a detail page sits on top, it just hides the
     * keyboard. Items are loaded by the caller after this returns.
     */
    @SuppressLint("InflateParams")
    private void intPopUp(List<String> data) {

        if (Objects.requireNonNull(getActivity()).getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment) {

            dismissRecyclerview();
            searchPopUpWindowAdapter = new SearchPopUpWindowAdapter(getContext(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(searchPopUpWindowAdapter);
            if (!isDrawerOpen) {
                recyclerViewVisisble();
            }
        } else {
            hideKeyboard();
        }
    }

    /**
     * Hides the popup when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Starts the category list with a single "All" entry with id 0 and wraps it in a spinner
     * adapter. onEvent(AdvanceSearchSpinnerOptionResponse) later refills the same list.
     */
    private void setupSearchCategorySpinner() {
        categoryList = new ArrayList<>(0);
        categoryList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
        categorySpinnerAdapter = new ArrayAdapter(Objects.requireNonNull(getContext()), R.layout.simple_spinner_item_black_color, categoryList);
        categorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Same setup as the category list, for manufacturers.
     */
    private void setupSearchManufacturerSpinner() {
        manufacturerList = new ArrayList<>(0);
        manufacturerList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
        manufacturerSpinAdapter = new ArrayAdapter(Objects.requireNonNull(getContext()), R.layout.simple_spinner_item_black_color, manufacturerList);
        manufacturerSpinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * The reply is handled by onEvent(AdvanceSearchSpinnerOptionResponse).
     */
    private void getAdvanceSearchOptions() {
        RetroClient.getApi().getAdvanceSearchOptions().enqueue(new CustomCB());
    }

    /**
     * Acts only on status code 200. Each non-empty list from the server replaces the local list,
     * keeping "All" with id 0 first. An adapter, if one exists, is told the data changed. An empty
     * or missing list leaves the earlier entries in place.
     */
    public void onEvent(AdvanceSearchSpinnerOptionResponse response) {
        if (response != null) {
            if (response.getStatusCode() == 200) {
                if (response.getCategories() != null) {
                    if (response.getCategories().size() > 0) {
                        if (categoryList == null) {
                            categoryList = new ArrayList<>(0);
                        } else {
                            categoryList.clear();
                        }
                        categoryList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                        categoryList.addAll(response.getCategories());
                        if (categorySpinnerAdapter != null) {
                            categorySpinnerAdapter.notifyDataSetChanged();
                        }
                    }
                }
                if (response.getManufacturer() != null) {
                    if (response.getManufacturer().size() > 0) {
                        if (manufacturerList == null) {
                            manufacturerList = new ArrayList<>(0);
                        } else {
                            manufacturerList.clear();
                        }

                        manufacturerList.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                        manufacturerList.addAll(response.getManufacturer());
                        if (manufacturerSpinAdapter != null) {
                            manufacturerSpinAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches a later page with the same query map. isPageApiCall makes onEvent(ProductsResponse)
     * append the page to list instead of clearing it.
     */
    @Override
    public void paginationApiCall(int page) {
        isPageApiCall = true;
        RetroClient.getApi().productSearch(String.valueOf(page), search).enqueue(new CustomCB(getView()));

    }

    /**
     * Sends an addProductIntoCart request. The quantity goes as an argument, and a form field
     * named after the product carries "1"; for product 57 the key is
     * "addtocart_57.EnteredQuantity". Errors in the reply are shown by onEvent(AddtoCartResponse).
     */
    @Override
    public void callApiForWishList(long productId, int qty) {
        List<KeyValuePair> wishlistValueList = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey("addtocart_" + productId + ".EnteredQuantity");
        keyValuePair.setValue("1");
        wishlistValueList.add(keyValuePair);

        RetroClient.getApi().addProductIntoCart(productId, qty, wishlistValueList).enqueue(new CustomCB(getView()));
    }

    @Override
    public void removeWishlist(long productId, int qty) {

        // The product id is sent as a string together with a fixed second argument.
        RetroClient.getApi().removeProductFromWishList(String.valueOf(productId), "2").enqueue(new CustomCB(getView()));
    }

    /**
     * Starts page 1 of a new search unless the popup is showing. It resets sorting, adapter data
     * and the app-wide filter state. A keyword that is still longer than one character after
     * trimming goes to the server with the input locked. A shorter one, such as " a ", clears the
     * results and shows a toast.
     */
    private void searchProduct(String searchString) {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            return;
        }
        searchQuary = searchString;
        productAdapter.apiPosition = 2;
        isPageApiCall = false;
        String keyword = AppUtils.cutNull(searchString).trim();
        // White backgrounds mark sort and filter as inactive for the new result set.
        rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        resetData();
        productAdapter.resetData();
        edtSearchText.requestFocus();
        selectedPosition = -1;
        if (keyword.length() > 1) {
            // The untrimmed text is kept for display and for the recent-keyword list, while the
            // trimmed keyword goes to the server.
            searchData = searchString;
            // The box and close button stay disabled until onEvent(ProductsResponse) turns them on
            // again.
            edtSearchText.setEnabled(false);
            imgClose.setEnabled(false);
            imgClose.setClickable(false);
            if (keyword.length() > 1) {
                search = new HashMap<>(0);
                search.put("q", keyword);
                // A new empty list is required, because the first response clears list and then
                // adds to it.
                this.list = new ArrayList<>();
                RetroClient.getApi().productSearch("1", search).enqueue(new CustomCB(getView()));
            }
        } else {
            sortAndFilter.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            sortAndFilter.setVisibility(View.GONE);
            productAdapter.loadData(new ArrayList<>());
            Toast.makeText(getContext(), R.string.search_limit, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Moves the keyword to the front of the stored list. The first case-insensitive match is
     * removed before the new entry is inserted, so stored ["Shoes", "bag"] with "shoes" becomes
     * ["shoes", "bag"]. The loop breaks right after remove, before the iterator moves on. Nothing
     * is saved while the stored list is empty, and no length limit is applied here.
     */
    private void setRecentSearchKeyWord(String keyword) {
        String recentSearch = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS);
        if (!AppUtils.cutNull(recentSearch).isEmpty()) {
            Type typeList = new TypeToken<List<String>>() {
            }.getType();
            List<String> listTag = new Gson().fromJson(recentSearch, typeList);
            if (listTag != null) {
                for (String item : listTag) {
                    if (item.equalsIgnoreCase(keyword)) {
                        listTag.remove(item);
                        break;
                    }
                }
                listTag.add(0, keyword);
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS, new Gson().toJson(listTag));
            }
        }
    }

    /**
     * Handles every product search response, for first searches and for pagination. list is
     * cleared for a first search and grows by each page, so filterApiCall filters every page
     * loaded. Input disabled by searchProduct is re-enabled by every response.
     */
    public void onEvent(ProductsResponse productsResponse) {
        // Input is turned back on before the isAdded check, so it returns even when the fragment
        // is hidden.
        edtSearchText.setEnabled(true);
        imgClose.setEnabled(true);
        imgClose.setClickable(true);
        if (isAdded() && isVisible()) {
            bottomSheetLayout.setVisibility(View.VISIBLE);
            if (productsResponse != null) {
                hideKeyboard();
                // Swaps the edit row for the summary row that shows the searched keyword.
                relSearchView.setVisibility(View.GONE);
                relSearchShow.setVisibility(View.VISIBLE);
                txtShowText.setText(searchData);
                sortAndFilter.setVisibility(View.VISIBLE);
                this.productsResponse = productsResponse;
                // Sort options are replaced on every page, so the sort sheet offers the options
                // from the newest response.
                availableSortOptions.clear();
                if (!isPageApiCall) list.clear();

                availableSortOptions.addAll(productsResponse.getAvailableSortOptions());
                List<ProductModel> productByFilterModels = productsResponse.getProducts();
                if (productByFilterModels != null && productByFilterModels.size() > 0) {
                    // A keyword is saved as recent only when its response has products.
                    setRecentSearchKeyWord(searchData);
                    for (int i = 0; i < productsResponse.getProducts().size(); i++) {
                        // Display order is the index across the pages loaded, e.g. the third product
                        // gets 2. sortByPosition relies on this to restore the server order.
                        productsResponse.getProducts().get(i).setDisplayOrder(list.size() + i);
                    }
                    list.addAll(productByFilterModels);
                    // The adapter receives only this page's products and the total page count,
                    // while list keeps every page.
                    productAdapter.loadFromApiData(productByFilterModels, productsResponse.getTotalPages());
                    txtNoRecord.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // An empty page also hides sort and filter. On a later page this hides the
                    // results already shown.
                    productListRecyclerView.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    sortAndFilter.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Opens the product detail for a tapped item. The product is handed over through a static
     * field of ProductDetailFragment. A non-empty vendor number is saved to preferences along with
     * a flag, and the app is marked as coming from search.
     */
    @Override
    public void onItemClick(ProductModel dataItemModel) {
        if (dataItemModel != null) {
            MyApplication.getAppContext().isSearchFragment = true;
            removePhoneKeypad();
            abbBar.setVisibility(View.GONE);
            mainActivity.hideToolBar(false);
            ProductDetailFragment.productModel = dataItemModel;
            if (!AppUtils.cutNull(dataItemModel.getVendorMobileNumber()).isEmpty()) {
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.VENDOR_NUMBER, dataItemModel.getVendorMobileNumber());
                PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PRODUCT_LIST, true);
            }
            if (getFragmentManager() != null) {
                // add, not replace, so this fragment stays in the container under the detail page
                // and is back on screen after back is pressed.
                getFragmentManager().beginTransaction().add(R.id.container, new ProductDetailFragment()).addToBackStack(null).commit();
            }
        }
    }


    @Override
    public void onDestroyView() {
        if (getActivity() != null) {
            // Removes this listener from the decor view's observer before the view is torn down.
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        super.onDestroyView();
    }

    /**
     * One handler for every clickable control, chosen by view id.
     */
    @OnClick({R.id.grid_view, R.id.img_back, R.id.rl_sortby, R.id.rl_filter, R.id.img_close, R.id.txt_show_text, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back works in two steps. With text present it clears the search and returns to the
            // edit row. With the box empty it sets editable so the watcher ignores changes during
            // exit, closes the popup, gives back the toolbar and leaves.
            case R.id.img_back:
                if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) {
                    bottomSheetLayout.dismissSheet();
                }
                if (edtSearchText.getText().toString().length() > 0) {
                    edtSearchText.setEnabled(true);
                    imgClose.setEnabled(true);
                    imgClose.setClickable(true);
                    // Set before setText(""), so the watcher's empty-text branch reloads recent
                    // keywords.
                    isApiCalled = true;
                    edtSearchText.setText("");
                    txtShowText.setText("");
                    sortAndFilter.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    sortAndFilter.setVisibility(View.GONE);
                    relSearchShow.setVisibility(View.GONE);
                    relSearchView.setVisibility(View.VISIBLE);
                } else {
                    editable = true;
                    dismissRecyclerview();
                    mainActivity.hideToolBar(false);
                    mainActivity.onBackPressed();
                }
                break;

            case R.id.grid_view:
                gridAndListOption();
                break;

            case R.id.img_close:

                // Does nothing when the box is already empty. Otherwise clearing the text makes
                // the watcher show the no-record message and, if isApiCalled is set, the recent
                // keywords.
                if (AppUtils.cutNull(edtSearchText.getText().toString()).length() > 0) {
                    edtSearchText.setText("");
                    searchData = "";
                    edtSearchText.requestFocus();
                    sortAndFilter.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.GONE);
                    if (bottomSheetLayout.isSheetShowing()) {
                        bottomSheetLayout.dismissSheet();
                    }
                }
                break;

            case R.id.rl_sortby:
                sortclicked = true;
                hideKeyboard();
                // The sort sheet opens only when the adapter has items, because sorting works on
                // the adapter's data.
                if (productAdapter.getItemCount() > 0) {
                    sortAction();
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.rl_filter:
                filterAction();
                break;
            case R.id.txt_show_text:
            case R.id.img_search:
                // Goes from the summary row back to the edit row with the cursor at the end. The
                // keyboard is shown only when onGlobalLayout judged it closed.
                recyclerView.setVisibility(View.GONE);
                relSearchShow.setVisibility(View.GONE);
                relSearchView.setVisibility(View.VISIBLE);
                edtSearchText.setSelection(edtSearchText.getText().toString().length());
                edtSearchText.requestFocus();
                if (!isKeyBoardOpen) {
                    showKeyboard();
                }
                isApiCalled = true;
                break;
        }
    }

    /**
     * Shows stored recent keywords through onEvent(SearchResponseModel), at most 12 of them; with
     * 15 stored, the first 12 are shown. When nothing is stored, the list is fetched from the
     * server instead.
     */
    private void loadRecentSearch() {
        String recentStringArray = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_SEARCH_PRODUCTS);
        if (!AppUtils.cutNull(recentStringArray).isEmpty()) {
            Type typeList = new TypeToken<List<String>>() {
            }.getType();
            List<String> getSearchKeyWords = new Gson().fromJson(recentStringArray, typeList);
            SearchResponseModel searchResponseModel = new SearchResponseModel();
            // Show at most 12 recent keywords
            if (getSearchKeyWords != null && getSearchKeyWords.size() > 12) {
                // subList returns a view of the first 12 entries, which onEvent then stores in
                // place of the full list.
                getSearchKeyWords = getSearchKeyWords.subList(0, 12);
                searchResponseModel.setData(getSearchKeyWords);
            } else {
                searchResponseModel.setData(getSearchKeyWords);
            }
            onEvent(searchResponseModel);
        } else {
            callRecentSearchApi();
            Log.d("ddd", AppUtils.cutNull(recentStringArray));
        }
    }

    /**
     * Toggles between grid and list. List mode gets a new LinearLayoutManager each time, and grid
     * mode reuses the stored two-column manager. The button icon shows the mode a tap will switch
     * to.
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

    /**
     * Opens the filter screen only when the last response has products. isFilterClickSingleTime
     * blocks a second launch until the filter screen closes.
     */
    private void filterAction() {
        if (productsResponse != null && productsResponse.getProducts() != null && productsResponse.getProducts().size() > 0) {
            if (!isFilterClickSingleTime) {
                // Set before launching, so onResume, which runs when the filter screen returns,
                // skips its delayed recent-keyword reload.
                onAct = true;
                Intent filterActivity = new Intent(getContext(), FilterMainActivityNew.class);
                Bundle bundle = new Bundle();
                isFilterClickSingleTime = true;
                mainActivity.hideKeyboard();
                // The range end is turned into a string, letters, parentheses and commas are
                // stripped, and the result is parsed and rounded. A value such as "1,250.60"
                // becomes 1250.60 and then 1251.
                minPriceSel = (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getFrom()).
                        replaceAll("[a-zA-Z(),]", "")));
                maxPriceSel = (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getTo()).
                        replaceAll("[a-zA-Z(),]", "")));
                // The whole last response goes to the filter screen as a Serializable under the
                // key "categoryId".
                bundle.putSerializable("categoryId", productsResponse);
                filterActivity.putExtras(bundle);
                // Request code 1000 is the one onActivityResult checks.
                startActivityForResult(filterActivity, 1000);
            }
        }
    }

    /**
     * Shows a bottom sheet with a single-choice list built from the current sort options, with the
     * previous choice checked. Picking an option sorts the adapter's data in place by that index,
     * reloads it, closes the sheet and updates the button colors.
     */
    private void sortAction() {
        if (availableSortOptions != null) {
            LinearLayout sheetLayout = (LinearLayout) this.getLayoutInflater().inflate(R.layout.list_sort_by, bottomSheetLayout, false);
            ListView lvSortText = sheetLayout.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(sheetLayout);
            lvSortText.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                    (Objects.requireNonNull(getContext()), R.layout.simple_list_item_single_choice, ProductSort.getSortOptionTextList(availableSortOptions));
            lvSortText.setAdapter(arrayAdapter);

            if (selectedPosition >= 0) {
                lvSortText.setItemChecked(selectedPosition, true);
            }
            lvSortText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> paret, View view, int position, long id) {
                    availableSortOptions.get(position).getValue();
                    selectedPosition = position;
                    alreadySortClicked = position;
                    // The sort is chosen by list position, so this works only while the sheet
                    // lists options in the order doSortOption's cases expect.
                    productAdapter.loadData(doSortOption(position));

                    bottomSheetLayout.dismissSheet();
                    sortAndFilterColorChanged();
                }
            });

        }
    }

    /**
     * Maps a sheet position to a sort of productAdapter.mDataSet: 0 display order, 1 name A to Z,
     * 2 name Z to A, 3 price low to high, 4 price high to low, 5 newest first. Any other index
     * leaves the order unchanged. The sorted list itself is returned, so the caller reloads the
     * same list object.
     */
    private List<ProductModel> doSortOption(int position) {
        Log.d("TAG", position + "");
        switch (position) {
            case 0:
                sortByPosition();
                break;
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
            default:
                break;
        }
        return productAdapter.mDataSet;
    }

    /**
     * Sorts newest first by creation time. A "T" between date and time is turned into a space
     * before parsing with millisecond precision. When either value fails to parse, the pair
     * compares as equal. Exceptions thrown while sorting are dropped.
     */
    private void sortByDate() {
        try {
            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public int compare(final ProductModel object1, final ProductModel object2) {
                    if (object1 == null && object1.getProductPrice() == null) {
                        return 0;
                    }
                    String firstString = object1.getCreatedOn().replace("T", " ");
                    String secondString = object2.getCreatedOn().replace("T", " ");
                    Date firstDate = null;
                    Date secondDate = null;
                    try {
                        firstDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(firstString);
                        secondDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(secondString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (firstDate != null && secondDate != null) {
                        return secondDate.compareTo(firstDate);
                    } else {
                        return 0;
                    }

                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Sorts by price value with Double.compare: true gives ascending, false descending. Exceptions
     * thrown while sorting are dropped.
     */
    private void sortByLowToHigh(final boolean isComparedAdList) {
        try {
            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel Adlist1, ProductModel Adlist2) {

                    if (Adlist1 == null && Adlist1.getProductPrice() == null) {
                        return 0;
                    }
                    if (isComparedAdList) {
                        return Double.compare(Adlist1.getProductPrice().getPriceValue(), Adlist2.getProductPrice().getPriceValue());

                    } else {
                        return Double.compare(Adlist2.getProductPrice().getPriceValue(), Adlist1.getProductPrice().getPriceValue());
                    }


                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Sorts by product name, ignoring case: true gives A to Z, false Z to A.
     */
    private void sortByAtoZ(final boolean assending) {

        try {
            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {
                @Override
                public int compare(final ProductModel object1, final ProductModel object2) {

                    if (object1 == null) {
                        return 0;
                    }
                    if (assending) {
                        return object1.getName().compareToIgnoreCase(object2.getName());
                    } else {
                        return object2.getName().compareToIgnoreCase(object1.getName());
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Restores the server order by ascending display order, which onEvent(ProductsResponse)
     * numbers across all loaded pages.
     */
    private void sortByPosition() {
        try {
            Collections.sort(productAdapter.mDataSet, new Comparator<ProductModel>() {
                @Override
                public int compare(final ProductModel object1, final ProductModel object2) {
                    if (object1 == null) {
                        return 0;
                    }
                    return Integer.compare(object1.getDisplayOrder(), object2.getDisplayOrder());
                }
            });
        } catch (Exception ignored) {
        }

    }


    /**
     * A resultCode of 1000 applies the filter. onAct is cleared 3 seconds
     * later, so onResume's 200 ms delayed recent-search reload does not run when returning from
     * the filter screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closing the filter screen without applying lets it open again too.
        if (requestCode == 1000) {
            isFilterClickSingleTime = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onAct = false;
                }
            }, 3000);
        }
        // Result code 1000 means the filter screen returned a selection. When the request code is
        // also 1000, both delayed resets of onAct are posted.
        if (resultCode == 1000) {
            isFilterClickSingleTime = false;
            filterApiCall(data);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onAct = false;
                }
            }, 3000);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Filters list by the returned price range and selections. Selections are grouped by category
     * name. With no groups only price counts. With one group a product must also be among that
     * group's ids. With several groups it must be in every non-empty group. The result is shown,
     * sorted again if a sort is active.
     */
    private void filterApiCall(@Nullable Intent data) {
        if (data != null) {
            String price = data.getStringExtra("price");
            Bundle bundle = data.getExtras();
            bundle.getBoolean("resetData");
            // The price extra has the form "min-max", for example "100-500", giving 100.0 and
            // 500.0.
            final String[] maxMinValues = price.split("-");
            final double minVal = Double.parseDouble(maxMinValues[0]);
            final double maxVal = Double.parseDouble(maxMinValues[1]);
            // Rounded bounds, compared with the values captured in filterAction.
            int maxValInt = (int) Math.round(maxVal);
            int minValInt = (int) Math.round(minVal);
            final UserSelectedList testingModel = (UserSelectedList) data.getSerializableExtra("category");
            final List<UserSelectionResponseModel> userSelection;
            Log.d("modelmodel", new Gson().toJson(testingModel));


            if (testingModel.getSelectedModelList() != null && testingModel.getSelectedModelList().size()>0) {
                isFilterClicked = true;
                // LinkedHashSet keeps category names in first-seen order, and each distinct name
                // becomes one group below.
                LinkedHashSet<String> catNameSet = new LinkedHashSet<>();
                LinkedHashSet<String> optionSet = new LinkedHashSet<>();
                for (SelectedModel selectedModel : testingModel.getSelectedModelList()) {
                    catNameSet.add(selectedModel.getCateName());
                }

                for (SelectedModel selectedModel : testingModel.getSelectedModelList()) {
                    optionSet.add(selectedModel.getOptionName().substring(0, 1).toUpperCase() + selectedModel.getOptionName().substring(1));
                }

                userSelection = new ArrayList<>();
                // Each group gathers every selection whose category matches the name, ignoring
                // case, and keeps its filter and product ids.
                for (String catName : catNameSet) {
                    UserSelectionResponseModel userSelectionResponse = new UserSelectionResponseModel();
                    userSelectionResponse.setId(catName);
                    List<GroupDataItem> groupDataItemList = new ArrayList<>();
                    for (SelectedModel selectedModel : testingModel.getSelectedModelList()) {
                        if (catName.equalsIgnoreCase(selectedModel.getCateName())) {
                            GroupDataItem dataItem = new GroupDataItem();
                            dataItem.setCateName(selectedModel.getCateName());
                            dataItem.setOptionName(selectedModel.getOptionName());
                            dataItem.setFilterId(selectedModel.getFilterId());
                            dataItem.setProductId(selectedModel.getProductId());
                            groupDataItemList.add(dataItem);
                        }
                    }
                    userSelectionResponse.setGroupData(groupDataItemList);
                    userSelection.add(userSelectionResponse);
                }
                Log.d("userSelection", new Gson().toJson(userSelection));
            } else {
                userSelection = new ArrayList<>(0);
                // With no category chosen, the filter counts as active only if a rounded bound
                // moved. For example, a range captured as 100 to 900 and returned as "100-750"
                // gives 750 versus 900, so it is active.
                isFilterClicked = maxPriceSel != maxValInt || minPriceSel != minValInt;
            }

            List<ProductModel> finalListToShow = new ArrayList<>(0);
            LinkedHashSet<Integer> listToFilter = new LinkedHashSet<>();
            //Dupliacte if seen 3 time if selection is 3
            List<Integer> duplicates = new ArrayList<>();
            List<Integer> intersection = new ArrayList<>();
            try {
                int selectionCount = 0;
                // With a single group, its product ids are gathered directly with no counting.
                if (userSelection.size() == 1) {
                    for (UserSelectionResponseModel selection : userSelection) {
                        for (GroupDataItem dataItem : selection.getGroupData()) {
                            listToFilter.add(dataItem.getProductId());
                        }
                    }
                } else {
                    for (UserSelectionResponseModel selection : userSelection) {
                        // A set per group makes each id count at most once for that group. Groups
                        // with no ids do not add to selectionCount.
                        Set<Integer> setPList = new LinkedHashSet<>();
                        for (GroupDataItem dataItem : selection.getGroupData()) {
                            setPList.add(dataItem.getProductId());
                        }
                        if (setPList.size() > 0) {
                            selectionCount += 1;
                            duplicates.addAll(setPList);
                        }

                    }
                }
                if (userSelection.size() == 1) {
                    ArrayList<Integer> newList = new ArrayList<>(listToFilter);
                    for (ProductModel productData : list) {
                        double pp = productData.getProductPrice().getPriceValue();

                        // Both price bounds are inclusive. With min 100 and max 500, products
                        // priced exactly 100 or 500 are kept.
                        if (minVal <= pp && maxVal >= pp && newList.size() > 0) {
                            for (int i = 0; i < newList.size(); i++) {
                                if (newList.get(i) == productData.getId()) {
                                    finalListToShow.add(productData);
                                }
                            }
                        }
                    }
                } else if (userSelection.size() == 0) {

                    // Price only: every loaded product within the inclusive bounds is kept.
                    for (ProductModel productData : list) {
                        double pp = productData.getProductPrice().getPriceValue();

                        if (minVal <= pp && maxVal >= pp) {
                            finalListToShow.add(productData);
                        }
                    }

                } else {

                    //Since duplicate exist count for the product match the user selection then add to filtered list.
                    ArrayList<Integer> arrayList = new ArrayList<>(new HashSet<Integer>(duplicates));
                    // An id whose count equals selectionCount appears in every counted group. For
                    // groups {1, 2, 3} and {2, 3, 4}, duplicates is [1, 2, 3, 2, 3, 4] and
                    // selectionCount is 2, so only 2 and 3 pass.
                    for (Integer s : arrayList) {
                        if (Collections.frequency(duplicates, s) == selectionCount) {
                            intersection.add(s);
                        }
                        System.out.println(s + ": " + Collections.frequency(duplicates, s));
                        Log.d("answer", "" + Collections.frequency(duplicates, s));
                    }

                    //Add filter
                    for (ProductModel productData : list) {
                        // A product is kept only if its price is in range and its id is in the
                        // intersection, so an empty intersection shows nothing.
                        double pp = productData.getProductPrice().getPriceValue();

                        if (minVal <= pp && maxVal >= pp) {
                            if (intersection.size() > 0) {
                                for (int i = 0; i < intersection.size(); i++) {
                                    if (intersection.get(i) == productData.getId()) {
                                        finalListToShow.add(productData);
                                    }
                                }
                            }
                        }
                    }
                }

                // With no sort chosen the filtered list is loaded as it is. Otherwise it becomes
                // mDataSet and the last sort is applied to it before loading.
                if (alreadySortClicked == -1) {
                    productAdapter.loadData(finalListToShow);
                } else {
                    productAdapter.mDataSet = finalListToShow;
                    alReadySortClicked();
                }
                if (finalListToShow.size() > 0) {
                    txtNoRecord.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    productListRecyclerView.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                // Any exception inside the filtering step falls back to showing every loaded
                // product, but only when the last response had products. One cause is a product
                // without a price.
                ex.printStackTrace();
                if (productsResponse != null) {
                    if (productsResponse.getProducts().size() > 0) {
                        productAdapter.loadData(list);
                    }

                }
            }
        } else {
            // With no result data the filter is marked inactive.
            isFilterClicked = false;
        }
        // Runs on every path, so the button colors match the final flags.
        sortAndFilterColorChanged();
    }


    private List<ProductModel> removeDuplicateFromLastSelection(List<ProductModel> modelList) {
        List<ProductModel> emptyList = new ArrayList<>(0);
        for (ProductModel list : modelList) {
            if (emptyList.size() == 0) {
                emptyList.add(list);
            }
            for (ProductModel list1 : emptyList) {
                if (list1.getId() != list.getId()) {
                    emptyList.add(list);
                }
            }
        }
        return emptyList;
    }

    /**
     * Returns each value that occurs more than once, since add returns false on a repeat. For
     * example [1, 2, 2, 3, 3, 3] gives {2, 3}.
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
     * Re-applies the last chosen sort index to the current mDataSet and reloads it.
     */
    private void alReadySortClicked() {
        productAdapter.loadData(doSortOption(alreadySortClicked));
    }

    /**
     * Same rule as findDuplicates: values seen more than once, for example [4, 4, 5] gives {4}.
     */
    public Set<Integer> getMultiSelection(List<Integer> listWithDuplicates) {
        final Set<Integer> setToReturn = new HashSet<>();
        final Set<Integer> set1 = new HashSet<>();

        for (Integer yourInt : listWithDuplicates) {
            if (!set1.add(yourInt)) {
                setToReturn.add(yourInt);
            }
        }

        return setToReturn;
    }

    /**
     * Light gray marks an active sort or filter, and white an inactive one. The two buttons are
     * set independently.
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
     * Written by onGlobalLayout and read when deciding whether to show the keyboard.
     */
    private boolean isKeyBoardOpen;
    private int screenHeight;
    private int keypadHeight;
    /**
     * The largest gap seen between root height and visible frame height. It only grows.
     */
    private int heightOfKeyboard;
    private ViewTreeObserver observer;
    private int heightContentView;

    /**
     * Compares the visible window frame with the root height on each layout pass. With a root of
     * 2000 px and a visible bottom of 1200, the gap is 800 px, more than 300, so the keyboard
     * counts as open. Exceptions are printed and the previous values are kept.
     */
    @Override
    public void onGlobalLayout() {

        try {
            Rect r = new Rect();
            relRoot.getWindowVisibleDisplayFrame(r);
            screenHeight = relRoot.getRootView().getHeight();
            keypadHeight = screenHeight - r.bottom;
            // Keyboard is considered open when it covers more than 15% of the screen
            if (keypadHeight > screenHeight * 0.15) {
                isKeyBoardOpen = true;
            } else {
                isKeyBoardOpen = false;
            }
            // This gap is measured from the frame's height rather than its bottom, so it also
            // counts space above the frame.
            if (screenHeight - (r.bottom - r.top) > heightOfKeyboard) {
                heightOfKeyboard = screenHeight - (r.bottom - r.top);
            }
            Log.d("fffff", screenHeight + " keypadHeight  " + heightOfKeyboard);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins the error list into one numbered message; ["A", "B"] becomes "  1: A \n  2: B \n",
     * shown in a snackbar. An empty list shows nothing.
     */
    public void onEvent(BaseResponse response) {
        if (response.getErrorList().length > 0) {
            String sb = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                sb = sb + "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }
            showSnackBar(sb);
        }
    }

    /**
     * Same numbered message as for BaseResponse, for errors in an add-to-cart reply.
     */
    public void onEvent(AddtoCartResponse response) {
        if (response.getErrorList().length > 0) {
            String sb = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                sb = sb + "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }
            showSnackBar(sb);
        }
    }

    private void showSnackBar(String message) {
        // requireNonNull throws when the fragment has no view.
        Snackbar.make(Objects.requireNonNull(getView()), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Fills the box with a tapped recent keyword and puts the cursor at the end. The popup is
     * closed first, so the search that the text watcher schedules two seconds later is not skipped
     * by searchProduct.
     */
    @Override
    public void onClickViewFromAdapter(String list) {
        dismissRecyclerview();
        isApiCalled = false;
        bottomSheetLayout.setVisibility(View.VISIBLE);
        edtSearchText.setText(list);
        edtSearchText.setSelection(edtSearchText.getText().toString().length());
    }

    private void dismissRecyclerview() {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With the popup showing, the recent list is reloaded. Otherwise the app bar comes back, the
     * activity toolbar is hidden, and recent keywords reload only when the box is empty.
     */
    public void removePopUp() {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            loadRecentSearch();

        } else {
            abbBar.setVisibility(View.VISIBLE);
            mainActivity.hideToolBar(true);
            if (edtSearchText.getText().toString().isEmpty()) {
                loadRecentSearch();
            }
        }
    }

    /**
     * Resets the screen to an empty edit row. The app-wide clearTextCalled flag makes a view
     * created later take the short path in onViewCreated. isApiCalled is false while the text is
     * cleared, so the watcher does not reload the popup. After 400 ms recent keywords load, the
     * keyboard opens and isApiCalled turns true.
     */
    public void clearText() {
        if (edtSearchText != null) {
            MyApplication.getAppContext().clearTextCalled = true;
            editable = false;
            recyclerView.setVisibility(View.GONE);

            searchData = "test";
            isApiCalled = false;
            edtSearchText.setText("");
            txtShowText.setText("");
            sortAndFilter.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            sortAndFilter.setVisibility(View.GONE);
            relSearchShow.setVisibility(View.GONE);
            relSearchView.setVisibility(View.VISIBLE);
            Log.d("edtSearchText", edtSearchText.getText().toString());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRecentSearch();
                    showKeyboard();
                    isApiCalled = true;
                }
            }, 400);
        }
    }

    /**
     * Clears the app-wide search flag set in onItemClick. It does nothing until uiListener has set
     * application.
     */
    public void setDeFault() {
        if (application != null) {
            application.isSearchFragment = false;
        }
    }
}
