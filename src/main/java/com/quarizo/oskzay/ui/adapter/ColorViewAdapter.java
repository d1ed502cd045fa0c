/*
 * Shows one colour swatch per attribute value and sends a price-update request when one is tapped.
 * loadData must run first: it builds the attribute key from the ProductAttribute and stores the
 * values. A tap records the index and maps that value's id to the key. The listener turns that map
 * into the full attribute list, which is sent through RetroClient using ProductDetailFragment's
 * static product and view. All swatches are then redrawn so only the tapped one has the narrower
 * stroke.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.AttributeControlValue;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductAttribute;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.ui.fragment.ProductDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorViewAdapter extends RecyclerView.Adapter<ColorViewAdapter.ColorViewHolder> {
    private Context context;
    private onSelectColorAdapterListener onSelectColorAdapterListener;
    List<AttributeControlValue> values;
    /**
     * -1 means no swatch is chosen; loadData does not reset it, so an index carries over to a
     * newly loaded list.
     */
    private int selectedIndex = -1;
    String key;

    public void loadData(List<AttributeControlValue>values, ProductAttribute productAttribute) {
        this.key=getKey(productAttribute);
        this.values=values;
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       View v= LayoutInflater.from(context).inflate(R.layout.color_linear_layout, parent, false);
        return new ColorViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, final int i) {

     // The selected swatch gets a stroke width of 2, every other one 12.
     if (i==selectedIndex){
         selectColorCircle(i,2,holder);
     }else{
         selectColorCircle(i,12,holder);
     }

        holder.iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the bound position i; e.g. value id 17 with key
                // product_attribute_5_3_9 gives the map {"17": "product_attribute_5_3_9"}.
                selectedIndex=i;
                Map<String,String> map=new HashMap<>();
                map.put(String.valueOf(values.get(i).getId()),key);
                callColorWebservice(onSelectColorAdapterListener.getSelectedColorFromAdapter(map));
                notifyDataSetChanged();
            }
        });


    }

    private void selectColorCircle(int i,int i2,@NonNull ColorViewHolder colorViewHolder) {
        GradientDrawable gradientDrawable = null;
            // mutate gives each swatch its own drawable state, so colouring one swatch does not
            // recolour others loaded from the same resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 gradientDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square,context.getTheme()).mutate();
            } else {
                 gradientDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square).mutate();
            }

        // If parseColor rejects the RGB string, the exception is swallowed and setStroke is
        // skipped as well, leaving the drawable as loaded.
        try {
            gradientDrawable.setColor(Color.parseColor(values.get(i).getColorSquaresRgb()));
            gradientDrawable.setStroke(i2, 0, 10f, 10f);
        }catch (Exception e){

        }


        // setBackground exists from API 16; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            colorViewHolder.iv_view.setBackground(gradientDrawable);
        } else {
            colorViewHolder.iv_view.setBackgroundDrawable(gradientDrawable);
        }
    }

    @Override
    public int getItemCount() {

        return values.size();
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_view;
        public ColorViewHolder(View view) {
            super(view);
            iv_view = view.findViewById(R.id.iv_color_view);
        }
    }

    public String getKey(ProductAttribute productAttribute) {

        // Joins the fixed prefix and three ids with underscores, e.g. product 5, product attribute
        // 3 and id 9 give product_attribute_5_3_9.
        final String KEY_TEMPLATE = "%s_%s_%s_%s";
        return String.format(KEY_TEMPLATE, "product_attribute", productAttribute.getProductId(), productAttribute.getProductAttributeId(), productAttribute.getId());
    }


    public interface onSelectColorAdapterListener {
        List<KeyValuePair> getSelectedColorFromAdapter(Map<String,String> selectedAttributeId);

    }
    public void callColorWebservice(List<KeyValuePair> attributes){
        // ProductDetailFragment.productModel and ProductDetailFragment.self must both be set when
        // a swatch is tapped; the response goes to a CustomCB built on that fragment's view.
        RetroClient.getApi().getUpdatedPrice(ProductDetailFragment.productModel.getId(), attributes)
                .enqueue(new CustomCB<>(ProductDetailFragment.self.getView()));
    }

    public ColorViewAdapter(Context context,onSelectColorAdapterListener onSelectColorAdapterListener) {
       this.context = context;
       this.onSelectColorAdapterListener=onSelectColorAdapterListener;
       values=new ArrayList<>();
    }
}
