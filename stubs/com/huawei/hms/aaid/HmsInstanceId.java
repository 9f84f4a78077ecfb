/*
 * Stand-in for Huawei HMS Push (served only from Huawei's repository, not here): HMS Core is not
 * present on this host, so a token request fails with ApiException as the real SDK does on a
 * device without HMS Core.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    /** ConnectionResult.SERVICE_MISSING: HMS Core is not installed. */
    private static final int SERVICE_MISSING = 1;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException(SERVICE_MISSING, "HMS Core is not installed");
    }
}
