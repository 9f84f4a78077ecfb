/*
 * Copies the "flag" and "ads" string extras of the launching intent into SetNameActivity's fields
 * when ARouter injection runs; a missing extra leaves its field null.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetNameActivity substitute = (SetNameActivity)target;
    substitute.flag = substitute.getIntent().getStringExtra("flag");
    substitute.ads = substitute.getIntent().getStringExtra("ads");
  }
}
