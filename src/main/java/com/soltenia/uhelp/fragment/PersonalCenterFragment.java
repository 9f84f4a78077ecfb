/*
 * Shows the signed-in user's profile screen: avatar, name, signature, score value, listing counts
 * and certification status, and sends taps on its entries to other screens through ARouter.
 * initData first fills the views from values cached in sharedPre, then asks PersonalPresenter for
 * fresh profile data and listing counts. The presenter reports back through the PersonalView
 * methods implemented here, and setEditData in turn requests the certification state. EventBus
 * subscriptions, registered in initView and removed in onDestroy, refresh parts of the screen when
 * other screens post events. The isEdt and vipLogo flags are set by those callbacks and read later
 * when the edit screen is opened.
 */
package com.soltenia.uhelp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.api.ApiRetrofit;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.bean.LoginData;
import com.soltenia.uhelp.bean.PersonalResNumData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.event.AutherEvent;
import com.soltenia.uhelp.event.LowerResEvent;
import com.soltenia.uhelp.presenter.PersonalPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.view.PersonalView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class PersonalCenterFragment extends BaseFragment<PersonalPresenter> implements PersonalView {
    @BindView(R.id.personal_circle)                  //头像
    CircleImageView circleImageView;
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_save)
    ImageView zxingImg;
    @BindView(R.id.title_bar_finish)
    ImageView imageView;               //返回
    @BindView(R.id.personal_name)
    TextView nameTv;                 //名字
    @BindView(R.id.personal_nike_name)
    TextView nikeName;               //签名
    @BindView(R.id.business_manager)
    TextView businessView;          //业务管理
    @BindView(R.id.personal_gd_layout)
    LinearLayout linearLayout;     //钢豆
    @BindView(R.id.personal_goto_auther)
    TextView gotoView;              //去认证
    @BindView(R.id.personal_v)      //v标志
            ImageView vImageView;
    @BindView(R.id.personal_steel_num)
    TextView steelView;              //钢豆
    /**
     * Set to false by getCardState when certification is approved and to true by showCardState
     * otherwise; passed to the edit screen so it knows which mode to open in.
     */
    private boolean isEdt;           //跳过来是 编辑 还是保存
    /**
     * Becomes true only in setEditData when vip_type is "2"; nothing shown here sets it back to
     * false.
     */
    private boolean vipLogo;        //vip 标识
    @BindView(R.id.personal_res_num1)
    TextView resNum1;            //上架资源
    @BindView(R.id.personal_res_num2)
    TextView resNum2;               //下架资源

    @BindView(R.id.personal_zizhi)
    TextView zizhiTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter(this);
    }

    /**
     * Holds the time of the last accepted tap. Ignored taps do not update it, so the 1000 ms
     * window is measured from the last tap that actually went through.
     */
    private long lastClickTime = 0;          //上次点击时间
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Stays null until setEditData runs, and is passed unchanged to the score screen.
     */
    String scoresNum;                        //钢豆值

    @Override
    protected void initView(View view) {
        // Must stay paired with the unregister in onDestroy, or the bus would keep a reference to
        // a destroyed fragment.
        EventBus.getDefault().register(this);
        titleTv.setText("");                          //标题
        imageView.setVisibility(View.GONE);          //返回图标
        // The share entry is not in the @OnClick list, so it is wired here by hand to the same
        // handler and goes through the same debounce and login check.
        view.findViewById(R.id.personal_share_res).setOnClickListener(this::OnClickView);
    }

    @Override
    protected void initData() {
        zxingImg.setVisibility(View.VISIBLE);
        zxingImg.setImageResource(R.drawable.zxing);
        // An empty appKey is treated as logged out, and fixed placeholder texts are shown instead
        // of cached ones.
        if (TextUtils.isEmpty(appKey)) {           //未登录
            nikeName.setText("钢贸小助手，用过都说好");
            nameTv.setText("未登录");
        } else {

            // Cached values are shown at once so the screen is not blank while the presenter
            // request is in flight.
            nikeName.setText(sharedPre.getValue("signature", "钢贸小助手，用过都说好"));
            nameTv.setText(sharedPre.getValue("name", "未登录"));
            //获取头像
            GlideUtils.loadCircleImageView(sharedPre.getValue("headimg", ""), circleImageView);
        }
        //编辑资料
        mPresenter.getEditData(businessID, appKey, sharedPre.getValue("id", ""));     //获取头像
        // Both requests run even when logged out; showError then keeps their failures silent
        // because appKey is empty.
        mPresenter.getPersonalResNum(businessID, appKey);
        {
            nikeName.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);                    //显示 钢豆
        }

        // Reads the type cached in sharedPre when initData runs; setEditData stores the server's
        // type later but does not touch this view again.
        if (TextUtils.equals("2", sharedPre.getValue("type", ""))) {
            businessView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every listed id is dispatched through the switch below after the debounce and login checks.
     */
    @OnClick({R.id.personal_edit_img, R.id.personal_setting, R.id.personal_nike_name, R.id.personal_zizhi, R.id.business_manager, R.id.personal_upres_layout, R.id.personal_lower_res, R.id.personal_tg,
            R.id.personal_circle, R.id.personal_goto_auther, R.id.personal_gd_layout, R.id.personal_main, R.id.title_save, R.id.order_view, R.id.personal_follow, R.id.personal_access_log, R.id.personal_online, R.id.personal_red, R.id.my_resk_id})
    public void OnClickView(View v) {

        // Example: a tap accepted at 5000 ms makes a tap at 5600 return here (600 < 1000), while a
        // tap at 6100 goes through.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {    //控制多次点击跳转
            return;
        }
        lastClickTime = System.currentTimeMillis();

        // When logged out, every entry, including the scan icon, opens the login screen instead of
        // its own target.
        if (TextUtils.isEmpty(appKey)) {
            ARouter.getInstance().build("/activity/LoginActivity").navigation();
            return;
        }
        switch (v.getId()) {
            case R.id.personal_edit_img:                    //编辑图标
            case R.id.personal_circle:                     //头像
                //编辑资料
                ARouter.getInstance().build("/activity/EditMaterials").withBoolean("isEdt", isEdt).withBoolean("vipLogo", vipLogo).navigation();
                break;
            case R.id.personal_setting:                   //设置
                ARouter.getInstance().build("/activity/SettingActivity").navigation();
                break;
            case R.id.business_manager:               //业务管理
                ARouter.getInstance().build("/activity/BusinessManagerActivity").navigation();
                break;
            case R.id.title_save:
                ZXing();
                break;
            case R.id.personal_main:              //我的主页
                // Name and signature are taken from what the views show right now, so they reflect
                // the latest refresh or event.
                ARouter.getInstance().build("/activity/MyCircleActivity").withString("mId", businessID).withString("headImg", sharedPre.getValue("headimg", "")).withString("name", nameTv.getText().toString()).withString("signature", nikeName.getText().toString()).navigation();
                break;
            case R.id.personal_nike_name:              //签名
                ARouter.getInstance().build("/activity/EditMaterials").withBoolean("isEdt", isEdt).withBoolean("vipLogo", vipLogo).navigation();
                break;

            case R.id.personal_online:                //在线客服
                ARouter.getInstance().build("/activity/WebViewActivity").withString("url", ApiRetrofit.getBaseUrl() + "?g=portal&m=index&a=kefu").withString("title", "在线客服").withBoolean("isVisiable", true).navigation();

                break;
            case R.id.personal_gd_layout:               //钢豆
                ARouter.getInstance().build("/activity/SteelBeansActivity").withString("scoresNum", scoresNum).navigation();

                break;

            case R.id.personal_red:                   //我的钱包
                ARouter.getInstance().build("/activity/WithdrawalActivity").navigation();

                break;
            case R.id.personal_zizhi:
                ARouter.getInstance().build("/activity/MyZiZhiActivity").navigation();
                break;
            case R.id.my_resk_id:                   //资源盒子
                ARouter.getInstance().build("/activity/MyResBoxActivity").navigation();
                break;
            case R.id.personal_goto_auther:           //去认证
                // The state is read back from the label text, which showCardState sets to this
                // value for state 103.
                if (gotoView.getText().toString().equals("审核中")) {           //审核中
                    mToast("认证审核中，请耐心等待");
                    return;
                }
                // Type "2" accounts go to the stock-dealer registration in edit mode; all others
                // go to personal authentication with which = 0.
                if (TextUtils.equals("2", sharedPre.getValue("type", ""))) {

                    //去库存商认证
                    ARouter.getInstance().build("/activity/RegisterKcsActivity").withBoolean("isEdt", true).navigation();


                } else {

                    ARouter.getInstance().build("/activity/AuthenticationActivity").withInt("which", 0).navigation();

                }
                break;

            case R.id.order_view:                //我的订单

                // The same activity serves orders (type 1) and the access log (type 2).
                ARouter.getInstance().build("/activity/MyLockActivity").withInt("type", 1).navigation();
                break;
            case R.id.personal_follow:       //关注
                ARouter.getInstance().build("/activity/MyFollowActivity").navigation();
                break;

            case R.id.personal_access_log:             //访问记录
                ARouter.getInstance().build("/activity/MyLockActivity").withInt("type", 2).navigation();
                break;
            case R.id.personal_lower_res:                 //下架资源
                // The list screen picks its content from state: 0 for delisted, 1 for listed and 2
                // for shared resources.
                ARouter.getInstance().build("/activity/LowerResActivity").withInt("state", 0).navigation();
                break;
            case R.id.personal_upres_layout:                 //上架资源
                ARouter.getInstance().build("/activity/LowerResActivity").withInt("state", 1).navigation();
                break;
            case R.id.personal_share_res:                 //共享资源
                ARouter.getInstance().build("/activity/LowerResActivity").withInt("state", 2).navigation();
                break;
            case R.id.personal_tg:                                    //我的推广(分享)
                ARouter.getInstance().build("/activity/InventorWebView").withString("flag", "shareDown").withString("imgPath", "").navigation();
                //分享下载页面
                break;

        }
    }

    private void showTipDialog() {
        String[] mItems = {"个人认证", "库存商认证"};
        // Single-choice dialog with nothing preselected (-1). Index 0 opens personal
        // authentication and any other index opens company authentication; returning true accepts
        // the selection.
        MaterialDialog singleChoice = new MaterialDialog.Builder(getActivity()).title("选择认证类型").positiveText("确认").negativeText("取消").items(mItems).itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                if (which == 0) {
                    ARouter.getInstance().build("/activity/AuthenticationActivity").withInt("which", 0).navigation();
                } else {
                    ARouter.getInstance().build("/activity/AuthenticCompanyActivity").navigation();
                }

                return true;
            }
        }).show();

    }

    //进入扫码页面
    private void ZXing() {
        // Request code 1 here must match the check in onActivityResult, or scan results are
        // ignored.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);

        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.main_color);
        config.setScanLineColor(R.color.main_color);
        config.setFullScreenScan(false);
        // The config travels under the key the scanner library's CaptureActivity reads.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a scan that finished with RESULT_OK and returned data is handled; cancelled scans
        // do nothing.
        if (requestCode == 1) {            //扫码回来
            if (resultCode == getActivity().RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    MLog.i(content);

                    // The checks are substring matches in order, so content containing "http" is
                    // always opened as a link, even if it also contains "personID" or "groupID".
                    if (content.contains("http")) {                         //外部链接
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(content);
                        intent.setData(content_url);
                        // Tries the stock browser first; if that component does not resolve,
                        // clearing it lets the system pick any app that handles VIEW for the URL.
                        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
                            intent.setComponent(null);
                        }
                        startActivity(intent);
                    } else if (content.contains("personID")) {               //个人链接
                        //关注个人
                        Map<String, Object> params = new HashMap<>();
                        params.put("sign", "youxie");
                        params.put("yewuId", businessID);
                        params.put("appkey", appKey);
                        // The id is whatever remains once every "personID" is removed, e.g.
                        // "personID123" gives "123".
                        params.put("yid", content.replace("personID", ""));    //被关注人的id
                        mPresenter.postFollow(params);

                    } else if (content.contains("groupID")) {            //群链接
                        // Parallel lists matched by index, each holding one entry: the current
                        // user's id and cached name.
                        List<String> names = new ArrayList<>();
                        List<String> heards = new ArrayList<>();
                        names.add(sharedPre.getValue("name", ""));
                        heards.add(businessID);
                        mPresenter.JoinGroup(businessID, appKey, content.replace("groupID", ""), heards, names);   //加入群
                    }
                }
            }
        }

    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // Errors are toasted only when logged in, which silences the requests initData sends while
        // logged out.
        if (!TextUtils.isEmpty(appKey)) {
            mToast(errorMsg);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This callback fires only when a hidden fragment is shown again, not on the first
        // display, so initData covers the initial load.
        if (!hidden) {
            mPresenter.getAutherState(businessID, appKey);
            // Unlike initData, the ids for this call are read from sharedPre keys instead of the
            // businessID and appKey fields.
            mPresenter.getPersonalResNum(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""));
        }
    }

    @Override
    public void getResNumData(PersonalResNumData data) {
        // Fills the listed and delisted counts shown next to the two resource entries.
        resNum1.setText(data.getGrounding());
        resNum2.setText(data.getUndercarriage());
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    //认证成功的时候发送监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AuthenSuc(AutherEvent addQuesData) {              //监听

        // Posted after a successful certification elsewhere; re-querying updates the badge and the
        // certify label through the state callbacks.
        mPresenter.getAutherState(businessID, appKey);
    }

    //修改资料后刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(LoginData loginData) {
        // Updates only the views; unlike setEditData, nothing is written back to sharedPre here.
        GlideUtils.loadCircleImageView(loginData.getHeadimg(), circleImageView);
        nameTv.setText(loginData.getName());
        nikeName.setText(loginData.getSignature());
    }
    //上下架发送监听

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LowerMainEvent(LowerResEvent addQuesData) {
        // Posted when a resource is listed or delisted, so the counts are fetched again.
        mPresenter.getPersonalResNum(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""));
    }

    @Override
    public void setEditData(LoginData loginData) {
        String is_reg = loginData.getIs_reg();

        // Kept in a field so the score entry can pass it to the score screen.
        scoresNum = loginData.getScores();              //钢豆值
        steelView.setText(loginData.getScores());
        GlideUtils.loadCircleImageView(loginData.getHeadimg(), circleImageView);
        // Caching the avatar lets the next initData and the homepage entry use it without a
        // request.
        sharedPre.setValue("headimg", loginData.getHeadimg());
        nameTv.setText(loginData.getName());
        // Stored before the check below, so the placeholder signature depends on the type just
        // received from the server.
        sharedPre.setValue("type", loginData.getType());
        if (TextUtils.isEmpty(loginData.getSignature())) {
            if (TextUtils.equals("2", sharedPre.getValue("type", ""))) {
                nikeName.setText("介绍一下公司");
            } else {
                nikeName.setText("介绍一下自己的公司及职位");
            }
        } else {
            nikeName.setText(loginData.getSignature());
        }

        if (loginData.getVip_type().equals("2")) {
            vipLogo = true;
            vImageView.setImageResource(R.drawable.vip_logo);
        }
        // Certification state is requested only after the profile arrives, so the approval check
        // below reads the freshly stored type.
        mPresenter.getAutherState(businessID, appKey);


    }

    //获取认证信息
    @Override
    public void getCardState(String is_reg, int state) {
        // "2" means approved: the certify label is hidden, the badge is shown and the flags are
        // stored.
        if (TextUtils.equals("2", is_reg)) {                 //审核通过
            gotoView.setVisibility(View.GONE);
            vImageView.setVisibility(View.VISIBLE);
            // 101 is the stored value for approved, alongside 102 to 104 written by showCardState.
            sharedPre.setValue("AutherState", 101);               //认证成功
            sharedPre.setValue("is_card_c", state);
            isEdt = false;             //编辑资料
            // The qualification entry is shown only for type "2" accounts.
            if (TextUtils.equals("2", sharedPre.getValue("type", ""))) {

                zizhiTv.setVisibility(View.VISIBLE);
            }
        }

    }

    //认证状态
    @Override
    public void showCardState(String is_reg, int val) {
        // Any non-approved state opens the edit screen in add mode.
        isEdt = true;                                //添加资料
        sharedPre.setValue("AutherState", val);
        // 104 means not yet applied, 103 under review and 102 rejected; any other value is only
        // stored, with the views left as they were.
        if (104 == val) {                           //去认证
            gotoView.setVisibility(View.VISIBLE);
            gotoView.setText("去认证");
            vImageView.setVisibility(View.GONE);
        } else if (103 == val) {                   //审核中
            // The under-review label appears only when a business id is present.
            if (!TextUtils.isEmpty(businessID)) {
                gotoView.setVisibility(View.VISIBLE);
                gotoView.setText("审核中");
                vImageView.setVisibility(View.GONE);
            }

        } else if (102 == val) {           //审核失败
            gotoView.setVisibility(View.VISIBLE);
            gotoView.setText("审核失败");
            vImageView.setVisibility(View.GONE);

        }

    }

    @Override
    public void JoinSuccess() {
        mToast("加入群成功！");
    }

    // 添加关注成功
    @Override
    public void followSucccess() {
        mToast("添加关注成功！");

    }

    @Override
    public void onDestroy() {                   //注销
        super.onDestroy();

        // Removes the registration made in initView so no more events reach this fragment.
        EventBus.getDefault().unregister(this);

    }
}
