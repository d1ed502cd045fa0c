/*
 * Runs a front-camera capture screen that shows a live preview, outlines detected faces on overlay
 * views, and saves one photo to external storage before finishing with the file path in the result
 * intent. onCreate builds the views and the picture callback, and onPostCreate registers
 * CameraListener and OverlayListener on the two surfaces, so the camera opens only once the
 * preview surface exists and after overlayView has been created. CameraListener opens and orients
 * the camera, starts preview and face detection, and passes each face report to both overlays
 * while recording the face count. The capture button reads that count, isFaceDetected and the
 * static safeToTakePicture flag to choose between a toast and camera.takePicture. The resulting
 * JPEG then goes through jpegCallback to be scaled, rotated, written and returned.
 */
package com.quarizo.oskzay.ui.capturephoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.utils.AppUtils;
import com.quarizo.oskzay.utils.dialog.AppDialogs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;

public class NewFaceDetectionActivity extends AppCompatActivity implements AppDialogs.AlertDialogOkClick {

    private static final String TAG = "FaceTest";
    /**
     * Static, so the static setCameraDisplayOrientation can reach it; releaseObj nulls it in
     * onDestroy.
     */
    private static FaceOverlayView overlayView;
    private Camera camera;
    private CameraListener cameraListener;
    private SurfaceView preview;
    private SurfaceHolder surfaceHolder = null;
    /**
     * Face count from the most recent face-detection callback; once isFaceDetected is set, the
     * capture button requires exactly 1.
     */
    private int mNoOfFaces = 0;
    /**
     * Becomes true on the first face-detection callback, even one reporting zero faces, and
     * nothing in this class sets it back to false.
     */
    private boolean isFaceDetected = false;
    /**
     * Counts capture presses made before any detection callback; only the first such press is
     * refused with a toast.
     */
    private int captureCountWithoutFD = 0;
    private SurfaceView overlay = null;
    private OverlayListener overlayListener = null;
    private File mPhotoFile;
    private FrameLayout frameLayout;

    /**
     * Set true when the preview surface is created and after orientation is applied, and cleared
     * right after takePicture; every capture branch checks it, so a second press cannot start
     * another capture in between.
     */
    private static boolean safeToTakePicture;
    private boolean isFinish;
    /**
     * Absolute path of the last saved photo, set in jpegCallback and cleared by releaseObj.
     */
    public static String path;
    private Camera.PictureCallback jpegCallback;


