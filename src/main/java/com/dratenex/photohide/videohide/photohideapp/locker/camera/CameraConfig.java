package com.dratenex.photohide.videohide.photohideapp.locker.camera;

import android.content.Context;

/** What the hidden camera takes: which camera, the picture size, format and rotation. */
public class CameraConfig {
    public static final int RESOLUTION_MEDIUM = 7895;

    public Context context;
    public int facing;
    public int resolution;
    public int imageFormat;
    public int imageRotation;

    public Builder getBuilder(Context context) {
        this.context = context;
        return new Builder();
    }

    public class Builder {
        public Builder setCameraFacing(int facing) {
            CameraConfig.this.facing = facing;
            return this;
        }

        public Builder setCameraResolution(int resolution) {
            CameraConfig.this.resolution = resolution;
            return this;
        }

        public Builder setImageFormat(int imageFormat) {
            CameraConfig.this.imageFormat = imageFormat;
            return this;
        }

        public Builder setImageRotation(int imageRotation) {
            CameraConfig.this.imageRotation = imageRotation;
            return this;
        }

        public CameraConfig build() {
            return CameraConfig.this;
        }
    }
}
