package com.quarizo.oskzay.priceanimation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Shows a short text, such as a price, and rolls it to a new value: the characters the old and the
 * new text share at their end stay put, the others scroll up out of view while the new ones
 * scroll in. Reads android:textSize and android:textColor from the layout.
 */
public class TickerView extends View {

    private static final long ANIMATION_DURATION = 350;
    /**
     * Sorted ascending, as obtainStyledAttributes requires.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private String previousText = "";
    /**
     * 0 shows the previous text, 1 the current one.
     */
    private float progress = 1f;
    private ValueAnimator animator;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        try {
            textSize = a.getDimension(0, textSize);
            textColor = a.getColor(1, textColor);
        } finally {
            a.recycle();
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    public void setText(CharSequence newText) {
        String next = newText == null ? "" : newText.toString();
        if (next.equals(text)) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        previousText = text;
        text = next;
        if (!isShown() || previousText.isEmpty()) {
            progress = 1f;
        } else {
            progress = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(ANIMATION_DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                if (progress >= 1f) {
                    // The old text no longer needs room once it has rolled away.
                    requestLayout();
                }
                invalidate();
            });
            animator.start();
        }
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float contentWidth = textPaint.measureText(text);
        if (progress < 1f) {
            contentWidth = Math.max(contentWidth, textPaint.measureText(previousText));
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int width = (int) Math.ceil(contentWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float right = getWidth() - getPaddingRight();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), right, getHeight() - getPaddingBottom());
        if (progress >= 1f) {
            canvas.drawText(text, right - textPaint.measureText(text), baseline, textPaint);
        } else {
            int shared = sharedSuffixLength(previousText, text);
            String stay = text.substring(text.length() - shared);
            float stayWidth = textPaint.measureText(stay);
            canvas.drawText(stay, right - stayWidth, baseline, textPaint);
            String oldPart = previousText.substring(0, previousText.length() - shared);
            String newPart = text.substring(0, text.length() - shared);
            canvas.drawText(oldPart, right - stayWidth - textPaint.measureText(oldPart), baseline - progress * lineHeight, textPaint);
            canvas.drawText(newPart, right - stayWidth - textPaint.measureText(newPart), baseline + (1f - progress) * lineHeight, textPaint);
        }
        canvas.restore();
    }

    private static int sharedSuffixLength(String a, String b) {
        int n = 0;
        while (n < a.length() && n < b.length() && a.charAt(a.length() - 1 - n) == b.charAt(b.length() - 1 - n)) {
            n++;
        }
        return n;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            progress = 1f;
        }
        super.onDetachedFromWindow();
    }
}
