/*
 * Fills groupId and groupSize on a SetRedPackageActivity from its launching Intent's string extras
 * of the same names. Either field stays null when its extra is missing, and a null groupSize puts
 * the screen in one-recipient mode.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetRedPackageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetRedPackageActivity substitute = (SetRedPackageActivity)target;
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    substitute.groupSize = substitute.getIntent().getStringExtra("groupSize");
  }
}
