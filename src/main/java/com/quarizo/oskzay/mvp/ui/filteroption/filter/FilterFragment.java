/*
 * Runs the filter screen: it builds groups of filter options and a price range from the host
 * activity's product response, opens a group in FilterSelectionFragment, and returns the chosen
 * options and price to the caller. initUi, run from onViewCreated, sets filterMainActivity and
 * filterAdapter before onResume reads them. A row click records its position, and on resume the
 * activity's pick goes to the adapter for that position. Apply packs the adapter's recorded picks
 * and the price labels into an Intent and finishes the activity; Reset reloads the groups and the
 * full price range.
 */
package com.quarizo.oskzay.mvp.ui.filteroption.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.FilterItem;
import com.quarizo.oskzay.model.filter.filternew.DataItemFilterMain;
import com.quarizo.oskzay.model.filter.filternew.FilterOptionItemNew;
import com.quarizo.oskzay.model.filter.selected.ItemsItem;
import com.quarizo.oskzay.model.filter.selected.SelectedModel;
import com.quarizo.oskzay.mvp.ui.filteroption.FilterMainActivity;
import com.quarizo.oskzay.mvp.ui.filteroption.FragmentListener;
import com.quarizo.oskzay.mvp.ui.filteroption.filterselection.FilterSelectionFragment;
import com.quarizo.oskzay.networking.response.ProductsResponse;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FilterFragment
        extends Fragment
        implements FilterAdapter.FilterViewClick {

    @BindView(R.id.rv_categories)
    RecyclerView rvCategories;
    Unbinder unbinder;
    @BindView(R.id.lin_cate_filter)
    LinearLayout linCateFilter;
    @BindView(R.id.txt_min_price)
    TextView txtMinPrice;
    @BindView(R.id.txt_max_price)
    TextView txtMaxPrice;
    @BindView(R.id.lin_seek_bar)
    LinearLayout linSeekBar;
    @BindView(R.id.btn_addtoCart)
    Button btnAddtoCart;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.addtoCartLayout)
    LinearLayout addtoCartLayout;
    @BindView(R.id.fixedLayout)
    CardView fixedLayout;
    @BindView(R.id.view_lin)
    View viewLin;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;

    private FilterAdapter filterAdapter;

    private FragmentListener mListener;
    private Context mContext;
    private FilterMainActivity filterMainActivity;
    private ProductsResponse productDetailResponse;
    private int categoryId = 0;

    /**
     * Bounds of the product price range, copied from the response in setSeekBar; they stay 0.0
     * when the response has no range.
     */
    private Double minPrice = 0.0;
    private Double maxPrice = 0.0;

    private String[] arrayLength;

    /**
     * Row chosen last in viewClickFilterItem; onResume writes the returned pick back to
     * currentPos.
     */
    private DataItemFilterMain currentFilter;
    private int currentPos;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentListener; any other host fails at attach time.
        if (context instanceof FragmentListener) {
            mListener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.setTitle(getString(R.string.filter));

        // On return from FilterSelectionFragment, the activity's pick is written to the row
        // recorded by viewClickFilterItem. The pick is cleared once applied, so a later resume
        // does not append it again.
        if (filterMainActivity.dateSelectedItem != null) {
            filterAdapter.changeData(filterMainActivity.dateSelectedItem, currentPos);
            filterMainActivity.dateSelectedItem = null;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
    }

    private void initUi() {
        // The cast assumes the host is FilterMainActivity; the response it returns feeds both the
        // list and the price bar, so it is read before initRv and setSeekBar.
        filterMainActivity = (FilterMainActivity) getActivity();
        productDetailResponse = filterMainActivity.getDetails();
        initRv();
        uiListener();
        setSeekBar();
    }

    private void initRv() {
        filterAdapter = new FilterAdapter(this, mContext);
        rvCategories.setLayoutManager(new LinearLayoutManager(mContext));
        rvCategories.setAdapter(filterAdapter);
        loadData();
    }

    private void loadData() {
        filterAdapter.loadDataToAdapter(getDateFilterData());
    }

    private List<DataItemFilterMain> getDateFilterData() {
        List<DataItemFilterMain> commentDataList = new ArrayList<>(0);
        // A LinkedHashSet drops repeated attribute names while keeping the order in which each
        // name first appears, and that order becomes the row order.
        Set<String> nameSet = new LinkedHashSet<>();
        List<DataItemFilterMain> list = new ArrayList<>(0);
        // With no unfiltered items, the category section is hidden and an empty list is returned,
        // so the list shows no rows.
        if (productDetailResponse.getNotFilteredItems() != null && productDetailResponse.getNotFilteredItems().size() > 0) {

            linCateFilter.setVisibility(View.VISIBLE);

            for (FilterItem filtervalue : productDetailResponse.getNotFilteredItems()) {
                nameSet.add(filtervalue.getSpecificationAttributeName());
            }

            for (String categoriesName : nameSet) {
                DataItemFilterMain item = new DataItemFilterMain();
                item.setItemName(categoriesName);
                List<FilterOptionItemNew> optionItemNews = new ArrayList<>();
                // Each group scans the whole item list again, so building takes groups times items
                // comparisons.
                for (FilterItem category : productDetailResponse.getNotFilteredItems()) {



                    // Names in the set are distinct only by exact case, and matching here uses
                    // exact case too. "Color" and "color" therefore become two groups, each
                    // holding only its own options.
                    if (categoriesName.equals(category.getSpecificationAttributeName())) {
                        FilterOptionItemNew filterOptionItemNew = new FilterOptionItemNew();
                        filterOptionItemNew.setItemSubName(category.getSpecificationAttributeOptionName());
                        filterOptionItemNew.setFilterId(category.getFilterId());
                        filterOptionItemNew.setProductId(category.getProductId());
                        optionItemNews.add(filterOptionItemNew);
                        // The same list is set again on every match; the last call comes after the
                        // last add, so the group ends up with all of its options.
                        item.setFilterOption(optionItemNews);
                    }
                }
                list.add(item);
            }
        } else
            linCateFilter.setVisibility(View.GONE);
        return list;
    }

    private void uiListener() {

        // The layout's cart and buy buttons serve as Reset and Apply here; onViewClicked tells
        // them apart by id.
        btnAddtoCart.setText(getString(R.string.reset));
        btnBuyNow.setText(getString(R.string.apply));

    }

    private void setSeekBar() {

        // The bar works on a fixed 0 to 100 scale rather than on prices; setTextValues maps its
        // positions onto minPrice..maxPrice. Without a price range the bar is hidden, but its
        // listener is still attached.
        if (productDetailResponse != null && productDetailResponse.getPriceRange() != null) {
            minPrice = productDetailResponse.getPriceRange().getFrom();
            maxPrice = productDetailResponse.getPriceRange().getTo();
            setTextValues(100f, 0f);
            rangeSeekBar.setRange(0f, 100f);
            rangeSeekBar.setValue(0f, 100f);
        } else {
            linSeekBar.setVisibility(View.GONE);
        }

        rangeSeekBar.setIndicatorTextDecimalFormat("0");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Arguments go max first, matching setTextValues.
                setTextValues(max, min);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

    }

    private void setTextValues(float max, float min) {
        try {
            // Positions are rounded and then integer-divided by 10, so 0..9 maps to step 0 and 100
            // maps to step 10.
            int d = Math.round(max);
            int l = Math.round(min);

            // price range split into ten steps; seek bar positions snap to whole steps
            double step = (this.maxPrice - this.minPrice) / 10;

            // Example with a range of 1000..11000: step is 1000; a left thumb at 37 gives 37/10 =
            // 3, so 4000, and a right thumb at 100 gives 11000. The labels show only the int part.
            Double minPrice = this.minPrice + step * (l / 10);
            Double maxPrice = this.minPrice + step * (d / 10);

            // applyAction later parses these labels back after removing " MMK" and commas, so the
            // label format and that parsing have to agree.
            txtMinPrice.setText(cutNull(AppUtils.getMMKString(txtMinPrice.getTextSize(), String.valueOf(minPrice.intValue()), 0)));
            txtMaxPrice.setText(cutNull(AppUtils.getMMKString(txtMaxPrice.getTextSize(), String.valueOf(maxPrice.intValue()), 0)));


        } catch (Exception e) {
            // Any failure here leaves the labels as they were and is only logged.
            e.printStackTrace();
        }


    }

    private String[] getStringLength() {
        arrayLength = new String[10];
        for (int i = 0; i < 10; i++) {
            arrayLength[i] = "|";
        }
        return arrayLength;
    }


    @Override
    public void viewClickFilterItem(DataItemFilterMain item, int pos) {
        currentPos = pos;
        currentFilter = item;
        Bundle bundle = new Bundle();
        // The group goes to FilterSelectionFragment under the key "item"; the position stored
        // above is what ties the returned pick to this row.
        bundle.putSerializable("item", item);
        FilterSelectionFragment selectionFragment = new FilterSelectionFragment();
        selectionFragment.setArguments(bundle);
        mListener.nextFragment(selectionFragment);
    }

    private String cutNull(Object s) {
        return AppUtils.cutNull(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings; the view fields stay null until the view is
        // created again.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_addtoCart, R.id.btn_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addtoCart:
                resetAction();
                break;
            case R.id.btn_buy_now:
                applyAction();
                break;
        }
    }

    private void resetAction() {
        // loadData rebuilds the groups from the response and clears the adapter's recorded picks.
        loadData();
        rangeSeekBar.setValue(0f, 100f);
        // The labels are set from the stored bounds directly, so Apply right after Reset reads
        // back the full range.
        txtMinPrice.setText(cutNull(AppUtils.getMMKString(txtMinPrice.getTextSize(), String.valueOf(minPrice), 0)));
        txtMaxPrice.setText(cutNull(AppUtils.getMMKString(txtMaxPrice.getTextSize(), String.valueOf(maxPrice), 0)));
    }

    private void applyAction() {

        String price;
        try {
            // Labels become numbers again once the " MMK" suffix and thousands commas are removed;
            // labels of 4,000 MMK and 11,000 MMK give price "4000.0-11000.0". If either label
            // fails to parse, "0-0" is sent instead.
            Double minPrice = Double.parseDouble(txtMinPrice.getText().toString().replace(" MMK", "").replace(",", ""));
            Double maxPrice = Double.parseDouble(txtMaxPrice.getText().toString().replace(" MMK", "").replace(",", ""));
            price = minPrice + "-" + maxPrice;
        } catch (Exception e) {
            e.printStackTrace();
            price = "0-0";
        }

        // Read straight from the adapter: the groups reported through changeData since the last
        // load.
        List<DataItemFilterMain> dataItemSlected = filterAdapter.dataItemSlected;
        SelectedModel selectedModel = new SelectedModel();
        List<com.quarizo.oskzay.model.filter.selected.FilterItem> list = new ArrayList<>();
        if (dataItemSlected != null && dataItemSlected.size() > 0) {
            for (DataItemFilterMain item : dataItemSlected) {
                com.quarizo.oskzay.model.filter.selected.FilterItem filterItem = new com.quarizo.oskzay.model.filter.selected.FilterItem();
                filterItem.setCategoryName(item.getItemName());
                // Groups with no picked names are left out of the result. Each picked name is
                // matched against the group's options without regard to case, and each matching
                // option becomes one ItemsItem carrying its name, filter id and product id.
                if (item.getSelectedName().size() > 0) {
                    List<ItemsItem> itemsItems = new ArrayList<>(0);
                    for (int i = 0; i < item.getSelectedName().size(); i++) {
                        for (FilterOptionItemNew oPi : item.getFilterOption()) {
                            if (item.getSelectedName().get(i).equalsIgnoreCase(oPi.getItemSubName())) {

                                ItemsItem itemsItem = new ItemsItem();
                                itemsItem.setSubItme(oPi.getItemSubName());
                                itemsItem.setId(oPi.getFilterId());
                                itemsItem.setProductId(oPi.getProductId());

                                itemsItems.add(itemsItem);
                            }
                        }

                    }
                    filterItem.setItems(itemsItems);
                    list.add(filterItem);
                }
            }
        }

        selectedModel.setFilter(list);

        Intent data = new Intent();
        data.putExtra("price", price);
        data.putExtra("category",selectedModel);
        // The calling screen receives result code 1000 with the extras "price" and "category"; the
        // activity is finished right after.
        filterMainActivity.setResult(1000, data);
        getActivity().finish();
    }
}
