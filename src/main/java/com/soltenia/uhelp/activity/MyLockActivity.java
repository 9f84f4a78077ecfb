/*
 * Shows a two-page pager of MyLockFragment lists, reusing the follow screen's layout, with tab
 * headers whose selected line and bold text track the current page. ARouter injection fills type
 * in initView; initData then attaches the page listener and the adapter. The adapter reads type
 * when it creates each fragment, so injection has to finish before the pager asks for pages.
 * Header taps and page swipes both end in the same header state: a tap moves the pager, and
 * onPageSelected restyles the headers.
 */
package com.soltenia.uhelp.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.BasePresenter;
import com.soltenia.uhelp.fragment.MyLockFragment;

/**
 * ARouter opens this screen by this path and supplies the autowired extras.
 */
@Route(path = "/activity/MyLockActivity")
public class MyLockActivity extends BaseActivity{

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
        /**
         * Passed on unchanged to every fragment as resource_type; stays 0 if the caller supplies
         * no value.
         */
        @Autowired
        int type;

        @Override
        protected int getLayoutId() {
            // Uses the follow layout, so the ids bound here are the same ones MyFollowActivity
            // uses.
            return R.layout.activity_my_follow;
        }

        @Override
        protected void initView() {
            // Must run before initData builds the adapter, or the fragments receive the default
            // type.
            ARouter.getInstance().inject(this);
            textView1.setText("进行中");
            textView2.setText("已完成");
            // Sets the page-0 look directly, since the page listener is attached later and only
            // reacts to later page changes.
            followLayout1Line.setSelected(true);
            textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        @OnClick({R.id.follow_layout1, R.id.follow_layout2, R.id.finish_follow})
        public void onViewClicked(View view) {
            // A header tap only moves the pager; the header restyling happens in onPageSelected.
            switch (view.getId()) {
                case R.id.finish_follow:
                    finish();
                    break;
                case R.id.follow_layout1:
                    followViewpager.setCurrentItem(0);
                    break;
                case R.id.follow_layout2:
                    followViewpager.setCurrentItem(1);
                    break;
            }
        }

        @Override
        public void showError(String act, int errorEvent) {

        }

        @Override
        public void onErrorCode(BaseModel modle) {

        }

        @Override
        protected BasePresenter createPresenter() {
            // No presenter backs this screen, and both error callbacks above are left empty.
            return null;
        }

        @Override
        protected void initData() {
            // Keeps the headers in step with swipes as well as taps.
            followViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Any position other than 0 is treated as the second tab; with getCount at 2
                    // that is only position 1.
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

            // Uses the activity's own fragment manager, which keeps the created pages between page
            // switches.
            SourcePageAdapter adapter = new SourcePageAdapter(getSupportFragmentManager());
            followViewpager.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        class SourcePageAdapter extends FragmentPagerAdapter {

            public SourcePageAdapter(FragmentManager fm) {
                super(fm);
            }

            @Override
            public Fragment getItem(int position) {

                // Called only when the fragment manager has no fragment for this position yet, so
                // each page gets its arguments once.
                MyLockFragment myLockFragment = new MyLockFragment();

                Bundle bundle = new Bundle();
                // The page index is shifted to the fragment's type: page 0 sends 2 and page 1
                // sends 3.
                bundle.putInt("type", position+2);
                bundle.putInt("resource_type", type);
                myLockFragment.setArguments(bundle);

                return myLockFragment;
            }

            @Override
            public int getCount() {
                // Fixed at two pages, matching the two header tabs.
                return 2;
            }
        }

}
