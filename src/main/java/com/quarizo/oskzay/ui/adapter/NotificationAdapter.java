/*
 * Supplies rows for a list widget from a list of notification messages. Each row shows a title, a
 * message body with web links made clickable, and a delete icon. getView inflates a row only when
 * no recycled view is offered, and caches its child views in a ViewHolder kept as the row's tag.
 * Tapping the icon passes the message, its serial number and the row position to the
 * OnDeleteIconListener given in the constructor; the adapter itself removes nothing from its list.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.NotificationMessage;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;

//For viewing notification
public class NotificationAdapter extends BaseAdapter {

    CustomTextView txt_samplewidth;
    LayoutInflater mInflater;
    Context context;
    ArrayList<NotificationMessage> alist;
    OnDeleteIconListener onDeleteIconListener;

    public interface OnDeleteIconListener {
        void onDeleteClick(NotificationMessage notificationMessage, String id, int position);
    }

    public NotificationAdapter(Context context, ArrayList<NotificationMessage> alist, OnDeleteIconListener onDeleteIconListener) {
        this.onDeleteIconListener = onDeleteIconListener;
        this.context = context;
        // The caller's list is kept as is, so changes to it appear only after the owner calls
        // notifyDataSetChanged.
        this.alist = alist;
    }

    @Override
    public int getCount() {
        return alist.size();
    }

    @Override
    public Object getItem(int position) {
        return alist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id changes whenever items before it are added or removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder viewHolder;
            // The string equals Context.LAYOUT_INFLATER_SERVICE.
            mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // The row is inflated without a parent, so layout params from the XML root are not
                // applied.
                convertView = mInflater.inflate(R.layout.row_notify, null);
                viewHolder.txt_Message =  convertView.findViewById(R.id.txt_notification_message);
                viewHolder.itemId =  convertView.findViewById(R.id.txt_notification_itemId);
                viewHolder.txt_notification_type =  convertView.findViewById(R.id.txt_notification_type);
                viewHolder.img_delete = convertView.findViewById(R.id.img_notification_delete);
                this.txt_samplewidth = viewHolder.txt_Message;
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NotificationMessage notitfication = alist.get(position);
            // An empty title hides its view, so the row shows only the message.
            if (AppUtils.cutNull(notitfication.getTitle()).isEmpty()) {
                viewHolder.txt_Message.setVisibility(View.GONE);
            } else {
                viewHolder.txt_Message.setVisibility(View.VISIBLE);
            }
            viewHolder.txt_Message.setText(notitfication.getTitle());
            viewHolder.itemId.setText(notitfication.getMsg());
            // Linkify scans the text already set for web addresses and turns them into clickable
            // spans, so it must run after setText.
            Linkify.addLinks(viewHolder.itemId,Linkify.WEB_URLS);
            viewHolder.itemId.setLinkTextColor(ContextCompat.getColor(context,R.color.colorAccent));
            // A new listener is set on every call, so a recycled row reports the message and
            // position it now shows, not those from its earlier use.
            viewHolder.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteIconListener.onDeleteClick(notitfication, notitfication.getSno(), position);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * view holder
     */
    public class ViewHolder {
        CustomTextView txt_Message;
        CustomTextView itemId;
        CustomTextView txt_notification_type;
        ImageView img_delete;
    }
}
