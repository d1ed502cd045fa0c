/*
 * Builds a row of tappable size squares for each radio-list product attribute, adds it to a
 * container supplied by the caller, and asks the server for an updated price when a square is
 * tapped. The four-argument constructor does all the work by calling generateView, so the listener
 * and container must be ready before construction. generateSizeSqauares makes one TextView per
 * attribute value inside a shared row. Each click handler resets every square in that row to the
 * plain background and highlights the tapped one. It then builds a one-entry map from value id to
 * attribute key, lets the listener turn it into key-value pairs, and posts them through
 * callPriceWebservice. The request reads the product id and the view from static fields of
 * ProductDetailFragment, so that fragment must already hold them.
 */
package com.quarizo.oskzay.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class SizeAttributeViews extends LinearLayout
{
    Context context;
    List<ProductAttribute> attributes;
    /**
     * sizeLayout is the outer container given by the caller; attributeLayout holds the latest
     * attribute wrapper and is overwritten for each radio-list attribute.
     */
    LinearLayout sizeLayout,attributeLayout;
    private onSelectSizeListener onSelectSizeListener;

    /**
     * Builds an empty view: no fields are set and no squares are generated.
     */
    public SizeAttributeViews(Context context)
    {
        super(context);
    }

    public SizeAttributeViews(Context context, List<ProductAttribute> attributes,
                              LinearLayout sizeLayout, onSelectSizeListener onSelectSizeListener)
    {
        super(context);
        this.onSelectSizeListener = onSelectSizeListener;
        this.context = context;
        this.attributes = attributes;
        this.sizeLayout = sizeLayout;
        generateView();
    }

    /**
     * Only attributes whose control type is RadioList and that have at least one value produce a
     * row; showSizeLayout runs once for each such attribute, before its row is built, and other
     * types are skipped.
     */
    private void generateView() {
        for (ProductAttribute p : attributes)
        {
            if (p.getAttributeControlType() == AttributeControlType.RadioList) {
                if (p.getValues().size() > 0) {
                    onSelectSizeListener.showSizeLayout();
                    generateSizeSqauares(p);
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private void generateSizeSqauares(ProductAttribute productAttribute) {

        // The row is inflated without a parent, so it takes its layout params only when
        // attributeLayout adds it below.
        final LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.linear_layout,null);
            for (final AttributeControlValue value : productAttribute.getValues())
            {
                // Each square asks for 60 by 60 pixels with a 10 pixel right margin, and the max
                // width and height set next cap it at the _18sdp dimension.
                LayoutParams publicButtonLayoutParams = new AppBarLayout.LayoutParams(60,60);
                publicButtonLayoutParams.setMargins(0,0,10,0);
                TextView textView = new TextView(context);
                textView.setLayoutParams(publicButtonLayoutParams);
                textView.setTextColor(getResources().getColor(R.color.black));
                textView.setMaxHeight((int) getResources().getDimension(R.dimen._18sdp));
                textView.setMaxWidth((int) getResources().getDimension(R.dimen._18sdp));
                // A separate drawable is loaded for each square, with the theme passed where the
                // platform accepts it.
                final GradientDrawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? (GradientDrawable) getResources().getDrawable(R.drawable.size_background, context.getTheme()) :
                        (GradientDrawable) getResources().getDrawable(R.drawable.size_background);
                textView.setBackground(drawable);

                textView.setText(value.getName());
                textView.setGravity(Gravity.CENTER);

                linearLayout.addView(textView);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // Clearing the row first keeps at most one square highlighted in it.
                        clearSelection(linearLayout);
                        selectSizeSquare(view, value);
                        String key = getKey(productAttribute);
                        Map<String, String> data = new HashMap<>();
                        // The map key is the value id and the map value is the attribute key; for
                        // example value id 7 with product 12, product-attribute 5 and attribute 3
                        // gives 7 mapped to product_attribute_12_5_3, and the map holds only the
                        // tapped value.
                        data.put(String.valueOf(value.getId()), key);
                        callPriceWebservice(onSelectSizeListener.getSelectedSize(data));
                    }
                });
        }

        // The wrapper is inflated against sizeLayout to get matching layout params but is attached
        // by hand two lines below.
        attributeLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.separate_layout_each_attribute_product_details, sizeLayout, false);
        attributeLayout.addView(linearLayout);
        sizeLayout.addView(attributeLayout);
    }

    /**
     * Sends the pairs with the product id from ProductDetailFragment.productModel; enqueue makes
     * the call asynchronous, and CustomCB, bound to that fragment's current view, handles the
     * response.
     */
    public void callPriceWebservice(List<KeyValuePair> list)
    {
        RetroClient.getApi().getUpdatedPrice(ProductDetailFragment.productModel.getId(), list)
                .enqueue(new CustomCB<>(ProductDetailFragment.self.getView()));
    }

    /**
     * The value argument is not read; the tapped view only gets the blue size background.
     */
    private void selectSizeSquare(View view,AttributeControlValue value) {
        final GradientDrawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                (GradientDrawable) getResources().getDrawable(R.drawable.size_background_blue, context.getTheme()) :
                (GradientDrawable) getResources().getDrawable(R.drawable.size_background_blue);
        view.setBackground(drawable);
    }

    private LayoutInflater getLayoutInflater() {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Casts each child to TextView, which holds because generateSizeSqauares adds only TextViews
     * to the row; drawable1 is never used, and each child gets a freshly loaded plain background.
     */
    private void clearSelection(LinearLayout l) {
        for (int i = 0; i < l.getChildCount(); i++) {
            TextView t = (TextView) l.getChildAt(i);
            GradientDrawable drawable1 = (GradientDrawable) t.getBackground();
            GradientDrawable drawable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? (GradientDrawable) getResources().getDrawable(R.drawable.size_background, context.getTheme()) :
                    (GradientDrawable) getResources().getDrawable(R.drawable.size_background);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                t.setBackground(drawable);
            else
                t.setBackgroundDrawable(drawable);

        }
    }


    /**
     * Joins product id, product-attribute id and attribute id in that order; for example 12, 5 and
     * 3 give product_attribute_12_5_3.
     */
    public String getKey(ProductAttribute attribute) {
        return String.format("%s_%d_%d_%d", "product_attribute", attribute.getProductId(), attribute.getProductAttributeId(), attribute.getId());
    }

    /**
     * Callbacks the host provides: showSizeLayout runs before a row is built, and getSelectedSize
     * turns the tapped selection into request pairs; expandView is never called in this class.
     */
    public interface onSelectSizeListener
    {
        void showSizeLayout();
        List<KeyValuePair> getSelectedSize(Map<String,String> data);
        void expandView();
    }
}
