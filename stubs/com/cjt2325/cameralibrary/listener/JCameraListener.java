/*
 * Stand-in for JCameraView (cjt2325:cameralibrary is not served here; the camera is a device):
 * the photo / video result.
 */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
