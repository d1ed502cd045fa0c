/*
 * Shows the values of one product attribute as tappable size chips, and on a tap highlights the
 * chosen chip and asks the server for an updated price. loadData sets the attribute's two form
 * keys and the value list. A click builds a map from the chosen value to those keys, the listener
 * turns that map into KeyValuePair entries, and the entries are sent with the current product's id
 * before the listener is asked to expand. The price call reads static state on
 * ProductDetailFragment, so that fragment must be set up before any chip is tapped.
 */
package com.quarizo.oskzay.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.oskzay.R;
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

public class SizeViewAdapter extends RecyclerView.Adapter<SizeViewAdapter.SizeViewHolder> {

    private List<AttributeControlValue> values;

    private onSelectSizeAdapterListener onSelectSizeAdapterListener;
    /**
     * Position of the highlighted chip; -1 means none. loadData does not reset it, so after a
     * reload the same position stays highlighted.
     */
    private int selectedIndex = -1;
    private String key;
    private String measurementKey;
    Context context;

    public SizeViewAdapter(Context context, onSelectSizeAdapterListener onSelectSizeAdapterListener) {
        this.onSelectSizeAdapterListener = onSelectSizeAdapterListener;
        this.context = context;
        values = new ArrayList<>(0);

    }

    /**
     * productAttribute must not be null, because both key builders call its getters.
     */
    public void loadData(List<AttributeControlValue> list, ProductAttribute productAttribute) {
        key = getKey(productAttribute);
        measurementKey = getMeasurementKey(productAttribute);
        values = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(R.layout.size_linear_layout, parent, false);
        return new SizeViewHolder(row);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull SizeViewHolder holder, final int position) {
        holder.tv_size.setText(values.get(position).getName());
        // Only the row at selectedIndex gets the blue background; every other row is set back
        // explicitly because holders are reused.
        if (position == selectedIndex) {
            holder.tv_size.setBackgroundResource(R.drawable.size_background_blue);
        } else {
            holder.tv_size.setBackgroundResource(R.drawable.size_background);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = position;
                // The map is keyed by the value and holds the form key as the entry: the value's
                // id maps to the attribute key, and its name maps to the measurement key. If the
                // id text equals the name, the second put replaces the first and only the
                // measurement key remains.
                Map<String, String> attributeKeyValue = new HashMap<>();
                attributeKeyValue.put(String.valueOf(values.get(position).getId()), key);
                attributeKeyValue.put(values.get(position).getName(), measurementKey);
                callPriceWebservice(onSelectSizeAdapterListener.getSelectedSizeFromadapter(attributeKeyValue));
                onSelectSizeAdapterListener.expandView();
                // Rebinding every row moves the highlight from the old chip to the new one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the form key for the chosen value's id; for example, product id 12, product attribute
     * id 5 and id 3 give "product_attribute_12_5_3".
     */
    public String getKey(ProductAttribute productAttribute) {
        return String.format("%s_%s_%s_%s",
                "product_attribute",
                productAttribute.getProductId(),
                productAttribute.getProductAttributeId(),
                productAttribute.getId());
    }

    /**
     * Uses the same four-part form as getKey with the "product_measurement" prefix, giving
     * "product_measurement_12_5_3" for the same numbers.
     */
    private String getMeasurementKey(ProductAttribute productAttribute) {
        return String.format("%s_%s_%s_%s",
                "product_measurement",
                productAttribute.getProductId(),
                productAttribute.getProductAttributeId(),
                productAttribute.getId());
    }

    private void callPriceWebservice(List<KeyValuePair> keyValuePairs) {

        // The response goes to a CustomCB built with the fragment's root view.
        RetroClient.getApi().getUpdatedPrice(ProductDetailFragment.productModel.getId(), keyValuePairs)
                .enqueue(new CustomCB<>(ProductDetailFragment.self.getView()));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    class SizeViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tv_size;

        SizeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_size = itemView.findViewById(R.id.tv_size_view);
        }
    }

    public interface onSelectSizeAdapterListener {

        List<KeyValuePair> getSelectedSizeFromadapter(Map<String, String> attributeKeyValue);


        void expandView();
    }
}
