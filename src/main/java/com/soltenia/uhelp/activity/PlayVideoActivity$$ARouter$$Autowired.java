/*
 * Copies the "videoPath" Intent extra into PlayVideoActivity's field when ARouter.inject is called
 * on it; the field is null if the extra is absent.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlayVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlayVideoActivity substitute = (PlayVideoActivity)target;
    substitute.videoPath = substitute.getIntent().getStringExtra("videoPath");
  }
}
