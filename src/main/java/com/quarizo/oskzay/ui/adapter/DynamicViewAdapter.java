/*
 * Shows the values of one product attribute in a RecyclerView, as colour swatches for ColorSquares
 * attributes and as text chips for other control types. A tap stores a single selected index,
 * builds a one-entry map from the value id to a key made from product, attribute and id, lets the
 * listener merge it into the full selection and posts the returned list to the price API, then
 * redraws every row. Values marked pre-selected are reported to the listener during binding until
 * the first tap sets a flag that stops them from taking back the selection. The price call reads
 * ProductDetailFragment's static product model and view, so both must be set before any tap.
 */
package com.quarizo.oskzay.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.AttributeControlType;
import com.quarizo.oskzay.model.AttributeControlValue;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductAttribute;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.ui.fragment.ProductDetailFragment;
import com.quarizo.oskzay.utils.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class DynamicViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * While false, every bind of a pre-selected swatch reports it again; the first swatch tap sets
     * it for good.
     */
    private boolean isClickColor=false;
    private String key;
    private String measurementKey;
    private ProductAttribute productAttribute;
    private onSelectDynamicAdapterListener dynamicAdapterListener;
    private List<String> meaList;
    private static final int TYPE_COLOR=1;
    private static final int TYPE_SIZE=2;

    private boolean isClick=false;
    /**
     * -1 means no row is highlighted; color and chip rows share this one index.
     */
    private int selectedIndex=-1;

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_view;

        ColorViewHolder(View itemView) {
            super(itemView);
            iv_view = itemView.findViewById(R.id.iv_color_view);
        }
    }

    static class OtherViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tv_size;

        OtherViewHolder(View itemView) {
            super(itemView);
            tv_size = itemView.findViewById(R.id.tv_size_view);
        }
    }

    /**
     * getSelectedDynamicValue receives the new entry and returns the full selection that is sent
     * to the price API.
     */
    public interface onSelectDynamicAdapterListener{
        List<KeyValuePair> getSelectedDynamicValue(Map<String, String> mRowInfo);
        void controlSliderFromColor(int id);
        void expandView(boolean isSelectedLastItem, ProductAttribute productAttribute, int position);
        void expandViewa(ProductAttribute productAttribute, int position);
    }

    /**
     * Both keys are computed once from the parent attribute, whose values become the rows.
     */
    public DynamicViewAdapter(List<ProductAttribute> variantArray, ProductAttribute ppParent, Context context, onSelectDynamicAdapterListener dynamicAdapterListener) {

        this.context = context;
        this.dynamicAdapterListener=dynamicAdapterListener;

        key=getKey(ppParent);

        measurementKey=getMeasurementKey(ppParent);
        meaList=new ArrayList<>();


        this.productAttribute=ppParent;

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_COLOR, including -1, gets the chip layout.
        if (viewType==TYPE_COLOR){
            View v = LayoutInflater.from(context).inflate(R.layout.color_linear_layout,parent,false);
            return new DynamicViewAdapter.ColorViewHolder(v);
        }else{
            View v = LayoutInflater.from(context).inflate(R.layout.size_linear_layout,parent,false);
            return new DynamicViewAdapter.OtherViewHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the attribute, so every row has the same type; for other
        // control types -1 matches no case in onBindViewHolder and the row is left unbound.
        if (productAttribute.getAttributeControlType()==(AttributeControlType.ColorSquares)){
            return TYPE_COLOR;
        }else if (productAttribute.getAttributeControlType()==(AttributeControlType.Checkboxes) ||
        productAttribute.getAttributeControlType()==(AttributeControlType.RadioList) ||
                productAttribute.getAttributeControlType()==(AttributeControlType.DropdownList) ||
        productAttribute.getAttributeControlType()==(AttributeControlType.ReadonlyCheckboxes) ||
                productAttribute.getAttributeControlType()==(AttributeControlType.TextBox) ||
        productAttribute.getAttributeControlType()==(AttributeControlType.MultilineTextbox) ||
                productAttribute.getAttributeControlType()==(AttributeControlType.Datepicker)){
            return TYPE_SIZE;
        }else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()){
            case TYPE_COLOR:
                initLayoutColorSquare((ColorViewHolder)holder,position);
                break;

            case TYPE_SIZE:
                initLayoutOtherSquare((OtherViewHolder)holder,position);
                break;
        }
    }

    private void initLayoutColorSquare(final ColorViewHolder holder, final int position) {
        // Pre-selection moves the slider to the value's picture but makes no price call; the
        // returned list is discarded.
        if (productAttribute.getValues().get(position).isPreSelected() && !isClickColor) {
            selectedIndex=position;
            Map<String, String> mRowInfo = new HashMap<>();
            mRowInfo.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);
            dynamicAdapterListener.getSelectedDynamicValue(mRowInfo);
            dynamicAdapterListener.controlSliderFromColor(productAttribute.getValues().get(position).getPictureModel().getId());
        }

        // Stroke width 5 draws the highlight ring, and 0 removes it from reused holders.
        if (position==selectedIndex){
            selectColorCircle(position, 5, holder);
        }else {
            selectColorCircle(position, 0, holder);
        }

        holder.iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: values A (pre-selected) and B; tapping B sets index 1 and the flag, so
                // on the redraw A skips the pre-selection branch and only B is ringed.
                selectedIndex=position;
                isClickColor=true;

                dynamicAdapterListener.controlSliderFromColor(productAttribute.getValues().get(position).getPictureModel().getId());
                Map<String, String> mRowInfo = new HashMap<>();
                mRowInfo.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);
                callPriceWebservice(dynamicAdapterListener.getSelectedDynamicValue(mRowInfo));

                notifyDataSetChanged();
            }
        });

    }

    /**
     * mutate gives this row its own copy of the drawable, so setting a colour does not recolour
     * other rows.
     */
    private void selectColorCircle(int position, int stroke, ColorViewHolder holder) {
        GradientDrawable shape;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shape = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square, context.getTheme()).mutate();
        } else {
            shape = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square).mutate();
        }
        // If the RGB string does not parse, the swatch keeps the drawable's default colour and
        // gets no stroke, because setStroke is skipped.
        try {
            shape.setColor(Color.parseColor(productAttribute.getValues().get(position).getColorSquaresRgb()));
            // Dash width and gap of 0 give a solid outline.
            shape.setStroke(stroke, ContextCompat.getColor(context, R.color.primary), 0, 0);
        } catch (Exception e) {
        }
        holder.iv_view.setBackground(shape);
    }

    private void initLayoutOtherSquare(final OtherViewHolder holder, final int position) {
        // Same pre-selection rule as the swatches, using the separate isClick flag and without
        // moving the slider.
        if (productAttribute.getValues().get(position).isPreSelected() && !isClick) {
            selectedIndex=position;
            Map<String, String> mRowInfo = new HashMap<>();
            mRowInfo.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);
            dynamicAdapterListener.getSelectedDynamicValue(mRowInfo);
        }

        holder.tv_size.setText(productAttribute.getValues().get(position).getName());

        if (position==selectedIndex){
            holder.tv_size.setBackgroundResource(R.drawable.size_background_blue);
        }else {
            holder.tv_size.setBackgroundResource(R.drawable.size_background);
        }

        // Datepicker values are still counted and bound but take no space.
        if (productAttribute.getAttributeControlType()==AttributeControlType.Datepicker){
            holder.itemView.setVisibility(View.GONE);
        }

        holder.tv_size.setOnClickListener(v -> {
            // Taps on TextBox and MultilineTextbox chips change nothing.
            if (productAttribute.getAttributeControlType() != AttributeControlType.TextBox &&
                    productAttribute.getAttributeControlType() != AttributeControlType.MultilineTextbox){
                isClick=true;
                selectedIndex=position;

                Map<String, String> mRowInfo = new HashMap<>();
                // Example: a value with id 12 on an attribute named "Size" adds "12 " mapped to
                // the measurement key and "12" mapped to the attribute key.
                if (productAttribute.getName().equalsIgnoreCase("size")){
                    // The trailing space keeps the measurement entry apart from the attribute entry
                    mRowInfo.put(productAttribute.getValues().get(position).getId()+" ", measurementKey);
                    mRowInfo.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);
                }else {
                    // Example: with 4 values, only position 3 reports true.
                    if (productAttribute.getValues().size()-1==position) {
                        dynamicAdapterListener.expandView(true, productAttribute, position);
                    }else {
                        dynamicAdapterListener.expandView(false, productAttribute, position);
                    }
                    mRowInfo.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);
                }
                // Called in both branches, after expandView in the non-size case.
                dynamicAdapterListener.expandViewa(productAttribute,position);
                callPriceWebservice(dynamicAdapterListener.getSelectedDynamicValue(mRowInfo));


                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return productAttribute.getValues().size();
    }

    /**
     * Example: product 7, attribute 3 and id 9 give "product_attribute_7_3_9".
     */
    public String getKey(ProductAttribute pp) {
        return String.format("%s_%s_%s_%s", "product_attribute",
                pp.getProductId(),
                pp.getProductAttributeId(),
                pp.getId());
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void loadData(List<String> meaList) {
        this.meaList.clear();
        this.meaList = meaList;
        Log.d("vvvvv", this.meaList.toString());
        notifyDataSetChanged();
    }

    /**
     * The response is handled by CustomCB, which is given the detail fragment's view.
     */
    private void callPriceWebservice(List<KeyValuePair> keyValues) {
        RetroClient.getApi().getUpdatedPrice(ProductDetailFragment.productModel.getId(),keyValues)
                .enqueue(new CustomCB<>(ProductDetailFragment.self.getView()));
    }

    /**
     * Same pattern as getKey with the "product_measurement" prefix, so both keys for a value
     * differ only in their prefix.
     */
    private String getMeasurementKey(ProductAttribute pp) {
        return String.format("%s_%s_%s_%s", "product_measurement",
                pp.getProductId(),
                pp.getProductAttributeId(),
                pp.getId());
    }
}
