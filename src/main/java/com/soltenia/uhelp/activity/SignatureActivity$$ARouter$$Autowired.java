/*
 * Copies the content, titleString, companyStr and jobStr string extras from the launching intent
 * into SignatureActivity's fields of the same names when ARouter.inject runs on that activity. An
 * extra the caller did not pass leaves its field null.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignatureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignatureActivity substitute = (SignatureActivity)target;
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.titleString = substitute.getIntent().getStringExtra("titleString");
    substitute.companyStr = substitute.getIntent().getStringExtra("companyStr");
    substitute.jobStr = substitute.getIntent().getStringExtra("jobStr");
  }
}
