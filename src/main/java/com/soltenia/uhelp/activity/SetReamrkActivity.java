/*
 * Shows one chat contact's details. The screen has the avatar, name and signature, an editable
 * remark, a blacklist checkbox, and links to chat-history search and a full-screen avatar view.
 * initView injects the route extras and initData then fills the views from them. Saving asks the
 * presenter to store the remark, and setRemarkSuccess records the saved text in name. Both the
 * title-bar back button and the hardware back key post RefreshUChatEvent, return name under result
 * code 102 and finish. A touch outside the focused EditText hides the soft keyboard.
 */
package com.soltenia.uhelp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.event.RefreshUChatEvent;
import com.soltenia.uhelp.presenter.SetReamrkPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.view.SetReamrkView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**好友设置
 *
 */
@Route(path = "/activity/SetReamrkActivity")
public class SetReamrkActivity extends BaseActivity<SetReamrkPresenter> implements SetReamrkView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_save)
    ImageView rightTv;
    @BindView(R.id.remark_name_edt)
    EditText edtName;
    @BindView(R.id.remark_name)
    TextView nameView;
    @BindView(R.id.remark_sign)
    TextView signView;
    @BindView(R.id.remark_personal_circle)
    CircleImageView circleImageView;
    @BindView(R.id.black_checkbox)
    CheckBox mCheckBox;

    /**
     * These route fields are filled from Intent extras with the same keys by the inject call in
     * initView. Each stays null when its extra is missing.
     */
    @Autowired
    String receiveId;
    @Autowired
    String titleName;
    @Autowired
    String leftImg;
    @Autowired
    String signName;
    @Autowired
    String remarks;

    /**
     * Holds only the avatar URL, so the photo viewer opens with one image at position 0.
     */
    ArrayList arrayList=new ArrayList();
    /**
     * Stays null until a save succeeds. Leaving without a successful save therefore returns a null
     * "name" extra.
     */
    String name;
    @Override
    protected SetReamrkPresenter createPresenter() {
        return new SetReamrkPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_reamrk;
    }

    @Override
    protected void initView() {
        // Must run before initData reads receiveId, titleName, leftImg, signName and remarks, or
        // those fields are still null.
        ARouter.getInstance().inject(this);
        titleTv.setText("聊天详情");
        rightTv.setVisibility(View.VISIBLE);

        // CheckBox fires this listener on every checked change, including changes made by code,
        // and each change calls the presenter.
        mCheckBox.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {

        arrayList.add(leftImg);

        GlideUtils.loadCircleImageView(leftImg,circleImageView);
        nameView.setText(titleName);
        // A null or empty signature hides the signature row instead of showing the label with
        // nothing after it.
        if (TextUtils.isEmpty(signName)){
            signView.setVisibility(View.GONE);
        }else {
            signView.setText("个性签名："+signName);
        }

        if (!TextUtils.isEmpty(remarks)){
            edtName.setText(remarks);
            // Places the cursor after the prefilled remark. For a remark of 4 characters the
            // selection is index 4.
            edtName.setSelection(remarks.length());
        }

    }

    @OnClick({R.id.title_bar_finish, R.id.title_save, R.id.remark_personal_circle, R.id.find_chat_history})
    public void onClickView(View v){
        switch (v.getId()){
            // Performs the same steps as the back-key branch of onKeyDown, so the caller gets
            // result 102 and the refresh event whichever way the user leaves.
            case R.id.title_bar_finish:
                EventBus.getDefault().post(new RefreshUChatEvent());
                Intent intent = new Intent();
                intent.putExtra("name",name);
                setResult(102, intent);

                finish();
                break;
            case R.id.title_save:
                // The remark text is not passed as an argument; it is exposed through
                // getReamrkString on the view interface.
                presenter.SetReamrk(businessID,appKey,receiveId);
                break;
            case R.id.find_chat_history:
                // The contact id travels under the key receiveYewuId, and isGroup is fixed to
                // false because this screen is for one contact.
                ARouter.getInstance().build("/activity/SearchChatActivity")
                        .withString("titleName", titleName)
                        .withString("leftImg", leftImg)
                        .withString("receiveYewuId", receiveId)
                        .withBoolean("isGroup",false)
                        .navigation();
                break;
            case R.id.remark_personal_circle:
                Intent intent1 =new Intent(SetReamrkActivity.this, PhotoViewActivity.class);
                intent1.putExtra("position",0);
                intent1.putStringArrayListExtra("imageUrls", arrayList);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public String getReamrkString() {
        // Returns the raw text, untrimmed and possibly empty.
        return edtName.getText().toString();
    }

    @Override
    public void setRemarkSuccess() {
        // Reads the edit box at success time, so any edits typed between the click and the reply
        // are what get returned.
        name=getReamrkString();
        showToast("修改成功");

    }

    @Override
    public void setBlack() {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        showToast(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling does not finish the
        // activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            EventBus.getDefault().post(new RefreshUChatEvent());
            Intent intent = new Intent();
            intent.putExtra("name",name);
            setResult(102, intent);

            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //    获取InputMethodManager，隐藏软键盘
//    或者自定义隐藏软键盘，不显示软键盘。如果不自定义隐藏软键盘，点击软键盘之外的位置也不会隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On ACTION_DOWN the keyboard is hidden when the focused view is an EditText and the touch
        // falls outside it. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates. Example: an EditText
     * at (40, 300) of size 600x120 spans x 40..640 and y 300..420. A touch at (100, 350) returns
     * false and keeps the keyboard; a touch at (100, 500) returns true. The comparisons are
     * strict, so a touch exactly on an edge such as x = 40 counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is left
        // alone.
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking adds the contact to the blacklist, unchecking removes it.
        if (isChecked) {
            presenter.addBlack(businessID,appKey,receiveId);
        } else {
            presenter.delBlack(businessID,appKey,receiveId);
        }
    }
}
