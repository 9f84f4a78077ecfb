/*
 * Fills UChatActivity's route fields from the launching Intent's extras when ARouter injects it,
 * after first fetching the SerializationService from ARouter. Each String field takes the extra
 * under the key of the same name and becomes null when that extra is absent. The int fields isAt
 * and chatNum pass their current value as the default, so they keep it when their extra is
 * missing.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is not a UChatActivity.
    UChatActivity substitute = (UChatActivity)target;
    substitute.receiveId = substitute.getIntent().getStringExtra("receiveId");
    substitute.titleName = substitute.getIntent().getStringExtra("titleName");
    substitute.leftImg = substitute.getIntent().getStringExtra("leftImg");
    substitute.signName = substitute.getIntent().getStringExtra("signName");
    substitute.remarks = substitute.getIntent().getStringExtra("remarks");
    substitute.chatType = substitute.getIntent().getStringExtra("chatType");
    substitute.is_name = substitute.getIntent().getStringExtra("is_name");
    substitute.cardState = substitute.getIntent().getStringExtra("cardState");
    substitute.creater_id = substitute.getIntent().getStringExtra("creater_id");
    substitute.g_count = substitute.getIntent().getStringExtra("g_count");
    // Passing the field itself as the default leaves isAt unchanged when the Intent has no "isAt"
    // extra.
    substitute.isAt = substitute.getIntent().getIntExtra("isAt", substitute.isAt);
    substitute.newGroup = substitute.getIntent().getStringExtra("newGroup");
    substitute.edtString = substitute.getIntent().getStringExtra("edtString");
    // Same default rule as isAt: chatNum keeps its current value when the extra is absent.
    substitute.chatNum = substitute.getIntent().getIntExtra("chatNum", substitute.chatNum);
    substitute.lockData = substitute.getIntent().getStringExtra("lockData");
    substitute.coin = substitute.getIntent().getStringExtra("coin");
    substitute.lockTitle = substitute.getIntent().getStringExtra("lockTitle");
  }
}
