/*
 * Callbacks a screen gives network observers: error display, error codes, lifecycle-bound
 * disposal.
 */
package com.soltenia.uhelp.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

    void showError(String msg, int code);//错误处理方法

    void onErrorCode(BaseModel model);//避免个别接口有异常情况使用

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
