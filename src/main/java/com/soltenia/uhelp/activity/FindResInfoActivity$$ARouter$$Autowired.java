/*
 * Copies the launch intent's extras into a FindResInfoActivity's fields, one extra per field and
 * matched by key, when inject is called on that activity.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class FindResInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindResInfoActivity substitute = (FindResInfoActivity)target;
    // getDoubleExtra falls back to the field's current value, so a missing coordinate keeps it,
    // which is 0.0 for an untouched double.
    substitute.lat = substitute.getIntent().getDoubleExtra("lat", substitute.lat);
    substitute.lng = substitute.getIntent().getDoubleExtra("lng", substitute.lng);
    // Each string extra that is absent sets its field to null.
    substitute.pid = (java.lang.String) substitute.getIntent().getStringExtra("pid");
    substitute.cityId = (java.lang.String) substitute.getIntent().getStringExtra("cityId");
    substitute.cityName = (java.lang.String) substitute.getIntent().getStringExtra("cityName");
    substitute.provinceName = (java.lang.String) substitute.getIntent().getStringExtra("provinceName");
    substitute.LocationName = (java.lang.String) substitute.getIntent().getStringExtra("LocationName");
    substitute.type = (java.lang.String) substitute.getIntent().getStringExtra("type");
    // Unchecked cast: a "tips" value that is not an ArrayList throws ClassCastException here.
    substitute.tips = (ArrayList<java.lang.String>) substitute.getIntent().getSerializableExtra("tips");
  }
}
