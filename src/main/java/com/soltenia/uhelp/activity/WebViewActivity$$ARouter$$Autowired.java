/*
 * Copies the extras of the launching intent into the fields of WebViewActivity when ARouter
 * injects that activity. String extras end up null when absent. Boolean extras keep the field's
 * current value as their default.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.flag = substitute.getIntent().getStringExtra("flag");
    substitute.imgPath = substitute.getIntent().getStringExtra("imgPath");
    substitute.FileUrl = substitute.getIntent().getStringExtra("FileUrl");
    substitute.doc = substitute.getIntent().getStringExtra("doc");
    // The field itself is passed as the default, so a missing extra leaves the value unchanged
    // (false unless set earlier).
    substitute.isVisiable = substitute.getIntent().getBooleanExtra("isVisiable", substitute.isVisiable);
    substitute.down = substitute.getIntent().getBooleanExtra("down", substitute.down);
    substitute.ID = substitute.getIntent().getStringExtra("ID");
  }
}
