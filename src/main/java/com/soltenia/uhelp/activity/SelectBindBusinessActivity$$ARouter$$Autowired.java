/*
 * When ARouter injects SelectBindBusinessActivity, this copies the String extras id, mainType,
 * titleName and leftImg from its launching Intent into the @Autowired fields of the same names. An
 * extra that is absent leaves its field null.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectBindBusinessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectBindBusinessActivity substitute = (SelectBindBusinessActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.mainType = substitute.getIntent().getStringExtra("mainType");
    substitute.titleName = substitute.getIntent().getStringExtra("titleName");
    substitute.leftImg = substitute.getIntent().getStringExtra("leftImg");
  }
}
