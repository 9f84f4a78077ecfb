/*
 * Fills ChooseFriendsActivity's groupId from the launching intent's "groupId" string extra when
 * ARouter injects into the activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChooseFriendsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChooseFriendsActivity substitute = (ChooseFriendsActivity)target;
    // Stays null when the extra is absent, which the activity treats as group-creation mode.
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
  }
}
