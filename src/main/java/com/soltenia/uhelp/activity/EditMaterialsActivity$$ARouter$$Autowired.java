/*
 * Fills the two boolean fields of EditMaterialsActivity from the "isEdt" and "vipLogo" extras of
 * its launching Intent. ARouter runs it when the activity calls inject, and a missing extra keeps
 * the field's current value.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditMaterialsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditMaterialsActivity substitute = (EditMaterialsActivity)target;
    substitute.isEdt = substitute.getIntent().getBooleanExtra("isEdt", substitute.isEdt);

    substitute.vipLogo = substitute.getIntent().getBooleanExtra("vipLogo", substitute.vipLogo);

  }
}
