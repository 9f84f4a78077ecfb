package com.soltenia.uhelp.wxapi;

/**
 * 微信回调结果（EventBus 事件）
 * type: BaseResp.getType()，1 登录授权，2 分享
 * errCode: BaseResp.errCode（ERR_OK / ERR_USER_CANCEL / ERR_AUTH_DENIED ...）
 */
public class WeiXin {
    private int type;
    private int errCode;

    public WeiXin(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }

    public int getErrCode() {
        return errCode;
    }
}
