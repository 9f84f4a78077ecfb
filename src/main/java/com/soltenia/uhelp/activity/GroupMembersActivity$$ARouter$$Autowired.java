package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMembersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMembersActivity substitute = (GroupMembersActivity)target;
    // Extra keys must match the caller's. A missing one leaves the field null, which is handled
    // like an empty ringId.
    substitute.ringId = substitute.getIntent().getStringExtra("ringId");
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
  }
}
