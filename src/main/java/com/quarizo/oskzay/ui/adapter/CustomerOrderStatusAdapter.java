/*
 * Lists an order's status notes, showing each note's text and its creation time reformatted for
 * reading. Each bind reads a createdOn string, parses it with milliseconds, falls back to a
 * pattern without them, and shows the raw string if both fail. A divider view is hidden only under
 * the last row. releaseObj drops the list, context and both formatters.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.OrderNotes;
import com.quarizo.oskzay.utils.CustomTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@SuppressLint("SimpleDateFormat")
public class CustomerOrderStatusAdapter extends RecyclerView.Adapter<CustomerOrderStatusAdapter.OrderNotesHolder> {
    private Context context;
    private List<OrderNotes> deliveryResponsesList;
    /**
     * Input pattern is an ISO-like timestamp with milliseconds; output gives weekday, day, month
     * name, year and a 12-hour clock with AM/PM, both in English.
     */
    private SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    private  SimpleDateFormat output = new SimpleDateFormat("EEE dd MMM yyyy hh:mm:ss a",Locale.ENGLISH);

    /**
     * The list is kept as given and read at every bind and count, so it must not be null while the
     * adapter is in use.
     */
    public CustomerOrderStatusAdapter(Context context, List<OrderNotes> deliveryResponsesList) {
        this.context = context;
        this.deliveryResponsesList = deliveryResponsesList;
    }

    @NonNull
    @Override
    public OrderNotesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_status,parent,false);
        return new OrderNotesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderNotesHolder holder, int position) {

        holder.order_status.setText(deliveryResponsesList.get(position).getNote());
        Date d = null;
        String dateFormate = deliveryResponsesList.get(position).getCreatedOn();
        try {
            // Parsing, formatting with the same pattern and parsing again gives back the same
            // instant, so d ends up as the result of the first parse.
            d = input.parse(dateFormate);
            String formatedDate = input.format(d);
            d = input.parse(formatedDate);
        } catch (ParseException e) {
            // A timestamp without milliseconds is read without them; one that still fails is
            // shown as it came.
            try {
                d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(dateFormate);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
        }

        // d stays null only when both patterns fail, and then the original string is shown
        // unchanged.
        String processedDate = d != null ? output.format(d) : dateFormate;
        holder.order_status_date.setText(processedDate);
        // The divider under a row is hidden only for the final note; a list of three shows it
        // under the first two.
        if (position == deliveryResponsesList.size()-1) {
            holder.lastView.setVisibility(View.GONE);
        } else {
            holder.lastView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return deliveryResponsesList.size();
    }

    /**
     * Clears every reference, after which getItemCount would fail on the null list.
     */
    public void releaseObj(){
        if (deliveryResponsesList != null){
            deliveryResponsesList = null;
        }
        if (context != null) {
            context = null;
        }
        if (input != null){
            input = null;
        }
        if (output != null){
            output = null;
        }
    }

    class OrderNotesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_status)
        CustomTextView order_status;
        @BindView(R.id.tv_order_status_date)
        CustomTextView order_status_date;
        @BindView(R.id.lastview)
        View lastView;

        OrderNotesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    /**
     * Callback that passes an order status string to the listener.
     */
    public interface OnItemClickListener {
        void onItemClick(String OrderStatus);
    }
}
