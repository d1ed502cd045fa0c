/*
 * Lists the pickup points of a PickupPointAddressResponse in a RecyclerView and saves the one the
 * user taps. Each row is inflated through data binding and given the item plus a fresh
 * OnListItemClick handler. Tapping calls the host's showLoader and hands the item's id to a new
 * PickupPointSelectedPresenter, with the handler as callback. The presenter answers through
 * savedPickupPoint or errorPickupPoint, which hide the loader and write the choice, or a reset,
 * into PreferenceService. The handler keeps the tapped item between the tap and that answer.
 */
package com.quarizo.oskzay.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.quarizo.oskzay.R
import com.quarizo.oskzay.model.PickupPointItem
import com.quarizo.oskzay.networking.response.PickupPointAddressResponse
import com.quarizo.oskzay.presenter.PickupPointSelectedPresenter
import com.quarizo.oskzay.service.PreferenceService

class PickupPointAdapter(var mContext: Context, private var pickupList: PickupPointAddressResponse, val listener: SelectedPickupPoint) :
    RecyclerView.Adapter<PickupPointAdapter.PickupPointHolder>() {

    /**
     * Created once in init from mContext; onCreateViewHolder asserts it is non-null.
     */
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(mContext)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupPointHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself. The generic
        // ViewDataBinding type is why bind sets its variables by numeric id.
        val mBinder = DataBindingUtil.inflate<ViewDataBinding>(
            inflater!!,
            R.layout.layout_pickup_point_adapter, parent, false
        )

        return PickupPointHolder(mBinder)
    }


    override fun getItemCount(): Int {
        // A response with no list shows no rows.
        return pickupList.pickupPoints?.size ?: 0
    }

    override fun onBindViewHolder(holder: PickupPointHolder, position: Int) {

        // RecyclerView only asks for positions below getItemCount, so get stays in range while the
        // list is unchanged. A null list yields null and the row is left unbound.
        val locationDto: PickupPointItem? = pickupList.pickupPoints?.let {
            it.get(position)
        }
        locationDto?.let { holder.bind(it) }
    }

    inner class PickupPointHolder(private var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PickupPointItem) {
            // Binding variable ids: 5 = click handler, 1 = pickup point item
            binding.setVariable(5, OnListItemClick())
            binding.setVariable(1, data)
            // Applies the variables at once rather than on the next frame, so a reused row never
            // shows the previous item's data.
            binding.executePendingBindings()
        }
    }


    open inner class OnListItemClick : PickupPointSelectedPresenter.SavePickUpPoint {

        /**
         * Set by onListItemClicked and read by savedPickupPoint, because the presenter reports
         * only a success flag, not the item.
         */
        private var pickupPointAddress: PickupPointItem? = null;

        fun onListItemClicked(pickupPointAddress: PickupPointItem) {
            this.pickupPointAddress = pickupPointAddress;
            listener.showLoader();
            // The presenter is not kept in a field; the result arrives later through this
            // handler's savedPickupPoint or errorPickupPoint.
            PickupPointSelectedPresenter(
                mContext,
                pickupPointAddress.id.toString(), this
            )

        }

        /**
         * On success it stores the name, the description as the address and the id as text, so id
         * 12 is saved as "12". Otherwise it clears the address and sets the id to "0", leaving the
         * stored name as it was. The listener is notified in both cases.
         */
        override fun savedPickupPoint(isSave: Boolean) {
            listener.hideLoader();
            if (isSave) {
                PreferenceService.getInstance()
                    .SetPreferenceValue(
                        PreferenceService.PICKUP_POINT_NAME,
                        pickupPointAddress?.name
                    );
                PreferenceService.getInstance()
                    .SetPreferenceValue(
                        PreferenceService.PICKUP_POINT_ADDRESS,
                        pickupPointAddress?.description
                    );
                PreferenceService.getInstance()
                    .SetPreferenceValue(
                        PreferenceService.PICKUP_POINT_ADDRESS_ID,
                        pickupPointAddress?.id.toString()
                    );
                listener.onSelectedPickupPoint();

            } else {
                PreferenceService.getInstance()
                    .SetPreferenceValue(
                        PreferenceService.PICKUP_POINT_ADDRESS,
                        ""
                    );
                PreferenceService.getInstance()
                    .SetPreferenceValue(
                        PreferenceService.PICKUP_POINT_ADDRESS_ID,
                        "0"
                    );
                listener.onSelectedPickupPoint();
            }

        }

        /**
         * Clears the stored address and resets the id to "0". The listener only hides the loader.
         */
        override fun errorPickupPoint() {
            listener.hideLoader()
            PreferenceService.getInstance()
                .SetPreferenceValue(
                    PreferenceService.PICKUP_POINT_ADDRESS,
                    ""
                );
            PreferenceService.getInstance()
                .SetPreferenceValue(
                    PreferenceService.PICKUP_POINT_ADDRESS_ID,
                    "0"
                );
        }

    }

    public interface SelectedPickupPoint {
        fun showLoader();
        fun hideLoader();
        fun onSelectedPickupPoint()
    }


}
