/*
 * Stand-in for vivo push's state callback (the SDK is not served here).
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
