/*
 * Shows a three-page swipeable guide built from bundled drawables. Tapping the join button on the
 * last page records that the guide has been seen and opens MainActivity. initView builds the page
 * list and its adapter, and initData then attaches a page listener that shows the join button only
 * while the last page is selected. This screen creates no presenter, and its error callbacks do
 * nothing.
 */
package com.soltenia.uhelp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.AdeViewPagerAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.bean.HomeAdvBean;
import com.soltenia.uhelp.util.MLog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/GuidePageActivity")
public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.splash_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.join_app)
    TextView joinView;
    /**
     * Kept as a field so the adapter outlives initView while the pager uses it.
     */
    private AdeViewPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Each HomeAdvBean carries only a drawable resource id here; the list order is the page
        // order, so splash0 is page 0 and splash2 is page 2.
        List<HomeAdvBean> mList = new ArrayList<>();
        HomeAdvBean homeAdvBean = new HomeAdvBean();
        homeAdvBean.setImg(R.drawable.splash0);
        mList.add(homeAdvBean);

        homeAdvBean = new HomeAdvBean();
        homeAdvBean.setImg(R.drawable.splash1);
        mList.add(homeAdvBean);

        homeAdvBean = new HomeAdvBean();
        homeAdvBean.setImg(R.drawable.splash2);
        mList.add(homeAdvBean);
        // With only three pages, an offscreen limit of 3 keeps every page alive once it has been
        // created, so swiping back and forth does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        adapter = new AdeViewPagerAdapter(this, mList);
        mViewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String e, int errorCode) {

    }

    @Override
    protected void initData() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MLog.i("position:" + position);
                // The join button is shown only on the last guide page
                if (position == 2) {
                    joinView.setVisibility(View.VISIBLE);
                } else {
                    joinView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onErrorCode(BaseModel baseModel) {

    }


    @OnClick(R.id.join_app)
    @SuppressLint("CheckResult")
    public void JoinApp() {
        // The flag is written before navigating, so it is saved even though this activity finishes
        // at once.
        sharedPre.setValue("firstin", true);
        startActivity(new Intent(this, MainActivity.class));
        // Must come right after startActivity to replace the default animation for that
        // transition.
        overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
