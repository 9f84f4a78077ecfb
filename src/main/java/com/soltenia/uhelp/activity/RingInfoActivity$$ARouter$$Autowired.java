/*
 * Copies route extras from the launching Intent of a RingInfoActivity into its fields when inject
 * is called with that activity. Seven string extras are read by key, and each is null when absent.
 * joinType keeps its current value when its extra is missing.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RingInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RingInfoActivity substitute = (RingInfoActivity)target;
    substitute.ringId = substitute.getIntent().getStringExtra("ringId");
    substitute.headImg = substitute.getIntent().getStringExtra("headImg");
    substitute.nameStr = substitute.getIntent().getStringExtra("nameStr");
    substitute.signatureStr = substitute.getIntent().getStringExtra("signatureStr");
    substitute.receiveId = substitute.getIntent().getStringExtra("receiveId");
    substitute.creater_id = substitute.getIntent().getStringExtra("creater_id");
    substitute.nubmerString = substitute.getIntent().getStringExtra("nubmerString");
    // Passing the field as the default means a missing extra leaves joinType unchanged: 0 on a
    // fresh activity, which the screen treats as not joined.
    substitute.joinType = substitute.getIntent().getIntExtra("joinType", substitute.joinType);
  }
}
