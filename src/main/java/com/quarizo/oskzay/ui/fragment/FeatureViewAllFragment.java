/*
 * Shows a two-column list of either featured products or manufacturers passed in through fragment
 * arguments. For products, the user can also sort the list in place, switch between grid and list,
 * and filter by price range and option groups. onCreate unpacks the "data" and "filter" arguments
 * and gives every product its starting index as display order; initUi then picks the adapter. Sort
 * choices from a bottom sheet reorder the adapter's own list through doSortOption. Filter results
 * arrive in onActivityResult under request code 1000, and filterApiCall rebuilds the list from the
 * stored feature response. alreadySortClicked and isFilterClicked carry the chosen state between
 * these paths and drive the highlight colors of the sort and filter buttons.
 */
package com.quarizo.oskzay.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.constants.ProductSort;
import com.quarizo.oskzay.model.AvailableSortOption;
import com.quarizo.oskzay.model.BaseProductModel;
import com.quarizo.oskzay.model.DefaultPictureModel;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.ProductPrice;
import com.quarizo.oskzay.model.featureproduct.DataItem;
import com.quarizo.oskzay.model.featureproduct.FeatureProductResponseModel;
import com.quarizo.oskzay.model.filterslection.GroupDataItem;
import com.quarizo.oskzay.model.filterslection.UserSelectionResponseModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.SelectedModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.UserSelectedList;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.HomePageManufacturerResponse;
import com.quarizo.oskzay.networking.response.HomePageProductResponse;
import com.quarizo.oskzay.networking.response.ProductsResponse;
import com.quarizo.oskzay.rxjava.ApiHelper;
import com.quarizo.oskzay.rxjava.RxJavaUtils;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.utils.AppUtils;

import java.io.Serializable;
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

/**
 * Implements both adapter callback interfaces, so the product adapter and the manufacturer adapter
 * both report taps and cart actions back to this fragment.
 */
