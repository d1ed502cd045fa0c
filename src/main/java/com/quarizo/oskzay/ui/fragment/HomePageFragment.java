package com.quarizo.oskzay.ui.fragment;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.BannerModel;
import com.quarizo.oskzay.model.BaseProductModel;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.featureproduct.FeatureProductResponseModel;
import com.quarizo.oskzay.networking.Api;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.HomePageBannerResponse;
import com.quarizo.oskzay.networking.response.HomePageManufacturerResponse;
import com.quarizo.oskzay.networking.response.HomePageProductResponse;
import com.quarizo.oskzay.products.view.ProductListFragment;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.adapter.FeaturedProductAdapter;
import com.quarizo.oskzay.ui.adapter.HomePageProductAdapter;
import com.quarizo.oskzay.ui.adapter.HomeProductAdapterRecent;
import com.quarizo.oskzay.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's root page: banners, featured products, manufacturers and the products viewed
 * lately on this device. The three server lists are asked once per fragment and kept; a section
 * with nothing to show is hidden.
 */
public class HomePageFragment extends BaseFragment implements HomeProductAdapterRecent.RecentProductClick {

    private RelativeLayout relRoot;
    private LinearLayout linBanner;
    private LinearLayout linFeatured;
    private LinearLayout linManufacturers;
    private LinearLayout linRecent;
    private RecyclerView rvBanner;
    private RecyclerView rvFeatured;
    private RecyclerView rvManufacturers;
    private RecyclerView rvRecent;

    private HomePageBannerResponse bannerResponse;
    private FeatureProductResponseModel featureProductResponse;
    private HomePageProductResponse homePageProductResponse;
    private HomePageManufacturerResponse manufacturerResponse;
    private List<ProductModel> recentProducts = new ArrayList<>();
    private HomeProductAdapterRecent recentAdapter;

    public HomePageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        relRoot = view.findViewById(R.id.rel_home_root);
        linBanner = view.findViewById(R.id.lin_home_banner);
        linFeatured = view.findViewById(R.id.lin_home_featured);
        linManufacturers = view.findViewById(R.id.lin_home_manufacturers);
        linRecent = view.findViewById(R.id.lin_home_recent);
        rvBanner = view.findViewById(R.id.rv_home_banner);
        rvFeatured = view.findViewById(R.id.rv_home_featured);
        rvManufacturers = view.findViewById(R.id.rv_home_manufacturers);
        rvRecent = view.findViewById(R.id.rv_home_recent);
        TextView txtViewAllFeatured = view.findViewById(R.id.txt_view_all_featured);
        TextView txtViewAllManufacturers = view.findViewById(R.id.txt_view_all_manufacturers);
        TextView txtViewAllRecent = view.findViewById(R.id.txt_view_all_recent);

        rvBanner.setLayoutManager(getLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        new PagerSnapHelper().attachToRecyclerView(rvBanner);
        rvFeatured.setLayoutManager(getLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        rvManufacturers.setLayoutManager(getLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        rvRecent.setLayoutManager(getLinearLayoutManager(LinearLayoutManager.HORIZONTAL));
        recentAdapter = new HomeProductAdapterRecent(getContext(), this);
        rvRecent.setAdapter(recentAdapter);

        txtViewAllFeatured.setOnClickListener(v -> openFeaturedViewAll());
        txtViewAllManufacturers.setOnClickListener(v -> openManufacturersViewAll());
        txtViewAllRecent.setOnClickListener(v -> openRecentViewAll());

        requireActivity().setTitle(getString(R.string.start_home));
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).hideToolBar(false);
            ((MainActivity) getActivity()).showHideCart(true);
        }

        showBanners();
        showFeaturedProducts();
        showManufacturers();
        loadHomePage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The product screen adds to the recently viewed list, so it is read again on every return.
        showRecentProducts();
    }

    /**
     * Asks the server for the lists not received yet.
     */
    private void loadHomePage() {
        if (!new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            showToast(getString(R.string.no_internet));
            return;
        }
        Api api = RetroClient.getApi();
        if (bannerResponse == null) {
            api.getHomePageBanner(Api.imageSize).enqueue(new CustomCB<>(relRoot));
        }
        if (featureProductResponse == null) {
            api.getHomePageProducts(Api.imageSize).enqueue(new CustomCB<>(relRoot));
        }
        if (manufacturerResponse == null) {
            api.getHomePageManufacturer(Api.manufactureImageSize).enqueue(new CustomCB<>(relRoot));
        }
    }

    public void onEvent(HomePageBannerResponse response) {
        bannerResponse = response;
        showBanners();
    }

    public void onEvent(FeatureProductResponseModel response) {
        featureProductResponse = response;
        // The home page products carry ProductModel's keys, so a Gson copy gives the product list
        // the adapters and FeatureViewAllFragment read.
        homePageProductResponse = new Gson().fromJson(new Gson().toJson(response), HomePageProductResponse.class);
        showFeaturedProducts();
    }

    public void onEvent(HomePageManufacturerResponse response) {
        manufacturerResponse = response;
        showManufacturers();
    }

    private void showBanners() {
        if (linBanner == null) {
            return;
        }
        List<BannerModel> banners = bannerResponse == null ? null : bannerResponse.getData();
        if (banners == null || banners.isEmpty()) {
            linBanner.setVisibility(View.GONE);
            return;
        }
        linBanner.setVisibility(View.VISIBLE);
        rvBanner.setAdapter(new BannerAdapter(banners));
    }

