// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.face.MLFace (not served by any registry): one
// detected face as camera/MLFaceGraphic reads it, its top-left point and its size in image pixels.
package com.huawei.hms.mlsdk.face;

import android.graphics.PointF;

public class MLFace {

    private final PointF coordinatePoint;
    private final float width;
    private final float height;

    public MLFace(PointF coordinatePoint, float width, float height) {
        this.coordinatePoint = coordinatePoint;
        this.width = width;
        this.height = height;
    }

    /** The top-left corner of the face's bounding box. */
    public PointF getCoordinatePoint() {
        return coordinatePoint;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
