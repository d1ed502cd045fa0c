/*
 * Shows customer orders in a RecyclerView, one row_order row per order. loadData replaces the
 * whole list and refreshes it; until then getItemCount gives 0. onBindViewHolder walks the order's
 * items. With more than one item it stacks the product names, adds a slider image for each item
 * that has a picture and shows the "and more" label. With one item it shows that item's name and
 * loads its picture with Glide. Then it writes the status, total, summed quantity and order
 * number, and a tap on the row posts an OrderDetailsEvent with the order id to the default
 * EventBus.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.event.OrderDetailsEvent;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.CustomerOrder;
import com.quarizo.oskzay.utils.CustomTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CustomerOrderAdapter extends RecyclerView.Adapter<CustomerOrderAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Null until loadData is called; getItemCount returns 0 for both null and empty.
     */
    private ArrayList<CustomerOrder> mDataset = null;
    private Context context;

    public CustomerOrderAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object, so changes the caller makes to it later show up when a row
     * is next bound.
     */
    public void loadData(ArrayList<CustomerOrder> mDataset) {
        this.mDataset = mDataset;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public CustomerOrderAdapter.MyViewHolder onCreateViewHolder(@NotNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = inflater.inflate(R.layout.row_order, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NotNull final MyViewHolder holder, final int position) {
        // The whole bind sits in one try: any exception, such as a null item list, is printed and
        // the row keeps whatever was set before it.
        try {
            // A non-recyclable holder is not handed to another position, so the slides added below
            // stay with this order's row.
            holder.setIsRecyclable(false);
            CustomerOrder orderData = mDataset.get(position);

            CartProduct productName = null;
            // Gets "name\n" for each item; items A and B give "A\nB\n".
            StringBuilder productName_TF = new StringBuilder();
            // Sum of item quantities; items with quantities 2 and 3 give 5.
            int Quantity = 0;


            String expectedDelivery_ItemCatalog = null;


            List<CartProduct> listViewItemPrice = mDataset.get(position).getItems();
            for (int i1 = 0; i1 < listViewItemPrice.size(); i1++) {

                // The list size chooses the branch, so every pass of the loop takes the same path.
                if (listViewItemPrice.size() > 1) {

                    productName = listViewItemPrice.get(i1);
                    productName_TF.append(productName.getProductName()).append("\n");

                    // Set again on every pass, so after the last pass the view shows all the
                    // stacked names.
                    holder.product_Name.setText(productName_TF);

                    expectedDelivery_ItemCatalog = orderData.getOrderStatus();
                    // Status is matched ignoring case. "Complete" shows the expected delivery date
                    // in the price field. Any other status is shown there in red, and
                    // order_processing is hidden.
                    if ("Complete".equalsIgnoreCase(expectedDelivery_ItemCatalog)) {
                        holder.tv_product_acturl_price.setText(orderData.getExpectedDeliveryDate());

                    } else {

                        holder.tv_product_acturl_price.setText(orderData.getOrderStatus());
                        holder.order_processing.setVisibility(View.GONE);
                        holder.tv_product_acturl_price.setTextColor(context.getResources().getColor(R.color.bonus_red));

                    }
                    Quantity += listViewItemPrice.get(i1).getQuantity();

                    holder.tv_moretext.setVisibility(View.GONE);


                    // Appending an empty string turns the total into a String before it is set.
                    holder.tv_totalPrice.setText(orderData.getOrderTotal()+"");
                    holder.sliderLayout.setVisibility(View.VISIBLE);
                    try {
                        // An item with a null or empty URL adds no slide. A null picture throws
                        // here, and the inner catch skips just that item while the loop goes on.
                        if (listViewItemPrice.get(i1).getPicture().getImageUrl() != null && !listViewItemPrice.get(i1).getPicture().getImageUrl().equals("")) {
                            DefaultSliderView defaultSliderView = new DefaultSliderView(context);
                            defaultSliderView
                                    .image(listViewItemPrice.get(i1).getPicture().getImageUrl())
                                    .setScaleType(BaseSliderView.ScaleType.Fit);
                            holder.sliderLayout.addSlider(defaultSliderView);

                            holder.sliderLayout.setDuration(1120);

                        }
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                    // The slider takes the place of the single image for multi-item orders.
                    holder.productImage.setVisibility(View.GONE);
                } else {
                    // Single item: a quantity of 1 or more takes this path; zero or less takes the
                    // else branch.
                    if (listViewItemPrice.get(i1).getQuantity() >= 1) {
                        Quantity += listViewItemPrice.get(i1).getQuantity();
                        holder.tv_totalPrice.setText(orderData.getOrderTotal());
                        holder.tv_moretext.setVisibility(View.GONE);

                        expectedDelivery_ItemCatalog = orderData.getOrderStatus();
                        if ("Complete".equalsIgnoreCase(expectedDelivery_ItemCatalog)) {
                            holder.tv_product_acturl_price.setText(orderData.getExpectedDeliveryDate());
                        } else {
                            holder.tv_product_acturl_price.setText(orderData.getOrderStatus());
                            holder.order_processing.setVisibility(View.GONE);
                            holder.tv_product_acturl_price.setTextColor(context.getResources().getColor(R.color.bonus_red));

                        }

                        holder.product_Name.setText(listViewItemPrice.get(i1).getProductName());

                        holder.productImage.setVisibility(View.VISIBLE);

                        // With no picture the ternary gives null, and String.valueOf turns it into
                        // the text "null"; that load fails, and Glide shows the placeholder given
                        // as the error drawable.
                        Glide.with(context).load(String.valueOf(listViewItemPrice.get(i1).getPicture() == null ? null : listViewItemPrice.get(i1).getPicture().getImageUrl())).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.productImage);
                        holder.sliderLayout.setVisibility(View.GONE);

                    } else {

                        Quantity += listViewItemPrice.get(i1).getQuantity();
                        holder.tv_moretext.setVisibility(View.GONE);
                        // Whatever this sets in tv_quantity is replaced after the loop, which
                        // always writes tv_quantity again.
                        holder.tv_quantity.setText(context.getResources().getString(R.string.total_quantity) + "\n" + orderData.getOrderTotal());
                        expectedDelivery_ItemCatalog = orderData.getOrderStatus();
                        if ("Complete".equalsIgnoreCase(expectedDelivery_ItemCatalog)) {
                            holder.tv_product_acturl_price.setText(orderData.getExpectedDeliveryDate());
                        } else {
                            holder.tv_product_acturl_price.setText(orderData.getOrderStatus());
                            holder.tv_product_acturl_price.setTextColor(context.getResources().getColor(R.color.bonus_red));
                            holder.order_processing.setVisibility(View.GONE);

                        }

                        holder.product_Name.setText(listViewItemPrice.get(i1).getProductName());
                        holder.productImage.setVisibility(View.VISIBLE);
                        // Unlike the path above, this load sets no error drawable, only the
                        // placeholder.
                        Glide.with(context).load(String.valueOf(listViewItemPrice.get(i1).getPicture() == null ? null : listViewItemPrice.get(i1).getPicture().getImageUrl())).fitCenter().placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.productImage);

                        holder.sliderLayout.setVisibility(View.GONE);
                    }

                }

                // Checked on each pass; for multi-item orders it shows the "and more" label again
                // after the branch above hid it.
                if (listViewItemPrice.size() > 1) {
                    holder.tv_moretext.setText(context.getResources().getString(R.string.and_more));
                    holder.tv_moretext.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_moretext.setVisibility(View.GONE);
                }
            }

            // Both branches write the label plus the sum. The zero branch also writes the total,
            // which covers an empty item list, where the loop never ran; that row shows the label
            // with "\n0".
            if (Quantity != 0) {
                holder.tv_quantity.setText(context.getString(R.string.total_quantity) + "\n" + Quantity);

            } else {
                holder.tv_quantity.setText(context.getResources().getString(R.string.total_quantity) + "\n" + Quantity);
                holder.tv_totalPrice.setText(orderData.getOrderTotal());
            }

            holder.tv_cutomer_order_number.setText(context.getResources().getString(R.string.txt_order_number) + orderData.getCustomOrderNumber());
            // The lambda captures this position's orderData, so a tap sends that order's id.
            holder.row.setOnClickListener(v -> EventBus.getDefault().post(new OrderDetailsEvent(orderData.getId())));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (mDataset != null && mDataset.size() > 0) {
            return mDataset.size();
        } else {
            return 0;
        }
    }

    /**
     * Drops the list, context and inflater; afterwards getItemCount returns 0.
     */
    public void releaseObj() {
        if (mDataset != null) {
            mDataset = null;
        }
        if (context != null) {
            context = null;
        }
        if (inflater != null) {
            inflater = null;
        }
    }
    /**
     * Views are filled by ButterKnife.bind in the constructor, through the matching ViewBinding
     * class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_processing)
        CustomTextView order_processing;
        @BindView(R.id.img_productImage)
        ImageView productImage;
        @BindView(R.id.tv_product_acturl_price)
        CustomTextView tv_product_acturl_price;
        @BindView(R.id.tv_productName)
        CustomTextView product_Name;
        @BindView(R.id.tv_quantity)
        CustomTextView tv_quantity;
        @BindView(R.id.tv_totalPrice)
        CustomTextView tv_totalPrice;

        @BindView(R.id.row)
        LinearLayout row;
        @BindView(R.id.tv_cutomer_order_number)
        CustomTextView tv_cutomer_order_number;
        @BindView(R.id.tv_moretext)
        CustomTextView tv_moretext;
        @BindView(R.id.slider)
        SliderLayout sliderLayout;
        

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each position gets its own view type, so holders are never shared between positions;
     * onCreateViewHolder ignores the type and inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
