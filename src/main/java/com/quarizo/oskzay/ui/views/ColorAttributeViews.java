/*
 * Builds one row of color swatches for each product attribute of type ColorSquares that has
 * values, adding each row to a container layout passed in rather than to this view. Each swatch
 * background is a mutated copy of a shared shape drawable, filled with the value's RGB string; a
 * preselected value gets a thick stroke in the same color. Clicking a swatch clears the strokes in
 * its own row, marks it, maps the value id to an attribute key, lets the listener turn that map
 * into key/value pairs, and sends them with the current product id in a price-update request. All
 * building happens in the four-argument constructor.
 */
package com.quarizo.oskzay.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.quarizo.oskzay.R;
import com.quarizo.oskzay.model.AttributeControlType;
import com.quarizo.oskzay.model.AttributeControlValue;
import com.quarizo.oskzay.model.KeyValuePair;
import com.quarizo.oskzay.model.ProductAttribute;
import com.quarizo.oskzay.networking.CustomCB;
import com.quarizo.oskzay.networking.RetroClient;
import com.quarizo.oskzay.ui.fragment.ProductDetailFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorAttributeViews extends LinearLayout {

    public ColorAttributeViews(Context context) {
        super(context);
    }

    List<ProductAttribute> attributes;
    LinearLayout attributeLayout;
    LinearLayout colorLayout;
    Context context;

    /**
     * showColorLayout is called once for each qualifying attribute, before its row is built;
     * getSelectedColor turns the id-to-key map into the pairs sent with the request.
     */
    public interface onSelectColorListener {
        void showColorLayout();

        List<KeyValuePair> getSelectedColor(Map<String, String> colorMap);

    }

    private onSelectColorListener onSelectColorListener;

    /**
     * The rows are built during construction, so the listener and container must be ready; the
     * one-argument constructor builds nothing.
     */
    public ColorAttributeViews(Context context, List<ProductAttribute> attributes, LinearLayout colorLayoutNew, onSelectColorListener onSelectColorListener)
    {
        super(context);
        this.context = context;
        this.attributes = attributes;
        this.colorLayout = colorLayoutNew;
        this.onSelectColorListener = onSelectColorListener;
        generateView();
    }

    private void generateView() {
        for (ProductAttribute attribute : attributes) {
            if (attribute.getAttributeControlType() == AttributeControlType.ColorSquares && attribute.getValues().size() > 0) {
                onSelectColorListener.showColorLayout();
                generateColorSqauares(attribute);
            }
        }
    }

    private void generateColorSqauares(final ProductAttribute attribute) {
        // Inflated with no parent; clearSelection casts every child to ImageView, so only swatch
        // ImageViews may be added to it.
        LinearLayout squareLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout, null);
        for (final AttributeControlValue value : attribute.getValues()) {
            // Sizes are raw pixels, 50 by 50 with a 10-pixel right gap; AppBarLayout.LayoutParams
            // is a LinearLayout.LayoutParams subclass, so the squareLayout accepts it.
            LinearLayout.LayoutParams params = new AppBarLayout.LayoutParams(50, 50);
            params.setMargins(0, 0, 10, 0);

            final ImageView mimageView = new ImageView(context);
            mimageView.setLayoutParams(params);
            mimageView.setMaxHeight(20);
            mimageView.setMaxWidth(20);
            GradientDrawable bgShape = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // mutate gives each swatch its own drawable state, so coloring one does not
                // recolor the others that share the resource.
                bgShape = (GradientDrawable) getResources().getDrawable(R.drawable.bg_color_square, context.getTheme()).mutate();
            } else {
                bgShape = (GradientDrawable) getResources().getDrawable(R.drawable.bg_color_square).mutate();
            }
            try {
                // If the RGB string cannot be parsed, the exception is swallowed and the swatch
                // keeps the drawable's default look.
                bgShape.setColor(Color.parseColor(value.getColorSquaresRgb()));
                bgShape.setStroke(5, Color.TRANSPARENT, 10, 10);
            }catch (Exception e){

            }

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mimageView.setBackground(bgShape);
            } else {
                mimageView.setBackgroundDrawable(bgShape);
            }

            mimageView.setClickable(true);
            mimageView.setFocusable(true);
            squareLayout.addView(mimageView);

            if (value.isPreSelected()) {
                // A preselected value gets the selected stroke at build time, before any click.
                selectColorCircle(mimageView, value);
            }

            // Glide sets the value's picture as the image content, while the color stays in the
            // background drawable.
            Glide.with(context).load(value.getPictureModel().getPictureUrl())
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mimageView);
            mimageView.setOnClickListener(v -> {
                // Only this attribute's row is cleared, so a selection in another color
                // attribute's row stays marked.
                clearSelection(squareLayout);
                selectColorCircle(v, value);

                String key = getKey(attribute);
                Map<String, String> selectedAttrValue = new HashMap<>();
                // The map key is the value id and the value is the attribute key, e.g. value 7 of
                // an attribute yielding "product_attribute_12_34_56" gives {"7":
                // "product_attribute_12_34_56"}.
                selectedAttrValue.put(String.valueOf(value.getId()), key);
                callColorWebservice(onSelectColorListener.getSelectedColor(selectedAttrValue));
            });
        }
        attributeLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.separate_layout_each_attribute_product_details, colorLayout, false);
        attributeLayout.addView(squareLayout);
        colorLayout.addView(attributeLayout);
    }

    public void callColorWebservice(List<KeyValuePair> selectedAttrValue){
        // Reads the product id and view from static fields of ProductDetailFragment, so both must
        // be set before a swatch is clicked.
        RetroClient.getApi().getUpdatedPrice(ProductDetailFragment.productModel.getId(),selectedAttrValue).enqueue(new CustomCB<>(ProductDetailFragment.self.getView()));
    }

    private void selectColorCircle(View view, AttributeControlValue value) {
        GradientDrawable bgShape = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bgShape = (GradientDrawable) getResources().getDrawable(R.drawable.bg_color_square, context.getTheme()).mutate();
        }else{
            bgShape = (GradientDrawable) getResources().getDrawable(R.drawable.bg_color_square).mutate();
        }
        try {
            bgShape.setColor(Color.parseColor(value.getColorSquaresRgb()));
            // A width-8 stroke in the fill color marks the selected swatch; clearSelection later
            // resets it to a width-5 transparent stroke.
            bgShape.setStroke(8, Color.parseColor(value.getColorSquaresRgb()));
        }catch (Exception e){

        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(bgShape);
        } else {
            view.setBackgroundDrawable(bgShape);
        }
    }

    private LayoutInflater getLayoutInflater() {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private void clearSelection(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            final ImageView view = (ImageView) layout.getChildAt(i);
            // The cast relies on every swatch background having been set to a GradientDrawable
            // when the row was built.
            GradientDrawable bgShape = (GradientDrawable) view.getBackground();
            try {
                bgShape.setStroke(5, Color.TRANSPARENT);
            }catch (Exception e){
                e.printStackTrace();
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(bgShape);
            } else {
                view.setBackgroundDrawable(bgShape);
            }
        }
    }

    public String getKey(ProductAttribute attribute) {
        // Joins the product id, product-attribute id and attribute id, e.g. 12, 34 and 56 give
        // "product_attribute_12_34_56"; %d throws IllegalFormatConversionException if a getter
        // returns a non-integer type.
        return String.format("%s_%d_%d_%d", "product_attribute", attribute.getProductId(), attribute.getProductAttributeId(), attribute.getId());
    }
}
