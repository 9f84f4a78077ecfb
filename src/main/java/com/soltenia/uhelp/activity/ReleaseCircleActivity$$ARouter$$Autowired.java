/*
 * Copies five string extras from the launching Intent into the same-named fields of the
 * ReleaseCircleActivity passed as target, so each field is null when its extra is absent. ARouter
 * runs it when the activity calls ARouter.getInstance().inject(this) in initView.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReleaseCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReleaseCircleActivity substitute = (ReleaseCircleActivity)target;
    substitute.imageUrl = substitute.getIntent().getStringExtra("imageUrl");
    substitute.nameString = substitute.getIntent().getStringExtra("nameString");
    substitute.urlString = substitute.getIntent().getStringExtra("urlString");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.resourceImg = substitute.getIntent().getStringExtra("resourceImg");
  }
}
