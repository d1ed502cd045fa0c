package com.quarizo.oskzay.ui.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its picture to the view and lets it be pinch-zoomed between 1x and the
 * maximum zoom, and dragged while zoomed. The picture never leaves the view's edges.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final PointF last = new PointF();
    private ScaleGestureDetector scaleDetector;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    /**
     * Zoom relative to the fitted picture: 1 is fitted.
     */
    private float currentZoom = 1f;
    private boolean dragging = false;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public boolean isZoomed() {
        return currentZoom > minZoom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the picture to fit the view and centres it, and resets the zoom.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || matrix == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.min((float) getWidth() / drawable.getIntrinsicWidth(),
                (float) getHeight() / drawable.getIntrinsicHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - scale * drawable.getIntrinsicWidth()) / 2f,
                (getHeight() - scale * drawable.getIntrinsicHeight()) / 2f);
        currentZoom = 1f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(current);
                dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging && !scaleDetector.isInProgress() && isZoomed()) {
                    matrix.postTranslate(current.x - last.x, current.y - last.y);
                    keepInBounds();
                    last.set(current);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        setImageMatrix(matrix);
        // While zoomed the parent (a pager) must not take the drag away.
        if (isZoomed() && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * While zoomed the picture can move in a direction until its edge reaches the view's edge.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (!isZoomed() || getDrawable() == null) {
            return false;
        }
        matrix.getValues(values);
        float x = values[Matrix.MTRANS_X];
        float width = values[Matrix.MSCALE_X] * getDrawable().getIntrinsicWidth();
        if (direction < 0) {
            return x < 0;
        }
        return x + width > getWidth();
    }

    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        matrix.getValues(values);
        float width = values[Matrix.MSCALE_X] * drawable.getIntrinsicWidth();
        float height = values[Matrix.MSCALE_Y] * drawable.getIntrinsicHeight();
        float dx = boundOffset(values[Matrix.MTRANS_X], width, getWidth());
        float dy = boundOffset(values[Matrix.MTRANS_Y], height, getHeight());
        matrix.postTranslate(dx, dy);
    }

    /**
     * The shift that brings a picture edge back inside the view: a picture smaller than the view
     * is centred, a larger one may not show a gap at either side.
     */
    private static float boundOffset(float trans, float contentSize, float viewSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f - trans;
        }
        if (trans > 0) {
            return -trans;
        }
        if (trans + contentSize < viewSize) {
            return viewSize - (trans + contentSize);
        }
        return 0;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            float target = Math.max(minZoom, Math.min(maxZoom, currentZoom * factor));
            factor = target / currentZoom;
            currentZoom = target;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            keepInBounds();
            return true;
        }
    }
}
