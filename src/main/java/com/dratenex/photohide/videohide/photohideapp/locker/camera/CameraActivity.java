package com.dratenex.photohide.videohide.photohideapp.locker.camera;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** A screen that can take a silent photo from the configured camera, without a preview on screen. */
public abstract class CameraActivity extends AppCompatActivity {
    public static final int ERROR_CAMERA_OPEN_FAILED = 1122;
    public static final int ERROR_DOES_NOT_HAVE_OVERDRAW_PERMISSION = 3136;
    public static final int ERROR_CAMERA_PERMISSION_NOT_AVAILABLE = 5472;
    public static final int ERROR_DOES_NOT_HAVE_FRONT_CAMERA = 8722;

    private Camera camera;

    public abstract void onImageCaptured(File file);

    public abstract void onCameraError(int errorCode);

    public void startCamera(CameraConfig config) {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            onCameraError(ERROR_CAMERA_PERMISSION_NOT_AVAILABLE);
            return;
        }
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == config.facing) {
                cameraId = i;
            }
        }
        if (cameraId == -1) {
            onCameraError(config.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? ERROR_DOES_NOT_HAVE_FRONT_CAMERA : ERROR_CAMERA_OPEN_FAILED);
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
            if (sizes != null && !sizes.isEmpty()) {
                Camera.Size size = sizes.get(config.resolution == CameraConfig.RESOLUTION_MEDIUM ? sizes.size() / 2 : 0);
                parameters.setPictureSize(size.width, size.height);
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            parameters.setRotation(config.imageRotation);
            camera.setParameters(parameters);
            camera.setPreviewTexture(new SurfaceTexture(0));
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
            onCameraError(ERROR_CAMERA_OPEN_FAILED);
        }
    }

    public void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, (data, shotCamera) -> {
            File file = new File(AppConstants.getHiddenCameraDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                onImageCaptured(file);
            } catch (Exception e) {
                onCameraError(ERROR_CAMERA_OPEN_FAILED);
            }
            shotCamera.startPreview();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
