/*
 * Shows a category's subcategories in a vertical list and reports user actions to a host through
 * OnLoadDataListener. loadSubCategory drops empty subcategories unless the list came from the
 * drawer, and hands the rest to the adapter. It then asks the host to hide the sort/filter layout
 * when any entries remain, or to show it when none do. A subcategory tap updates the activity
 * title and the application's toolBarTitle stack, may ask the host to reset, and then forwards the
 * id. The adapter and the application reference are created in onViewCreated, so loadSubCategory
 * and item clicks work only after the view exists.
 */
package com.quarizo.oskzay.products.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.oskzay.ui.adapter.SubCategoryDrawerAdapter;
import com.quarizo.oskzay.ui.customview.CustomLinearLayoutManager;
import com.quarizo.oskzay.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;

public class ProductNavigationProduct extends BaseFragment implements SubCategoryDrawerAdapter.OnItemSubcategoryListener, View.OnClickListener {

    public interface OnLoadDataListener {
        /**
         * Receives a View visibility constant, GONE or VISIBLE, not a list position.
         */
        void sortFilterLayout(int position);

        void onNavigationBackPressed();

        void onDataClick(int categoryID, Boolean isLeaf);

        void reset(int position);
    }

    @BindView(R.id.rv_subcategory)
    RecyclerView subCategoryRecyclerList;

    int categoryId;

    @BindView(R.id.ll_back)
    LinearLayout back;

    /**
     * Static, so every instance shares it and each onCreateView overwrites it with the latest
     * layout's root.
     */
    static RelativeLayout rootview;

    SubCategoryDrawerAdapter subCategoryDrawerAdapter;
    CustomLinearLayoutManager layoutManager;
    private MyApplication myApplication;
    OnLoadDataListener onLoadDataListener;
    ArrayList<SubCategoryProduct.SubCategory> subCategories;

    public static ProductNavigationProduct newInstance(int categoryID, ProductListFragment onLoadDataListener) {
        ProductNavigationProduct fragmentFirst = new ProductNavigationProduct();
        fragmentFirst.onLoadDataListener = onLoadDataListener;
        Bundle args = new Bundle();
        // The arguments Bundle stays empty and the id and listener live only in fields. A fragment
        // rebuilt by the system therefore starts with categoryId 0 and a null listener, which
        // onAttach then tries to fill.
        fragmentFirst.setArguments(args);
        fragmentFirst.categoryId = categoryID;
        return fragmentFirst;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A listener from newInstance wins. Otherwise the parent fragment is tried before the host
        // activity, and if neither implements the interface the field stays null.
        if (onLoadDataListener == null) {
            if (getParentFragment() instanceof OnLoadDataListener) {
                onLoadDataListener = (OnLoadDataListener) getParentFragment();
            } else if (context instanceof OnLoadDataListener) {
                onLoadDataListener = (OnLoadDataListener) context;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subcategory, container, false);
        ButterKnife.bind(this, view);
        rootview = view.findViewById(R.id.rl_rootView);
        back.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists only from here on, so loadSubCategory must not run before this.
        subCategoryDrawerAdapter = new SubCategoryDrawerAdapter(getContext(), this);
        layoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        subCategoryRecyclerList.setHasFixedSize(true);
        subCategoryRecyclerList.setLayoutManager(layoutManager);
        subCategoryRecyclerList.setAdapter(subCategoryDrawerAdapter);
        myApplication = (MyApplication) getActivity().getApplicationContext();
    }

    public void loadSubCategory(ArrayList<SubCategoryProduct.SubCategory> subCategories, int categoryId, Boolean isDrawerClick) {
        this.categoryId = categoryId;
        this.subCategories = subCategories;

        // Outside the drawer, subcategories whose two counts are both at or below zero are removed
        // in place, through the iterator to avoid a ConcurrentModificationException; this changes
        // the caller's list. An entry with a child count of 0 and a product count of 3 is kept.
        if (!isDrawerClick) {
            for (Iterator<SubCategoryProduct.SubCategory> iterator = subCategories.iterator(); iterator.hasNext(); ) {
                SubCategoryProduct.SubCategory category = iterator.next();
                if (category.getChildProductCount() <= 0 && category.getProductCount() <= 0) {
                    iterator.remove();
                }
            }
        }

        subCategoryDrawerAdapter.loadData(subCategories);

        if (subCategories.size() > 0) {
            onLoadDataListener.sortFilterLayout(View.GONE);
        } else {
            onLoadDataListener.sortFilterLayout(View.VISIBLE);
        }
    }

    public void showSortFilterLayout() {
        onLoadDataListener.sortFilterLayout(View.VISIBLE);
    }

    @Override
    public void onItemClick(int categoryID, String categoryName, Boolean isLeaf) {
        getActivity().setTitle(categoryName);

        // Reset is requested only when the title stack is non-empty and its last name differs from
        // the tapped one; tapping the current name again skips it.
        if (myApplication.toolBarTitle != null && myApplication.toolBarTitle.size() > 0) {
            if (!categoryName.equals(myApplication.toolBarTitle.get(myApplication.toolBarTitle.size() - 1))) {
                onLoadDataListener.reset(categoryID);
            }
        }

        // The name is pushed after the check, so the comparison sees the previous title.
        myApplication.toolBarTitle.add(categoryName);
        onLoadDataListener.onDataClick(categoryID, isLeaf);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            handleNavigationBack();
        }
    }

    private void handleNavigationBack() {
        onLoadDataListener.onNavigationBackPressed();
    }
}
