/*
 * Copies the "Ids", "falg" and "yewuId" string extras of the launching Intent into the matching
 * OfferActivity fields when ARouter injects that activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OfferActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OfferActivity substitute = (OfferActivity)target;
    // An extra that is absent from the Intent leaves its field null.
    substitute.Ids = substitute.getIntent().getStringExtra("Ids");
    substitute.falg = substitute.getIntent().getStringExtra("falg");
    substitute.yewuId = substitute.getIntent().getStringExtra("yewuId");
  }
}
