/*
 * Stand-in for JCameraView (cjt2325:cameralibrary is not served here; the camera is a device):
 * a click on the view's left (back) button.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
