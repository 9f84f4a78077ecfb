/*
 * Copies the "lat", "lng" and "address" string extras from a LookLocationActivity's launching
 * intent into its matching fields when ARouter injection runs. A missing extra leaves its field
 * null, because getStringExtra returns null for an absent key.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LookLocationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LookLocationActivity substitute = (LookLocationActivity)target;
    substitute.lat = substitute.getIntent().getStringExtra("lat");
    substitute.lng = substitute.getIntent().getStringExtra("lng");
    substitute.address = substitute.getIntent().getStringExtra("address");
  }
}
