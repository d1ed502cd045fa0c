/*
 * Lists cart items grouped by vendor. Each group row shows the vendor name, a verified badge and a
 * proceed button, and hosts a nested list run by a new ChildItemAdapter built on every bind. All
 * nested lists share one RecycledViewPool, so child row views can move between vendor groups. The
 * OnFocus handlers set here change a product's quantity and flags, then notify the child adapter,
 * whose rebind schedules the server update. A tap made with no connection shows a toast that
 * replaces any toast still showing.
 */
package com.quarizo.oskzay.ui.adapter.enquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.ui.adapter.ParentItem;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.List;

public class ParentItemAdapter extends RecyclerView.Adapter<ParentItemAdapter.ParentViewHolder>  {
    Context context;
    Fragment fragment ;
    /**
     * Receives proceed-button taps. setSetOnClickListener must be called before any such tap,
     * because onClick calls this without a null check.
     */
    setOnClickListener setOnClickListener;

    /**
     * Last toast shown, kept so that the next toast can cancel it.
     */
    private Toast mToast;

    private RecyclerView.RecycledViewPool viewPool
            = new RecyclerView.RecycledViewPool();

    private List<ParentItem> itemList;

    // View Holder Class to handle Recycler View.
    class ParentViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView VendorName;
        private RecyclerView ChildRecyclerView;
        private ImageView verfied_badge;
        private CustomTextView btn_proceed_to_Checkout;

        ParentViewHolder(final View itemView) {
            super(itemView);

            VendorName = (CustomTextView) itemView
                    .findViewById(R.id.tv_vendor_name);

            ChildRecyclerView = (RecyclerView) itemView
                    .findViewById(R.id.child_recyclerview);

            verfied_badge = (ImageView) itemView
                    .findViewById(R.id.verfied_badge);

            btn_proceed_to_Checkout = (CustomTextView) itemView
                    .findViewById(R.id.btn_proceed_to_Checkout);
        }
    }

    // Constructor
    public ParentItemAdapter(Context context, Fragment fragment, List<ParentItem> itemList) {
        this.context =context;
        this.fragment=fragment;
        this.itemList = itemList;
    }

    public void setSetOnClickListener(setOnClickListener setOnClickListener) {
        this.setOnClickListener = setOnClickListener;
    }

    public interface setOnClickListener {
        public void onVendorContactButtonClick(int position, String vendor);
    }

    @Override
    @NonNull
    public ParentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_parent_item, parent, false);

        return new ParentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ParentViewHolder holder, int position) {
        final int i = position;
        ParentItem parentItem = itemList.get(position);
        holder.VendorName.setText(parentItem.getVendorName() + "");
        // The badge follows only the first item's verify flag, so each group must hold at least
        // one item.
        if (parentItem.getItems().get(0).getVerify()) {
            holder.verfied_badge.setVisibility(View.VISIBLE);
        } else {
            holder.verfied_badge.setVisibility(View.GONE);
        }
        // i is the position at bind time, so a tap reports the group's position as of the last
        // bind.
        holder.btn_proceed_to_Checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnClickListener.onVendorContactButtonClick(i, parentItem.getVendorName());
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                holder.ChildRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);

        // Lets the nested list prefetch all of its rows at once when its parent row is being
        // prefetched.
        layoutManager.setInitialPrefetchItemCount(parentItem.getItems().size());

        final ChildItemAdapter childItemAdapter = new ChildItemAdapter(context, fragment, parentItem.getItems());

        holder.ChildRecyclerView.setLayoutManager(layoutManager);

        childItemAdapter.setListener(new ChildItemAdapter.OnFocus() {
            @Override
            public void onPlusClick(CartProduct model, int position) {
                if (!AppUtils.isReallyConnectedToInternet()) {
                    showToast(context.getString(R.string.no_internet));
                }
                // For a plus tap, quantity 0 always goes to 1. Otherwise the quantity rises by one
                // only while it is below the available stock, so 4 of 5 becomes 5 and 5 of 5 stays
                // 5. The notify with a payload triggers the child rebind that starts the 1.5 s
                // send timer.
                model.setSelectedCount(true);
                model.setWhichViewClick(true);
                if (model.getQuantity() == 0) {
                    model.setQuantity(model.getQuantity() + 1);
                } else if (model.getQuantity() < model.getAvailableQuantity()) {
                    model.setQuantity(model.getQuantity() + 1);
                }
                childItemAdapter.notifyItemChanged(position, model);
            }

            @Override
            public void onMinusClick(CartProduct model, int position) {
                if (!AppUtils.isReallyConnectedToInternet()) {
                    showToast(context.getString(R.string.no_internet));
                }
                // For a minus tap, quantities above 1 drop by one, while 1 and 0 stay as they are.
                // whichViewClick false marks the tap as a minus for the rebind.
                model.setWhichViewClick(false);
                model.setSelectedCount(true);
                if (model.getQuantity() == 0) {
                    model.setQuantity(0);
                } else if (model.getQuantity() > 1) {
                    model.setQuantity(model.getQuantity() - 1);
                }
                childItemAdapter.notifyItemChanged(position, model);
            }
        });
        holder.ChildRecyclerView.setAdapter(childItemAdapter);
        // Attaching the shared pool lets child row views from other vendor groups be reused here.
        holder.ChildRecyclerView.setRecycledViewPool(viewPool);
    }

    public void showToast(String message) {

        try {
            // Cancelling the previous toast stops repeated taps from queueing long toasts. Any
            // failure while showing the toast is ignored.
            if (mToast != null) mToast.cancel();

            mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            mToast.show();
        } catch (Exception ignored) {
        }
    }

    // This override function is used to
    // get the number of parent-list .
    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
