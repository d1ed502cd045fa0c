/*
 * Shows a wish list in a RecyclerView, reusing the products list, context and fragment held by
 * CartAdapter. Binding a row fills its text, switches between discount and old-price views, and
 * loads the picture with Glide. It also wires three taps: remove, add to cart and open product.
 * Remove and add-to-cart each post a single key-value pair through RetroClient and hand the reply
 * to a CustomCB built on the fragment's view. Row taps go through the companion's mClickListener,
 * which each bind sets from the constructor's listener.
 */
package com.quarizo.oskzay.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quarizo.oskzay.R
import com.quarizo.oskzay.model.CartProduct
import com.quarizo.oskzay.model.KeyValuePair
import com.quarizo.oskzay.networking.CustomCB
import com.quarizo.oskzay.networking.RetroClient
import com.quarizo.oskzay.service.PreferenceService
import com.quarizo.oskzay.utils.CustomTextView

class WishListAdapter(context: Context, productsList: MutableList<CartProduct>, fragment: Fragment, preferenceService: PreferenceService, private val clickListener: OnProductSelectListener) : CartAdapter(context, productsList,fragment,preferenceService) {

    /**
     * Held in the companion, so every instance shares it; the adapter that bound a row last
     * decides which listener all rows call.
     */
    companion object {
        var mClickListener: OnProductSelectListener? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_wish_list, parent, false)
        return ProductSummaryHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(bindViewHolder: RecyclerView.ViewHolder, position: Int) {
        mClickListener = clickListener
        // Overwrites the inherited productModel on each bind, so it holds the most recently bound
        // product, not a selected one.
        this.productModel = products[position]
        val holder: ProductSummaryHolder = bindViewHolder as ProductSummaryHolder
        holder.bindData(this.productModel)
        // The safe call means a tap handler is set only when the layout contains that icon.
        holder.itemView.findViewById<ImageView>(R.id.iconRemove)?.let { onTrashClicked(it, position) }
        holder.itemView.findViewById<ImageView>(R.id.iconAddToCart)?.let { onAddtoCartButtonClicked(it, position) }

        // Defaults are reset on every bind because holders are reused. Without this, a row that
        // once showed a discount would keep those views visible.
        holder.itemView.findViewById<TextView>(R.id.tvProductOffer).visibility=View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvOriginalPrice).visibility=View.GONE
        holder.itemView.findViewById<CustomTextView>(R.id.tvOldprice).visibility=View.VISIBLE
        // A discount other than null, empty or "0" shows the offer label and the struck original
        // price in place of the old price. For example, "15" is shown as "15 %".
        if (products.get(position).discountPercentage != null) {
          if (products.get(position).discountPercentage.isNullOrEmpty()|| products.get(position).discountPercentage.equals("0")) {
              holder.itemView.findViewById<TextView>(R.id.tvProductOffer).visibility=View.GONE
          }else{
              holder.itemView.findViewById<TextView>(R.id.tvProductOffer).visibility=View.VISIBLE
              holder.itemView.findViewById<TextView>(R.id.tvProductOffer).text =products[position].discountPercentage+" %"
              holder.itemView.findViewById<TextView>(R.id.tvOriginalPrice).visibility=View.VISIBLE
              holder.itemView.findViewById<CustomTextView>(R.id.tvOldprice).visibility=View.GONE
          }
        }

        (Glide
                .with(context)
                .load(products[position].picture?.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.itemView.findViewById<ImageView>(R.id.imgProductImage))


        // mClickListener is read when the tap happens, not at bind time. The product id and name
        // come from the position captured when the row was bound.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (mClickListener != null) {
                mClickListener?.onItemSelect(products[position].productId, products[position].productName)
            }
        })
    }

    private fun onAddtoCartButtonClicked(addToCartBtn: ImageView, position: Int) {
        addToCartBtn.setOnClickListener({
            callAddToCartWebService(position)
        });
    }

    /**
     * Sends "addtocart" with the row's id field, not productId; an id of 42 is posted as "42".
     */
    private fun callAddToCartWebService(position: Int) {
        val postParams: MutableList<KeyValuePair> = ArrayList<KeyValuePair>()
        val productId = KeyValuePair()
        productId.setKey("addtocart")
        productId.setValue("" + products[position].id)
        postParams.add(productId)

        val call = RetroClient.getApi().addItemsToCartFromWishList(postParams)
        call.enqueue(CustomCB(fragment!!.view))
    }

    private fun onTrashClicked(itemview: ImageView, position: Int) {

        itemview.setOnClickListener({
            // The position was captured at bind time and the list may have shrunk since, so the
            // check keeps the lookup inside the list.
            if (position < products.size)
                updateCartItem("removefromcart", "" + products[position].id);
        })

    }

    /**
     * Posts one key-value pair to the wish-list update call, for example ("removefromcart", "42")
     * from the trash icon.
     */
    fun updateCartItem(key: String, value: String) {
        val postParams: MutableList<KeyValuePair> = ArrayList<KeyValuePair>()
        val product = KeyValuePair()

        product.setKey(key)

        product.setValue(value)

        postParams.add(product)

        val call = RetroClient.getApi().updateWishList(postParams)
        call.enqueue(CustomCB(fragment.view!!))
    }

    override fun getItemCount(): Int {
        return products.size

    }


    class ProductSummaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both the old price and the original price are drawn struck through; onBindViewHolder
         * decides which of them is visible.
         */
        fun bindData(data: CartProduct) {
            itemView.findViewById<TextView>(R.id.tvProductName).text = data.productName
            itemView.findViewById<TextView>(R.id.tvProductPrice).text = data.unitPrice
            itemView.findViewById<CustomTextView>(R.id.tvOldprice).text = data.oldPrice
            itemView.findViewById<CustomTextView>(R.id.tvOldprice).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
            itemView.findViewById<TextView>(R.id.tvOriginalPrice).text = data.price
            itemView.findViewById<TextView>(R.id.tvOriginalPrice).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }


    interface OnProductSelectListener {
        fun onItemSelect(pId: Int, name: String)
    }
}
