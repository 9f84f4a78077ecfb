/*
 * Shows a two-page ViewPager of limited-time purchase lists with two text tabs and a
 * NavigationView indicator that follow both swipes and taps. initView builds the fragment list and
 * adapter and registers a page listener. The listener passes the scroll offset and the selected
 * page to navigationView and recolours the two tab labels. onClickView turns tab taps into
 * setCurrentItem calls, sends the title-bar publish action to login or to the release screen
 * depending on appKey, and posts RedDotEvent before closing.
 */
package com.soltenia.uhelp.activity;

import android.text.TextUtils;
import android.util.Log;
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
import com.soltenia.uhelp.fragment.BeinvitedFragment;
import com.soltenia.uhelp.fragment.MyLimitedTimeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/LimitedTabActivity")
public class LimitedTimeTabActivity extends BaseActivity {

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    @BindView(R.id.enquiry_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.title_bar_title)
    TextView titleTv;

    @BindView(R.id.title_bar_right)
    TextView rightTv;

    @BindView(R.id.enquiry_tv1)
    TextView textView1;

    @BindView(R.id.enquiry_tv2)
    TextView textView2;

    private MainViewPageAdapter adapter;
    /**
     * The list position is the page index. Index 0 (BeinvitedFragment) pairs with textView1 and
     * index 1 (MyLimitedTimeFragment) pairs with textView2, and both onPageSelected and the click
     * cases depend on that pairing.
     */
    private List<Fragment> fragments;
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
        // This dereferences the bound views, so the fields must already be injected when initView
        // runs.
        fragments = new ArrayList<>();
        titleTv.setText("限时购");
        rightTv.setText("发布");
        textView1.setText(" 邀我购买");
        textView2.setText("邀人购买 ");
        fragments.add(new BeinvitedFragment());
        fragments.add(new MyLimitedTimeFragment());

        adapter = new MainViewPageAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // v is the fraction of the way from page i towards page i + 1, in [0, 1). For
                // example, halfway from page 0 to page 1 gives 0.5. Only v is forwarded, and the
                // page index i1 is not passed on.
                Log.e("onPageScrolled", "====" + v);
                navigationView.setCurrentCount(v);
            }

            @Override
            public void onPageSelected(int i) {
                Log.e("onPageSelected", "====" + i);
                navigationView.setPageSelected(i);
                // Page 0 gives textView1 register_text_color and greys textView2. Any other index,
                // which here can only be 1, swaps the two colours.
                if (i == 0) {
                    textView1.setTextColor(getResources().getColor(R.color.register_text_color));
                    textView2.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                } else {
                    textView1.setTextColor(getResources().getColor(R.color.tabnomerTextColor));
                    textView2.setTextColor(getResources().getColor(R.color.register_text_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {

    }

    @OnClick({R.id.enquiry_tv1, R.id.enquiry_tv2, R.id.title_bar_finish, R.id.title_bar_right})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right://发布
                // TextUtils.isEmpty treats null and "" alike. Either one sends the user to login,
                // and the return skips the release route.
                if (TextUtils.isEmpty(appKey)) {
                    ARouter.getInstance().build("/activity/LoginActivity")
                            .navigation();
                    return;
                }
                // The extra flagString "limited" goes to the release screen with this request.
                ARouter.getInstance().build("/activity/EnquiryReleaseActivity")
                        .withString("flagString", "limited")
                        .navigation();
                break;
            case R.id.title_bar_finish:
                // The event is posted before finish(), so subscribers hear about it on this exit
                // path.
                EventBus.getDefault().post(new RedDotEvent());
                finish();
                break;
            case R.id.enquiry_tv1:
                // setCurrentItem fires onPageSelected when the page actually changes, and that
                // callback does the recolouring, so the click cases don't repeat it.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.enquiry_tv2:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }
}
