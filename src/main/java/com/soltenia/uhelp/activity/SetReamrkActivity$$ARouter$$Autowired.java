/*
 * Copies five string extras from the launching Intent of a SetReamrkActivity into the fields with
 * the same names when ARouter injection runs. An extra that is absent leaves its field null.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetReamrkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is called with any object other than a
    // SetReamrkActivity.
    SetReamrkActivity substitute = (SetReamrkActivity)target;
    substitute.receiveId = substitute.getIntent().getStringExtra("receiveId");
    substitute.titleName = substitute.getIntent().getStringExtra("titleName");
    substitute.leftImg = substitute.getIntent().getStringExtra("leftImg");
    substitute.signName = substitute.getIntent().getStringExtra("signName");
    substitute.remarks = substitute.getIntent().getStringExtra("remarks");
  }
}
