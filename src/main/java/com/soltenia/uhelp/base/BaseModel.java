package com.soltenia.uhelp.base;

/**
 * 接口出错时的 code 和 msg（返回格式 {"code","msg","data"}，data 由 ApiRetrofit 转换），交给 BaseView.onErrorCode
 */
public class BaseModel<T> {
    private int code;
    private String msg;

    public BaseModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
