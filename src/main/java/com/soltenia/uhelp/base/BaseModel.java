package com.soltenia.uhelp.base;

/**
 * 接口统一返回格式 {"code":101,"msg":"...","data":...}；出错时交给 BaseView.onErrorCode
 */
public class BaseModel<T> {
    private int code;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }
}
