package com.quarizo.oskzay.ui.capturephoto;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.view.View;

/**
 * Draws a box around each face the camera reports, over the preview of NewFaceDetectionActivity.
 * Camera faces come in the driver's (-1000..1000) space; they are mapped to the view with the
 * display orientation, mirrored because the activity previews the front camera.
 */
public class FaceOverlayView extends View {

    private final Paint paint = new Paint();
    private final Matrix matrix = new Matrix();
    private final RectF rect = new RectF();
    private Camera.Face[] faces;
    private int displayOrientation;

    public FaceOverlayView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
    }

    public void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        invalidate();
    }

    public void setFaces(Camera.Face[] faces) {
        this.faces = faces;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (faces == null || faces.length == 0) {
            return;
        }
        matrix.setScale(-1, 1);
        matrix.postRotate(displayOrientation);
        matrix.postScale(getWidth() / 2000f, getHeight() / 2000f);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        for (Camera.Face face : faces) {
            if (face == null || face.rect == null) {
                continue;
            }
            rect.set(face.rect);
            matrix.mapRect(rect);
            canvas.drawRect(rect, paint);
        }
    }
}
