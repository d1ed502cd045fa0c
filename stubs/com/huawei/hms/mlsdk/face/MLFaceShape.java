// Stand-in for Huawei ML Kit's com.huawei.hms.mlsdk.face.MLFaceShape (not served by any registry):
// one face contour, of which camera/MLFaceGraphic reads only the type code.
package com.huawei.hms.mlsdk.face;

public class MLFaceShape {

    private final int faceShapeType;

    public MLFaceShape(int faceShapeType) {
        this.faceShapeType = faceShapeType;
    }

    public int getFaceShapeType() {
        return faceShapeType;
    }
}
