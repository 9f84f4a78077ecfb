/*
 * Copies launch extras from an AddDataActivity's Intent into its @Autowired fields when
 * ARouter.inject is called with that activity; the text flag, the edit switch and the three
 * Serializable records each come from an extra named after the field.
 */
package com.soltenia.uhelp.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.bean.AddressDataBean;
import com.soltenia.uhelp.bean.BankListData;
import com.soltenia.uhelp.bean.InvoiceListData;

public class AddDataActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddDataActivity substitute = (AddDataActivity)target;
    substitute.flag = substitute.getIntent().getStringExtra("flag");
    // A missing isEdt extra keeps the field's current value, so it stays false unless the caller
    // passed true.
    substitute.isEdt = substitute.getIntent().getBooleanExtra("isEdt", substitute.isEdt);
    substitute.invoiceData = (InvoiceListData) substitute.getIntent().getSerializableExtra("invoiceData");
    substitute.dataBean = (AddressDataBean) substitute.getIntent().getSerializableExtra("dataBean");
    substitute.bankBean = (BankListData) substitute.getIntent().getSerializableExtra("bankBean");
  }
}
