/*
 * Shows one group's cart products as rows and turns plus and minus taps into delayed quantity
 * updates sent to the server. onBindViewHolder fills in prices, discount, image, attributes and
 * stock warnings, and wires the quantity arrows to the OnFocus listener, which changes the model
 * and asks for a rebind. When a rebind finds a row marked selected, that row becomes currentModel
 * and a 1.5 second task is posted again, so a burst of taps sends one update with the final
 * quantity. Moving to another row sends the earlier row's pending update at once. Row taps and
 * remove taps go to the item click listener.
 */
package com.quarizo.oskzay.ui.adapter.enquiry;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.ui.adapter.CartAdapterNew;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ChildItemAdapter extends RecyclerView.Adapter<ChildItemAdapter.ChildViewHolder> {
    /**
     * Rows shown, read by position on every bind. getItemCount follows its size.
     */
    public List<CartProduct> products;
    /**
     * Overwritten on each bind, so it holds the row bound most recently.
     */
    CartProduct productModel;
    CartAdapterNew.OnItemClickListener mItemClickListener;
    Context context;
    Fragment fragment;
    private OnFocus onFocus;

    /**
     * Both runnables read currentModel, the changed row recorded when the task was posted.
     */
    private Handler handlerPlus = new Handler();
    private CartProduct currentModel;
    private Runnable runnablePlus = new Runnable() {
        @Override
        public void run() {
            flushPending();
        }
    };

    private Handler handlerMinus = new Handler();
    private Runnable runnableMinus = new Runnable() {
        @Override
        public void run() {
            flushPending();
        }
    };

    /**
     * Only positive quantities are sent, so a quantity of 0 or less sends nothing. For id 42 and
     * quantity 3, the request carries key itemquantity42 and value 3.
     */
    private void updateQuantity(int productQuantity, CartProduct model) {
        if (productQuantity > 0) {
            updateCartItem("itemquantity" + model.getId(), productQuantity + "");
        }
    }

    /**
     * Clears currentModel before sending, so a second call, or the other runnable firing, sends
     * nothing more for the same change.
     */
    private void flushPending() {
        if (currentModel != null) {
            CartProduct model = currentModel;
            currentModel = null;
            updateQuantity(model.getQuantity(), model);
        }
    }

    /**
     * If another row is still waiting, both delayed tasks are cancelled and that row's update is
     * sent now, so it is not lost when currentModel is replaced. Selecting the same row again
     * leaves its pending task for the caller to repost.
     */
    private void switchModel(CartProduct model) {
        if (currentModel != null && currentModel != model) {
            handlerPlus.removeCallbacks(runnablePlus);
            handlerMinus.removeCallbacks(runnableMinus);
            flushPending();
        }
        currentModel = model;
    }

    /**
     * Returns the parsed percentage, or 0 when the text is not a number: "12.5" gives 12.5 and
     * "abc" gives 0. Callers check for null first.
     */
    private static double parseDiscount(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setListener(OnFocus minusFocus) {
        this.onFocus = minusFocus;
    }

    /**
     * Sends a one-entry key/value list through the cart update call without waiting for it.
     * CustomCB handles the response, given the fragment's view.
     */
    private void updateCartItem(String key, String value) {
        List<KeyValuePair> keyValuePairs = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey(key);
        keyValuePair.setValue(value);
        keyValuePairs.add(keyValuePair);
        RetroClient.getApi().updateCartProductList(keyValuePairs).enqueue(new CustomCB<>(fragment.getView()));
    }

    private Activity mActivity;

    /**
     * context is cast to Activity, so passing a context that is not an Activity throws
     * ClassCastException here.
     */
    ChildItemAdapter(Context context, Fragment fragment, List<CartProduct> products) {
        this.mActivity = (Activity) context;
        this.products = products;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    @NonNull
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cart_list, parent, false);
        return new ChildViewHolder(layout);
    }

    public void SetOnItemClickListener(final CartAdapterNew.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;

    }

    @Override
    public void onBindViewHolder(@NonNull final ChildViewHolder holder, final int position) {
        try {
            if (holder instanceof ChildViewHolder) {
                // The local below shadows the field, so the click lambdas capture this row's own
                // model.
                productModel = products.get(position);
                CartProduct productModel = products.get(position);

                holder.productName.setText(productModel.getProductName());
                holder.productPrice.setText(AppUtils.getMMKString(holder.productPrice.getTextSize(), productModel.getUnitPrice(), 0));
                holder.productShortdescription.setVisibility(View.GONE);
                // Limits the typed quantity to as many digits as the available stock has, so an
                // available stock of 25 allows two characters.
                holder.productQuantity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(productModel.getAvailableQuantity()).trim().length())});
                holder.productQuantity.setText(String.valueOf(productModel.getQuantity()));

                // A discount that cannot be parsed counts as 0. A discount of 0
                // together with an old price starting with "0" hides both the old price and the
                // offer.
                if ((productModel.getDiscountPercentage() != null && (parseDiscount(productModel.getDiscountPercentage()) == 0)) && (productModel.getOldPrice() != null && productModel.getOldPrice().startsWith("0"))) {
                    holder.tvOldPrice.setVisibility(View.GONE);
                    holder.tvOffer.setVisibility(View.GONE);
                } else if (productModel.getDiscountPercentage() != null && parseDiscount(productModel.getDiscountPercentage()) > 0) {
                    holder.tvOldPrice.setVisibility(View.VISIBLE);
                    holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvOldPrice.setText(AppUtils.getMMKString(holder.tvOldPrice.getTextSize(), productModel.getPrice(), 0));
                    holder.tvOffer.setVisibility(View.VISIBLE);
                    holder.tvOffer.setText(productModel.getDiscountPercentage() + "%");
                } else {
                    holder.tvOldPrice.setVisibility(View.VISIBLE);
                    holder.tvOffer.setVisibility(View.GONE);
                    holder.tvOldPrice.setPaintFlags(holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.tvOldPrice.setText(AppUtils.getMMKString(holder.tvOldPrice.getTextSize(), productModel.getOldPrice(), 0));
                }

                // Loads the product picture with disk caching and shows the placeholder until the
                // image arrives.
                Glide.with(context)
                        .load(products.get(position).getPicture().getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.placeholder)
                        .into(holder.productImage);
                holder.bottom_buttons.setVisibility(View.GONE);
                holder.line1.setVisibility(View.GONE);

                // Dims the minus arrow at quantity 1, and dims the plus arrow once the quantity
                // equals the available stock.
                if (productModel.getQuantity() == 1)
                    holder.qunatityDownImageView.setAlpha(.5f);
                else
                    holder.qunatityDownImageView.setAlpha(1f);

                if (productModel.getQuantity() == productModel.getAvailableQuantity())
                    holder.qunatityUpImageView.setAlpha(.5f);
                else
                    holder.qunatityUpImageView.setAlpha(1f);

                // The tap handlers set these flags before they ask for a rebind: selected with
                // whichViewClick true means a plus tap, and selected alone means a minus tap.
                // Removing and reposting restarts the 1500 ms wait, so taps 1 s apart keep
                // delaying the send until 1.5 s pass with no tap.
                if (productModel.getSelectedCount() && productModel.isWhichViewClick()) {
                    if (productModel.getQuantity() > 0) {
                        switchModel(productModel);
                        handlerPlus.removeCallbacks(runnablePlus);
                        handlerPlus.postDelayed(runnablePlus, 1500);
                    }
                } else if (productModel.getSelectedCount()) {
                    if (productModel.getQuantity() > 0) {
                        switchModel(productModel);
                        handlerMinus.removeCallbacks(runnableMinus);
                        handlerMinus.postDelayed(runnableMinus, 1500);
                    }
                }

                // The listener, not this adapter, changes the quantity. The position passed is the
                // one captured at bind time.
                holder.qunatityUpImageView.setOnClickListener(view -> {
                    if (onFocus != null) {
                        onFocus.onPlusClick(productModel, position);
                    }
                });

                holder.qunatityDownImageView.setOnClickListener(view -> {
                    if (onFocus != null) {
                        onFocus.onMinusClick(productModel, position);
                    }
                });

                String text = productModel.getDeliveryDays();
                // An empty delivery text clears the label. Otherwise the label shows the
                // delivered-on string, a colon and the days.
                holder.tvDeliveryDate.setText(!text.isEmpty() ? context.getString(R.string.delivered_on) + ":" + productModel.getDeliveryDays() : "");

                // Turns &quot; entities into spaces and each <br /> separator into a line break,
                // so "Color: Red<br />Size: M" becomes two lines. An all-blank result makes the
                // view INVISIBLE, so it still takes up its space.
                StringBuilder stringBuilder = new StringBuilder();
                String attrInfo = productModel.getAttributeInfo();
                if (productModel != null && productModel.getAttributeInfo().contains("&quot;")) {
                    attrInfo = productModel.getAttributeInfo().replace("&quot;", " ");
                }

                String[] split = attrInfo.split("<br />");
                for (int i = 0; i < split.length; i++) {
                    if (i == split.length - 1) {
                        stringBuilder.append(split[i]);
                        stringBuilder.append("");
                    } else {
                        stringBuilder.append(split[i]);
                        stringBuilder.append("\n");
                    }

                }

                if (!stringBuilder.toString().trim().isEmpty()) {
                    holder.productsAttributes.setVisibility(View.VISIBLE);
                    holder.productsAttributes.setText(stringBuilder.toString());
                } else {
                    holder.productsAttributes.setVisibility(View.INVISIBLE);
                }
                // Both branches end the same way: the first warning is shown when the warnings
                // list is not empty, and the message is hidden otherwise.
                if (products.get(position).getQuantity() > products.get(position).getAvailableQuantity() || products.get(position).getAllowedQuantities().size() > 0) {
                    holder.tvStockMsg.setVisibility(View.VISIBLE);
                    if (products.get(position).getWarnings() != null && products.get(position).getWarnings().size() > 0)
                        holder.tvStockMsg.setText(products.get(position).getWarnings().get(0).toString());
                    else
                        holder.tvStockMsg.setVisibility(View.GONE);
                } else {
                    if (products.get(position).getWarnings() != null && products.get(position).getWarnings().size() > 0) {
                        holder.tvStockMsg.setVisibility(View.VISIBLE);
                        holder.tvStockMsg.setText(products.get(position).getWarnings().get(0).toString());
                    } else
                        holder.tvStockMsg.setVisibility(View.GONE);

                }

            }
        } catch (ClassCastException ex) {
        }

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holder whose view fields are filled by ButterKnife.bind in the constructor. Taps on the row
     * and on the remove view both go to onClick.
     */
    class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_productImage)
        ImageView productImage;
        @BindView(R.id.tv_productPrice)
        CustomTextView productPrice;
        @BindView(R.id.tv_productName)
        CustomTextView productName;
        @BindView(R.id.tv_product_short_descrption)
        TextView productShortdescription;
        @BindView(R.id.et_quantity)
        TextView productQuantity;
        @BindView(R.id.tv_remove)
        CustomTextView removeItem;
        @BindView(R.id.bottom_buttons)
        LinearLayout bottom_buttons;
        @BindView(R.id.tv_add_to_wishlish)
        CustomTextView tvAddToWishLish;
        @BindView(R.id.line1)
        View line1;
        @BindView(R.id.iv_up)
        ImageView qunatityUpImageView;

        @BindView(R.id.iv_down)
        ImageView qunatityDownImageView;

        @BindView(R.id.tvStockMsg)
        CustomTextView tvStockMsg;

        @BindView(R.id.tvAttributes)
        CustomTextView productsAttributes;

        @BindView(R.id.tvDeliveryDate)
        CustomTextView tvDeliveryDate;
        @BindView(R.id.tvOldPrice)
        CustomTextView tvOldPrice;
        @BindView(R.id.tvOffer)
        CustomTextView tvOffer;


        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            removeItem.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * Reports the tapped view and the holder's current adapter position, so a listener can
         * tell a remove tap from a row tap by the view. Nothing happens until
         * SetOnItemClickListener has been called.
         */
        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Callbacks for the quantity arrows. The implementer updates the model's quantity and flags,
     * then notifies the adapter so the rebind schedules the server update.
     */
    public interface OnFocus {
        void onPlusClick(CartProduct productModel, int position);

        void onMinusClick(CartProduct productModel, int position);
    }
}
