/*
 * Copies the boolean intent extra "isEdt" into the target RegisterKcsActivity's isEdt field,
 * keeping the field's current value when the extra is absent, after fetching ARouter's
 * SerializationService.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterKcsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterKcsActivity substitute = (RegisterKcsActivity)target;
    substitute.isEdt = substitute.getIntent().getBooleanExtra("isEdt", substitute.isEdt);
  }
}
