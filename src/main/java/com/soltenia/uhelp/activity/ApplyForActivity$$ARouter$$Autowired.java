/*
 * Copies the "coin" string extra from the launching intent into ApplyForActivity.coin when inject
 * is called; the target passed in must be an ApplyForActivity or the cast fails.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyForActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyForActivity substitute = (ApplyForActivity)target;
    substitute.coin = substitute.getIntent().getStringExtra("coin");
  }
}
