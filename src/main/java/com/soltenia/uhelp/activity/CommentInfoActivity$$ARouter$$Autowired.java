/*
 * Fills the activity's data field from the "data" extra of the Intent that launched it, casting
 * that Serializable extra to CommentPostData when ARouter injection runs.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.bean.CommentPostData;

public class CommentInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentInfoActivity substitute = (CommentInfoActivity)target;
    // If the extra is missing, data stays null; if it holds some other Serializable type, the cast
    // throws a ClassCastException.
    substitute.data = (CommentPostData) substitute.getIntent().getSerializableExtra("data");
  }
}
