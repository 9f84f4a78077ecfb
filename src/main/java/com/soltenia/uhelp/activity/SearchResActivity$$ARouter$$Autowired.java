/*
 * Copies the "city" string extra of the intent that launched a SearchResActivity into that
 * activity's city field when ARouter injects the activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchResActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchResActivity substitute = (SearchResActivity)target;
    // If the extra is absent, city is left null.
    substitute.city = substitute.getIntent().getStringExtra("city");
  }
}
