/*
 * Span that draws its text range with a given Typeface object instead of a family name, applying
 * it both when measuring and when drawing. applyCustomTypeFace keeps any bold or italic the paint
 * already had but the new typeface lacks, by faking it on the paint.
 */
package com.quarizo.oskzay.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {

    private Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        this.typeface = type;
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {

        int oldStyle;
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as normal style, so nothing gets faked.
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // fake holds the style bits set on the old typeface but missing from the new one; for
        // example, old BOLD_ITALIC and new ITALIC leave BOLD, which is then faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyCustomTypeFace(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, typeface);
    }
}
