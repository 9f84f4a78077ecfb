/*
 * Fills EdtResActivity's routed fields from its launching Intent. inject casts the target, reads
 * the serializable "data" extra as a LowerResData, and reads the boolean "isCopy" extra. When the
 * "isCopy" extra is absent, the field keeps its current value.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.bean.LowerResData;

public class EdtResActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EdtResActivity substitute = (EdtResActivity)target;
    substitute.data = (LowerResData) substitute.getIntent().getSerializableExtra("data");
    substitute.isCopy = substitute.getIntent().getBooleanExtra("isCopy", substitute.isCopy);
  }
}