    /**
     * Sets the preview rotation, the JPEG rotation and the overlay's orientation from the display
     * rotation and the camera's mounting angle, then marks the camera ready for capture.
     * overlayView must already exist when this runs.
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, android.hardware.Camera camera) {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        System.out.println("rotation 1" + rotation);
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;

        }

        int displayOrientation;

        // Front cameras are mirrored, so the summed angle is inverted: mounting 270 with display 0
        // gives (270+0)%360=270, then (360-270)%360=90. For a back camera mounted at 90 with
        // display 90, the else branch gives (90-90+360)%360=0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (info.orientation + degrees) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }

        System.out.println("rotation result" + displayOrientation);
        System.out.println("rotation result" + rotation);
        camera.setDisplayOrientation(displayOrientation);
        Camera.Parameters parameters = camera.getParameters();
        // The JPEG rotation uses the raw display degrees, not the displayOrientation computed
        // above.
        parameters.setRotation(degrees);
        camera.setParameters(parameters);

        overlayView.setDisplayOrientation(displayOrientation);
        safeToTakePicture = true;
    }

    /**
     * True only when the manufacturer string matches and the model is neither of the two listed;
     * getOrientation uses this to swap its landscape values.
     */
    private static boolean isLandscape270() {
        if (Build.MANUFACTURER.equals("Amazon")) {
            if (!Build.MODEL.equals("KFOT") && !Build.MODEL.equals("Kindle Fire")) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Locks the activity to the orientation it is currently in, picking the reverse variant from
     * the display rotation: portrait with rotation 90 or 180 becomes reverse portrait, and
     * landscape with rotation 180 or 270 becomes reverse landscape.
     */
    private void setOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                int rotation = getWindowManager().getDefaultDisplay().getRotation();
                if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_180) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;

            case Configuration.ORIENTATION_LANDSCAPE:
                int rotation2 = getWindowManager().getDefaultDisplay().getRotation();
                if (rotation2 == Surface.ROTATION_0 || rotation2 == Surface.ROTATION_90) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                break;
        }
    }

    public void lockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    /**
     * Maps the configuration orientation plus the display rotation to one of four local codes; on
     * devices where isLandscape270 holds, the landscape pair is exchanged first.
     */
    private int getOrientation() {
        final int ORIENTATION_PORTRAIT_NORMAL = 1;
        final int ORIENTATION_PORTRAIT_INVERTED = 9;
        int ORIENTATION_LANDSCAPE_NORMAL = 0;
        int ORIENTATION_LANDSCAPE_INVERTED = 8;

        if (isLandscape270()) {
            final int ORIG_LANDSCAPE_NORMAL = ORIENTATION_LANDSCAPE_NORMAL;
            final int ORIG_LANDSCAPE_INVERTED = ORIENTATION_LANDSCAPE_INVERTED;
            ORIENTATION_LANDSCAPE_NORMAL = ORIG_LANDSCAPE_INVERTED;
            ORIENTATION_LANDSCAPE_INVERTED = ORIG_LANDSCAPE_NORMAL;
        }

        final Display display = getWindowManager().getDefaultDisplay();
        final boolean isLandscape = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return isLandscape ? ORIENTATION_LANDSCAPE_NORMAL : ORIENTATION_PORTRAIT_NORMAL;

            case Surface.ROTATION_90:
                return isLandscape ? ORIENTATION_LANDSCAPE_NORMAL : ORIENTATION_PORTRAIT_INVERTED;

            case Surface.ROTATION_180:
                return isLandscape ? ORIENTATION_LANDSCAPE_INVERTED : ORIENTATION_PORTRAIT_INVERTED;

            case Surface.ROTATION_270:
                return isLandscape ? ORIENTATION_LANDSCAPE_INVERTED : ORIENTATION_PORTRAIT_NORMAL;

            // getRotation yields only the four Surface constants, so any other value is treated as
            // impossible.
            default:
                throw new AssertionError();
        }
    }

    public void unlockOrientation() {
        // Tells the system that no specific orientation is needed,
        // so the system is free to use all 4 possible orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces portrait on every resume, overriding any orientation requested in between.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // initActivity must run first because it assigns frameLayout, which the overlay view is
        // added to below.
        setContentView(R.layout.activity_new_face_detection);
        initActivity();
        takePicture();
        setupToolbar();
        // Created here so it exists before the surface callbacks, registered in onPostCreate,
        // reach setCameraDisplayOrientation.
        overlayView = new FaceOverlayView(this);
        frameLayout.addView(overlayView);
        takeAndCancelListner();
        // Passes false, so pressing OK on this startup message only closes it without finishing
        // the activity.
        showAlert(getString(R.string.photo_msg), false);
    }

    private void initActivity() {
        preview = findViewById(R.id.surfaceView);
        surfaceHolder = preview.getHolder();
        cameraListener = new CameraListener(preview);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        overlay = findViewById(R.id.overlay);
        overlayListener = new OverlayListener(overlay);
        frameLayout = findViewById(R.id.container);
    }

    /**
     * Only builds jpegCallback; the photo is taken later from the capture button.
     */
    private void takePicture() {

        jpegCallback = new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                boolean error = false;

                if (data != null) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    int screenHeight = getResources().getDisplayMetrics().heightPixels;
                    Bitmap bitmapPicture
                            = BitmapFactory.decodeByteArray(data, 0, data.length);

                    Bitmap correctBmp = null;
                    int orientation = getResources().getConfiguration().orientation;
                    // 1 is Configuration.ORIENTATION_PORTRAIT. The image is scaled with width and
                    // height swapped and then turned -90 degrees: on a 1080x1920 screen it is
                    // scaled to 1920x1080 and ends as 1080x1920.
                    if (orientation == 1) //Portrait Mode
                    {
                        correctBmp = Bitmap.createScaledBitmap(bitmapPicture, screenHeight, screenWidth, true);
                        int width = correctBmp.getWidth();
                        int height = correctBmp.getHeight();
                        Matrix matrix = new Matrix();
                        matrix.postRotate(-90);
                        correctBmp = Bitmap.createBitmap(correctBmp, 0, 0, width, height, matrix, true);
                    } else {
                        correctBmp = Bitmap.createScaledBitmap(bitmapPicture, screenWidth, screenHeight, true);
                    }
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG quality setting.
                    correctBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);

                    try {
                        Date date = Calendar.getInstance().getTime();
                        // The file name is the current time in milliseconds, so each capture gets
                        // a new file in the external storage root.
                        mPhotoFile = new File(Environment.getExternalStorageDirectory()
                                + File.separator + date.getTime() + ".jpg");
                        mPhotoFile.createNewFile();

                        FileOutputStream fos = new FileOutputStream(mPhotoFile);
                        byte[] bitmapdata = bos.toByteArray();

                        try {
                            fos.write(bitmapdata);
                        } finally {
                            fos.close();
                        }
                    } catch (Exception e) {
                        error = true;
                        e.printStackTrace();
                    }
                }
                // On failure the result carries the launching intent without an image path; on
                // success it gains the imagePath extra. Both use result code 999 and then finish.
                // If data was null, neither branch finishes unless mPhotoFile was already set.
                if (error) {
                    Intent in1 = getIntent();
                    setResult(999, in1);
                    releaseCamera();
                } else {
                    if (mPhotoFile != null) {
                        path = mPhotoFile.getAbsolutePath();
                    }
                    if (mPhotoFile != null && mPhotoFile.exists()) {

                        Intent in1 = getIntent();
                        in1.putExtra("imagePath", mPhotoFile.getAbsolutePath());
                        setResult(999, in1);
                        releaseCamera();
                    }
                }
            }
        };
    }


    /**
     * Branches are tried in order. The first press before any detection callback only shows a
     * toast, and a later press before detection captures without a face check. After detection a
     * capture needs exactly one face; otherwise a zero or multiple face count gets its own toast.
     * Any exception, such as takePicture failing, shows the camera error toast.
     */
    private void takeAndCancelListner() {
        findViewById(R.id.capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!isFaceDetected && (captureCountWithoutFD < 1)) {
                        AppUtils.showCustomToastMsg(NewFaceDetectionActivity.this, "",
                                getString(R.string.no_face_detected_more), false);
                        captureCountWithoutFD = captureCountWithoutFD + 1;
                    } else if (camera != null && safeToTakePicture && !isFaceDetected) {
                        camera.takePicture(null, null, jpegCallback);
                        safeToTakePicture = false;
                    } else if ((camera != null && safeToTakePicture) && mNoOfFaces == 1) {
                        camera.takePicture(null, null, jpegCallback);
                        safeToTakePicture = false;
                    } else if ((mNoOfFaces == 0) && safeToTakePicture) {
                        AppUtils.showCustomToastMsg(NewFaceDetectionActivity.this, "",
                                getString(R.string.no_face_detected_more), false);
                    } else if ((mNoOfFaces > 1)) {
                        AppUtils.showCustomToastMsg(NewFaceDetectionActivity.this,
                                "", getString(R.string.more_face), false);
                    }
                } catch (Exception e) {
                    AppUtils.showCustomToastMsg(NewFaceDetectionActivity.this,
                            "", getString(R.string.error_camera), false);
                }
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registering here, after onCreate, means the surface callbacks find overlayView and
        // jpegCallback already built.
        preview.getHolder().addCallback(cameraListener);
        overlay.getHolder().addCallback(overlayListener);
    }

    /**
     * Stores the flag so clickOk knows whether dismissing this dialog should end the activity.
     */
    public void showAlert(String msg, boolean isFinish) {
        this.isFinish = isFinish;
        AppDialogs.showAlertFinish(this, "splash", this.isFinish, "", msg, R.drawable.one_stop_new_logo_up_date, 1);
    }

    /**
     * Finishing the activity tears down the preview surface, and surfaceDestroyed then releases
     * the camera.
     */
    private void releaseCamera() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears references before the superclass teardown runs.
        releaseObj();
        super.onDestroy();
        Log.e("FaceACtivity:", "########onDestroy#########");
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar1);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // Sets the same result code as the capture path, but adds no image path here.
        Intent in1 = getIntent();
        setResult(999, in1);
        finish();
    }

    @Override
    public void clickOk(int requestCode) {
        // Finishes only for alerts shown with isFinish true, such as the camera open failure.
        if (isFinish)
            releaseCamera();
    }

    /**
     * True from 16:00 through 06:59 by the device clock: hour 16 or 3 gives true, and hour 7 or 15
     * gives false.
     */
    private boolean isNightTime() {
        Calendar calendar = Calendar.getInstance();
        int currentHour24hr = calendar.get(Calendar.HOUR_OF_DAY);
        if (currentHour24hr >= 16 || currentHour24hr < 7) {
            return true;
        }
        return false;
    }

    /**
     * Owns the camera lifecycle on the preview surface and receives face-detection results, which
     * it forwards to both overlays.
     */
    private class CameraListener implements SurfaceHolder.Callback, Camera.FaceDetectionListener {
        private SurfaceHolder surfaceHolder;
        private SurfaceView surfaceView;

        private CameraListener(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
            safeToTakePicture = true;
            // Stays -1 when no front-facing camera is listed, and that value is still passed to
            // Camera.open.
            int selectedCamera = -1;
            try {
                android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
                for (int camNo = 0; camNo < Camera.getNumberOfCameras(); camNo++) {
                    android.hardware.Camera.getCameraInfo(camNo, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        selectedCamera = camNo;
                        break;
                    }
                }

                // Any failure from here on lands in the catch; if the camera never opened, an
                // alert that finishes the activity is shown.
                camera = Camera.open(selectedCamera);
                camera.setPreviewDisplay(surfaceHolder);

                Camera.Parameters parameters = camera.getParameters();
                parameters.setPreviewFpsRange(1, 20);

                setCameraDisplayOrientation(NewFaceDetectionActivity.this, selectedCamera, camera);
            } catch (Exception exception) {
                if (camera == null)
                    showAlert(getString(R.string.camera_permission_error), true);

                Log.e(TAG, exception.toString(), exception);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            try {
                this.surfaceHolder = surfaceHolder;
                // Face detection can start only while the preview runs, so startPreview comes
                // first; if the camera is null or either call fails, the exception is only
                // printed.
                camera.startPreview();
                camera.setFaceDetectionListener(cameraListener);
                camera.startFaceDetection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            if (camera != null) {
                // The listener is detached before release, and the field is nulled so the capture
                // button's camera checks fail afterwards.
                camera.setFaceDetectionListener(null);
                camera.release();
                camera = null;
            }
        }

        @Override
        public void onFaceDetection(Camera.Face[] faces, Camera camera) {
            // Every callback, even with no faces, counts as detection for the capture rules. With
            // zero faces the count is reset but neither overlay is redrawn, so the last outline
            // stays visible.
            isFaceDetected = true;
            if (faces.length == 0) {
                mNoOfFaces = faces.length;
            } else {
                // Only the first face is outlined on the overlay surface, while overlayView
                // receives the whole array.
                Camera.Face face = faces[0];
                Rect rect = faceRect2PixelRect(face);
                overlayListener.drawFace(rect, Color.RED);
                overlayView.setFaces(faces);
                mNoOfFaces = faces.length;
                Log.e("face", "No of face =" + faces.length);
            }
        }

        /**
         * Convert the face rect (camera coordinates from -1000 to 1000) to pixel coordinates
         * on the preview display, swapping the axes.
         */
        private Rect faceRect2PixelRect(Camera.Face face) {
            // Each value is shifted by 1000 and scaled by size/2000 with integer division. For a
            // 1080-wide preview, rect.top -500 gives left (500+1000)*1080/2000 = 810 and
            // rect.bottom 500 gives right 270, so left ends up greater than right.
            int previewWidth = surfaceView.getWidth();
            int previewHeight = surfaceView.getHeight();

            Rect result = new Rect();
            result.left = (-face.rect.top + 1000) * previewWidth / 2000;
            result.right = (-face.rect.bottom + 1000) * previewWidth / 2000;
            result.top = (-face.rect.left + 1000) * previewHeight / 2000;
            result.bottom = (-face.rect.right + 1000) * previewHeight / 2000;
            return result;
        }
    }

    /**
     * Draws the outline of one face onto the transparent overlay surface above the preview.
     */
    private class OverlayListener implements SurfaceHolder.Callback {
        private SurfaceHolder surfaceHolder;
        private Paint paint = new Paint();
        private SurfaceView surfaceView;

        private OverlayListener(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            this.surfaceHolder = surfaceHolder;
            // The transparent format lets the camera preview show through the overlay. Stroke
            // width is 1 percent of the view width in whole pixels, e.g. 1080/100 = 10.
            this.surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(surfaceView.getWidth() / 100);
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
            this.surfaceHolder = surfaceHolder;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        }

        /**
         * Clears the overlay and draws rect as a stroked outline in the given color. lockCanvas
         * can return null while the surface is not ready, and then nothing is drawn; the finally
         * posts the canvas even if drawing throws.
         */
        void drawFace(Rect rect, int color) {
            Canvas canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas();
                if (canvas != null) {
                    try {
                        // clear canvas ...
                        canvas.drawColor(0xffff0000, PorterDuff.Mode.CLEAR);
                        // draw rect ...
                        paint.setColor(color);
                        canvas.drawRect(rect, paint);
                    } finally {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Only drops references held by the activity and its static fields; it calls nothing on the
     * camera, whose release happens in surfaceDestroyed.
     */
    public void releaseObj() {
        if (camera != null) {
            camera = null;
        }
        if (cameraListener != null) {
            cameraListener = null;
        }
        if (preview != null) {
            preview = null;
        }
        if (surfaceHolder != null) {
            surfaceHolder = null;
        }
        if (overlay != null) {
            overlay = null;
        }
        if (overlayListener != null) {
            overlayListener = null;
        }
        if (overlayView != null) {
            overlayView = null;
        }
        if (jpegCallback != null) {
            jpegCallback = null;
        }
        if (mPhotoFile != null) {
            mPhotoFile = null;
        }
        if (path != null) {
            path = null;
        }
    }

    /**
     * Supplies this activity as the Context asked for by AppDialogs.AlertDialogOkClick.
     */
    @Override
    public Context getActivityContext() {
        return this;
    }
}
