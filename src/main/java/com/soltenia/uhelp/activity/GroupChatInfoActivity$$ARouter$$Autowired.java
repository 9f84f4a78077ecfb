/*
 * Copies the groupId, isMain and g_count intent extras onto a GroupChatInfoActivity when ARouter
 * injects it. The boolean and int extras fall back to the field's current value when absent, while
 * a missing groupId leaves null.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupChatInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupChatInfoActivity substitute = (GroupChatInfoActivity)target;
    substitute.groupId = substitute.getIntent().getStringExtra("groupId");
    substitute.isMain = substitute.getIntent().getBooleanExtra("isMain", substitute.isMain);
    substitute.g_count = substitute.getIntent().getIntExtra("g_count", substitute.g_count);
  }
}
