/*
 * Stand-in for Huawei AGConnect core (served only from Huawei's repository, not here): the real
 * one reads values from assets/agconnect-services.json, which this app does not ship, so every
 * path reads as absent (null).
 */
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return null;
    }
}
