/*
 * Fills UChatHelpActivity's type field from the launching Intent's "type" int extra, keeping the
 * field's current value when that extra is absent.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UChatHelpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UChatHelpActivity substitute = (UChatHelpActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
