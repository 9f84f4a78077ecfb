/*
 * Fetches ARouter's SerializationService, then fills the target activity's content, type, data and
 * thumbImg fields from the string extras of the same names on its launching Intent. Any extra that
 * is absent leaves its field null.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UChatListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UChatListActivity substitute = (UChatListActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.data = substitute.getIntent().getStringExtra("data");
    substitute.thumbImg = substitute.getIntent().getStringExtra("thumbImg");
  }
}
