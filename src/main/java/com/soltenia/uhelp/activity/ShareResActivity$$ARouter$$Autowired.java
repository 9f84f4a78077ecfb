/*
 * Fills ShareResActivity's uid field from the launching intent's "uid" string extra when
 * ARouter.inject is called on that activity, which ShareResActivity.initView does.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShareResActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareResActivity substitute = (ShareResActivity)target;
    substitute.uid = substitute.getIntent().getStringExtra("uid");
  }
}
