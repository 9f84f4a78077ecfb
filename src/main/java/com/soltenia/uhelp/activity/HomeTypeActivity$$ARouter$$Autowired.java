/*
 * Copies the launching intent's extras named tid, typeName, position and cityName into the
 * matching fields of a HomeTypeActivity when ARouter's inject is called on it. Missing string
 * extras become null, while a missing position keeps the field's current value.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeTypeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeTypeActivity substitute = (HomeTypeActivity)target;
    substitute.tid = substitute.getIntent().getStringExtra("tid");
    substitute.typeName = substitute.getIntent().getStringExtra("typeName");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.cityName = substitute.getIntent().getStringExtra("cityName");
  }
}
