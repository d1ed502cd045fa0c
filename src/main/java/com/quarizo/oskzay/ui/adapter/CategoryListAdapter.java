/*
 * Lists categories as tappable names and routes each tap on a name by the category's id. Tapping a
 * name closes the main activity's drawer. A negative id goes to the OnItemClickUserDetails
 * callback. Any other id is stored in ProductService.productId and, when getCheckInterNet returns
 * true, opens a ProductListFragment in the container after emptying the back stack. loadData swaps
 * the list and redraws, and releaseObj drops every reference, after which getItemCount reports 0.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.quarizo.oskzay.loginuser.DeviceInformation;
import com.quarizo.oskzay.model.Category;
import com.quarizo.oskzay.model.ProductService;
import com.quarizo.oskzay.products.view.ProductListFragment;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.fragment.Utility;
import com.quarizo.oskzay.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Category> productList;
    private OnItemClickListener productClickListener;
    private OnItemClickUserDetails userDetails;
    private boolean isLongPressed;
    private Fragment fragment;
    private PopupWindow popupMessage;

    public CategoryListAdapter(OnItemClickUserDetails userDetails, Context context, Fragment fragment) {
        this.userDetails = userDetails;
        this.context = context;
        productList = new ArrayList<>();
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so viewType is ignored when inflating.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_custom, parent, false);
        return new ProductSummaryHolder(header);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding, so a recycled holder keeps showing the row it last held.
        final Category category = productList.get(position);

        if (category != null) {
            ProductSummaryHolder genericViewHolder = (ProductSummaryHolder) holder;

            // Id -1 marks the row that shows the linLine view; every other id hides it, which also
            // resets recycled holders.
            if (category.getId() == -1) {
                genericViewHolder.linLine.setVisibility(View.VISIBLE);
            } else {
                genericViewHolder.linLine.setVisibility(View.GONE);
            }

            genericViewHolder.subName.setText(AppUtils.capitalizeWords(category.getName()));

            // The name is lower-cased and matched against three fixed phrases, one English and two
            // given as Unicode escapes; a match anywhere in the name shows the divider below the
            // row.
            if (category.getName().toLowerCase().contains("food order delivery") ||
                    category.getName().toLowerCase().contains("\u1021\u101e\u1004\u1037\u1039\u1019\u103d\u102c\u101a\u1030\u1005\u102c\u1038\u101e\u102f\u1036\u1038\u108f\u102d\u102f\u1004\u1039\u1031\u101e\u102c") ||
                    category.getName().toLowerCase().contains("\u1021\u101e\u1004\u1037\u103a\u1019\u103e\u102c\u101a\u1030\u1005\u102c\u1038\u101e\u102f\u1036\u1038\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c")) {
                genericViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                genericViewHolder.divider.setVisibility(View.GONE);
            }


            // The name has its own listener holding this row's category, so a tap on the name is
            // consumed there and does not reach the holder's row click.
            genericViewHolder.subName.setOnClickListener(new CategoryonClicklistener(category));

            // Returning true consumes the long press, so no click follows it; each long press
            // passes this row's category to productClickListener when one is set.
            genericViewHolder.subName.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (!isLongPressed) {

                        if (popupMessage != null && popupMessage.isShowing()) {
                            popupMessage.dismiss();
                        }
                        isLongPressed = true;

                    }
                    if (productClickListener != null) {
                        productClickListener.onItemClick(v, category);
                    }
                    return true;

                }

            });
        }
    }


    class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.subName)
        TextView subName;

        @BindView(R.id.lin_line)
        LinearLayout linLine;

        @BindView(R.id.divider)
        View divider;

        ProductSummaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the adapter is mid-update; such taps
            // are dropped rather than used to index the list.
            int position = getAdapterPosition();
            if (productClickListener != null && position != RecyclerView.NO_POSITION) {
                productClickListener.onItemClick(v, productList.get(position));
            }
        }
    }


    /**
     * Holds the category captured at bind time, so a tap acts on the category the row showed when
     * it was last bound.
     */
    private class CategoryonClicklistener implements View.OnClickListener {
        Category category;


        private CategoryonClicklistener(Category category) {
            this.category = category;
        }

        @Override
        public void onClick(View v) {

                ((MainActivity) context).closeDrawer();

                // Negative ids are left to the host, e.g. id -1 calls userDetails.onItemClick(-1)
                // and no product page opens.
                if (category.getId() < 0) {
                    userDetails.onItemClick(category.getId());
                } else {
                    // The static productId is set before the connectivity check, so it changes
                    // even when no page opens.
                    ProductService.productId = category.getId();
                    DeviceInformation info = new DeviceInformation();
                    if (info.getDeviceInfo().getCheckInterNet()) {
                        gotoProductListPage(category);

                    }
                }
        }
    }

    /**
     * Both fragment-manager steps are skipped when the fragment has no manager, but the
     * SLIDER_CLICK preference is still written.
     */
    private void gotoProductListPage(Category category) {
        ((MainActivity) context).closeDrawer();

        if (fragment.getFragmentManager() != null) {
            // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops every back-stack entry, so
            // the product list is pushed onto an empty stack.
            fragment.getFragmentManager().popBackStack(null, 1);
        }
        PreferenceService.getInstance().SetPreferenceValue(PreferenceService.SLIDER_CLICK, true);
        if (fragment.getFragmentManager() != null) {
            ((MyApplication) context.getApplicationContext()).toolBarTitle = new ArrayList<>(0);
            // Resets the application's toolbar title list, then swaps in a ProductListFragment for
            // this category's id, name and vendor-list flag; addToBackStack lets Back return to
            // what the container held before.
            fragment.getFragmentManager().beginTransaction().replace(R.id.container, ProductListFragment.getInstance(category.getId(), category.getName(), 0, category.getVendorListShow())).addToBackStack(null).commit();
            if (Utility.getActivity() != null) {
                ((MainActivity) Utility.getActivity()).closeDrawer();
            }
        }
    }


    @Override
    public int getItemCount() {
        // productList is null after releaseObj, or after loadData(null); both report zero rows.
        return productList == null ? 0 : productList.size();
    }

    /**
     * Keeps the caller's list object itself and redraws every row.
     */
    public void loadData(List<Category> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    /**
     * Drops the listeners, list, popup, fragment and context; call it only once the adapter is
     * finished with, since a later bind or tap needs the list and context.
     */
    public void releaseObj() {
        if (productClickListener != null) {
            productClickListener = null;
        }
        if (userDetails != null) {
            userDetails = null;
        }
        if (productList != null) {
            productList = null;
        }
        if (fragment != null) {
            fragment = null;
        }

        if (popupMessage != null) {
            popupMessage = null;
        }
        if (context != null) {
            context = null;
        }
    }


    /** Gets the category of a row tapped outside its name or long pressed on it. */
    public void SetOnItemClickListener(OnItemClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Category category);
    }

    public interface OnItemClickUserDetails {
        void onItemClick(int Id);
    }
}
