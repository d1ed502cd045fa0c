/*
 * Shows a two-column grid of the products passed in the arguments under "data", opens a product
 * detail screen when one is tapped, and changes a product's wishlist flag through network calls.
 * callAddWishListApi and removeWishlist store the product id in the shared id field before they
 * enqueue a request. The reply reaches the onEvent handlers, which call updateList to rewrite the
 * stored recent-products JSON with that product's flag changed and reload the adapter from it. The
 * handlers only get replies while the fragment is between onStart and onStop.
 */
package com.quarizo.oskzay.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.BaseProductModel;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductModel;
import com.quarizo.oskzay.model.filterslection.UserSelectionResponseModel;
import com.quarizo.oskzay.networking.BaseResponse;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.networking.response.AddtoCartResponse;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.adapter.ProductAdapterRecent;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecentViewAllFragment extends Fragment implements
        ProductAdapterRecent.RecentProductClick {


    @BindView(R.id.imgBtn_viewtype)
    ImageButton imgBtnViewtype;
    @BindView(R.id.grid_view)
    ImageView gridView;
    @BindView(R.id.grid_view_border)
    View gridViewBorder;
    @BindView(R.id.tv_popularity)
    CustomTextView tvPopularity;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.rl_sortby)
    RelativeLayout rlSortby;
    @BindView(R.id.tv_filter)
    CustomTextView tvFilter;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.tv_category_name)
    CustomTextView tvCategoryName;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.rv_view_all)
    RecyclerView rvViewAll;
    @BindView(R.id.txt_norecord)
    TextView txtNorecord;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomsheet;
    @BindView(R.id.rel)
    RelativeLayout rel;
    /**
     * Read from the arguments in onCreate and null when there were none; initUi then takes the
     * non-empty branch.
     */
    List<ProductModel>dataItems;

    /**
     * Id of the product whose request is pending, -1 until one is made; updateList matches stored
     * products against it, and each new request overwrites it.
     */
    private long id=-1;
    private ArrayList<UserSelectionResponseModel> userSelectionResponseModelList;

    private ProductAdapterRecent productAdapterRecent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the Serializable stored under "data" has to be a List of
            // ProductModel.
            dataItems = (List<ProductModel>) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_view_all, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getActivity()).setTitle(getString(R.string.recently_view));
        initUi();
    }

    private void initUi() {
        // Passing this fragment as the RecentProductClick listener routes taps and wishlist
        // actions back to productClick, callAddWishListApi and removeWishlist.
        productAdapterRecent = new ProductAdapterRecent(getContext(),this,getView());
        rvViewAll.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvViewAll.setAdapter(productAdapterRecent);
        productAdapterRecent.loadData(dataItems);
        // Only a non-null empty list shows the no-record text; a null list keeps the grid and
        // total visible.
        if (dataItems != null && dataItems.size()==0) {
            txtNorecord.setVisibility(View.VISIBLE);
            txtTotal.setVisibility(View.GONE);
            rvViewAll.setVisibility(View.GONE);
        } else {
            txtNorecord.setVisibility(View.GONE);
            txtTotal.setVisibility(View.VISIBLE);
            rvViewAll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The wishlist answers arrive on the EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Replies that arrive after onStop are not delivered here, so the grid is not updated for
        // them.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Hands the product to ProductDetailFragment through its static field, then replaces the
     * container contents and pushes that change onto the back stack.
     */
    private void gotoProductListFragment(BaseProductModel baseProductModel) {

        ProductDetailFragment.productModel= (ProductModel) baseProductModel;


        getFragmentManager().beginTransaction().replace(R.id.container, new ProductDetailFragment())
                .addToBackStack(null)
                .commit();

    }


    @Override
    public void productClick(ProductModel baseProductModel) {
        // The detail screen reads the product from this static field, so it is set before the
        // transaction is committed.
        ProductDetailFragment.productModel=baseProductModel;
        // Vendor preferences are written only when the vendor number is non-empty; otherwise the
        // earlier stored values stay.
        if (!AppUtils.cutNull(baseProductModel.getVendorMobileNumber()).isEmpty()){
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.VENDOR_NUMBER,baseProductModel.getVendorMobileNumber());
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.PRODUCT_LIST,true);
        }
        // add, unlike replace, leaves this fragment under the detail screen, and back pops the
        // detail screen off again.
        getFragmentManager().beginTransaction().add(R.id.container, new ProductDetailFragment())
                .addToBackStack(null)
                .commit();
    }


    /**
     * Success marks the pending product as wishlisted; a failure lists its errors numbered, e.g.
     * two errors give "  1: a \n  2: b \n", and an empty error list shows nothing.
     */
    public void onEvent(AddtoCartResponse res) {
        if (res != null && res.isSuccess()) {
            updateList(true);
        } else {
            String err = "";
            if (res.getErrorList().length > 0) {
                for (int i = 0; i < res.getErrorList().length; i++)
                    err += "  " + (i + 1) + ": " + res.getErrorList()[i] + " \n";
                showSnackBar(err);
            }
        }

    }

    /**
     * Does nothing when no recent products are stored; otherwise sets the flag to actionFlag on
     * every entry whose id equals the pending id, writes the list back, then reads and parses it
     * again for the adapter.
     */
    private void updateList(boolean actionFlag) {
        String jsonRecent = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS);
        if (!AppUtils.cutNull(jsonRecent).isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic List<ProductModel> type so Gson
            // builds ProductModel items instead of maps.
            Type type = new TypeToken<List<ProductModel>>() {
            }.getType();
            List<ProductModel> contentItemList = new Gson().fromJson(jsonRecent, type);
            List<ProductModel> contentItems = new ArrayList<>();
            for (ProductModel item : contentItemList) {
                if (item.getId() == id)
                    item.setWishList(actionFlag);
                contentItems.add(item);
            }
            PreferenceService.getInstance().SetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS, new Gson().toJson(contentItems));
            String jsonRecent1 = PreferenceService.getInstance().GetPreferenceValue(PreferenceService.RECENT_VIEW_PRODUCTS);
            Type type1 = new TypeToken<List<ProductModel>>() {
            }.getType();
            List<ProductModel> contentItemList1 = new Gson().fromJson(jsonRecent1, type1);
            // From here the grid shows the stored list instead of the list from the arguments.
            productAdapterRecent.loadData(contentItemList1);
        }
    }



    public void showSnackBar(String message) {
        Snackbar.make(Objects.requireNonNull(getView()), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Stores the id for updateList and sends one quantity pair for that product, e.g. id 42 gives
     * key "addtocart_42.EnteredQuantity" with value "1".
     */
    @Override
    public void callAddWishListApi(long id) {
        this.id=id;
        List<KeyValuePair> keyValuePairList = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey("addtocart_" + this.id + ".EnteredQuantity");
        keyValuePair.setValue("1");
        keyValuePairList.add(keyValuePair);
        RetroClient.getApi().addProductIntoCart(this.id, 2, keyValuePairList).enqueue(new CustomCB<>(getView()));
    }

    /**
     * Every other BaseResponse posted while registered lands here: status 200 clears the pending
     * product's wishlist flag, other statuses show the numbered errors.
     */
    public void onEvent(BaseResponse res) {
        // An AddtoCartResponse is a BaseResponse too; onEvent(AddtoCartResponse) handles it.
        if (res instanceof AddtoCartResponse) return;
        if (res.getStatusCode() == 200) {
            updateList(false);
        } else {
            String err = "";
            if (res.getErrorList().length > 0) {
                for (int i = 0; i < res.getErrorList().length; i++)
                    err += "  " + (i + 1) + ": " + res.getErrorList()[i] + " \n";
                showSnackBar(err);
            }
        }

    }

    @Override
    public void removeWishlist(long id) {
        // Stores the id so the reply handler clears the flag on the right product; this call sends
        // the id as a string, unlike the add call.
        this.id=id;
        RetroClient.getApi().removeProductFromWishList(String.valueOf(this.id), "2").enqueue(new CustomCB<>(getView()));
    }
}
