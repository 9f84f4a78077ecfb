/*
 * Reads the int "state" extra from a LowerResActivity's launching intent into its state field when
 * ARouter injection runs. If the extra is absent, the field keeps its current value, which starts
 * at 1.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LowerResActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LowerResActivity substitute = (LowerResActivity)target;
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
  }
}
