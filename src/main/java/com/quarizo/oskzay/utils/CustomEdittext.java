/*
 * EditText that applies a font chosen by language and appends a filter that rejects certain
 * symbols and any non-ASCII text. It also keeps the cursor at the end and swallows taps on its
 * right compound drawable. Every constructor runs setEditTextFilter and then init, so the filter
 * comes after any filters the superclass constructor set. onTouchEvent turns off the insertion
 * handle on each touch, then turns an up event inside the right drawable's area into a cancel.
 */
package com.quarizo.oskzay.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.quarizo.oskzay.service.PreferenceService;

import java.lang.reflect.Field;

public class CustomEdittext extends EditText {

    /**
     * setCompoundDrawables stores the right drawable here so onTouchEvent can find its bounds.
     */
    private Rect rBounds;
    private Drawable dRight;
    private Context context;
    protected PreferenceService preferenceService = PreferenceService.getInstance();

    public CustomEdittext(Context context) {
        super(context);
        this.context = context;
        setEditTextFilter();
        init();
    }

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setEditTextFilter();
        init();
    }

    public CustomEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setEditTextFilter();
        init();
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // A null right drawable leaves the stored one in place, so removing the icon does not
        // clear dRight.
        if (right != null) {
            dRight = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * en and 33 get zawgyione and anything else gets unicodeone; the preference must not be null.
     */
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
    public boolean onTouchEvent(MotionEvent event) {
        setInsertionDisabled();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (dRight != null) {
                rBounds = dRight.getBounds();
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                // Hit area is x from width minus the drawable width up to width minus right
                // padding, with y inside the vertical padding; for example width 400, drawable 48
                // and right padding 16 give x from 352 to 384.
                if (x >= (CustomEdittext.this.getWidth() - rBounds.width()) && x <= (CustomEdittext.this.getWidth()
                        - CustomEdittext.this.getPaddingRight()) && y >= CustomEdittext.this.getPaddingTop() && y <= (CustomEdittext.this
                        .getHeight() - CustomEdittext.this.getPaddingBottom())) {
                    // Cancelling the up event stops the base class from treating the tap as a
                    // click or a cursor placement.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
            }
        }
        // Any exception from the base handler is ignored and the touch is reported as handled.
        try {
            return super.onTouchEvent(event);
        } catch (Exception ignored) {
        }
        return true;
    }

    // Turns off the text insertion handle through the framework's private Editor fields
    private void setInsertionDisabled() {
        // These are private framework fields; if they are missing or can't be accessed, the
        // exception is ignored and the handle stays enabled.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(this);

            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected void finalize() throws Throwable {
        dRight = null;
        rBounds = null;
        super.finalize();
    }


    public void setEditTextFilter() {

        InputFilter filter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String test;


                // One blocked character anywhere in the inserted text rejects the whole insertion;
                // for example, pasting ab#c inserts nothing.
                for (int i = start; i < end; i++) {

                    test = String.valueOf(source.charAt(i));

                    if (test.equalsIgnoreCase("%") ||
                            test.equalsIgnoreCase("/") ||
                            test.equalsIgnoreCase("#") ||
                            test.equalsIgnoreCase("\\") ||
                            test.equalsIgnoreCase(";")||
                            test.equalsIgnoreCase("<") ||
                            test.equalsIgnoreCase(">") ||
                            test.equalsIgnoreCase("?")) {
                        return "";
                    }
                }

                if (source.equals("")) { // for backspace
                    return source;
                }

                // What remains is kept only if every character is in the 7-bit ASCII range, so
                // text with even one accented letter is rejected whole.
                if (source.toString().matches("[\\x00-\\x7F]+")) {
                    return source;
                }

                return "";
            }

        };

        // The new filter is added after the existing ones instead of replacing them, so filters
        // such as an XML maxLength keep working.
        InputFilter[] current = this.getFilters();
        InputFilter[] filters = new InputFilter[current.length + 1];
        System.arraycopy(current, 0, filters, 0, current.length);
        filters[current.length] = filter;
        this.setFilters(filters);
    }

    // Keeps the cursor pinned to the end of the text
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        try {
            // setSelection fires this callback again, this time with the selection already at the
            // end.
            this.setSelection(length());
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public boolean performClick() {
        // The result of super.performClick is ignored and true is always returned.
        super.performClick();
        return true;
    }
}
