/*
 * Runs the filter screen: a price range slider plus a two-level category list built from the host
 * activity's product response, with the choices sent back as an activity result. When the view is
 * created, the fragment reads the response, groups its unfiltered items by attribute name for the
 * category list, and restores the slider from values kept on the application object. Tapping a
 * category fills the option list, and tapping an option toggles it in dataModels, while
 * MyApplication.alreadySelected carries selections from one opening of the screen to the next.
 * Apply merges both lists, stores the result and the slider positions on the application, and
 * finishes the activity with result code 1000; Reset clears them.
 */
package com.quarizo.oskzay.mvp.ui.filterupdatedui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.model.FilterItem;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.FragmentListenerNew;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.adapter.CategoriesAdapter;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.adapter.CategoriesListAdapter;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.FilterNewUpDateModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.FilterSubDataModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.SelectedModel;
import com.quarizo.oskzay.mvp.ui.filterupdatedui.model.selectedmodel.UserSelectedList;
import com.quarizo.oskzay.networking.response.ProductsResponse;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves as the callback for both adapters: onCateClicked for the category list and
 * onSubViewClicked for the option list.
 */
public class FilterFragmentUpdate extends Fragment implements CategoriesAdapter.OnViewClicked, CategoriesListAdapter.OnSubClick {


    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    @BindView(R.id.txt_min_price)
    TextView txtMinPrice;
    @BindView(R.id.txt_max_price)
    TextView txtMaxPrice;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;
    @BindView(R.id.lin_seek_bar)
    LinearLayout linSeekBar;
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.lin_price)
    LinearLayout linPrice;
    @BindView(R.id.imgh_view)
    ImageView imghView;
    @BindView(R.id.rv_cate_list)
    RecyclerView rvCateList;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.edt_cate_search)
    EditText edtCateSearch;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.txt_no_record)
    CustomTextView noRecordFound;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.txt_cate)
    TextView txtCate;
    @BindView(R.id.lin_price_data)
    LinearLayout linPriceData;
    Unbinder unbinder;

    private Context mContext;
    private FilterMainActivityNew filterMainActivity;
    private FragmentListenerNew mListener;
    private CategoriesListAdapter listAdapter;
    private CategoriesAdapter categoriesAdapter;
    private ProductsResponse productDetailResponse;
    private MyApplication myApplication;

    private ViewTreeObserver observer;
    /**
     * Option list of the category now shown, without any search filter; the search watcher filters
     * from it and onSubViewClicked writes toggled models back into it.
     */
    private List<FilterSubDataModel> getGroupValuess;
    /**
     * Set by any option tap; applyAction uses it to decide whether to prune earlier selections and
     * whether to keep the result on the application.
     */
    boolean subViewClicked = false;
    /**
     * Working copy of the clicked category's options; getGroupValuess rewrites it in place.
     */
    private ArrayList<FilterSubDataModel> selectedModelList = new ArrayList<>(0);

    /**
     * The chained assignment starts both bounds at 0.0; they are boxed, so the comparisons in
     * priceAction unbox them.
     */
    private Double minPrice, maxPrice = minPrice = 0.0;
    /**
     * A copy-on-write list, so removing entries inside the loops below never throws
     * ConcurrentModificationException; applyAction may replace it with the application's list.
     */
    private List<FilterSubDataModel> dataModels = new CopyOnWriteArrayList<>();
    private int leftvalInt = 0;
    private int rightValInt = 0;
    private boolean isAlreadyAdded;
    private boolean isFirst = false;
    private int count = 0;
    /**
     * Sent back as the resetData extra; true only after Reset and before any later slider move or
     * option tap.
     */
    private boolean isPreviousDataReset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_filters_update, container, false);
        // Binds the @BindView fields to this view; onDestroyView releases the binding, so the view
        // fields are usable only between the two calls.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement FragmentListenerNew; any other host fails here with a
        // RuntimeException during attach.
        if (context instanceof FragmentListenerNew) {
            mListener = (FragmentListenerNew) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached host is not kept; onResume is its only user.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.setTitle(getString(R.string.filter));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding in onCreateView, so initUi and everything it calls can use every
        // bound view.
        initUi();
    }

    private void initUi() {
        // The cast assumes the host is FilterMainActivityNew; getDetails and setResult are later
        // called on it.
        filterMainActivity = (FilterMainActivityNew) getActivity();
        // The application object outlives this screen and holds the slider positions and
        // selections between openings.
        myApplication = (MyApplication) getContext().getApplicationContext();
        uiListener();
        hideKeyboard();

    }

    private void initRv() {

        listAdapter = new CategoriesListAdapter(getContext(), this);
        rvCateList.setLayoutManager(new LinearLayoutManager(mContext));
        rvCateList.setAdapter(listAdapter);
        // Category groups come from the response's unfiltered items; the option list starts empty
        // until a category is tapped.
        categoriesAdapter = new CategoriesAdapter(getContext(), this, filterNewUpDateModel(productDetailResponse.getNotFilteredItems()));
        rvCate.setLayoutManager(new LinearLayoutManager(mContext));
        rvCate.setAdapter(categoriesAdapter);

    }

    private void uiListener() {
        imgClose.setVisibility(View.GONE);
        productDetailResponse = filterMainActivity.getDetails();

        // Without a price range, both bounds stay 0.0 and the price row is hidden; priceAction
        // then also keeps the price data panel hidden, because it needs both bounds non-zero.
        if (productDetailResponse != null && productDetailResponse.getPriceRange() != null) {
            minPrice = productDetailResponse.getPriceRange().getFrom();
            maxPrice = productDetailResponse.getPriceRange().getTo();
        } else {
            minPrice = 0.0;
            maxPrice = 0.0;
            linPrice.setVisibility(View.GONE);
        }

        //initialize ui
        initRv();
        // Opens the screen on the price section; priceAction uses categoriesAdapter, so initRv
        // must run first.
        priceAction();

        // Both saved positions at 0 means no earlier apply stored a range, so the slider starts at
        // the full 0 to 100 span; otherwise the positions saved by applyAction are restored and
        // the labels recomputed.
        if (myApplication.leftValInt == 0 && myApplication.rightValInt == 0) {
            setTextValues(100, 0);
            rangeSeekBar.setValue(0, 100);
        } else {
            rangeSeekBar.setValue(myApplication.leftValInt, myApplication.rightValInt);
            setTextValues(myApplication.rightValInt, myApplication.leftValInt);
        }
        rangeSeekBar.setRange(0, 100);
        //text decimal format 0
        rangeSeekBar.setIndicatorTextDecimalFormat("0");

        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                // Labels follow every change, by touch or by code, and any change marks the
                // selection as no longer a reset.
                setTextValues(rightValue, leftValue);
                isPreviousDataReset = false;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        edtCateSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A non-empty query shows the close icon and a filtered list; clearing it restores
                // the full option list and hides the no-record view.
                if (s.toString().length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    ArrayList<FilterSubDataModel> filterList = new ArrayList<>(0);

                    // Matching ignores case and looks anywhere in the name, so typing "re" keeps
                    // "Red" and "Green"; getGroupValuess itself is not changed, only what the
                    // adapter shows.
                    for (FilterSubDataModel model : getGroupValuess) {

                        if (model.getOptionName().toLowerCase().contains(s.toString().toLowerCase())) {
                            filterList.add(model);
                        }
                    }

                    if (filterList.size() > 0) {
                        noRecord(false);
                        listAdapter.loadDatas(filterList, "");
                    } else {
                        // No match hides the list and shows the no-record text, leaving the
                        // adapter's previous data in place.
                        noRecord(true);

                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                    noRecord(false);
                    listAdapter.loadDatas(getGroupValuess, "");
                }
            }
        });


    }

    private void noRecord(boolean isNoRecord) {
        if (isNoRecord) {
            noRecordFound.setVisibility(View.VISIBLE);
            rvCateList.setVisibility(View.GONE);
        } else {
            noRecordFound.setVisibility(View.GONE);
            rvCateList.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Takes the right value first. Slider positions 0 to 100 are turned into prices: the span max
     * minus min is split into ten steps, and each position is cut to its tens by integer division
     * before scaling. With min 1000, max 11000, left 37 and right 100, the step is 1000; left
     * gives 37 / 10 = 3, so 4000, and right gives 10, so 11000. The rounded positions stay in
     * leftvalInt and rightValInt for applyAction to save.
     */
    private void setTextValues(float rightValue, float leftValue) {
        try {
            leftvalInt = Math.round(leftValue);
            rightValInt = Math.round(rightValue);
            Double leftValue1 = Double.parseDouble(String.valueOf(leftValue));
            Double rightValue1 = Double.parseDouble(String.valueOf(rightValue));

            Double mLeftPer = 100 / rightValue1;

            Double mRightPer = maxPrice / mLeftPer;


            Double mLeftPer2 = 100 / leftValue1;

            double mLeftPer3 = (maxPrice - minPrice) / 10;
            // slider positions are mapped to the price range in steps of ten
            double mLeftPer4 = leftvalInt / 10;


            // This local shadows the field of the same name; the field keeps the rounded int.
            double rightValInt = this.rightValInt / 10;
            Double minPriceVal = minPrice + (mLeftPer3 * mLeftPer4);
            Double maxPriceVal = minPrice + (mLeftPer3 * rightValInt);

            // Labels show whole units formatted by AppUtils.getMMKString; applyAction parses them
            // back by stripping " MMK" and commas, so the two formats must stay in step.
            txtMinPrice.setText(cutNull(AppUtils.getMMKString(txtMinPrice.getTextSize(), String.valueOf(minPriceVal.intValue()), 0)));
            txtMaxPrice.setText(cutNull(AppUtils.getMMKString(txtMaxPrice.getTextSize(), String.valueOf(maxPriceVal.intValue()), 0)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String cutNull(Object obj) {
        return AppUtils.cutNull(obj);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Groups items by attribute name, keeping first-seen order: items Color:Red, Size:M,
     * Color:Blue give Color with Red and Blue, then Size with M. Each option keeps its item's
     * filter id and product id.
     */
    private List<FilterNewUpDateModel> filterNewUpDateModel(List<FilterItem> item) {

        List<FilterNewUpDateModel> parentData = new ArrayList<>();

        LinkedHashSet<String> set = new LinkedHashSet<>();

        for (FilterItem data : item) {
            set.add(data.getSpecificationAttributeName());
        }

        List<String> groupValues = new ArrayList<>(set);

        // Scans all items once per group, so the cost grows with groups times items.
        for (int i = 0; i < groupValues.size(); i++) {
            List<FilterSubDataModel> subDataModelList = new ArrayList<>();
            FilterNewUpDateModel parentDataModel = new FilterNewUpDateModel();
            parentDataModel.setSpecificationAttributeName(groupValues.get(i));
            for (FilterItem data : item) {
                if (groupValues.get(i).equals(data.getSpecificationAttributeName())) {
                    FilterSubDataModel subModel = new FilterSubDataModel();
                    subModel.setFilterId(data.getFilterId());
                    subModel.setProductId(data.getProductId());
                    subModel.setAttributeName(groupValues.get(i));
                    subModel.setOptionName(data.getSpecificationAttributeOptionName());
                    subDataModelList.add(subModel);
                    // Set on every match, always with the same list, so each group ends up holding
                    // all its options.
                    parentDataModel.setSubDataModels(subDataModelList);
                }

            }

            parentData.add(parentDataModel);


        }

        return parentData;

    }

    /**
     * ButterKnife routes these four views here: close search, apply, price row and reset.
     */
    @OnClick({R.id.img_close, R.id.btn_apply, R.id.lin_price, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                searchCloseAction();
                break;
            case R.id.btn_apply:

                applyAction();
                break;
            case R.id.lin_price:
                priceAction();
                break;
            case R.id.btn_reset:
                resetFilterOption();
                break;
        }
    }

    private void searchCloseAction() {
        edtCateSearch.setText("");

    }

    private void priceAction() {
        // Clears any search before the option list is hidden, so the search watcher resets the
        // list.
        edtCateSearch.setText("");
        imgArrow.setVisibility(View.VISIBLE);
        relSearch.setVisibility(View.GONE);
        // -1 removes the highlight from every category, since the price section is now the active
        // one.
        categoriesAdapter.selectedPosition = -1;
        categoriesAdapter.notifyDataSetChanged();
        // The price data panel shows only when both bounds are non-zero, as set in uiListener.
        if (minPrice != 0 && maxPrice != 0) {
            linPriceData.setVisibility(View.VISIBLE);
        }

        txtCate.setTextColor(getResources().getColor(R.color.accent));
        rvCateList.setVisibility(View.GONE);
        // The keyboard is hidden after 100 ms; the check skips this when the fragment has left its
        // activity or the binding was released, since unbinding nulls edtCateSearch.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null || edtCateSearch == null) {
                    return;
                }
                edtCateSearch.clearFocus();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).
                        hideSoftInputFromWindow(edtCateSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);


    }

    public void showKeyboard() {
        // requireNonNull throws if the fragment is not attached; toggleSoftInput with SHOW_FORCED
        // opens the keyboard.
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Builds the final selection from this opening's picks (dataModels) and earlier ones
     * (alreadySelected), saves it and the slider to the application, and returns the price, reset
     * flag and categories to the host.
     */
    public void applyAction() {

        try {

            // With new picks: unless an option was tapped this time, earlier entries with the same
            // names are dropped first, then the rest of the earlier selection is merged in.
            // Without new picks, the earlier selection is taken over as is and the application
            // gets a fresh list to refill below.
            if (dataModels.size() > 0) {
                if (myApplication.alreadySelected == null) {
                    myApplication.alreadySelected = new ArrayList<>();
                } else {
                    if (!subViewClicked) {
                        removeItemFromPreviousList(dataModels);
                    }
                    dataModels.addAll(myApplication.alreadySelected);
                    myApplication.alreadySelected.clear();
                }
            } else {
                if (myApplication.alreadySelected == null) {
                    myApplication.alreadySelected = new ArrayList<>();
                }
                dataModels = myApplication.alreadySelected;
                myApplication.alreadySelected = new ArrayList<>(0);

            }

            // groupData drops duplicates, as judged by the model's equals, while keeping order;
            // only selected entries go back into alreadySelected for the next opening.
            List<FilterSubDataModel> subDataModels = groupData(dataModels);
            for (FilterSubDataModel model : subDataModels) {
                if (model.isSelected()) {
                    myApplication.alreadySelected.add(model);
                }

            }
            // Saved positions are what uiListener restores the slider from next time.
            myApplication.rightValInt = rightValInt;
            myApplication.leftValInt = leftvalInt;
            String price = "0-0";
            // price stays "0-0" unless both labels parse; a label such as "1,000 MMK" parses to
            // 1000.0, giving a string like "1000.0-11000.0".
            try {
                Double minprice = Double.parseDouble(txtMinPrice.getText().toString().replace(" MMK", "").replace(",", ""));
                Double maxPrice = Double.parseDouble(txtMaxPrice.getText().toString().replace(" MMK", "").replace(",", ""));
                price = minprice + "-" + maxPrice;
                myApplication.alreadySelectedPrice = price;
            } catch (Exception ex) {
                ex.printStackTrace();
                myApplication.alreadySelectedPrice = "0-0";
            }
            UserSelectedList userSelectedList = new UserSelectedList();

            List<SelectedModel> selectedModelsList = new ArrayList<>();
            // Each selected option is matched by name, ignoring case, against every unfiltered
            // item, so an option shared by two products yields two SelectedModel entries, each
            // with its own product id and filter id.
            if (subDataModels.size() > 0) {
                for (FilterSubDataModel model : subDataModels) {
                    for (FilterItem item : productDetailResponse.getNotFilteredItems()) {
                        if (model.getOptionName().equalsIgnoreCase(item.getSpecificationAttributeOptionName())
                                && model.isSelected()) {
                            SelectedModel selectedModel = new SelectedModel();
                            selectedModel.setCateName(item.getSpecificationAttributeName());
                            selectedModel.setOptionName(item.getSpecificationAttributeOptionName());
                            selectedModel.setSelected(true);
                            selectedModel.setProductId(item.getProductId());
                            selectedModel.setFilterId(item.getFilterId());
                            selectedModelsList.add(selectedModel);
                        }
                    }
                }
            }


            userSelectedList.setSelectedModelList(selectedModelsList);
            // The list is kept on the application only after an option tap; in that case the
            // category extra below holds this same list.
            if (subViewClicked) {
                myApplication.selectedModelLis = userSelectedList;
            }

            Intent intent = new Intent();
            intent.putExtra("price", price);
            intent.putExtra("resetData", isPreviousDataReset);
            if (!subViewClicked) {
                intent.putExtra("category", userSelectedList);
            } else {
                intent.putExtra("category", myApplication.selectedModelLis);
            }

            // Result code 1000 carries the price, resetData and category extras before the
            // activity finishes; any exception in this method is printed and the screen stays
            // open.
            filterMainActivity.setResult(1000, intent);
            Objects.requireNonNull(getActivity()).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LinkedHashSet removes duplicates by equals and hashCode while keeping first-seen order.
     */
    private List<FilterSubDataModel> groupData(List<FilterSubDataModel> dataModels) {
        LinkedHashSet<FilterSubDataModel> set = new LinkedHashSet<>(dataModels);

        List<FilterSubDataModel> arrayList = new ArrayList<>(set);

        return arrayList;
    }

    /**
     * Rebuilds the given list as one model per distinct option name, carrying only the name and a
     * selected flag taken from getMerchedData. isDefault true reads flags from alreadySelected and
     * also copies matching earlier picks into dataModels; false reads flags from dataModels.
     */
    private List<FilterSubDataModel> getGroupValuess(ArrayList<FilterSubDataModel> subDataModels, boolean isDefault) {
        LinkedHashSet<String> set = new LinkedHashSet<>();

        for (FilterSubDataModel data : subDataModels) {
            // Capitalizes only the first letter, so "red" and "Red" merge into one "Red" entry; an
            // empty option name makes substring throw.
            set.add(data.getOptionName().substring(0, 1).toUpperCase() + data.getOptionName().substring(1));
        }

        // The input list is cleared and refilled in place, so the caller's list and the returned
        // list are the same object, now holding new models without ids.
        subDataModels.clear();
        List<String> groupValues = new ArrayList<>(set);

        for (String datas : groupValues) {
            FilterSubDataModel subModel = new FilterSubDataModel();
            List<FilterSubDataModel> models = getMerchedData(datas, isDefault);
            subModel.setOptionName(datas);
            for (FilterSubDataModel dataModel : models) {
                // If several entries match, the flag of the last one wins.
                if (datas.equalsIgnoreCase(dataModel.getOptionName())) {
                    subModel.setSelected(dataModel.isSelected());
                }
            }
            subDataModels.add(subModel);

        }
        return subDataModels;
    }

    /**
     * With isDefault, each earlier pick named like datas, ignoring case, is appended to dataModels
     * on every call, and alreadySelected is returned (or an empty list when there is none);
     * without it, dataModels itself is returned.
     */
    private List<FilterSubDataModel> getMerchedData(String datas, boolean isDefault) {
        if (myApplication.alreadySelected != null) {
            for (FilterSubDataModel model : myApplication.alreadySelected) {
                if (datas.equalsIgnoreCase(model.getOptionName()) && isDefault) {
                    dataModels.add(model);
                }

            }
        }
        if (!isDefault) {
            return dataModels;
        } else if (myApplication.alreadySelected == null) {
            return new ArrayList<>();
        } else {
            return myApplication.alreadySelected;
        }

    }

    private void checkAlreadyAdded(FilterSubDataModel futureModel) {
        if (myApplication.alreadySelected != null) {
            for (FilterSubDataModel model : dataModels) {
                for (int i = 0; i < dataModels.size(); i++) {
                    if (model.getOptionName().equalsIgnoreCase(futureModel.getOptionName())) {
                        dataModels.remove(i);
                    }
                }

            }
        }

    }

    private List<FilterSubDataModel> getAlreadySelectGroupValues(ArrayList<FilterSubDataModel> subDataModels) {
        LinkedHashSet<String> set = new LinkedHashSet<>();

        for (FilterSubDataModel data : subDataModels) {
            set.add(data.getOptionName().substring(0, 1).toUpperCase() + data.getOptionName().substring(1));
        }

        subDataModels.clear();
        List<String> groupValues = new ArrayList<>(set);

        for (String datas : groupValues) {
            FilterSubDataModel subModel = new FilterSubDataModel();

            subModel.setOptionName(datas);
            for (FilterSubDataModel dataModel : myApplication.alreadySelected) {
                if (datas.equalsIgnoreCase(dataModel.getOptionName())) {
                    subModel.setSelected(dataModel.isSelected());
                }
            }
            subDataModels.add(subModel);

        }
        return subDataModels;
    }

    /**
     * Restores the full slider span and the price view, then drops every selection from this
     * opening and from earlier ones and reloads the category list.
     */
    private void resetFilterOption() {
        rangeSeekBar.setRange(0, 100);
        rangeSeekBar.setValue(0, 100);
        priceAction();
        // Set after the slider calls, so it ends true whether or not they fired the range
        // listener, which clears it.
        isPreviousDataReset = true;
        // With a stored selection, it and every working list are cleared and the categories are
        // rebuilt from the response already read; otherwise an empty UserSelectedList is stored
        // and the categories are rebuilt from a fresh getDetails call.
        if (myApplication.alreadySelected != null) {
            myApplication.alreadySelected.clear();
            dataModels.clear();
            selectedModelList.clear();
            myApplication.selectedModelLis = null;
            listAdapter.selectedPos = -1;
            categoriesAdapter.loadCateList(filterNewUpDateModel(productDetailResponse.getNotFilteredItems()));
        } else {
            myApplication.selectedModelLis = new UserSelectedList();
            categoriesAdapter.loadCateList(filterNewUpDateModel(filterMainActivity.getDetails().getNotFilteredItems()));
            dataModels.clear();
        }

    }


    /**
     * Switches from the price view to the option view for the tapped category, clearing any search
     * and list highlight first.
     */
    @Override
    public void onCateClicked(FilterNewUpDateModel model) {

        count++;
        linPriceData.setVisibility(View.GONE);
        txtCate.setTextColor(getResources().getColor(R.color.black));
        imgArrow.setVisibility(View.GONE);
        rvCateList.setVisibility(View.VISIBLE);
        relSearch.setVisibility(View.VISIBLE);
        selectedModelList.clear();
        listAdapter.selectedPos = -1;
        edtCateSearch.setText("");
        selectedModelList.addAll(model.getSubDataModels());
        // Both calls work on selectedModelList in place: the first, with true, copies matching
        // earlier picks into dataModels; the second, with false, rebuilds the same list with flags
        // from dataModels. So the field and the adapter end up sharing one list object.
        getGroupValuess = getGroupValuess(selectedModelList, true);
        listAdapter.loadData(getGroupValuess(selectedModelList, false), model.getSpecificationAttributeName());

    }

    /**
     * Toggles one option and keeps dataModels, alreadySelected and getGroupValuess in step; the
     * two branches differ only in how the adapter is refreshed.
     */
    @Override
    public void onSubViewClicked(FilterSubDataModel data, String cateName, int pos) {
        subViewClicked = true;
        isPreviousDataReset = false;


        // True when a search is active and the adapter's productDetailResponse list is non-empty,
        // meaning a filtered list is on screen.
        if (edtCateSearch.getText().toString().length() > 0 && listAdapter.productDetailResponse.size() > 0) {
            int index = 0;
            // index ends at the last case-insensitive name match: with Red, Blue, Green and data
            // Blue it is 1.
            for (int i = 0; i < getGroupValuess.size(); i++) {
                if (getGroupValuess.get(i).getOptionName().equalsIgnoreCase(data.getOptionName())) {
                    index = i;
                }
            }

            // Earlier entries named like any current pick are dropped from alreadySelected, so
            // applyAction does not merge them back.
            removeItemFromPreviousList(dataModels);
            // A selected option is cleared and every entry with its name leaves dataModels; an
            // unselected one is marked and appended.
            if (data.isSelected()) {
                data.setSelected(false);
                for (int i = 0; i < dataModels.size(); i++) {
                    if (dataModels.get(i).getOptionName().equalsIgnoreCase(data.getOptionName())) {
                        dataModels.get(i).setSelected(false);
                        dataModels.remove(i);
                    }
                }
            } else {
                data.setSelected(true);
                dataModels.add(data);
            }
            getGroupValuess.set(index, data);

            // Only a refresh here, so the filtered search results stay on screen; the other branch
            // reloads the full list.
            listAdapter.notifyDataSetChanged();
        } else {
            int index = 0;
            for (int i = 0; i < getGroupValuess.size(); i++) {
                if (getGroupValuess.get(i).getOptionName().equalsIgnoreCase(data.getOptionName())) {
                    index = i;
                }
            }

            removeItemFromPreviousList(dataModels);
            if (data.isSelected()) {
                data.setSelected(false);
                for (int i = 0; i < dataModels.size(); i++) {
                    if (dataModels.get(i).getOptionName().equalsIgnoreCase(data.getOptionName())) {
                        dataModels.get(i).setSelected(false);
                        dataModels.remove(i);
                    }
                }
            } else {
                data.setSelected(true);
                dataModels.add(data);
            }

            getGroupValuess.set(index, data);
            // The full option list is reloaded with the toggled model written back at its index.
            listAdapter.loadDatas(getGroupValuess, "");
        }


    }


    public void hideKeyboard() {
        // Needs an attached activity; with nothing focused there is no window token and nothing is
        // hidden.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Drops from alreadySelected every entry whose name matches, ignoring case, any model in the
     * given list. The i-- after a removal rechecks the index that shifted down: for Red, red, Blue
     * and a list with Red, both Red entries go and Blue stays.
     */
    private void removeItemFromPreviousList(List<FilterSubDataModel> testDataModels) {
        if (myApplication.alreadySelected != null) {
            for (FilterSubDataModel model : testDataModels) {
                for (int i = 0; i < myApplication.alreadySelected.size(); i++) {

                    if (model.getOptionName().equalsIgnoreCase(myApplication.alreadySelected.get(i).getOptionName())) {
                        myApplication.alreadySelected.remove(i);
                        i--;
                    }

                }

            }
        }

    }

    private void addRemoveItemFromPreviousList(List<FilterSubDataModel> subDataModels, FilterSubDataModel data) {
        if (myApplication.alreadySelected != null) {
            for (FilterSubDataModel model : subDataModels) {
                for (int i = 0; i < myApplication.alreadySelected.size(); i++) {
                    if (model.getOptionName().equalsIgnoreCase(myApplication.alreadySelected.get(i).getOptionName())) {
                        myApplication.alreadySelected.remove(i);
                    }
                }
            }
        }
    }


}
