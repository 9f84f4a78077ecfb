/*
 * ARouter injector for SearchActivity: inject casts the target to SearchActivity and copies the
 * "flag" and "productnameId" string extras and the "flagId" int extra from its launching intent
 * into the activity's fields.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchActivity substitute = (SearchActivity)target;
    substitute.flag = substitute.getIntent().getStringExtra("flag");
    substitute.productnameId = substitute.getIntent().getStringExtra("productnameId");
    // A missing "flagId" extra keeps the field's current value, which is 0 unless set earlier;
    // missing string extras leave the fields null.
    substitute.flagId = substitute.getIntent().getIntExtra("flagId", substitute.flagId);
  }
}
