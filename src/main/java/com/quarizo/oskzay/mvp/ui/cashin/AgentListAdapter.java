/*
 * Turns a list of ContentItem agents into rows of the c_item_agent_list layout. loadData swaps in
 * the whole list and redraws it. onBindViewHolder fills each row with a name, a phone number, a
 * comma-joined address, a rating rounded to two places, an open or closed label and a type icon.
 * It also records the item on the holder through onItemBind, so that the row listener set once per
 * holder reports the current agent. The call icon's listener is replaced on every bind and
 * captures that row's item.
 */
package com.quarizo.oskzay.mvp.ui.cashin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.cashin.cashinresponsemodel.ContentItem;
import com.quarizo.oskzay.utils.AppUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Shows one agent row per ContentItem. The call icon opens the dialer with the agent's number;
 * a tap elsewhere on the row reports the agent to OnViewClicked.
 */
public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.ViewHolder> {

    /**
     * Used for strings, dp-to-pixel conversion, Glide loads and starting the dialer.
     */
    private Context context;
    /**
     * Starts as an empty list; loadData can replace it with null, which getItemCount treats as
     * empty.
     */
    private List<ContentItem> item = new ArrayList<>(0);
    /**
     * Scratch value shared by all rows; each bind writes it before reading it inside the same
     * branch, so a value left over from an earlier row never reaches the text.
     */
    private String phone_number = "";
    /**
     * Called on every row tap with no null check, so it must be set when the adapter is built.
     */
    private OnViewClicked onViewClicked;

    /**
     * Package-private, so only classes in this package can create the adapter.
     */
    AgentListAdapter(Context context, OnViewClicked onViewClicked) {
        this.context = context;
        this.onViewClicked = onViewClicked;
    }

    /**
     * Rounds half-up through BigDecimal: 4.456 with places 2 gives 4.46. new BigDecimal(double)
     * takes the exact binary value, so 2.675, which is stored slightly below that value, gives
     * 2.67. A negative places value throws IllegalArgumentException.
     */
    private static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.c_item_agent_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The item is stored on the holder first, so a tap on this row reports this item and not
        // the one it showed before it was recycled.
        final ContentItem profile = item.get(position);
        holder.onItemBind(profile);

        /*name*/
        StringBuilder name = new StringBuilder();
        // Uses the business name if present, otherwise the first name, otherwise a dash
        // placeholder.
        if (profile.getBusinessName() != null && !profile.getBusinessName().isEmpty()) {
            name.append(profile.getBusinessName());
        } else if (profile.getFirstName() != null && !profile.getFirstName().isEmpty()) {
            name.append(profile.getFirstName());
        } else {
            name.append("-------");
        }

        holder.textName.setText(name.toString());

        StringBuilder phone = new StringBuilder();
        if (profile.getPhoneNumber() != null && !profile.getPhoneNumber().isEmpty()) {
            phone_number = profile.getPhoneNumber();

            // The leading 00 becomes +, so 00959123 is shown as +959123; replaceFirst takes a
            // regex, but "00" has no special characters and matches only the first two digits.
            if (phone_number.startsWith("0095")) {
                phone_number = phone_number.replaceFirst("00", "+");
            }
            // A space goes before the number; when there is no number the text is set to an empty
            // string, which clears what a recycled row showed.
            phone.append(" ");
            phone.append(phone_number);
        }
        holder.textPhone.setText(phone.toString());

        StringBuilder address = new StringBuilder();
        // Every part that is present is followed by a comma except the country, which comes last;
        // a city equal to "na" in any case is skipped.
        if (profile.getLine1() != null && !profile.getLine1().isEmpty()) {
            address.append(profile.getLine1());
            address.append(",");
        }
        if (profile.getLine2() != null && !profile.getLine2().isEmpty()) {
            address.append(profile.getLine2());
            address.append(",");
        }
        if (profile.getCityName() != null && !profile.getCityName().isEmpty() && !profile.getCityName().equalsIgnoreCase("na")) {
            address.append(profile.getCityName());
            address.append(",");
        }
        if (profile.getCountry() != null && !profile.getCountry().isEmpty()) {
            address.append(profile.getCountry());
        }
        String myAddress;
        // Text longer than 3 characters counts as found: a city of "Ygn" alone gives "Ygn," with 4
        // characters and is shown with its trailing comma, while a two-letter country such as "MM"
        // falls back to the placeholder.
        if (address.toString().length() > 3)
            myAddress = address.toString();
        else
            myAddress = "Address not found";

        holder.textAddress.setText(myAddress);


        // Blank when there is no rating; otherwise it is rounded to two places and printed with
        // String.valueOf, so 4.456 shows as "4.46" and 4 shows as "4.0".
        if (profile.getRating() != null)
            holder.textRating.setText(String.valueOf(round(profile.getRating().doubleValue(), 2)));
        else
            holder.textRating.setText("");

        /*open close*/
        if (profile.isIsOpen()) {
            // The closing time is parsed as an ISO date-time, moved to the device's zone and
            // printed as something like "06:30 PM". Locale.ENGLISH applies only to String.format;
            // the formatter takes its AM/PM marker from the default locale.
            holder.textOpenClose.setTextColor(Color.parseColor("#c14646"));
            try {
                DateTime dtOut = DateTime.parse(profile.getClosingTime()).withZone(DateTimeZone.getDefault());
                DateTimeFormatter fmt = DateTimeFormat.forPattern("hh:mm a");
                holder.textOpenClose.setText(String.format(Locale.ENGLISH, context.getString(R.string.label_open_until), fmt.print(dtOut)));
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails, the raw closing-time string goes into the same label.
                holder.textOpenClose.setText(String.format(Locale.ENGLISH, context.getString(R.string.label_open_until), profile.getClosingTime()));
            }
        } else {
            // This is reached only when isIsOpen is false, so an item flagged both open and always
            // open shows its closing time instead.
            if (profile.isIsOpenAlways()) {
                holder.textOpenClose.setTextColor(Color.parseColor("#c14646"));
                try {
                    holder.textOpenClose.setText(context.getString(R.string.open_always));
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.textOpenClose.setText(context.getString(R.string.open_always));
                }
            } else {
                // Every branch sets both the colour and the text, so a recycled row never keeps
                // the previous agent's state.
                holder.textOpenClose.setTextColor(Color.RED);
                holder.textOpenClose.setText(context.getString(R.string.label_closed));
            }
        }

        // The dialer opens only when both the phone number and the country code are non-null.
        holder.imageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profile.getPhoneNumber() != null && profile.getCountryCode() != null) {


                    String phoneNumber = profile.getPhoneNumber();
                    if (phoneNumber.startsWith("0095")) {
                        // The 0095 prefix is swapped for a single 0, so 00959123 dials 09123.
                        phoneNumber = "0" + phoneNumber.substring(4);
                    }
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                    // NEW_TASK is needed because context may not be an Activity; ACTION_DIAL only
                    // fills in the dialer and places no call.
                    intentPhone.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentPhone);
                }
            }
        });


        // The server's int type is compared with enum ordinals, so AGENT must stay 1 and USER 2 in
        // UserType for this to match.
        if (profile.getType() == UserType.AGENT.ordinal() || profile.getType() == UserType.USER.ordinal()) {
            holder.imageMobileAgent.setVisibility(View.VISIBLE);
            // Mobile agents get an animated drawable loaded through Glide at 59dp; other agents
            // get a static icon at 38dp. Both branches set the size, so a recycled row never keeps
            // the other branch's size.
            if (profile.getAgentType() == AgentType.MOBILE.ordinal()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) AppUtils.convertDpToPixel(59, context), (int) AppUtils.convertDpToPixel(59, context));
                holder.imageMobileAgent.setLayoutParams(layoutParams);
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.imageMobileAgent);
                Glide.with(context)
                        .load(R.drawable.bike_animation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageViewTarget);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) AppUtils.convertDpToPixel(38, context), (int) AppUtils.convertDpToPixel(38, context));
                holder.imageMobileAgent.setLayoutParams(layoutParams);
                holder.imageMobileAgent.setImageResource(R.drawable.ic_agent_started);
            }

        } else {
            // Hidden for every other user type; the other branch sets VISIBLE again for recycled
            // rows.
            holder.imageMobileAgent.setVisibility(View.GONE);
        }



    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    public void loadData(List<ContentItem> item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, which keeps onBindViewHolder from being called on a
        // null list.
        return item == null || item.isEmpty() ? 0 : item.size();
    }

    /**
     * Receives the item last bound to the tapped row, which can be null if the row was never
     * bound.
     */
    public interface OnViewClicked {
        void onViewClicked(ContentItem profile);
    }

    /**
     * An inner class, so its tap listener can reach the adapter's onViewClicked.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_address)
        TextView textAddress;
        @BindView(R.id.text_status)
        TextView textOpenClose;
        @BindView(R.id.layout_info)
        LinearLayout layoutInfo;
        @BindView(R.id.image_mobile_agent)
        ImageView imageMobileAgent;
        @BindView(R.id.image_call)
        ImageView imageCall;
        @BindView(R.id.layout_actions)
        LinearLayout layoutActions;
        @BindView(R.id.layout_top)
        LinearLayout layoutTop;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.text_rating)
        TextView textRating;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.text_min_fee)
        TextView textMinFee;
        @BindView(R.id.layout_footer)
        LinearLayout layoutFooter;

        @BindView(R.id.text_phone)
        TextView textPhone;
        /**
         * Null until onItemBind first runs for this holder.
         */
        private ContentItem contentItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap on the row hands the agent last bound here to the callback, which opens the map.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked.onViewClicked(contentItem);
                }
            });
        }

        /**
         * Must run on every bind, or the row listener would report a stale item.
         */
        void onItemBind(ContentItem contentItem) {
            this.contentItem = contentItem;
        }
    }


    /**
     * Compared by ordinal with getAgentType, so MOBILE must stay first, with value 0.
     */
    public enum AgentType {MOBILE, STATIONARY}

    /**
     * Compared by ordinal with getType, so reordering these constants changes which rows show the
     * icon.
     */
    public enum UserType {SUPERADMIN, AGENT, USER, ADMIN, AdvMer, Dummy, Subscriber}
}
