/*
 * Binds cart products into swipeable RecyclerView rows built from item_cart_list, filling name,
 * prices, quantity, image, delivery text, attributes and stock warnings. Plus and minus taps go
 * through OnFocus to the host, while binding a product marked as changed schedules a delayed
 * quantity update sent through RetroClient. Remove opens a dialog that either sends a removal
 * request or moves the item to the wishlist through CartFragment. The list is copied once in the
 * constructor and replaced by loadData. The remove, wishlist, plus and minus handlers capture the
 * position passed at bind time.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.listener.DialogBtnClickListener;
import com.quarizo.oskzay.model.CartProduct;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.service.PreferenceService;
import com.quarizo.oskzay.ui.fragment.CartFragment;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;
import com.quarizo.oskzay.utils.dialog.AppDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * This is adapter class that loads cart products into the list
 * and provides user interaction of removing a product from the cart or moving it to the wishlist
 */

public class CartAdapterNew extends RecyclerSwipeAdapter
{
    /**
     * Callbacks for the quantity arrows. The adapter does not change the quantity on these taps
     * itself; it only passes on the product and its bind-time position, and only when a listener
     * has been set.
     */
    public interface OnFocus
    {
        void onPlusClick(CartProduct product, int position);

        void onMinusClick(CartProduct product, int position);
    }

    ProductSummaryHolder holder = null;
    CartProduct productModel = null;

    public List<CartProduct> products;
    Fragment fragment;

    /**
     * Both this handler and handlerMinus use the no-argument Handler constructor, so they post to
     * the Looper of the thread that builds the adapter, and the delayed quantity updates run
     * there.
     */
    private Handler handlerPlus = new Handler();

    private OnFocus onFocus;

    private Handler handlerMinus = new Handler();


    private Activity mActivity;

    public interface OnItemClickListener
    {
        void onItemClick(View v, int position);
    }

    public interface OnSaveItemClickListener
    {
        void onItemClick(CartProduct v);
    }


    protected Context context;

