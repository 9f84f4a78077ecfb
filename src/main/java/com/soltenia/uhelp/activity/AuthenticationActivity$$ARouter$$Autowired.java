/*
 * When ARouter injects an AuthenticationActivity, copies the integer intent extra "which" into its
 * which field, keeping the field's current value if the extra is absent; the target must be that
 * activity type.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthenticationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationActivity substitute = (AuthenticationActivity)target;
    substitute.which = substitute.getIntent().getIntExtra("which", substitute.which);
  }
}
