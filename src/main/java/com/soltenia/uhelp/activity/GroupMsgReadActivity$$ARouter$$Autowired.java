package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMsgReadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMsgReadActivity substitute = (GroupMsgReadActivity)target;
    // Extra keys must match the caller's. A missing extra leaves the field null, and it is still
    // passed to the request.
    substitute.group_id = substitute.getIntent().getStringExtra("group_id");
    substitute.chatId = substitute.getIntent().getStringExtra("chatId");
  }
}
