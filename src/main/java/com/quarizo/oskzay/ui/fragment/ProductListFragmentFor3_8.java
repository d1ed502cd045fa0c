package com.quarizo.oskzay.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.Category;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.ProductsResponse;
import com.quarizo.oskzay.ui.adapter.ProductListAdapter;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The product grid at the end of the category submenu (submenu.AddSubMenuFragment): the products
 * of the category the submenu was opened for (its "CATEGORY" extra), a page at a time. A product
 * tap closes the submenu and shows the product on the main screen underneath.
 */
public class ProductListFragmentFor3_8 extends BaseFragment implements ProductListAdapter.OnLoadMoreListener,
        ProductListAdapter.OnProductClickListener {

    private RecyclerView rvProducts;
    private CustomTextView txtNoRecord;
    private RelativeLayout relRoot;
    private ProductListAdapter adapter;
    private Category category;
    private boolean awaitingProducts;
    private int requestedPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list_3_8, container, false);
        relRoot = (RelativeLayout) view;
        rvProducts = view.findViewById(R.id.rv_products);
        txtNoRecord = view.findViewById(R.id.txt_no_record);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 2));
        txtNoRecord.setVisibility(View.GONE);
        category = (Category) requireActivity().getIntent().getSerializableExtra("CATEGORY");
        if (category == null) {
            txtNoRecord.setVisibility(View.VISIBLE);
            return;
        }
        requestProducts(1);
    }

    private void requestProducts(int page) {
        requestedPage = page;
        awaitingProducts = true;
        HashMap<String, String> query = new HashMap<>();
        query.put("pagenumber", String.valueOf(page));
        RetroClient.getApi().getProductList(category.getId(), query)
                .enqueue(page <= 1 ? new CustomCB<>(relRoot) : new CustomCB<>());
    }

    public void onEvent(ProductsResponse response) {
        if (!awaitingProducts || !isAdded() || rvProducts == null) {
            return;
        }
        awaitingProducts = false;
        List<ProductModel> products = response != null && response.getProducts() != null
                ? response.getProducts() : new ArrayList<>();
        if (requestedPage <= 1) {
            rvProducts.clearOnScrollListeners();
            adapter = new ProductListAdapter(getContext(), products, rvProducts,
                    response != null ? Math.max(1, response.getTotalPages()) : 1);
            adapter.setOnLoadMoreListener(this);
            adapter.setOnProductClickListener(this);
            rvProducts.setAdapter(adapter);
            txtNoRecord.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (adapter != null) {
            adapter.hideLoader();
            adapter.addMoreProducts(products);
            adapter.notifyDataSetChanged();
            adapter.setLoaded();
        }
    }

    /**
     * Called from the adapter's scroll listener, so the progress row is added after this pass.
     */
    @Override
    public void onLoadMore(int currentPage) {
        rvProducts.post(() -> {
            if (adapter != null) {
                adapter.showLoader();
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
        });
        requestProducts(currentPage);
    }

    @Override
    public void onProductClick(View v, ProductModel productModel) {
        Activity main = Utility.getActivity();
        FragmentActivity host = getActivity();
        if (productModel == null || !(main instanceof FragmentActivity) || main == host) {
            return;
        }
        ProductDetailFragment.productModel = productModel;
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction()
                .add(R.id.container, new ProductDetailFragment())
                .addToBackStack(null)
                .commit();
        if (host != null) {
            host.finish();
        }
    }

    @Override
    public void onDestroyView() {
        awaitingProducts = false;
        if (rvProducts != null) {
            rvProducts.clearOnScrollListeners();
        }
        super.onDestroyView();
    }
}
