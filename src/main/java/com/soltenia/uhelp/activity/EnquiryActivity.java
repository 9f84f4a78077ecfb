/*
 * Shows a two-page enquiry screen. A ViewPager holds a MyEnquiryFragment page and a
 * MyQuotesFragment page, while a NavigationView strip and two text tabs follow the current page.
 * initView builds the pages and opens page 1 when the launching intent's position extra is 1. It
 * also installs a page listener that moves the strip during scrolls and recolours the tabs on
 * selection. Tapping a tab switches pages, the right title button opens the release screen or
 * login depending on appKey, and leaving by the finish button or back key posts a RedDotEvent
 * first.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MainViewPageAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.custom.NavigationView;
import com.soltenia.uhelp.event.RedDotEvent;
import com.soltenia.uhelp.fragment.MyEnquiryFragment;
import com.soltenia.uhelp.fragment.MyQuotesFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/EnquiryActivity")
public class EnquiryActivity extends BaseActivity {
    @BindView(R.id.title_bar_title)
    TextView titleTv;
    @BindView(R.id.title_bar_right)
    TextView rightTv;
    @BindView(R.id.navigationView)
    NavigationView navigationView; //顶部选项卡
    @BindView(R.id.enquiry_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.enquiry_tv1)
    TextView textView1;
    @BindView(R.id.enquiry_tv2)
    TextView textView2;
    /**
     * Start page read from the intent extra position; a missing extra gives 0, and only the value
     * 1 changes the page.
     */
    private int current;
    private MainViewPageAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mViewPager.setCurrentItem(1);
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enquiry;
    }

    @Override
    protected void initView() {
        titleTv.setText("询盘");
        rightTv.setText("发布");
        fragments.add(new MyEnquiryFragment());
        fragments.add(new MyQuotesFragment());
        adapter = new MainViewPageAdapter(getSupportFragmentManager(), fragments);
        current=getIntent().getIntExtra("position",0);
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        if(current==1){
            handler.sendEmptyMessage(17);
        }
        //ViewPager滑动页面时的响应函数
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("onPageScrolled",position+"===="+positionOffset);
                // positionOffset runs from 0 toward 1 as the pager moves toward the next page, so
                // the strip tracks the swipe continuously.
                navigationView.setCurrentCount(positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected","===="+position);
                navigationView.setPageSelected(position);
                // Page 0 highlights textView1; any other position, which with two pages means page
                // 1, highlights textView2.
                if(position==0){
                    textView1.setTextColor(getResources().getColor(R.color.register_text_color));
                    textView2.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                }else{
                    textView1.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                    textView2.setTextColor(getResources().getColor(R.color.register_text_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.enquiry_tv1, R.id.enquiry_tv2})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                // RedDotEvent is posted before finishing, as the back-key path in onKeyDown also
                // does.
                EventBus.getDefault().post(new RedDotEvent());
                finish();
                break;
            case R.id.title_bar_right:
                // TextUtils.isEmpty is true for a null or empty appKey, so such a user is sent to
                // login. Otherwise the release screen opens with flagString set to enquiry.
                if(TextUtils.isEmpty(appKey)){
                    ARouter.getInstance().build("/activity/LoginActivity").navigation();
                }else{
                    ARouter.getInstance().build("/activity/EnquiryReleaseActivity").withString("flagString","enquiry").navigation();
                }
                break;
            case R.id.enquiry_tv1:
                // When the page actually changes, setCurrentItem fires onPageSelected, which
                // recolours the tabs and moves the strip.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.enquiry_tv2:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts RedDotEvent and finishes. super.onKeyDown still runs for every
        // key, this one included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new RedDotEvent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {

    }

}
