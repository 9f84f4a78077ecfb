/*
 * Copies the groupId and circleId string extras of the launching Intent into a
 * SelectCircleActivity when that activity calls ARouter's inject. An extra that is absent leaves
 * its field null, and the cast requires the target to be that activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCircleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectCircleActivity substitute = (SelectCircleActivity)target;
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    substitute.circleId = substitute.getIntent().getStringExtra("circleId");
  }
}
