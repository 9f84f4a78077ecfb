/*
 * Fills a ScrollPhotoActivity's path field from the "path" string extra of its launching intent
 * when ARouter injects it, after fetching ARouter's SerializationService into a field.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ScrollPhotoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScrollPhotoActivity substitute = (ScrollPhotoActivity)target;
    // Leaves path null when the intent has no "path" extra.
    substitute.path = substitute.getIntent().getStringExtra("path");
  }
}
