/*
 * Stand-in for Huawei HMS's checked API failure (the SDK is not served here).
 */
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
