/*
 * Lists orders in a RecyclerView. Each row is inflated from layout_order_group_receipt_page as a
 * generic data binding, and the row's OrdersModel and position are passed to it by variable id.
 * The class is open and the inflater is protected, so subclasses can build their own rows with the
 * same inflater.
 */
package com.quarizo.oskzay.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.quarizo.oskzay.R
import com.quarizo.oskzay.model.OrdersModel

open class OrderGroupReceiptPageAdapter(
    var mContext: Context,
    private val orderNumbers: List<OrdersModel>
) :
    RecyclerView.Adapter<OrderGroupReceiptPageAdapter.OrderGroupViewHolder>() {
    protected var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(mContext)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderGroupViewHolder {
        val parentViewGroup = DataBindingUtil.inflate<ViewDataBinding>(
            inflater!!,
            R.layout.layout_order_group_receipt_page, parent, false
        )
        return OrderGroupViewHolder(parentViewGroup)
    }

    override fun getItemCount(): Int {
        return orderNumbers.size
    }

    override fun onBindViewHolder(holder: OrderGroupViewHolder, position: Int) {
        val data = orderNumbers[position]
        holder.bind(data)
    }

    inner class OrderGroupViewHolder(private var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: OrdersModel) {
            // Generated binding variable ids: order model and its position
            binding.setVariable(7, data)
            binding.setVariable(6, adapterPosition)
            // Applies the new values now instead of on the next frame, so the row is measured with
            // this item's content and not a recycled one's.
            binding.executePendingBindings()
        }

    }


}
