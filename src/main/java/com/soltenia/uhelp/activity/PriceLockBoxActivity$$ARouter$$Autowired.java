/*
 * Copies launch extras into PriceLockBoxActivity's fields. The activity triggers it through
 * ARouter's inject in initView, before it reads shopId, imgPath, name or type.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PriceLockBoxActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PriceLockBoxActivity substitute = (PriceLockBoxActivity)target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    substitute.imgPath = substitute.getIntent().getStringExtra("imgPath");
    substitute.name = substitute.getIntent().getStringExtra("name");
    // An absent string extra leaves the field null, while an absent type keeps the field's current
    // value, which is 0 on a fresh activity.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
