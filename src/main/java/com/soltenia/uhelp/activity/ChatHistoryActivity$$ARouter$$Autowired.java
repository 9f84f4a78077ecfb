/*
 * Copies the launching Intent's extras into a ChatHistoryActivity's route fields once the router
 * injects it, casting the target first; the String fields become null when an extra is absent,
 * while isGroup and chatId keep their current values as defaults.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatHistoryActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   @Override
   public void inject(Object target) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
      ChatHistoryActivity activity = (ChatHistoryActivity)target;
      activity.titleName = activity.getIntent().getStringExtra("titleName");
      activity.leftImg = activity.getIntent().getStringExtra("leftImg");
      activity.isGroup = activity.getIntent().getBooleanExtra("isGroup", activity.isGroup);
      activity.receiveYewuId = activity.getIntent().getStringExtra("receiveYewuId");
      activity.chatId = activity.getIntent().getIntExtra("chatId", activity.chatId);
   }
}
