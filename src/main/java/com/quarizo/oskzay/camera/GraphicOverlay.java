package com.quarizo.oskzay.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view drawn over the camera preview that its graphics (such as MLFaceGraphic) belong to.
 * Nothing tells the overlay the camera image's size, so image pixels are taken as view pixels.
 */
public class GraphicOverlay extends View {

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

        public Graphic(GraphicOverlay overlay) {
        }

        public abstract void draw(Canvas canvas);

        /** An image length along x in view pixels. */
        public float scaleX(float horizontal) {
            return horizontal;
        }

        /** An image length along y in view pixels. */
        public float scaleY(float vertical) {
            return vertical;
        }

        /** An image x in view pixels. */
        public float translateX(float x) {
            return scaleX(x);
        }

        /** An image y in view pixels. */
        public float translateY(float y) {
            return scaleY(y);
        }
    }
}
