/*
 * Lets the user edit a group notice. The current text arrives as the "tip" extra, is shown in an
 * EditText with the cursor at the end, and "完成" returns the edited text to the caller as "content"
 * with result code 106. The back button closes without setting a result, and the screen has no
 * presenter.
 */
package com.soltenia.uhelp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

@Route(path = "/activity/EdtNoticeActivity")
public class EdtNoticeActivity extends BaseActivity {


    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_right)
    TextView titleBarRight;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.register_title_layout)
    RelativeLayout registerTitleLayout;
    @BindView(R.id.title_white_add)
    TextView titleWhiteAdd;
    @BindView(R.id.title_save)
    ImageView titleSave;
    @BindView(R.id.edt_notice_s)
    EditText edtNoticeS;
    /**
     * Filled by ARouter.inject from the "tip" extra; it stays null until inject runs.
     */
    @Autowired
    String tip;
    @Override
    protected void initView() {
        // Must run before tip is read on the lines below, or tip is still null.
        ARouter.getInstance().inject(this);
        titleBarTitle.setText("群公告");
        edtNoticeS.setText(tip);
        // The caret goes after the last character so typing continues the notice. This needs a
        // non-null tip, so the launching Intent must carry the "tip" extra.
        edtNoticeS.setSelection(tip.length());
        titleBarRight.setText("完成");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                // Closing without setResult leaves the default cancelled result, so the caller
                // gets no content.
                finish();
                break;
            case R.id.title_bar_right:
                Intent intent = new Intent();
                // The whole current text is returned, including an empty string if the user
                // cleared the notice.
                intent.putExtra("content", edtNoticeS.getText().toString());
                // The caller receives the edited text under "content" together with result code
                // 106.
                setResult(106, intent);
                finish();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edt_notice;
    }

    @Override
    public void showError(String msg, int from) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
