/*
 * Fills SteelBeansActivity's scoresNum field from the launching intent's "scoresNum" string extra
 * when ARouter.inject is called on that activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SteelBeansActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SteelBeansActivity substitute = (SteelBeansActivity)target;
    // Without that extra, the field becomes null.
    substitute.scoresNum = substitute.getIntent().getStringExtra("scoresNum");
  }
}
