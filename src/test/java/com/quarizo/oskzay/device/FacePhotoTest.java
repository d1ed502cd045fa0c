package com.quarizo.oskzay.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.TestServer;
import com.quarizo.oskzay.ui.activity.MainActivity;
import com.quarizo.oskzay.ui.capturephoto.NewFaceDetectionActivity;
import com.quarizo.oskzay.ui.fragment.LoginFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The login screen's photo is taken only while the camera sees exactly one face. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FacePhotoTest.FrameCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacePhotoTest {

    /** The camera hardware: a picture is a JPEG frame, as a phone's camera delivers it. */
    @Implements(Camera.class)
    public static class FrameCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private MainActivity main;
    private Intent cameraIntent;

    /** Opens the camera screen from the login screen's photo and starts its front camera. */
    private NewFaceDetectionActivity openCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.goMenuItemFragment(new LoginFragment());
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.img_login_photo).performClick();
        cameraIntent = shadowOf(main).getNextStartedActivity();
        NewFaceDetectionActivity camera = Robolectric.buildActivity(NewFaceDetectionActivity.class, cameraIntent).setup().get();
        for (int id : new int[]{R.id.surfaceView, R.id.overlay}) {
            SurfaceHolder holder = ((SurfaceView) camera.findViewById(id)).getHolder();
            for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) camera.findViewById(id)).getFakeSurfaceHolder().getCallbacks()) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, 0, 1080, 1920);
            }
        }
        return camera;
    }

    /** The camera reports a frame with this many faces to the listener the screen set. */
    private static void frame(NewFaceDetectionActivity activity, int faces) {
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.FaceDetectionListener listener = ReflectionHelpers.getField(camera, "mFaceListener");
        Camera.Face[] found = new Camera.Face[faces];
        for (int i = 0; i < faces; i++) {
            found[i] = new Camera.Face();
            found[i].rect = new Rect(-300 + i * 400, -300, 100 + i * 400, 300);
        }
        listener.onFaceDetection(found, camera);
    }

    @Test
    public void aFrameWithOneFaceSavesThePhotoAndTheLoginScreenShowsIt() {
        NewFaceDetectionActivity camera = openCamera();
        frame(camera, 1);
        camera.findViewById(R.id.capture).performClick();

        assertTrue(camera.isFinishing());
        assertEquals(999, shadowOf(camera).getResultCode());
        File photo = new File(shadowOf(camera).getResultIntent().getStringExtra("imagePath"));
        assertTrue(photo.length() > 0);

        ImageView shown = main.findViewById(R.id.img_login_photo);
        Drawable placeholder = shown.getDrawable();
        shadowOf(main).receiveResult(cameraIntent, 999, shadowOf(camera).getResultIntent());
        assertNotSame(placeholder, shown.getDrawable());
    }

    @Test
    public void noFaceOrTwoFacesAreRefused() {
        NewFaceDetectionActivity camera = openCamera();
        for (int faces : new int[]{0, 2}) {
            frame(camera, faces);
            camera.findViewById(R.id.capture).performClick();
            assertFalse(camera.isFinishing());
            assertNull(shadowOf(camera).getResultIntent());
        }
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
