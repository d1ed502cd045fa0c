package com.quarizo.oskzay.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view drawn over the camera preview that paints its graphics (such as MLFaceGraphic) in view
 * coordinates. Graphics give positions in image pixels; setImageInfo tells the overlay the image
 * size so it can scale them to the view, and mirrors x for a front camera.
 */
public class GraphicOverlay extends View {

    private final Object lock = new Object();
    private final List<Graphic> graphics = new ArrayList<>();
    private int imageWidth;
    private int imageHeight;
    private boolean frontFacing;

    public GraphicOverlay(Context context) {
        super(context);
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One item drawn on the overlay. Subclasses draw in view coordinates, mapping image points
     * through translateX/translateY and lengths through scaleX/scaleY.
     */
    public abstract static class Graphic {
        private final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** An image length along x in view pixels. */
        public float scaleX(float horizontal) {
            return horizontal * overlay.getWidthScaleFactor();
        }

        /** An image length along y in view pixels. */
        public float scaleY(float vertical) {
            return vertical * overlay.getHeightScaleFactor();
        }

        /** An image x in view pixels; mirrored for the front camera, whose preview is a mirror. */
        public float translateX(float x) {
            if (overlay.frontFacing) {
                return overlay.getWidth() - scaleX(x);
            }
            return scaleX(x);
        }

        /** An image y in view pixels. */
        public float translateY(float y) {
            return scaleY(y);
        }
    }

    /** Size of the analysed camera image and whether it comes from the front camera. */
    public void setImageInfo(int imageWidth, int imageHeight, boolean frontFacing) {
        synchronized (lock) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            this.frontFacing = frontFacing;
        }
        postInvalidate();
    }

    public void add(Graphic graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        postInvalidate();
    }

    // Without image info the image is taken to be the size of the view.
    private float getWidthScaleFactor() {
        return imageWidth > 0 ? (float) getWidth() / imageWidth : 1.0f;
    }

    private float getHeightScaleFactor() {
        return imageHeight > 0 ? (float) getHeight() / imageHeight : 1.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }
}
