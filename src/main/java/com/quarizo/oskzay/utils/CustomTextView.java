/*
 * Text view that picks its font from the current-language preference when inflated from XML. The
 * values en and 33 load fonts/zawgyione.ttf and any other value loads fonts/unicodeone.ttf, and a
 * null preference value would throw in the equals call.
 */
package com.quarizo.oskzay.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quarizo.oskzay.service.PreferenceService;

public class CustomTextView extends AppCompatTextView {

    private Context context;
    protected PreferenceService preferenceService = PreferenceService.getInstance();

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        String lang = preferenceService.GetPreferenceValue(PreferenceService.CURRENT_LANGUAGE);
        Typeface tf;
        if(lang.equals("en")){
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else if(lang.equals("33")){
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else {
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/unicodeone.ttf");
        }
        setTypeface(tf);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // Passes the typeface straight to the parent and adds no behavior.
        super.setTypeface(tf);
    }

}
