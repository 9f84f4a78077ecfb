/*
 * Fills the routed EnquiryInfoActivity's ids field from the launching Intent's "ids" string extra
 * when ARouter injects it, so the target passed to inject must be that activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EnquiryInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnquiryInfoActivity substitute = (EnquiryInfoActivity)target;
    // This is null when the Intent carries no "ids" extra, because getStringExtra returns null for
    // a missing key.
    substitute.ids = substitute.getIntent().getStringExtra("ids");
  }
}