    OnItemClickListener mItemClickListener;

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list are not
     * seen until loadData is called. If context is not an Activity, the cast throws before
     * anything is assigned and the exception is caught, leaving products null, so getItemCount
     * reports 0.
     */
    public CartAdapterNew(Context context, List<CartProduct> products, Fragment fragment, PreferenceService preferenceService)
    {
        try
        {
            this.mActivity = (Activity) context;
            this.products = new ArrayList<>(0);
            this.products.addAll(products);
            this.context = context;
            this.fragment = fragment;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row root's layout params are resolved.
        View v = inflater.inflate(R.layout.item_cart_list, parent, false);
        RecyclerView.ViewHolder vh = new ProductSummaryHolder(v);
        return vh;
    }

    /**
     * Returns the list size for every position, so all rows share one view type value;
     * onCreateViewHolder ignores viewType and always inflates the same row.
     */
    @Override
    public int getItemViewType(int position)
    {
        return products.size();
    }

    /**
     * @param quantity
     * @param product  update quantity and make api call to update product quantity in cart
     */
    private void updateQuantity(int quantity, CartProduct product)
    {
        // Zero or negative quantities send nothing. For a product with id 42 and quantity 3 the
        // body is one pair: key "itemquantity42", value "3".
        if (quantity > 0)
        {
            updateCartItem("itemquantity" + product.getId(), "" + quantity);
        }
    }

    /**
     * Sends a one-pair key/value list as the cart update body and enqueues the call asynchronously
     * with a CustomCB built from the fragment's root view; this method neither waits for nor reads
     * the result.
     */
    final void updateCartItem(String itemId, String quantity)
    {
        List<KeyValuePair> postData = new ArrayList<>();
        KeyValuePair data = new KeyValuePair();
        data.setKey(itemId);
        data.setValue(quantity);
        postData.add(data);


        RetroClient.getApi().updateCartProductList(postData).enqueue(new CustomCB<>(fragment.getView()));
    }

    final void addWishList(CartProduct product)
    {
        CartFragment.addToWishList(product, fragment);
        // The toast appears as soon as CartFragment.addToWishList returns, without checking any
        // outcome.
        Toast.makeText(context, context.getString(R.string.moved_to_wishlist), Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        try
        {
            if (holder instanceof ProductSummaryHolder)
            {
                // productModel and holder are shared fields, overwritten on every bind.
                productModel = products.get(position);
                this.holder = (ProductSummaryHolder) holder;
                this.holder.productName.setText(productModel.getProductName());
                // The current price comes from getUnitPrice. The struck-through old price below
                // uses getPrice when a discount badge is shown and getOldPrice otherwise.
                this.holder.productPrice.setText(AppUtils.getMMKString(this.holder.productPrice.getTextSize(), productModel.getUnitPrice(), 0));
                this.holder.productShortdescription.setVisibility(View.GONE);
                this.holder.productQuantity.setText(String.valueOf(productModel.getQuantity()));

                // getDiscountPercentage must be an integer string. A NumberFormatException here is
                // caught by the handler below and ends the row's binding. Both the badge and the old
                // price are hidden only when the discount is "0" and the old price begins with "0".
                if (productModel.getDiscountPercentage() != null
                        && Integer.parseInt(productModel.getDiscountPercentage()) == 0
                        && productModel.getOldPrice() != null && productModel.getOldPrice().startsWith("0"))
                {
                    this.holder.tvOldPrice.setVisibility(View.GONE);
                    this.holder.tvOffer.setVisibility(View.GONE);
                } else if (productModel.getDiscountPercentage() != null
                        && Integer.parseInt(productModel.getDiscountPercentage()) > 0)
                {
                    // Discount "10" lands here: the old price from getPrice is struck through and
                    // the badge reads "10%". A null or negative discount, or "0" with an old price
                    // not starting with "0" (for example "1500"), goes to the else branch, which
                    // shows the struck old price without a badge.
                    this.holder.tvOldPrice.setVisibility(View.VISIBLE);
                    // OR-ing adds the strike flag while keeping the view's other paint flags.
                    this.holder.tvOldPrice.setPaintFlags(this.holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    this.holder.tvOldPrice.setText(AppUtils.getMMKString(this.holder.tvOldPrice.getTextSize(),
                            productModel.getPrice(), 0));
                    this.holder.tvOffer.setVisibility(View.VISIBLE);
                    this.holder.tvOffer.setText(productModel.getDiscountPercentage() + "%");
                } else
                {
                    this.holder.tvOldPrice.setVisibility(View.VISIBLE);
                    this.holder.tvOffer.setVisibility(View.GONE);
                    this.holder.tvOldPrice.setPaintFlags(this.holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    this.holder.tvOldPrice.setText(AppUtils.getMMKString(this.holder.tvOldPrice.getTextSize(), productModel.getOldPrice(), 0));
                }

                // Loads the picture URL with Glide's DiskCacheStrategy.ALL, showing the
                // placeholder drawable until the image arrives.
                Glide.with(context).load(products.get(position).getPicture().getImageUrl()).
                        diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder).into(this.holder.productImage);
                // These set new click listeners on every bind. Because a view holds one
                // OnClickListener, they replace the remove listener that ProductSummaryHolder
                // installs in its constructor.
                onRemoveClicked(this.holder.removeItem, position);
                onSaveLaterClick(this.holder.tvAddToWishLish, position);

                // Quantity 1 dims the minus arrow, and a quantity equal to getAvailableQuantity
                // dims the plus arrow. Only alpha changes, so taps on a dimmed arrow are still
                // passed on to onFocus.
                if (productModel.getQuantity() == 1)
                    this.holder.qunatityDownImageView.setAlpha(0.5f);
                else
                    this.holder.qunatityDownImageView.setAlpha(1.0f);

                if (productModel.getQuantity() == productModel.getAvailableQuantity())
                    this.holder.qunatityUpImageView.setAlpha(0.5f);
                else
                    this.holder.qunatityUpImageView.setAlpha(1.0f);

                // Delay the cart update so quick repeated taps end in a single request
                if (productModel.getSelectedCount()
                        && productModel.isWhichViewClick()
                        && productModel.getQuantity() > 0)
                {
                    final CartProduct changedPlus = productModel;
                    // The product object itself is the token, so this cancels only that product's
                    // pending update. Binds at uptime 0 and 1000 leave one update at 2500, which
                    // sends whatever quantity the product holds by then.
                    handlerPlus.removeCallbacksAndMessages(changedPlus);
                    handlerPlus.postAtTime(() -> updateQuantity(changedPlus.getQuantity(), changedPlus),
                            changedPlus, SystemClock.uptimeMillis() + 1500);

                } else if (productModel.getSelectedCount()
                        && productModel.getQuantity() > 0)
                {
                    // Products marked as changed without isWhichViewClick take this path and are
                    // delayed the same way on handlerMinus. Products that are unmarked or have
                    // quantity 0 schedule nothing.
                    final CartProduct changedMinus = productModel;
                    handlerMinus.removeCallbacksAndMessages(changedMinus);
                    handlerMinus.postAtTime(() -> updateQuantity(changedMinus.getQuantity(), changedMinus),
                            changedMinus, SystemClock.uptimeMillis() + 1500);

                }

                // The tapped row's item and position are both the ones of this bind.
                this.holder.qunatityUpImageView.setOnClickListener(view ->
                {
                    if (onFocus != null)
                    {
                        onFocus.onPlusClick(products.get(position), position);
                    }
                });

                this.holder.qunatityDownImageView.setOnClickListener(view ->
                {
                    if (onFocus != null)
                    {
                        onFocus.onMinusClick(products.get(position), position);
                    }
                });

                // Shows the delivered_on label, a colon and the delivery days. An empty delivery
                // value sets empty text, so the view stays in the layout instead of being hidden.
                this.holder.tvDeliveryDate.setText(!productModel.getDeliveryDays().isEmpty() ? context.getString(R.string.delivered_on) + ":" + productModel.getDeliveryDays() : "");

                StringBuilder sb = new StringBuilder();

                // "&quot;" becomes a space and each "<br />" becomes a line break, with no
                // trailing newline. "Color: Red<br />Size: M" turns into "Color: Red\nSize: M".
                String url = productModel.getAttributeInfo();
                if (productModel != null && productModel.getAttributeInfo().contains("&quot;"))
                {
                    url = productModel.getAttributeInfo().replace("&quot;", " ");
                }

                // split drops trailing empty pieces, and an empty attribute string yields a single
                // empty piece, so sb stays empty and the view below becomes INVISIBLE.
                String[] productAttributes = url.split("<br />");


                for (int i = 0; i < productAttributes.length; i++)
                {

                    // Only the last piece gets no separator, so three pieces produce two newlines.
                    if (i == productAttributes.length - 1)
                    {
                        sb.append(productAttributes[i]);
                        sb.append("");
                    } else
                    {
                        sb.append(productAttributes[i]);
                        sb.append("\n");
                    }
                }

                // Whitespace-only text counts as empty. INVISIBLE keeps the attribute view's space
                // in the row, unlike the GONE used for the other optional views.
                if (!sb.toString().trim().isEmpty())
                {
                    this.holder.productsAttributes.setVisibility(View.VISIBLE);
                    this.holder.productsAttributes.setText(sb.toString());
                } else
                {
                    this.holder.productsAttributes.setVisibility(View.INVISIBLE);
                }
                // Stock message
                if (products.get(position).getQuantity() <= products.get(position).getAvailableQuantity() && products.get(position).getAllowedQuantities().size() <= 0)
                {
                    if (products.get(position).getWarnings() != null && products.get(position).getWarnings().size() > 0)
                    {
                        this.holder.tvStockMsg.setVisibility(View.VISIBLE);
                        this.holder.tvStockMsg.setText(products.get(position).getWarnings().get(0).toString());
                    } else
                    {
                        this.holder.tvStockMsg.setVisibility(View.GONE);
                    }
                } else
                {
                    this.holder.tvStockMsg.setVisibility(View.VISIBLE);
                    if (products.get(position).getWarnings() != null && products.get(position).getWarnings().size() > 0)
                    {
                        this.holder.tvStockMsg.setText(products.get(position).getWarnings().get(0).toString());
                    } else
                    {
                        this.holder.tvStockMsg.setVisibility(View.GONE);
                    }
                }
            }
        } catch (ClassCastException | NumberFormatException ex)
        {

        }
    }


    private void onSaveLaterClick(TextView mTvAddToWishLish, final int position)
    {
        // The position is the one captured at bind time, so the product moved is whichever sits at
        // that index in products when the tap happens.
        mTvAddToWishLish.setOnClickListener(v -> addWishList(products.get(position)));
    }


    private void onRemoveClicked(final TextView mTvRemoveItem, final int position)
    {
        AppUtils.changeFont(mActivity);
        // The dialog's positive button sends a removefromcart update with the product id as its
        // value and then dismisses. Its cancel button, labelled save_for_later, moves the product
        // to the wishlist instead. Neither button changes products locally.
        mTvRemoveItem.setOnClickListener((View v) ->
                AppDialogs.customDialogWithCancel(context, context.getResources().getString(R.string.remove_item_cart),
                        "", context.getResources().getString(R.string.save_for_later), true,
                        new DialogBtnClickListener()
                        {

                            @Override
                            public void yesBtnClick(Dialog alertDialog)
                            {
                                updateCartItem("removefromcart", products.get(position).getId() + "");
                                alertDialog.dismiss();
                            }

                            @Override
                            public void cancelBtnClick()
                            {
                                addWishList(products.get(position));
                            }
                        }));
    }


    @Override
    public int getItemCount()
    {
        // A null products list yields zero rows.
        if (products == null) return 0;
        return products.size();
    }


    /**
     * ButterKnife fills these fields through CartAdapterNew$ProductSummaryHolder_ViewBinding,
     * which throws if any id is missing from item_cart_list.
     */
    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {


        @BindView(R.id.tvDeliveryDate)
        CustomTextView tvDeliveryDate;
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
        @BindView(R.id.tv_add_to_wishlish)
        CustomTextView tvAddToWishLish;
        @BindView(R.id.iv_up)
        ImageView qunatityUpImageView;
        @BindView(R.id.iv_down)
        ImageView qunatityDownImageView;

        @BindView(R.id.tvStockMsg)
        CustomTextView tvStockMsg;
        @BindView(R.id.tvAttributes)
        CustomTextView productsAttributes;
        @BindView(R.id.tvOldPrice)
        CustomTextView tvOldPrice;
        @BindView(R.id.tvOffer)
        CustomTextView tvOffer;


        public ProductSummaryHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

            removeItem.setOnClickListener(this);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v)
        {
            if (mItemClickListener != null)
            {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener)
    {
        this.mItemClickListener = mItemClickListener;
    }


    @Override
    public int getSwipeLayoutResourceId(int position)
    {
        return R.id.swipe;
    }

    /**
     * method to disable long click option
     *
     * @param textBox act as parameter on which you can perform disable long click option
     */
    private void disableTextBoxSelection(TextView textBox)
    {
        textBox.setCustomSelectionActionModeCallback(new ActionMode.Callback()
        {
            public boolean onPrepareActionMode(ActionMode mode, Menu menu)
            {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode)
            {
            }

            // Returning false here stops the action mode from starting, so a long press shows no
            // copy or paste bar.
            public boolean onCreateActionMode(ActionMode mode, Menu menu)
            {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item)
            {
                return false;
            }
        });
    }


    public void setListener(OnFocus onFocus)
    {
        // Null is allowed; the arrow handlers check for it on each tap.
        this.onFocus = onFocus;
    }

    public void loadData(List<CartProduct> products)
    {
        // Unlike the constructor, this keeps the caller's list itself, so later changes to it
        // appear on the next rebind. notifyDataSetChanged rebinds every visible row, which reruns
        // the delayed update for rows still marked as changed.
        this.products = products;
        this.notifyDataSetChanged();
    }
}
