/*
 * Copies the launching Intent's extras into SearchChatActivity's four routed fields when ARouter
 * injection runs for that activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchChatActivity substitute = (SearchChatActivity)target;
    substitute.receiveYewuId = substitute.getIntent().getStringExtra("receiveYewuId");
    // Only isGroup keeps its current value when its extra is missing; the three string fields
    // become null instead.
    substitute.isGroup = substitute.getIntent().getBooleanExtra("isGroup", substitute.isGroup);
    substitute.titleName = substitute.getIntent().getStringExtra("titleName");
    substitute.leftImg = substitute.getIntent().getStringExtra("leftImg");
  }
}
