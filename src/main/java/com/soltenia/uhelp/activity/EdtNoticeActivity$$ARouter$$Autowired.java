/*
 * Fills EdtNoticeActivity's tip field with the "tip" string extra from the launching Intent when
 * ARouter.inject is called on that activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EdtNoticeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        EdtNoticeActivity substitute = (EdtNoticeActivity)target;
        // If the Intent has no "tip" extra, tip is set to null.
        substitute.tip = substitute.getIntent().getStringExtra("tip");
    }
}
