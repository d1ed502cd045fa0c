/*
 * Shows help and support contact rows in a RecyclerView and reports a tap on a row's button to a
 * listener. onCreateViewHolder inflates row_help_support. onBindViewHolder fills the row through
 * the holder's bind and attaches the click handler, and bind picks the icon, the button label and
 * the button's visibility from the item's title. The listener stays null until setListener is
 * called, so taps before then do nothing.
 */
package com.quarizo.oskzay.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quarizo.oskzay.R
import com.quarizo.oskzay.model.HelpSupportDataItem
import com.quarizo.oskzay.ui.fragment.helpandsupport.HelpAndSupportFragment

/**
 * getItemCount and every bind read data directly, so the row count follows whatever list this
 * property holds.
 */
class HelpSupportAdapter(val mContext: Context, var data: List<HelpSupportDataItem>) :
    RecyclerView.Adapter<HelpSupportAdapter.MyHelpSupportViewHolder>() {
    private var mListener: CallToHelpSupport? = null
    private var inflater: LayoutInflater? = null

    init {
        inflater = LayoutInflater.from(mContext)
    }

    /**
     * The fragment must implement CallToHelpSupport, or this cast throws ClassCastException.
     */
    fun setListener(listener: HelpAndSupportFragment) {
        mListener = listener as CallToHelpSupport
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHelpSupportViewHolder {
        val view = inflater!!.inflate(R.layout.row_help_support, parent, false)
        return MyHelpSupportViewHolder(view, mContext)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every bind replaces the previous click listener, so a recycled row reports the item it now
     * shows, looked up by the position captured at bind time.
     */
    override fun onBindViewHolder(holder: MyHelpSupportViewHolder, position: Int) {
        holder.bind(data[position])
        holder.itemView.findViewById<Button>(R.id.btnCall).setOnClickListener {
            mListener?.callToHelp(data[position])
        }

    }

    /**
     * Keeps no view references. Each bind looks the views up again with findViewById, and mContext
     * supplies the label strings.
     */
    class MyHelpSupportViewHolder(itemView: View, var mContext: Context) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(data: HelpSupportDataItem?) {
            // A null item sets the text to null, and its null title then matches no branch below.
            itemView.findViewById<TextView>(R.id.tvNumber).text = data?.value
            // Titles are matched exactly and are case-sensitive. The button is made visible first;
            // then each branch changes only the views it names, and any other view keeps what it
            // already shows. A title that matches no branch changes neither the icon nor the
            // button label.
            itemView.findViewById<Button>(R.id.btnCall).visibility = View.VISIBLE
            when (data?.title) {
                "SMS US" -> {
                    itemView.findViewById<ImageView>(R.id.imgCallIcon)
                        .setImageResource(R.drawable.ic_sms)
                    itemView.findViewById<Button>(R.id.btnCall).text =
                        mContext.getString(R.string.send)
                }
                "VIBER" -> {
                    itemView.findViewById<ImageView>(R.id.imgCallIcon)
                        .setImageResource(R.drawable.ic_viber)
                    itemView.findViewById<Button>(R.id.btnCall).text =
                        mContext.getString(R.string.open)
                }
                "Head Office" -> {
                    itemView.findViewById<ImageView>(R.id.imgCallIcon)
                        .setImageResource(R.drawable.ic_zayok_office)
                    // Example: a holder that last showed a Head Office row and is rebound to a
                    // CALL US row gets its button shown again by the reset above, with the
                    // more_call label.
                    itemView.findViewById<Button>(R.id.btnCall)
                        .visibility = View.GONE

                }
                "CALL US" -> {
                    itemView.findViewById<ImageView>(R.id.imgCallIcon)
                        .setImageResource(R.drawable.ic_phone_icon)
                    itemView.findViewById<Button>(R.id.btnCall).text =
                        mContext.getString(R.string.more_call)
                }
                "EMAIL US" -> {
                    itemView.findViewById<ImageView>(R.id.imgCallIcon)
                        .setImageResource(R.drawable.ic_mail)
                    itemView.findViewById<Button>(R.id.btnCall).text =
                        mContext.getString(R.string.open)
                }
                "WhatsApp" -> {
                    itemView.findViewById<ImageView>(R.id.imgCallIcon)
                        .setImageResource(R.drawable.ic_whatsapp)
                    itemView.findViewById<Button>(R.id.btnCall).text =
                        mContext.getString(R.string.open)
                }
            }

        }
    }

    interface CallToHelpSupport {
        fun callToHelp(data: HelpSupportDataItem)
    }
}
