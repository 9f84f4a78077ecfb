/*
 * Copies the "flagString" string extra from the launching intent of the target, which must be an
 * EnquiryReleaseActivity, into its flagString field when the router injects it. It also looks up a
 * SerializationService from the router first.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EnquiryReleaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EnquiryReleaseActivity substitute = (EnquiryReleaseActivity)target;
    substitute.flagString = substitute.getIntent().getStringExtra("flagString");
  }
}
