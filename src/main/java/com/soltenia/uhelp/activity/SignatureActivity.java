/*
 * Edits either a company name with a job title or a single text value such as a signature, and
 * hands the result back through EventBus before closing. ARouter.inject in initView fills in the
 * title and the starting values. Whether the title contains the company-name text decides both
 * which mode the screen shows and which event the save button posts. A text watcher on the main
 * field shows how many of 26 characters remain. The screen has no presenter, and its error and
 * data callbacks do nothing.
 */
package com.soltenia.uhelp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.event.AutherEvent;
import com.soltenia.uhelp.util.EditUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 个性签名、名称、内容等
 */
@Route(path = "/activity/SignatureActivity")
public class SignatureActivity extends BaseActivity {

    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.setname_title)
    TextView company;
    @BindView(R.id.signature_edit)
    EditText mEditView;
    @BindView(R.id.signature_num)
    TextView numView;
    @BindView(R.id.job_layout)
    LinearLayout jobLayout;
    @BindView(R.id.job_edt)
    EditText jobEdt;
    @Autowired//获取传递过来的参数
    String content;
    @Autowired
    String titleString;
    @Autowired
    String companyStr;
    @Autowired
    String jobStr;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // titleString must not be null, because it is also tested with contains just below and
        // when saving.
        titleTv.setText(titleString);
        rightTv.setText("保存");
        // Company mode: both fields are filled and their cursors are put at the end, so companyStr
        // and jobStr must not be null here.
        if(titleString.contains("公司名称")){//编辑公司名称和职位
            jobLayout.setVisibility(View.VISIBLE);
            company.setText("公司名称");
            mEditView.setText(companyStr);
            jobEdt.setText(jobStr);
            mEditView.setSelection(companyStr.length());
            jobEdt.setSelection(jobStr.length());
        }else{
            jobLayout.setVisibility(View.GONE);
            // Other mode: EditUtils restyles the existing hint, and the field is filled only when
            // content was passed.
            EditUtils.setHintText(this,mEditView.getHint().toString(),mEditView);
            if (content!=null){
                mEditView.setText(content);
                mEditView.setSelection(content.length());
            }
        }
        // Only mEditView is counted; jobEdt has no counter.
        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows 26 minus the number of characters just inserted; afterTextChanged then
                // replaces this with the value based on the full text.
                numView.setText(String.valueOf(26 - count));
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count from the whole text, e.g. 10 characters shows 16 and 30
                // characters shows -4.
                numView.setText(String.valueOf(26 - s.toString().length()));
            }
        });
    }


    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right://保存
                // Repeats initView's title test, so the posted type matches the mode on screen: an
                // AutherEvent in company mode and a plain String otherwise. Subscribers must
                // accept that type.
                if(titleString.contains("公司名称")){//公司名称保存
                    AutherEvent autherEvent = new AutherEvent();
                    autherEvent.setCompany(mEditView.getText().toString());
                    autherEvent.setJob(jobEdt.getText().toString());
                    EventBus.getDefault().post(autherEvent);//通过eventbus发送
                }else{//个性签名保存
                  EventBus.getDefault().post(mEditView.getText().toString());//通过eventbus发送
                }
                // Both branches post before finishing, so the event is sent before the screen
                // closes.
                finish();
                break;
        }
    }

    @Override
    public void showError(String msg, int stateCode) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    protected void initData() {

    }
}