public class FeatureViewAllFragment extends Fragment implements ViewAllAdapter.OnViewClick, ViewAllAdapterFeature.OnViewClickFeature {
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.rv_view_all)
    RecyclerView rvViewAll;
    @BindView(R.id.rl_sortby)
    RelativeLayout rl_sortby;
    @BindView(R.id.rl_filter)
    RelativeLayout rl_filter;
    @BindView(R.id.grid_view)
    ImageView gridView;
    @BindView(R.id.grid_view_border)
    View gridViewBorder;
    @BindView(R.id.rel)
    RelativeLayout rel;
    @BindView(R.id.txt_norecord)
    TextView txt_norecord;
    /**
     * Product list from the "data" argument; set only when that argument is a
     * HomePageProductResponse. onCreate numbers its items 0 to n-1 as display order.
     */
    HomePageProductResponse homePageProductResponse;
    /**
     * False means the grid layout is showing; gridAndListOption flips it.
     */
    private boolean isListView;
    private List<AvailableSortOption> availableSortOptions = new ArrayList<>();
    private ArrayAdapter<String> sortAdapter;
    /**
     * Sheet index of the sort option picked last, so it shows as checked when the sheet reopens;
     * -1 means none yet.
     */
    private int selectedPosition = -1;
    private HomePageManufacturerResponse homePageManufacturerResponse;
    private ViewAllAdapter viewAllAdapter;
    private ViewAllAdapterFeature viewAllAdapterFeature;
    /**
     * Holds the same index as selectedPosition. filterApiCall reads it to re-apply the sort after
     * filtering, and sortAndFilterColorChanged reads it for the button highlight; -1 means no sort
     * chosen.
     */
    private int alreadySortClicked = -1;
    /**
     * The "filter" argument parsed again as ProductsResponse in onCreate. It supplies the sort
     * options, the price range and the payload handed to the filter screen.
     */
    private ProductsResponse productsResponse;
    /**
     * Optional whitelist of product ids, read by sortByProduct and by the last pass of
     * filterApiCall. A null list and an empty list lead to different branches there.
     */
    private ArrayList<Integer> productIds;
    private GridLayoutManager gridLayoutManager;
    /**
     * Set when the filter screen is launched, so repeated taps don't start it twice;
     * onActivityResult clears it.
     */
    private boolean isFilterClickSingleTime;
    /**
     * Raw feature response from the "filter" argument. filterApiCall filters its data list, not
     * the adapter's current list, so each filter result starts from the full product set.
     */
    private FeatureProductResponseModel responseModel;
    /**
     * Whole-number price bounds saved when the filter screen opens. They are compared with the
     * returned range to decide whether a price-only filter counts as active.
     */
    private int minPriceSel = 0, maxPriceSel = 0;
    /**
     * Selected filter options grouped by category name; rebuilt from scratch on every filter
     * result.
     */
    private ArrayList<UserSelectionResponseModel> userSelectionResponseModelList;
    /**
     * Whether a filter is in effect; used only to color the filter button.
     */
    private boolean isFilterClicked;
    /**
     * Released in onDestroyView to detach the bound view fields.
     */
    Unbinder unbinder;

    public FeatureViewAllFragment() {
        // Required empty public constructor
    }

    /**
     * Unpacks the arguments before any view exists. The filter model is written to JSON with Gson
     * and read back as ProductsResponse, so the same JSON fields are seen through the second
     * class; getProducts is then used without a null check, so the "filter" argument needs a
     * product list. Display order is the list index: three products get 0, 1 and 2, and
     * sortByPosition later restores that order.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Serializable serializable = getArguments().getSerializable("data");
            responseModel = (FeatureProductResponseModel) getArguments().getSerializable("filter");
            // A null "data" argument fails instanceof and lands in the else branch, where the cast
            // of null leaves both responses null, so initUi attaches no adapter.
            if (serializable instanceof HomePageProductResponse) {
                homePageProductResponse = (HomePageProductResponse) serializable;
                String response = new Gson().toJson(responseModel);
                productsResponse = new Gson().fromJson(response, ProductsResponse.class);
                for (int i = 0; i < productsResponse.getProducts().size(); i++) {
                    productsResponse.getProducts().get(i).setDisplayOrder(i);
                }
                if (homePageProductResponse.getData() != null) {
                    for (int i = 0; i < homePageProductResponse.getData().size(); i++) {
                        homePageProductResponse.getData().get(i).setDisplayOrder(i);
                    }
                }
            } else {
                homePageManufacturerResponse = (HomePageManufacturerResponse) serializable;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feature_view_all, container, false);
        // Fills every @BindView field from the inflated layout; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets the activity title before building the list; requireNonNull throws if the fragment is
     * not attached to an activity.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        (Objects.requireNonNull(getActivity())).setTitle(getString(R.string.feature_product));
        initUi();
    }

    /**
     * A non-empty product list takes priority; manufacturers are shown only when there are no
     * products. With neither, the RecyclerView gets no adapter and stays empty.
     */
    private void initUi() {
        if (homePageProductResponse != null && homePageProductResponse.getData() != null && homePageProductResponse.getData().size() > 0) {
            viewAllAdapter = new ViewAllAdapter(this, getContext(), homePageProductResponse.getData());
            // The grid manager is kept in a field so gridAndListOption can switch back to this
            // same instance.
            gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rvViewAll.setLayoutManager(gridLayoutManager);
            rvViewAll.setAdapter(viewAllAdapter);
            rvViewAll.setNestedScrollingEnabled(false);
        } else {
            if (homePageManufacturerResponse != null && homePageManufacturerResponse.getData() != null) {
                // Sort, filter and the grid toggle work on products only.
                rl_sortby.setVisibility(View.GONE);
                rl_filter.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                viewAllAdapterFeature = new ViewAllAdapterFeature(this, getContext(), homePageManufacturerResponse.getData());
                rvViewAll.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rvViewAll.setAdapter(viewAllAdapterFeature);
                rvViewAll.setNestedScrollingEnabled(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound view fields are cleared once the view is gone.
        unbinder.unbind();
    }

    /**
     * Adds one unit by sending a single attribute whose key embeds the product id: id 42 gives
     * "addtocart_42.EnteredQuantity" with value "1".
     */
    @Override
    public void addToCart(long productId) {
        List<KeyValuePair> modifiedAttributes = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey("addtocart_" + productId + ".EnteredQuantity");
        keyValuePair.setValue("1");
        modifiedAttributes.add(keyValuePair);
        // The request is asynchronous; its response goes to a CustomCB built on the root layout
        // rel.
        RetroClient.getApi().addProductIntoCart(productId, 2L, modifiedAttributes).enqueue(new CustomCB<>(rel));
    }

    @Override
    public void removeCart(long productId) {
        // Sends the id as a string to the wishlist removal endpoint; the response goes to a
        // CustomCB built on rel.
        RetroClient.getApi().removeProductFromWishList(String.valueOf(productId), "2").enqueue(new CustomCB<>(rel));
    }

    /**
     * Taps that pass a null model are ignored.
     */
    @Override
    public void OnViewClicked(BaseProductModel model) {
        if (model != null) {
            gotoProductListFragment(model);
        }
    }

    /**
     * The model reaches ProductDetailFragment through a static field set before the transaction,
     * because the new fragment is created without arguments. The cast throws if the model is not a
     * ProductModel. The detail screen is added on top of this fragment and goes to the back stack,
     * so Back returns here with the list intact.
     */
    private void gotoProductListFragment(BaseProductModel model) {
        ProductDetailFragment.productModel = (ProductModel) model;
        getFragmentManager().beginTransaction()
                .add(R.id.container, new ProductDetailFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Replaces this fragment with the product list for the tapped manufacturer, using fade
     * animations. The id is turned into a string and parsed as an int, so an id outside the int
     * range throws NumberFormatException. The source tag is HomePageFragment's simple name with
     * "feature" appended.
     */
    @Override
    public void OnViewClickedFeature(BaseProductModel model) {
        getFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog)
                .replace(R.id.container, com.quarizo.oskzay.products.view.ProductListFragment.getInstance(Integer.parseInt(String.valueOf(model.getId())),
                        HomePageFragment.class.getSimpleName() + "feature", model.getName(), 0, false))
                .addToBackStack(null)
                .commit();
    }

    /**
     * One handler serves all three buttons. The sort branch reads viewAllAdapter, which only the
     * product path creates; in the manufacturer path initUi hides the sort, filter and grid toggle
     * buttons.
     */
    @OnClick({R.id.grid_view, R.id.rl_filter, R.id.rl_sortby})
    public void showSortByView(View view) {
        switch (view.getId()) {
            case R.id.grid_view:
                gridAndListOption();
                break;
            case R.id.rl_filter:
                filterAction();
                break;
            case R.id.rl_sortby:
                // An empty product list shows a toast instead of opening an empty sheet.
                if (viewAllAdapter.getItemCount() > 0) {
                    sortAction();
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_orders_found), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Swaps layout managers on the same adapter; notifyDataSetChanged makes the items bind again
     * under the new layout. The icon shows the layout the next tap switches to: the grid icon
     * while in list mode, the list icon while in grid mode.
     */
    private void gridAndListOption() {
        if (!isListView) {
            gridView.setImageResource(R.drawable.grid);
            isListView = true;
            rvViewAll.setLayoutManager(new LinearLayoutManager(getActivity()));
            viewAllAdapter.notifyDataSetChanged();
        } else {
            rvViewAll.setLayoutManager(gridLayoutManager);
            viewAllAdapter.notifyDataSetChanged();
            gridView.setImageResource(R.drawable.list);
            isListView = false;
        }
    }

    /**
     * Opens the filter screen only when products exist and the screen isn't already open. The
     * current price bounds are saved first, so filterApiCall can tell whether the user moved them.
     */
    private void filterAction() {
        if (productsResponse != null && productsResponse.getProducts() != null && productsResponse.getProducts().size() > 0) {
            if (!isFilterClickSingleTime) {
                Intent intent = new Intent(getContext(), FilterMainActivityNew.class);
                Bundle args = new Bundle();
                ((MainActivity) getActivity()).hideKeyboard();
                args.putSerializable("categoryId", productsResponse);
                // Letters, parentheses and commas are stripped before parsing: "1,250.50" becomes
                // "1250.50", which rounds to 1251. Any other symbol still makes parseDouble throw.
                minPriceSel = (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getFrom()).replaceAll("[a-zA-Z(),]", "")));
                maxPriceSel = (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getTo()).replaceAll("[a-zA-Z(),]", "")));
                intent.putExtras(args);
                isFilterClickSingleTime = true;
                // filterAction and onActivityResult both use request code 1000.
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Refills the option list from productsResponse on every open and shows it as a single-choice
     * list in the bottom sheet. A tap sorts the adapter's list in place, reloads it, closes the
     * sheet and updates the button highlight. The tapped index is the key for doSortOption, so the
     * server's option order has to match its cases 0 to 5.
     */
    private void sortAction() {
        availableSortOptions.clear();
        availableSortOptions.addAll(productsResponse.getAvailableSortOptions());
        if (availableSortOptions != null) {
            LinearLayout listLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.list_sort_by, bottomSheetLayout, false);
            ListView listView = (ListView) listLayout.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(listLayout);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            sortAdapter = new ArrayAdapter<String>(getContext(),
                    R.layout.simple_list_item_single_choice, ProductSort.getSortOptionTextList(availableSortOptions));
            listView.setAdapter(sortAdapter);
            // Re-checks the previous choice so the sheet shows which sort is active.
            if (selectedPosition >= 0)
                listView.setItemChecked(selectedPosition, true);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    availableSortOptions.get(position).getValue();
                    selectedPosition = position;
                    // Remembered so a later filter result re-applies the same sort.
                    alreadySortClicked = position;
                    viewAllAdapter.loadData(doSortOption(position));
                    bottomSheetLayout.dismissSheet();
                    sortAndFilterColorChanged();
                }
            });

        }
    }

    /**
     * Newest first. Each created-on string has its 'T' replaced by a space and is parsed with
     * millisecond precision, and data2 is compared with data1 to reverse the order. If either
     * value fails to parse with this pattern, the pair counts as equal. Exceptions thrown during
     * the sort are caught and ignored, and the list keeps whatever order it had reached.
     */
    private void sortByDate() {
        try {
            Collections.sort(viewAllAdapter.homePageProductResponses, new Comparator<ProductModel>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public int compare(ProductModel productListModel, ProductModel t1) {
                    if (productListModel != null || productListModel.getProductPrice() != null) {
                        Date data1 = null;
                        Date data2 = null;
                        String dateOne = productListModel.getCreatedOn().replace("T", " ");
                        String dateTwo = t1.getCreatedOn().replace("T", " ");
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            data1 = sdf.parse(dateOne);
                            data2 = sdf.parse(dateTwo);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (data1 != null && data2 != null) {
                            return data2.compareTo(data1);
                        } else {
                            return 0;
                        }
                    } else {
                        return 0;
                    }

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Compares the numeric priceValue, not the display price string. The order is ascending when
     * lowToHigh is true and descending by swapping the arguments. A missing price on either item
     * throws inside the sort, and the catch below ignores it.
     */
    private void sortByLowToHigh(boolean lowToHigh) {
        try {
            Collections.sort(viewAllAdapter.homePageProductResponses, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel productListModel, ProductModel t1) {
                    if (productListModel != null || productListModel.getProductPrice() != null) {
                        if (lowToHigh)
                            return Double.compare(productListModel.getProductPrice().getPriceValue(), t1.getProductPrice().getPriceValue());
                        else
                            return Double.compare(t1.getProductPrice().getPriceValue(), productListModel.getProductPrice().getPriceValue());

                    } else {
                        return 0;
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Case-insensitive name order; Z to A is done by swapping the arguments. A null name throws
     * inside the sort, and the catch ignores it.
     */
    private void sortByAtoZ(boolean aToz) {
        try {
            Collections.sort(viewAllAdapter.homePageProductResponses, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel productListModel, ProductModel t1) {
                    if (productListModel != null) {
                        if (aToz)
                            return productListModel.getName().compareToIgnoreCase(t1.getName());
                        else
                            return t1.getName().compareToIgnoreCase(productListModel.getName());
                    } else {
                        return 0;
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Ascending displayOrder restores the order in which items were numbered: the server order
     * from onCreate, or the filtered order from filterApiCall.
     */
    private void sortByPosition() {
        try {
            Collections.sort(viewAllAdapter.homePageProductResponses, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel productListModel, ProductModel t1) {
                    if (productListModel != null) {
                        return Integer.compare(productListModel.getDisplayOrder(), t1.getDisplayOrder());
                    } else {
                        return 0;
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Maps a sheet index to one of the in-place sorts and returns the adapter's own list, so
     * loadData receives the list it already holds, now reordered. Any index other than 0 to 5
     * leaves the order unchanged.
     */
    private List<ProductModel> doSortOption(int position) {
        Log.d("TAG", "" + position);
        switch (position) {
            case 0:
                sortByPosition();
                break;
            case 1:
                //Name A - Z
                sortByAtoZ(true);
                break;
            case 2:
                //Name Z-A
                sortByAtoZ(false);
                break;
            case 3:
                //Price Low to High
                sortByLowToHigh(true);
                break;
            case 4:
                //Price High To Low
                sortByLowToHigh(false);
                break;
            case 5:
                //New Added
                sortByDate();
                break;

        }
        return viewAllAdapter.homePageProductResponses;
    }

    /**
     * Requests the sort endpoint with the given labels and "600"; on success sortByProduct
     * rebuilds the adapter list, and any error goes to AppUtils.rxErrorHandling.
     */
    @SuppressLint("CheckResult")
    private void callWebService(String inCommaLabel) {
        ApiHelper.Companion.getDataHelper().availableSort(inCommaLabel, "600")
                .compose(RxJavaUtils.Companion.applySchedulers())
                .subscribe(feature -> {
                    sortByProduct(feature);
                }, e -> {
                    AppUtils.rxErrorHandling(getContext());
                });
    }

    /**
     * Only a response with status 200 changes the list. Each DataItem is copied into a new
     * ProductModel: id, name, image URL, short description, and price with discount, display
     * price, numeric value and product id. With a non-empty productIds, only items whose id
     * appears there are kept.
     */
    private void sortByProduct(FeatureProductResponseModel featureProductResponseModel) {
        if (featureProductResponseModel != null && featureProductResponseModel.getStatusCode() == 200) {
            if (productIds != null && productIds.size() > 0) {
                HomePageProductResponse homePageProductResponse = new HomePageProductResponse();
                List<ProductModel> homePageProductResponses = new ArrayList<>();
                for (DataItem dataItem : featureProductResponseModel.getData()) {
                    ProductModel productListModel = new ProductModel();
                    for (Integer productId : productIds) {
                        if (productId == dataItem.getId()) {
                            productListModel.setId(dataItem.getId());
                            productListModel.setName(dataItem.getName());
                            DefaultPictureModel defaultPictureModel = new DefaultPictureModel();
                            defaultPictureModel.setImageUrl(dataItem.getDefaultPictureModel().getImageUrl());
                            productListModel.setDefaultPictureModel(defaultPictureModel);
                            productListModel.setShortDescription(dataItem.getShortDescription());
                            ProductPrice productPrice = new ProductPrice();
                            productPrice.setDiscountPercentage(dataItem.getProductPrice().getDiscountPercentage());
                            productPrice.setPrice(dataItem.getProductPrice().getPrice());
                            productPrice.setPriceValue(dataItem.getProductPrice().getPriceValue());
                            productPrice.setProductId(dataItem.getId());
                            productListModel.setProductPrice(productPrice);
                            homePageProductResponses.add(productListModel);
                        }
                    }
                    // The adapter is reloaded inside the outer loop, so it receives the growing
                    // list once for every item in the response.
                    homePageProductResponse.setData(homePageProductResponses);
                    viewAllAdapter.loadData(homePageProductResponse.getData());
                }
            } else {
                // Without a whitelist, every item is converted in response order and the adapter
                // is loaded once.
                HomePageProductResponse homePageProductResponse = new HomePageProductResponse();
                List<ProductModel> homePageProductResponses = new ArrayList<>();
                for (DataItem dataItem : featureProductResponseModel.getData()) {
                    ProductModel productListModel = new ProductModel();
                    productListModel.setId(dataItem.getId());
                    productListModel.setName(dataItem.getName());
                    DefaultPictureModel defaultPictureModel = new DefaultPictureModel();
                    defaultPictureModel.setImageUrl(dataItem.getDefaultPictureModel().getImageUrl());
                    productListModel.setDefaultPictureModel(defaultPictureModel);
                    productListModel.setShortDescription(dataItem.getShortDescription());
                    ProductPrice productPrice = new ProductPrice();
                    productPrice.setDiscountPercentage(dataItem.getProductPrice().getDiscountPercentage());
                    productPrice.setPrice(dataItem.getProductPrice().getPrice());
                    productPrice.setPriceValue(dataItem.getProductPrice().getPriceValue());
                    productPrice.setProductId(dataItem.getId());
                    productListModel.setProductPrice(productPrice);
                    homePageProductResponses.add(productListModel);
                }
                homePageProductResponse.setData(homePageProductResponses);
                viewAllAdapter.loadData(homePageProductResponse.getData());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closing the filter screen without applying lets it open again too.
        if (requestCode == 1000) isFilterClickSingleTime = false;
        // Only result code 1000 rebuilds the list from the returned intent.
        if (resultCode == 1000) {
            isFilterClickSingleTime = false;
            filterApiCall(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebuilds the product list from responseModel's full data, using the returned price range and
     * option selections. Selections are first grouped by category. With one group, a product must
     * be in that group. With several groups, it must be in every group. With no groups, only the
     * price range applies. A last pass may add more in-range products by productIds. The result is
     * renumbered and then shown, re-sorted first if a sort was chosen.
     */
    private void filterApiCall(Intent data) {
        if (data != null) {
            HashMap<String, String> headers = new HashMap<>(0);
            headers.put("pagenumber", "1");
            // The "price" extra is read as "min-max": "100-2500" gives bounds 100.0 and 2500.0 and
            // rounded values 100 and 2500. A missing extra or a missing separator throws here,
            // outside the try block.
            String[] priceRangArray = data.getStringExtra("price").split("-");
            double minPrice = Double.parseDouble(priceRangArray[0]);
            double maxPrice = Double.parseDouble(priceRangArray[1]);
            int min = (int) Math.round(minPrice);
            int max = (int) Math.round(maxPrice);
            UserSelectedList userSelectedModels = (UserSelectedList) data.getSerializableExtra("category");
            // Any selection at all marks the filter active, even if the price range is unchanged.
            if (userSelectedModels != null && userSelectedModels.getSelectedModelList() != null && userSelectedModels.getSelectedModelList().size() > 0) {
                isFilterClicked = true;
                // LinkedHashSet keeps category names in first-seen order and drops repeats by
                // exact match, while the grouping below matches names with equalsIgnoreCase.
                LinkedHashSet<String> category = new LinkedHashSet<>();
                LinkedHashSet<String> optionList = new LinkedHashSet<>();
                for (SelectedModel selectedModel : userSelectedModels.getSelectedModelList()) {
                    category.add(selectedModel.getCateName());
                }
                for (SelectedModel selectedModel : userSelectedModels.getSelectedModelList()) {
                    // Capitalizes the first letter, so "red" becomes "Red"; an empty option name
                    // throws StringIndexOutOfBoundsException.
                    optionList.add(selectedModel.getOptionName().substring(0, 1).toUpperCase() + selectedModel.getOptionName().substring(1));
                }
                userSelectionResponseModelList = new ArrayList<>();
                // Builds one model per distinct category, with its id set to the category name,
                // holding every selection of that category. For example, Color/Red, Color/Blue and
                // Size/M give two groups, with two items and one item.
                for (String name : category) {
                    UserSelectionResponseModel userSelectionResponseModel = new UserSelectionResponseModel();
                    userSelectionResponseModel.setId(name);
                    List<GroupDataItem> groupDataItemList = new ArrayList<>();
                    for (SelectedModel selectedModel : userSelectedModels.getSelectedModelList()) {
                        if (name.equalsIgnoreCase(selectedModel.getCateName())) {
                            GroupDataItem dataItem = new GroupDataItem();
                            dataItem.setCateName(selectedModel.getCateName());
                            dataItem.setOptionName(selectedModel.getOptionName());
                            dataItem.setFilterId(selectedModel.getFilterId());
                            dataItem.setProductId(selectedModel.getProductId());
                            groupDataItemList.add(dataItem);
                        }
                    }
                    userSelectionResponseModel.setGroupData(groupDataItemList);
                    userSelectionResponseModelList.add(userSelectionResponseModel);
                }
                Gson gson = new Gson();
                String json = gson.toJson(userSelectionResponseModelList);
                Log.d("userSelection", json);
            } else {
                // Price alone counts as an active filter only when the rounded bounds differ from
                // those saved in filterAction. Saved 100–2500 and returned 100–2000 gives true; an
                // unchanged range gives false.
                isFilterClicked = maxPriceSel != max || minPriceSel != min;
                // No groups: the price range alone filters, once (productIds stays null).
                userSelectionResponseModelList = new ArrayList<>();
            }
            // Shared result list that all branches and the last pass append to.
            List<ProductModel> homePageProductResponseList = new ArrayList<>(0);
            LinkedHashSet<Integer> prId = new LinkedHashSet<>();
            List<Integer> productList = new ArrayList<>();
            LinkedHashSet<Integer> finalProduct = new LinkedHashSet<>();
            List<Integer> duplicates = new ArrayList<>();
            try {
                // id counts the non-empty groups; in the several-group case, a product qualifies
                // when its id turns up id times in duplicates.
                int id = 0;
                // With exactly one group, its product ids form the allowed set directly.
                if (userSelectionResponseModelList.size() == 1) {
                    for (UserSelectionResponseModel model : userSelectionResponseModelList) {
                        for (GroupDataItem dataItem : model.getGroupData()) {
                            prId.add(dataItem.getProductId());
                        }
                    }
                } else {
                    // Each group's ids are de-duplicated before being added, so a product appears
                    // at most once per group in duplicates, and its frequency equals the number of
                    // groups that contain it.
                    for (UserSelectionResponseModel model : userSelectionResponseModelList) {
                        LinkedHashSet<Integer> item = new LinkedHashSet<>();
                        for (GroupDataItem dataItem : model.getGroupData()) {
                            item.add(dataItem.getProductId());
                        }
                        if (item.size() > 0) {
                            id++;
                            duplicates.addAll(item);
                        }
                    }
                }
                if (userSelectionResponseModelList.size() == 1) {
                    List<Integer> prIdList = new ArrayList<>(prId);
                    // Products come from responseModel in response order and must lie in
                    // [minPrice, maxPrice] inclusive; the unrounded bounds are used here.
                    for (DataItem dataItem : responseModel.getData()) {
                        double productPrice = dataItem.getProductPrice().getPriceValue();
                        // An empty id set from the group adds nothing.
                        if (minPrice <= productPrice && maxPrice >= productPrice && prIdList.size() > 0) {
                            for (int k = 0; k < prIdList.size(); k++) {
                                if (prIdList.get(k) == dataItem.getId()) {
                                    ProductModel model = new ProductModel();
                                    model.setId(dataItem.getId());
                                    model.setName(dataItem.getName());
                                    DefaultPictureModel defaultPictureModel = new DefaultPictureModel();
                                    defaultPictureModel.setImageUrl(dataItem.getDefaultPictureModel().getImageUrl());
                                    model.setDefaultPictureModel(defaultPictureModel);
                                    model.setShortDescription(dataItem.getShortDescription());
                                    model.setCreatedOn(dataItem.getCreatedOn());
                                    ProductPrice productPrice1 = new ProductPrice();
                                    productPrice1.setDiscountPercentage(dataItem.getProductPrice().getDiscountPercentage());
                                    productPrice1.setPrice(dataItem.getProductPrice().getPrice());
                                    productPrice1.setPriceValue(dataItem.getProductPrice().getPriceValue());
                                    productPrice1.setProductId(dataItem.getId());
                                    model.setProductPrice(productPrice1);
                                    homePageProductResponseList.add(model);
                                }
                            }
                        }
                    }
                } else if (userSelectionResponseModelList.size() == 0) {
                    // With no groups, every product inside the price range is kept.
                    for (DataItem dataItem : responseModel.getData()) {
                        double productPrice = dataItem.getProductPrice().getPriceValue();
                        if (minPrice <= productPrice && maxPrice >= productPrice) {
                            ProductModel model = new ProductModel();
                            model.setId(dataItem.getId());
                            model.setName(dataItem.getName());
                            DefaultPictureModel defaultPictureModel = new DefaultPictureModel();
                            defaultPictureModel.setImageUrl(dataItem.getDefaultPictureModel().getImageUrl());
                            model.setDefaultPictureModel(defaultPictureModel);
                            model.setShortDescription(dataItem.getShortDescription());
                            model.setCreatedOn(dataItem.getCreatedOn());
                            ProductPrice productPrice1 = new ProductPrice();
                            productPrice1.setDiscountPercentage(dataItem.getProductPrice().getDiscountPercentage());
                            productPrice1.setPrice(dataItem.getProductPrice().getPrice());
                            productPrice1.setPriceValue(dataItem.getProductPrice().getPriceValue());
                            productPrice1.setProductId(dataItem.getId());
                            model.setProductPrice(productPrice1);
                            homePageProductResponseList.add(model);
                        }
                    }
                } else {
                    // keep only products present in every selected filter group
                    for (Integer prIds : new HashSet<>(duplicates)) {
                        // Groups {1,2} and {2,3} give duplicates [1,2,2,3] and id 2; only product
                        // 2 reaches frequency 2 and is kept.
                        int freq = Collections.frequency(duplicates, prIds);
                        if (freq == id) {
                            finalProduct.add(prIds);
                        }
                    }
                    // The surviving ids are matched against responseModel's data under the same
                    // inclusive price test as the one-group branch.
                    List<Integer> prIdList = new ArrayList<>(finalProduct);
                    for (DataItem dataItem : responseModel.getData()) {
                        double productPrice = dataItem.getProductPrice().getPriceValue();
                        if (minPrice <= productPrice && maxPrice >= productPrice && prIdList.size() > 0) {
                            for (int k = 0; k < prIdList.size(); k++) {
                                if (prIdList.get(k) == dataItem.getId()) {
                                    ProductModel model = new ProductModel();
                                    model.setId(dataItem.getId());
                                    model.setName(dataItem.getName());
                                    DefaultPictureModel defaultPictureModel = new DefaultPictureModel();
                                    defaultPictureModel.setImageUrl(dataItem.getDefaultPictureModel().getImageUrl());
                                    model.setDefaultPictureModel(defaultPictureModel);
                                    model.setShortDescription(dataItem.getShortDescription());
                                    model.setCreatedOn(dataItem.getCreatedOn());
                                    ProductPrice productPrice1 = new ProductPrice();
                                    productPrice1.setDiscountPercentage(dataItem.getProductPrice().getDiscountPercentage());
                                    productPrice1.setPrice(dataItem.getProductPrice().getPrice());
                                    productPrice1.setPriceValue(dataItem.getProductPrice().getPriceValue());
                                    productPrice1.setProductId(dataItem.getId());
                                    model.setProductPrice(productPrice1);
                                    homePageProductResponseList.add(model);
                                }
                            }
                        }
                    }
                }
                // The last pass appends after the group results, again over in-range products.
                // With a non-empty productIds, it adds the products whose ids are listed there;
                // with an empty list, it adds every in-range product. An id matched here and in a
                // group branch is listed twice.
                for (DataItem dataItem : responseModel.getData()) {
                    double productPrice = dataItem.getProductPrice().getPriceValue();
                    if (minPrice <= productPrice && maxPrice >= productPrice) {
                        if (productIds != null) {
                            if (productIds.size() > 0) {
                                for (int k = 0; k < productIds.size(); k++) {
                                    if (productIds.get(k) == dataItem.getId()) {
                                        ProductModel model = new ProductModel();
                                        model.setId(dataItem.getId());
                                        model.setName(dataItem.getName());
                                        DefaultPictureModel defaultPictureModel = new DefaultPictureModel();
                                        defaultPictureModel.setImageUrl(dataItem.getDefaultPictureModel().getImageUrl());
                                        model.setDefaultPictureModel(defaultPictureModel);
                                        model.setShortDescription(dataItem.getShortDescription());
                                        model.setCreatedOn(dataItem.getCreatedOn());
                                        ProductPrice productPrice1 = new ProductPrice();
                                        productPrice1.setDiscountPercentage(dataItem.getProductPrice().getDiscountPercentage());
                                        productPrice1.setPrice(dataItem.getProductPrice().getPrice());
                                        productPrice1.setPriceValue(dataItem.getProductPrice().getPriceValue());
                                        productPrice1.setProductId(dataItem.getId());
                                        model.setProductPrice(productPrice1);
                                        homePageProductResponseList.add(model);
                                    }
                                }
                            } else {
                                ProductModel model = new ProductModel();
                                model.setId(dataItem.getId());
                                model.setName(dataItem.getName());
                                DefaultPictureModel defaultPictureModel = new DefaultPictureModel();
                                defaultPictureModel.setImageUrl(dataItem.getDefaultPictureModel().getImageUrl());
                                model.setDefaultPictureModel(defaultPictureModel);
                                model.setShortDescription(dataItem.getShortDescription());
                                model.setCreatedOn(dataItem.getCreatedOn());
                                ProductPrice productPrice1 = new ProductPrice();
                                productPrice1.setDiscountPercentage(dataItem.getProductPrice().getDiscountPercentage());
                                productPrice1.setPrice(dataItem.getProductPrice().getPrice());
                                productPrice1.setPriceValue(dataItem.getProductPrice().getPriceValue());
                                productPrice1.setProductId(dataItem.getId());
                                model.setProductPrice(productPrice1);
                                homePageProductResponseList.add(model);
                            }
                        } else {
                            // With productIds null, the first in-range product met ends the whole
                            // loop over data items, so this pass adds nothing.
                            break;
                        }
                    }
                }
                // Display order is renumbered so that the "position" sort restores this filtered
                // order, not the original server order.
                for (int i = 0; i < homePageProductResponseList.size(); i++) {
                    homePageProductResponseList.get(i).setDisplayOrder(i);
                }
                // With no sort chosen, the filtered list is shown as built; otherwise it is put
                // into the adapter and the remembered sort is applied before loading.
                if (alreadySortClicked == -1) {
                    viewAllAdapter.loadData(homePageProductResponseList);
                } else {
                    viewAllAdapter.homePageProductResponses = homePageProductResponseList;
                    alReadySortClicked();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // On any failure while building, such as an item without a price, the full
                // original product list is shown again if there is one.
                if (homePageProductResponse != null && homePageProductResponse.getData() != null && homePageProductResponse.getData().size() > 0) {
                    viewAllAdapter.loadData(homePageProductResponse.getData());
                }
            }
        } else {
            // A null intent clears the filter state.
            isFilterClicked = false;
        }
        // Runs for every result, null data included, so the button colors always match the state
        // above.
        sortAndFilterColorChanged();
    }


    /**
     * Returns each value that occurs more than once, once only: [3,5,3,3] gives {3}, and an empty
     * list gives an empty set. HashSet.add returns false for a value already seen, and that is the
     * test used.
     */
    private Set<Integer> findDuplicates(List<Integer> listContainingDuplicates) {
        final Set<Integer> setToReturn = new HashSet<Integer>();
        final Set<Integer> set1 = new HashSet<Integer>();

        for (Integer yourInt : listContainingDuplicates) {
            if (!set1.add(yourInt)) {
                setToReturn.add(yourInt);
            }
        }
        return setToReturn;
    }

    /**
     * Computes the same set as findDuplicates: the values that occur more than once in intList.
     */
    public Set<Integer> getMultiSelection(List<Integer> intList) {

        Set<Integer> dupFree = new HashSet<>();
        Set<Integer> dupes = new HashSet<>();


        for (Integer integer : intList) {
            if (!dupFree.add(integer)) {
                dupes.add(integer);
            }
        }
        return dupes;

    }

    /**
     * Re-applies the remembered sort index to the adapter's current list and reloads it.
     */
    private void alReadySortClicked() {
        viewAllAdapter.loadData(doSortOption(alreadySortClicked));
    }

    /**
     * Light gray marks an active sort or filter, and white an inactive one. getContext() is used
     * without a null check, so this must run while the fragment is attached.
     */
    private void sortAndFilterColorChanged() {
        if (alreadySortClicked == -1) {
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        }
        if (isFilterClicked) {
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        } else {
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }
}
