/*
 * Stand-in for JCameraView (cjt2325:cameralibrary is not served here; the camera is a device):
 * camera or microphone failures.
 */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
