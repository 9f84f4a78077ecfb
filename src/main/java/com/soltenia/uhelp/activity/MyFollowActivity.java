/*
 * A two-tab screen: a ViewPager holds a list of people the user follows and a list of people
 * following the user, and two header tabs with underline views track the current page. initView
 * marks the first tab as selected and bold. initData registers the page listener that moves the
 * selection and bold style on every page change, then attaches the adapter. Tapping a tab header
 * only sets the pager's current item and leaves the styling to that listener.
 */
package com.soltenia.uhelp.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.MainViewPageAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.fragment.FollowMeFragment;
import com.soltenia.uhelp.fragment.FollowPersonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注：第一页是我关注的人，第二页是关注我的人。和锁价列表共用一个布局。
 */
@Route(path = "/activity/MyFollowActivity")
public class MyFollowActivity extends BaseActivity {

    /**
     * These are the underline views under the two tabs. Their selected state, switched together
     * with the bold label, marks the current page.
     */
    @BindView(R.id.follow_layout1_line)
    TextView followLayout1Line;
    @BindView(R.id.follow_layout2_line)
    TextView followLayout2Line;
    @BindView(R.id.follow_viewpager)
    ViewPager followViewpager;
    @BindView(R.id.text_1)
    TextView textView1;
    @BindView(R.id.text_2)
    TextView textView2;

    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_follow;
    }

    /**
     * There is no presenter because this screen sends no requests itself; it only hosts the two
     * fragments.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        textView1.setText("我的关注");
        textView2.setText("关注我的");
        // The initial state is set by hand because ViewPager does not call onPageSelected for the
        // starting page 0.
        followLayout1Line.setSelected(true);
        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initData() {
        followViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 is treated as the second tab; with two pages that can
                // only be 1.
                if (position == 0) {
                    followLayout1Line.setSelected(true);
                    followLayout2Line.setSelected(false);
                    textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    followLayout1Line.setSelected(false);
                    followLayout2Line.setSelected(true);
                    textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page order must match the tab indices used in onPageSelected and onViewClicked: index 0
        // is FollowPersonFragment and index 1 is FollowMeFragment.
        fragments.add(new FollowPersonFragment());
        fragments.add(new FollowMeFragment());
        MainViewPageAdapter adapter = new MainViewPageAdapter(getSupportFragmentManager(), fragments);
        followViewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.follow_layout1, R.id.follow_layout2, R.id.finish_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish_follow:
                finish();
                break;
            case R.id.follow_layout1:
                // setCurrentItem triggers onPageSelected when the page actually changes, and that
                // updates the tab styles. Tapping the tab that is already current changes nothing.
                followViewpager.setCurrentItem(0);
                break;
            case R.id.follow_layout2:
                followViewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showError(String msg, int code) {

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
