/*
 * Copies launch extras from the activity's Intent into the matching fields of the
 * LeftoverReleaseActivity passed to inject, by key name, once per call.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class LeftoverReleaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LeftoverReleaseActivity substitute = (LeftoverReleaseActivity)target;
    // The list arrives as a Serializable and is cast without a check; an absent extra leaves
    // imgPath null, which initView then replaces with an empty list.
    substitute.imgPath = (ArrayList<String>)substitute.getIntent().getSerializableExtra("imgPath");
    // A string extra missing from the Intent gives null; a non-null productId later puts the
    // screen into edit mode.
    substitute.productId = substitute.getIntent().getStringExtra("productId");
    substitute.area = substitute.getIntent().getStringExtra("area");
    substitute.goodPlace = substitute.getIntent().getStringExtra("goodPlace");
    substitute.miaoshu = substitute.getIntent().getStringExtra("miaoshu");
    substitute.beizhu = substitute.getIntent().getStringExtra("beizhu");
  }
}
