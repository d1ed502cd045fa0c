/*
 * A text view that loads the bundled font resource and applies it as its typeface in each of its
 * three constructors, so the font is set whether the view is built in code or inflated from XML,
 * with or without a style.
 */
package com.quarizo.oskzay.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.quarizo.oskzay.R;

public class CustomTextViewSpl extends androidx.appcompat.widget.AppCompatTextView {
    public CustomTextViewSpl(Context context) {
        super(context);
        setTypeface(getFont(context));
    }

    public CustomTextViewSpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(getFont(context));
    }

    public CustomTextViewSpl(Context context, AttributeSet attrs) throws RuntimeException {
        super(context, attrs);
        setTypeface(getFont(context));
    }

    public Typeface getFont(Context context) {
        // The font is looked up again for every instance; ResourcesCompat.getFont throws
        // Resources.NotFoundException if the resource cannot be found.
        Typeface typeface = ResourcesCompat.getFont(context, R.font.zawgyione);
        return typeface;
    }
}
