/*
 * Copies the ringId and groupId string extras and the joinType int extra from a
 * RingInfoSettingActivity's launching intent into that activity's fields when inject is called
 * with it.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RingInfoSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RingInfoSettingActivity substitute = (RingInfoSettingActivity)target;
    substitute.ringId = substitute.getIntent().getStringExtra("ringId");
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    // An absent joinType extra leaves the field at its current value, so the activity's creator
    // checks pass only when 2 is sent.
    substitute.joinType = substitute.getIntent().getIntExtra("joinType", substitute.joinType);
  }
}
