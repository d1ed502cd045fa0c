/*
 * Draws a rectangle around one detected face on a camera overlay. The constructor builds every
 * paint once. Later, draw is called with the overlay's canvas. It maps the face's image-space
 * center and half-size into view coordinates with translateX/translateY and scaleX/scaleY, then
 * strokes the box with mBoxPaint. Two helpers stand apart from drawing: one ranks a map of
 * labelled scores and returns the top two labels, and one picks a stroke paint from a face shape's
 * type number.
 */
package com.quarizo.oskzay.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.huawei.hms.mlsdk.face.MLFace;
import com.huawei.hms.mlsdk.face.MLFaceShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MLFaceGraphic extends GraphicOverlay.Graphic {
    private final GraphicOverlay overlay;
    private static final float LINE_WIDTH = 5.0f;

    /**
     * Shared by facePositionPaint and mBoxPaint, so changing it recolors the drawn face box.
     */
    final int selectedColor = Color.YELLOW;
    private final Paint facePositionPaint;
    private final Paint textPaint;
    private final Paint probilityPaint;
    private final Paint mBoxPaint;

    private static final int[] COLOR_CHOICES = {Color.YELLOW};
    private static final int mCurrentColorIndex = 0;

    private final Paint landmarkPaint;
    private final Paint boxPaint;
    private final Paint facePaint;
    private final Paint eyePaint;
    private final Paint eyebrowPaint;
    private final Paint nosePaint;
    private final Paint noseBasePaint;
    private final Paint lipPaint;


    /**
     * Stored as given and may be null, in which case draw paints nothing.
     */
    private final MLFace mFace;
    private static final float BOX_STROKE_WIDTH = 5.0f;

    /**
     * The overlay goes to the superclass, which supplies the coordinate mapping used in draw, and
     * is also kept in a field.
     */
    public MLFaceGraphic(GraphicOverlay overlay, MLFace face) {
        super(overlay);
        mFace = face;

        this.overlay = overlay;

        facePositionPaint = new Paint();
        facePositionPaint.setColor(selectedColor);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24.0f);
        textPaint.setTypeface(Typeface.DEFAULT);

        probilityPaint = new Paint();
        probilityPaint.setColor(Color.WHITE);
        probilityPaint.setTextSize(35.0f);
        probilityPaint.setTypeface(Typeface.DEFAULT);

        // A filled red paint with a 10-pixel stroke, unlike the outline paints below.
        landmarkPaint = new Paint();
        landmarkPaint.setColor(Color.RED);
        landmarkPaint.setStyle(Paint.Style.FILL);
        landmarkPaint.setStrokeWidth(10.0f);

        boxPaint = new Paint();
        boxPaint.setColor(Color.WHITE);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(BOX_STROKE_WIDTH);

        // Each contour paint is a stroked outline of LINE_WIDTH, differing only in color; getPaint
        // chooses among them.
        facePaint = new Paint();
        facePaint.setColor(Color.parseColor("#ffcc66"));
        facePaint.setStyle(Paint.Style.STROKE);
        facePaint.setStrokeWidth(LINE_WIDTH);
        eyePaint = new Paint();
        eyePaint.setColor(Color.parseColor("#00ccff"));
        eyePaint.setStyle(Paint.Style.STROKE);
        eyePaint.setStrokeWidth(LINE_WIDTH);
        eyebrowPaint = new Paint();
        eyebrowPaint.setColor(Color.parseColor("#006666"));
        eyebrowPaint.setStyle(Paint.Style.STROKE);
        eyebrowPaint.setStrokeWidth(LINE_WIDTH);
        nosePaint = new Paint();
        nosePaint.setColor(Color.parseColor("#ffff00"));
        nosePaint.setStyle(Paint.Style.STROKE);
        nosePaint.setStrokeWidth(LINE_WIDTH);
        noseBasePaint = new Paint();
        noseBasePaint.setColor(Color.parseColor("#ff6699"));
        noseBasePaint.setStyle(Paint.Style.STROKE);
        noseBasePaint.setStrokeWidth(LINE_WIDTH);
        lipPaint = new Paint();
        lipPaint.setColor(Color.parseColor("#990000"));
        lipPaint.setStyle(Paint.Style.STROKE);
        lipPaint.setStrokeWidth(LINE_WIDTH);

        // The only paint draw uses, so the box is a yellow outline of BOX_STROKE_WIDTH pixels.
        mBoxPaint = new Paint();
        mBoxPaint.setColor(selectedColor);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(BOX_STROKE_WIDTH);
    }
    //to sort other under max probality
    public List<String> sortHashMap(HashMap<String,Float> tempBookMarkMap){

        // Entries are copied into a list because a map cannot be sorted in place; the list is then
        // ordered by value, highest first. For {a=0.2, b=0.7, c=0.5} the order becomes b, c, a and
        // the method returns [b, c]. The map must hold at least two entries, or list.get(1) throws
        // IndexOutOfBoundsException.
        Set<Map.Entry<String, Float> > set = tempBookMarkMap.entrySet();
        List<Map.Entry<String, Float> > list = new ArrayList<Map.Entry<String, Float> >(set);
        Collections.sort( list, new Comparator<Map.Entry<String, Float> >() {
            public int compare(Map.Entry<String, Float> o1, Map.Entry<String, Float> o2) {
                // Returns 1 whenever o2's value is at least o1's, which places larger scores ahead
                // of smaller ones.
                return (((Float) o2.getValue() - (Float) o1.getValue()) >= 0 ? 1 :-1);
            }
        } );
        List<String> sortList = new ArrayList<>();
        for (int i=0;i<2;i++) {
            sortList.add(list.get(i).getKey());
        }

        return sortList;
    }
    @Override
    public void draw(Canvas canvas) {
        // With no face there is nothing to outline, so the canvas is left untouched.
        if (mFace == null) {
            return;
        }

        // Draws a bounding box around the face.
        float x = translateX(mFace.getCoordinatePoint().x + (float) mFace.getWidth() / 2);
        float y = translateY(mFace.getCoordinatePoint().y + (float) mFace.getHeight() / 2);
        float xOffset = scaleX((float) mFace.getWidth() / 2.0f);
        float yOffset = scaleY((float) mFace.getHeight() / 2.0f);
        float left = x - xOffset;
        float top = y - yOffset;
        float right = x + xOffset;
        float bottom = y + yOffset;

        canvas.drawRect(left, top, right, bottom, mBoxPaint);
    }

    /**
     * Type numbers 2 and 3 give eyePaint, 4 to 7 eyebrowPaint, 8 to 11 lipPaint, 12 noseBasePaint
     * and 13 nosePaint. Every other value falls through to facePaint.
     */
    private Paint getPaint(MLFaceShape faceShape) {
        switch (faceShape.getFaceShapeType()) {
            case 2:
            case 3:
                return eyePaint;
            case 4:
            case 5:
            case 6:
            case 7:
                return eyebrowPaint;
            case 8:
            case 9:
            case 10:
            case 11:
                return lipPaint;
            case 12:
                return noseBasePaint;
            case 13:
                return nosePaint;
            default:
                return facePaint;
        }
    }
}