    private void showFeaturedProducts() {
        if (linFeatured == null) {
            return;
        }
        List<ProductModel> products = homePageProductResponse == null ? null : homePageProductResponse.getData();
        if (products == null || products.isEmpty()) {
            linFeatured.setVisibility(View.GONE);
            return;
        }
        linFeatured.setVisibility(View.VISIBLE);
        FeaturedProductAdapter adapter = new FeaturedProductAdapter(getContext(), products);
        adapter.setOnItemClickListener((v, model) -> openProduct((ProductModel) model));
        rvFeatured.setAdapter(adapter);
    }

    private void showManufacturers() {
        if (linManufacturers == null) {
            return;
        }
        if (manufacturerResponse == null || manufacturerResponse.getData() == null || manufacturerResponse.getData().isEmpty()) {
            linManufacturers.setVisibility(View.GONE);
            return;
        }
        linManufacturers.setVisibility(View.VISIBLE);
        HomePageProductAdapter adapter = new HomePageProductAdapter(getContext(), manufacturerResponse.getData());
        adapter.setOnItemClickListener((v, model) -> openManufacturer(model));
        rvManufacturers.setAdapter(adapter);
    }

    private void showRecentProducts() {
        if (linRecent == null) {
            return;
        }
        recentProducts = readRecentProducts();
        if (recentProducts.isEmpty()) {
            linRecent.setVisibility(View.GONE);
        } else {
            linRecent.setVisibility(View.VISIBLE);
        }
        recentAdapter.loadData(recentProducts);
    }

    /**
     * The products viewed on this device, as ProductDetailFragment keeps them.
     */
    private List<ProductModel> readRecentProducts() {
        String json = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS);
        if (AppUtils.cutNull(json).isEmpty()) {
            return new ArrayList<>();
        }
        try {
            Type type = new TypeToken<List<ProductModel>>() {
            }.getType();
            List<ProductModel> list = new Gson().fromJson(json, type);
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private void openFeaturedViewAll() {
        if (homePageProductResponse == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("data", homePageProductResponse);
        args.putSerializable("filter", featureProductResponse);
        FeatureViewAllFragment fragment = new FeatureViewAllFragment();
        fragment.setArguments(args);
        gotoNewFragment(fragment);
    }

    private void openManufacturersViewAll() {
        if (manufacturerResponse == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("data", manufacturerResponse);
        FeatureViewAllFragment fragment = new FeatureViewAllFragment();
        fragment.setArguments(args);
        gotoNewFragment(fragment);
    }

    private void openRecentViewAll() {
        Bundle args = new Bundle();
        args.putSerializable("data", new ArrayList<>(recentProducts));
        RecentViewAllFragment fragment = new RecentViewAllFragment();
        fragment.setArguments(args);
        gotoNewFragment(fragment);
    }

    /**
     * Opens a manufacturer's products the way the manufacturers' view-all page does.
     */
    private void openManufacturer(BaseProductModel model) {
        if (getFragmentManager() == null) {
            return;
        }
        Fragment fragment = ProductListFragment.getInstance((int) model.getId(),
                HomePageFragment.class.getSimpleName() + "feature", model.getName(), 0, false);
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog)
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * A banner leads to its product, or else to its category's products; one without a target does
     * nothing.
     */
    private void openBanner(BannerModel banner) {
        if (banner.getProdOrCatId() <= 0 || getFragmentManager() == null) {
            return;
        }
        if (banner.isProduct()) {
            ProductModel product = new ProductModel();
            product.setId(banner.getProdOrCatId());
            product.setName(banner.getText());
            openProduct(product);
        } else {
            gotoNewFragment(ProductListFragment.getInstance(banner.getProdOrCatId(), banner.getText(), 0, false));
        }
    }

    /**
     * The product page reads the product from ProductDetailFragment.productModel and replaces
     * this page, so Back builds it again with its title and the recently viewed list read anew.
     */
    private void openProduct(ProductModel product) {
        if (product == null || getFragmentManager() == null) {
            return;
        }
        ProductDetailFragment.productModel = product;
        if (!AppUtils.cutNull(product.getVendorMobileNumber()).isEmpty()) {
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.VENDOR_NUMBER, product.getVendorMobileNumber());
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PRODUCT_LIST, true);
        }
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new ProductDetailFragment())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void productClick(ProductModel dataItem) {
        openProduct(dataItem);
    }

    @Override
    public void onDestroyView() {
        relRoot = null;
        linBanner = null;
        linFeatured = null;
        linManufacturers = null;
        linRecent = null;
        super.onDestroyView();
    }

    private class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
        private final List<BannerModel> banners;

        BannerAdapter(List<BannerModel> banners) {
            this.banners = banners;
        }

        @NonNull
        @Override
        public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
            BannerModel banner = banners.get(position);
            holder.imgBanner.setContentDescription(banner.getText());
            Glide.with(holder.itemView.getContext()).load(banner.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.placeholder2).error(R.drawable.placeholder2)
                    .into(holder.imgBanner);
            holder.itemView.setOnClickListener(v -> openBanner(banner));
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        class BannerHolder extends RecyclerView.ViewHolder {
            final ImageView imgBanner;

            BannerHolder(@NonNull View itemView) {
                super(itemView);
                imgBanner = itemView.findViewById(R.id.img_banner);
            }
        }
    }
}
