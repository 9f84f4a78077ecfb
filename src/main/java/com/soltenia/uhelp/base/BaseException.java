/*
 * Carries an error code together with its message. Because it is a RuntimeException, it can be
 * thrown from a converter and reach subscribers through onError without being declared.
 */
package com.soltenia.uhelp.base;

/**
 * 接口返回的非成功状态码(如 102 暂无数据、109 登录失效)或本地网络错误
 */
public class BaseException extends RuntimeException {
    private final String errorMsg;
    private final int errorCode;

    public BaseException(String errorMsg, Throwable cause, int errorCode) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
