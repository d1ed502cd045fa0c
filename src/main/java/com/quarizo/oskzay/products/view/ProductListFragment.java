package com.quarizo.oskzay.products.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.constants.ProductSort;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.oskzay.model.venderlist.DataItem;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.SelectedModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.UserSelectedList;
import com.quarizo.oskzay.networking.BaseResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.AddtoCartResponse;
import com.quarizo.oskzay.networking.response.ProductsResponse;
import com.quarizo.oskzay.products.view.vender.VenderListPopUp;
import com.quarizo.oskzay.products.view.vender.VenderSelctionBottomSheet;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.BaseFragment;
import com.quarizo.oskzay.ui.fragment.ProductDetailFragment;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The products of a category, of a vendor or of a manufacturer, a page at a time, in a grid or a
 * list, with the wishlist heart on each product. Categories and vendors have the subcategory panel
 * (ProductNavigationProduct): a tap on a subcategory shows its products and its own
 * subcategories, and the panel's back goes up a level. Sort and filter are done by the server:
 * the picked sort and the filter screen's price range and options go with every page request.
 */
public class ProductListFragment extends BaseFragment implements ProductNavigationProduct.OnLoadDataListener,
        ProductsFromSubcategoryAdapter.OnItemClickListener, ProductsFromSubcategoryAdapter.OnLoadMoreListener,
        VenderListPopUp.OnviewListenr {

    /**
     * The answer of the "One Stop or vendor" sheet shown for categories that list vendors: true
     * picks a vendor of the category, false keeps the shop's own products.
     */
    public interface VenderSelection {
        void venderSelect(boolean isVendor);
    }

    /** The "from" value of a vendor's products. */
    public static final String FROM_VENDOR = "vendor";
    /** A "from" value ending in this shows a manufacturer's products (the home page's manufacturers). */
    public static final String FROM_MANUFACTURER_SUFFIX = "feature";

    private static final String ARG_ID = "id";
    private static final String ARG_FROM = "from";
    private static final String ARG_NAME = "name";
    private static final String ARG_VENDOR_ID = "vendorId";
    private static final String ARG_VENDOR_LIST_SHOW = "vendorListShow";
    private static final String ARG_FROM_DRAWER = "fromDrawer";
    private static final int REQUEST_FILTER = 1000;

    private enum Mode {CATEGORY, VENDOR, MANUFACTURER}

    @BindView(R.id.sub_filter)
    View sortFilterView;
    @BindView(R.id.rv_filter_list)
    RecyclerView listProduct;
    @BindView(R.id.ll_product_list)
    RelativeLayout llProductList;
    @BindView(R.id.rl_sortby)
    RelativeLayout rl_sortby;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.shimmerLayout)
    ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.grid_view)
    ImageView gridView;
    @BindView(R.id.grid_view_border)
    View gridViewBorder;
    @BindView(R.id.txt_no_record_found)
    CustomTextView noRecordFound;

    private Mode mode = Mode.CATEGORY;
    private int rootId;
    private String rootName = "";
    private int vendorId;
    private boolean vendorListShow;
    private boolean openedFromDrawer;
    /** Passed to the panel with the last subcategory request: a drawer level keeps empty subcategories. */
    private boolean subCategoriesFromDrawer;

    /** The category whose products are shown, and the levels above it. */
    private int categoryId;
    private final ArrayDeque<Integer> categoryStack = new ArrayDeque<>();
    /** Shared with ProductNavigationProduct through MyApplication.toolBarTitle. */
    private final ArrayList<String> titles = new ArrayList<>();

    private ProductNavigationProduct navigation;
    private ArrayList<SubCategoryProduct.SubCategory> pendingSubCategories;
    private ProductsFromSubcategoryAdapter adapter;
    private GridLayoutManager layoutManager;
    private boolean isListView;

    /** Query of every page request: pagenumber, and orderby/price/specs once sorted or filtered. */
    private final HashMap<String, String> query = new HashMap<>();
    /** The first page of the current category with no sort or filter, offered to the filter screen. */
    private ProductsResponse unfilteredResponse;
    private int selectedSort = -1;
    private boolean isFilterApplied;
    private boolean isFilterClickSingleTime;

    private boolean awaitingProducts;
    private int requestedPage = 1;
    /** The latest product request; an earlier one still loading when it was made is kept below. */
    private Call<ProductsResponse> productsCall;
    /** Product requests overtaken by a newer one: their answers are not shown. */
    private final Set<Call<?>> staleProductCalls = new HashSet<>();
    private boolean awaitingSubCategories;
    private boolean awaitingWishlistAdd;
    private boolean awaitingWishlistRemove;
    /** Set while an answer this list asked for is on the bus: another list's answer is not this list's. */
    private boolean ownAnswer;

    private VenderSelctionBottomSheet venderSheet;
    /** The "One Stop or vendor" question is asked once for the opened category. */
    private boolean venderSelectionAsked;
    private FragmentManager venderHostManager;

    /**
     * A category opened from the drawer's category menu.
     */
    public static ProductListFragment getInstance(int categoryId, String categoryName, int vendorId, Boolean vendorListShow) {
        ProductListFragment fragment = getInstance(categoryId, "", categoryName, vendorId, vendorListShow != null && vendorListShow);
        fragment.requireArguments().putBoolean(ARG_FROM_DRAWER, true);
        return fragment;
    }

    /**
     * from is FROM_VENDOR for a vendor's products (id is then the category the vendor's products
     * are listed in, 0 for all), a value ending in FROM_MANUFACTURER_SUFFIX for a manufacturer's
     * (id is the manufacturer), anything else for a category.
     */
    public static ProductListFragment getInstance(int id, String from, String name, int vendorId, boolean vendorListShow) {
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_FROM, from);
        args.putString(ARG_NAME, name);
        args.putInt(ARG_VENDOR_ID, vendorId);
        args.putBoolean(ARG_VENDOR_LIST_SHOW, vendorListShow);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        rootId = args.getInt(ARG_ID);
        rootName = AppUtils.cutNull(args.getString(ARG_NAME));
        vendorId = args.getInt(ARG_VENDOR_ID);
        vendorListShow = args.getBoolean(ARG_VENDOR_LIST_SHOW);
        openedFromDrawer = args.getBoolean(ARG_FROM_DRAWER);
        String from = AppUtils.cutNull(args.getString(ARG_FROM));
        if (FROM_VENDOR.equalsIgnoreCase(from)) {
            mode = Mode.VENDOR;
        } else if (from.endsWith(FROM_MANUFACTURER_SUFFIX)) {
            mode = Mode.MANUFACTURER;
        } else {
            mode = Mode.CATEGORY;
        }
        categoryId = rootId;
        titles.add(rootName);
        resetApplicationFilter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MyApplication) requireContext().getApplicationContext()).toolBarTitle = titles;
        requireActivity().setTitle(titles.get(titles.size() - 1));

        layoutManager = new GridLayoutManager(getContext(), isListView ? 1 : 2);
        listProduct.setLayoutManager(layoutManager);
        gridView.setImageResource(isListView ? R.drawable.grid : R.drawable.list);
        noRecordFound.setVisibility(View.GONE);
        sortAndFilterColorChanged();

        View panel = view.findViewById(R.id.fl_subcategory);
        if (mode == Mode.MANUFACTURER) {
            panel.setVisibility(View.GONE);
            sortFilterView.setVisibility(View.VISIBLE);
        } else {
            Fragment existing = getChildFragmentManager().findFragmentById(R.id.fl_subcategory);
            if (existing instanceof ProductNavigationProduct) {
                navigation = (ProductNavigationProduct) existing;
            } else {
                navigation = ProductNavigationProduct.newInstance(categoryId, this);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_subcategory, navigation).commit();
            }
            requestSubCategories(categoryStack.isEmpty() && openedFromDrawer);
        }
        requestProducts(1);

        if (mode == Mode.CATEGORY && vendorListShow && !venderSelectionAsked) {
            showVenderSelection();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideToolBar(false);
        }
        deliverSubCategories();
    }

    // ---- subcategory panel ----

    private void requestSubCategories(boolean fromDrawer) {
        awaitingSubCategories = true;
        subCategoriesFromDrawer = fromDrawer;
        Call<SubCategoryProduct> call = mode == Mode.VENDOR
                ? RetroClient.getApi().getVenderWiseCategoriesSimplified(String.valueOf(vendorId))
                : RetroClient.getApi().getSubcategoryNew(categoryId);
        call.enqueue(ownCB(null));
    }

    /**
     * The subcategories of the shown category (for a vendor: the vendor's categories).
     */
    public void onEvent(SubCategoryProduct response) {
        if (!awaitingSubCategories || !ownAnswer) {
            return;
        }
        awaitingSubCategories = false;
        pendingSubCategories = response != null && response.getSubCategories() != null
                ? response.getSubCategories() : new ArrayList<>();
        deliverSubCategories();
    }

    /**
     * The panel fills its list once its own view exists; a list that arrives earlier waits here.
     */
    private void deliverSubCategories() {
        if (pendingSubCategories == null || navigation == null || navigation.getView() == null
                || navigation.subCategoryDrawerAdapter == null || !isAdded()) {
            return;
        }
        ArrayList<SubCategoryProduct.SubCategory> list = pendingSubCategories;
        pendingSubCategories = null;
        navigation.loadSubCategory(list, categoryId, subCategoriesFromDrawer);
        // A vendor's categories stay listed while one of them is shown, so its products can be
        // sorted and filtered.
        if (mode == Mode.VENDOR && !categoryStack.isEmpty()) {
            navigation.showSortFilterLayout();
        }
    }

    @Override
    public void sortFilterLayout(int visibility) {
        if (sortFilterView != null) {
            sortFilterView.setVisibility(visibility);
        }
    }

    @Override
    public void onDataClick(int subCategoryId, Boolean vendorListShow) {
        categoryStack.push(categoryId);
        categoryId = subCategoryId;
        if (mode == Mode.VENDOR) {
            navigation.showSortFilterLayout();
        } else {
            requestSubCategories(false);
        }
        requestProducts(1);
        if (mode == Mode.CATEGORY && Boolean.TRUE.equals(vendorListShow)) {
            showVenderSelection();
        }
    }

    @Override
    public void onNavigationBackPressed() {
        if (categoryStack.isEmpty()) {
            requireActivity().onBackPressed();
            return;
        }
        categoryId = categoryStack.pop();
        if (titles.size() > 1) {
            titles.remove(titles.size() - 1);
        }
        requireActivity().setTitle(titles.get(titles.size() - 1));
        reset(categoryId);
        requestSubCategories(categoryStack.isEmpty() && openedFromDrawer);
        requestProducts(1);
    }

    /**
     * Another category is about to be shown: its products start unsorted and unfiltered.
     */
    @Override
    public void reset(int position) {
        selectedSort = -1;
        isFilterApplied = false;
        query.clear();
        unfilteredResponse = null;
        resetApplicationFilter();
        if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        }
        if (rl_sortby != null) {
            sortAndFilterColorChanged();
        }
    }

    /** The filter screen restores its last picks from MyApplication; a new list starts clean. */
    private void resetApplicationFilter() {
        MyApplication application = MyApplication.getAppContext();
        if (application != null) {
            application.alreadySelectedPrice = "0-0";
            application.alreadySelected = null;
            application.rightValInt = 0;
            application.leftValInt = 0;
            application.selectedModelLis = null;
        }
    }

    // ---- products ----

    private void requestProducts(int page) {
        if (awaitingProducts && productsCall != null) {
            staleProductCalls.add(productsCall);
        }
        requestedPage = page;
        awaitingProducts = true;
        query.put("pagenumber", String.valueOf(page));
        HashMap<String, String> filter = new HashMap<>(query);
        Call<ProductsResponse> call;
        switch (mode) {
            case VENDOR:
                call = RetroClient.getApi().getProductListFromSubcategoryVender(categoryId, vendorId, filter);
                break;
            case MANUFACTURER:
                call = RetroClient.getApi().getProductListByManufacturer(categoryId, filter);
                break;
            default:
                call = RetroClient.getApi().getProductListFromSubcategory(categoryId, filter);
                break;
        }
        productsCall = call;
        if (page <= 1) {
            showShimmer(true);
            call.enqueue(ownCB(llProductList));
        } else {
            call.enqueue(ownCB(null));
        }
    }

    /** CustomCB for this list's own requests: the answer it posts is marked as this list's. */
    private <T> CustomCB<T> ownCB(RelativeLayout parentView) {
        return new CustomCB<T>(parentView) {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                ownAnswer = !staleProductCalls.remove(call);
                super.onResponse(call, response);
                ownAnswer = false;
            }
        };
    }

    public void onEvent(ProductsResponse response) {
        if (!awaitingProducts || !ownAnswer || !isAdded() || listProduct == null) {
            return;
        }
        awaitingProducts = false;
        showShimmer(false);
        List<ProductModel> products = response != null && response.getProducts() != null
                ? response.getProducts() : new ArrayList<>();
        if (requestedPage <= 1) {
            if (!query.containsKey("orderby") && !isFilterApplied) {
                unfilteredResponse = response;
            }
            // Each first page gets a new adapter sized to its page count; the old adapter's scroll
            // listener goes with it.
            listProduct.clearOnScrollListeners();
            adapter = new ProductsFromSubcategoryAdapter(getContext(), this, listProduct,
                    response != null ? Math.max(1, response.getTotalPages()) : 1);
            adapter.setOnLoadMoreListener(this);
            listProduct.setAdapter(adapter);
            adapter.loadData(new ArrayList<>(products));
            noRecordFound(products.isEmpty());
        } else if (adapter != null) {
            adapter.loadMore(products);
            adapter.setLoadedFalse();
        }
    }

    @Override
    public void onLoadMore(int page) {
        requestProducts(page);
    }

    @Override
    public void onItemClick(int id, String productName) {
        if (adapter == null || getFragmentManager() == null) {
            return;
        }
        for (ProductModel product : adapter.products) {
            if ((int) product.getId() == id) {
                ProductDetailFragment.productModel = product;
                getFragmentManager().beginTransaction()
                        .add(R.id.container, new ProductDetailFragment())
                        .addToBackStack(null)
                        .commit();
                return;
            }
        }
    }

    @Override
    public void noRecordFound(boolean flatRecord) {
        if (noRecordFound == null) {
            return;
        }
        noRecordFound.setVisibility(flatRecord ? View.VISIBLE : View.GONE);
        listProduct.setVisibility(flatRecord ? View.GONE : View.VISIBLE);
    }

    private void showShimmer(boolean show) {
        if (shimmerFrameLayout == null) {
            return;
        }
        if (show) {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.startShimmer();
        } else {
            shimmerFrameLayout.stopShimmer();
            shimmerFrameLayout.setVisibility(View.GONE);
        }
    }

    // ---- wishlist ----

    @Override
    public void callApiForWishList(long pId, int type) {
        List<KeyValuePair> attributes = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey("addtocart_" + pId + ".EnteredQuantity");
        keyValuePair.setValue("1");
        attributes.add(keyValuePair);
        awaitingWishlistAdd = true;
        RetroClient.getApi().addProductIntoCart(pId, type, attributes).enqueue(new CustomCB<>(llProductList));
    }

    @Override
    public void removeWishlist(long pId, int type) {
        awaitingWishlistRemove = true;
        RetroClient.getApi().removeProductFromWishList(String.valueOf(pId), String.valueOf(type)).enqueue(new CustomCB<>(llProductList));
    }

    public void onEvent(AddtoCartResponse response) {
        if (!awaitingWishlistAdd || !isAdded()) {
            return;
        }
        awaitingWishlistAdd = false;
        if (response.isSuccess()) {
            showToast(getString(R.string.product_add_to_wishlist));
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showToast(response.getErrorsAsFormattedString());
        }
    }

    /**
     * The answer to a wishlist removal. An AddtoCartResponse is a BaseResponse too and arrives here
     * as well; it is handled above.
     */
    public void onEvent(BaseResponse response) {
        if (response instanceof AddtoCartResponse || !awaitingWishlistRemove || !isAdded()) {
            return;
        }
        awaitingWishlistRemove = false;
        if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showToast(response.getErrorsAsFormattedString());
        }
    }

    // ---- sort, filter, grid ----

    @OnClick({R.id.rl_sortby, R.id.rl_filter, R.id.grid_view})
    public void showSortByView(View view) {
        switch (view.getId()) {
            case R.id.grid_view:
                gridAndListOption();
                break;
            case R.id.rl_filter:
                filterAction();
                break;
            case R.id.rl_sortby:
                if (adapter != null && adapter.getItemCount() > 0) {
                    sortAction();
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The same grid manager switches between two columns and one, so the adapter's paging keeps
     * watching it.
     */
    private void gridAndListOption() {
        isListView = !isListView;
        layoutManager.setSpanCount(isListView ? 1 : 2);
        gridView.setImageResource(isListView ? R.drawable.grid : R.drawable.list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void sortAction() {
        LinearLayout sheet = (LinearLayout) getLayoutInflater().inflate(R.layout.list_sort_by, bottomSheetLayout, false);
        ListView listView = sheet.findViewById(R.id.lv_sortby);
        bottomSheetLayout.showWithSheetView(sheet);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        List<String> labels = ProductSort.getSortOptionTextList(
                unfilteredResponse != null ? unfilteredResponse.getAvailableSortOptions() : null);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.simple_list_item_single_choice, labels));
        if (selectedSort >= 0) {
            listView.setItemChecked(selectedSort, true);
        }
        listView.setOnItemClickListener((parent, v, position, id) -> {
            selectedSort = position;
            query.put("orderby", String.valueOf(ProductSort.values()[position].getCode()));
            bottomSheetLayout.dismissSheet();
            sortAndFilterColorChanged();
            requestProducts(1);
        });
    }

    private void filterAction() {
        if (unfilteredResponse == null || unfilteredResponse.getProducts() == null
                || unfilteredResponse.getProducts().isEmpty() || isFilterClickSingleTime) {
            return;
        }
        isFilterClickSingleTime = true;
        hideKeyboard();
        Intent intent = new Intent(getContext(), FilterMainActivityNew.class);
        Bundle args = new Bundle();
        args.putSerializable("categoryId", unfilteredResponse);
        intent.putExtras(args);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FILTER) {
            isFilterClickSingleTime = false;
            if (resultCode == REQUEST_FILTER && data != null) {
                applyFilter(data);
            }
        }
    }

    /**
     * The filter screen returns "price" as "min-max" and "category" as the picked options. A
     * range equal to the whole price range of the list, and no picks, mean no filter.
     */
    private void applyFilter(Intent data) {
        query.remove("price");
        query.remove("specs");
        String price = data.getStringExtra("price");
        if (price != null && unfilteredResponse.getPriceRange() != null) {
            String[] bounds = price.split("-");
            try {
                int min = (int) Math.round(Double.parseDouble(bounds[0]));
                int max = (int) Math.round(Double.parseDouble(bounds[1]));
                int fullMin = (int) Math.round(unfilteredResponse.getPriceRange().getFrom());
                int fullMax = (int) Math.round(unfilteredResponse.getPriceRange().getTo());
                if ((min != 0 || max != 0) && (min != fullMin || max != fullMax)) {
                    query.put("price", min + "-" + max);
                }
            } catch (RuntimeException e) {
                // A malformed range leaves the price unfiltered.
            }
        }
        UserSelectedList selected = (UserSelectedList) data.getSerializableExtra("category");
        if (selected != null && selected.getSelectedModelList() != null) {
            LinkedHashSet<String> specs = new LinkedHashSet<>();
            for (SelectedModel model : selected.getSelectedModelList()) {
                specs.add(String.valueOf(model.getFilterId()));
            }
            if (!specs.isEmpty()) {
                query.put("specs", TextUtils.join(",", specs));
            }
        }
        isFilterApplied = query.containsKey("price") || query.containsKey("specs");
        sortAndFilterColorChanged();
        requestProducts(1);
    }

    private void sortAndFilterColorChanged() {
        rl_sortby.setBackgroundColor(getResources().getColor(selectedSort == -1 ? R.color.white : R.color.light_gray));
        rl_filter.setBackgroundColor(getResources().getColor(isFilterApplied ? R.color.light_gray : R.color.white));
    }

    // ---- vendors ----

    private void showVenderSelection() {
        venderSelectionAsked = true;
        venderSheet = new VenderSelctionBottomSheet(isVendor -> {
            if (venderSheet != null) {
                venderSheet.dismissAllowingStateLoss();
                venderSheet = null;
            }
            if (isVendor) {
                openVendorList();
            }
        });
        venderSheet.show(getChildFragmentManager(), VenderSelctionBottomSheet.class.getSimpleName());
    }

    /** The vendors of the shown category; a picked vendor opens its products. */
    private void openVendorList() {
        venderHostManager = getParentFragmentManager();
        venderHostManager.beginTransaction()
                .replace(R.id.container, new VenderListPopUp(this, String.valueOf(categoryId)))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onVenderSelect(DataItem vendor) {
        FragmentManager manager = venderHostManager != null ? venderHostManager : getParentFragmentManager();
        manager.popBackStack();
        manager.beginTransaction()
                .replace(R.id.container, getInstance(categoryId, FROM_VENDOR, vendor.getName(), vendor.getId(), false))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroyView() {
        listProduct.clearOnScrollListeners();
        awaitingProducts = false;
        awaitingSubCategories = false;
        super.onDestroyView();
    }
}
