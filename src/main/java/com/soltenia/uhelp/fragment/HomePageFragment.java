/*
 * Builds the home screen: a looping banner pager with a dot indicator, a grid of ten category
 * shortcuts, an advert pager, and a switcher that shows scroll items two at a time. initData fills
 * each area with placeholders or cached values first, then asks the presenter for data; the
 * HomePagerView callbacks (HomePagerBanner, HomePagerAdv, ScrollData) replace the contents when
 * results arrive. City changes come back through EventBus as SelectCityEvent and trigger a new
 * banner request. Clicks go through ARouter routes, and one shared timestamp suppresses repeat
 * clicks across the top buttons and the category grid.
 */
package com.soltenia.uhelp.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.AdeViewPagerAdapter;
import com.soltenia.uhelp.adapter.HomeTypeAdapter;
import com.soltenia.uhelp.adapter.IndicatorAdapter;
import com.soltenia.uhelp.adapter.UHelpViewPageAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.BannerData;
import com.soltenia.uhelp.bean.EnquiryRedData;
import com.soltenia.uhelp.bean.HomeAdvBean;
import com.soltenia.uhelp.bean.HomeScrollData;
import com.soltenia.uhelp.bean.HomeTypeData;
import com.soltenia.uhelp.custom.UHelpViewPage;
import com.soltenia.uhelp.custom.ViewPagerIndicator;
import com.soltenia.uhelp.event.RedDotEvent;
import com.soltenia.uhelp.event.SelectCityEvent;
import com.soltenia.uhelp.presenter.HomePagerPresenter;
import com.soltenia.uhelp.today.AdvertSwitcher;
import com.soltenia.uhelp.today.UHelpAdvert;
import com.soltenia.uhelp.today.UHelpAdvertAdapter;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.view.HomePagerView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页页面
 */
public class HomePageFragment extends BaseFragment<HomePagerPresenter> implements OnClickItemListener, HomePagerView {
    @BindView(R.id.banner_viewpage)
    UHelpViewPage viewPage;
    @BindView(R.id.uhelp_type_recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_adv_viewpager)
    UHelpViewPage advViewPager;
    @BindView(R.id.home_adv_indicator)
    ViewPagerIndicator advIndicator;
    @BindView(R.id.indicator_recycle)
    RecyclerView indexRecycler;
    @BindView(R.id.home_page_adv)
    CardView mCardView;
    @BindView(R.id.home_page_address)
    TextView cityTv;
    @BindView(R.id.home_page_advert)
    AdvertSwitcher advertSwitcher;

    /**
     * Banner adapter and indicator adapter share the same list instance, so HomePagerBanner only
     * has to mutate list and notify.
     */
    UHelpViewPageAdapter adapter;
    IndicatorAdapter indicatorAdapter;
    List<BannerData> list = new ArrayList<>();
    List<HomeScrollData> dataList;
    private List<UHelpAdvert> advertList;
    List<HomeTypeData> typeData = new ArrayList<>();
    private HomeTypeAdapter typeAdapter;
    List<HomeAdvBean> advList = new ArrayList<>();
    private AdeViewPagerAdapter adeViewPagerAdapter;
    /**
     * typeText, tids and imgRes are parallel arrays indexed by grid position; all three hold ten
     * entries and must stay the same length and order, because initData and onClickItem index them
     * together.
     */
    private String[] typeText = new String[]{"型材", "建筑钢材", "板材", "管材", "优特钢", "金属制品", "不锈钢", "边角料", "下料加工", "  货运  "};
    private String[] tids = new String[]{"1", "9", "2", "3", "4", "5", "6", "10", "8", "7"};
    private int[] imgRes = new int[]{R.mipmap.home_type_1, R.mipmap.home_type_2, R.mipmap.home_type_3, R.mipmap.home_type_4, R.mipmap.home_type_5
            , R.mipmap.home_type_6, R.mipmap.home_type_7, R.mipmap.home_type_8, R.mipmap.home_type_9, R.mipmap.home_type_10,};
    private static final int FAST_CLICK_DELAY_TIME = 2000;  // 快速点击间隔
    /**
     * Shared by onClickView and onClickItem, so a tap on either blocks a tap on the other for
     * FAST_CLICK_DELAY_TIME ms.
     */
    private long lastClickTime = 0;


    @Override
    protected HomePagerPresenter createPresenter() {
        return new HomePagerPresenter(this);
    }


    /**
     * Besides the two annotated ids, initView routes home_limited and home_enquiry here as well,
     * which is why the switch has four cases.
     */
    @OnClick({R.id.home_search, R.id.home_page_address})
    public void onClickView(View view) {
        long currentTime = System.currentTimeMillis();
        // With lastClickTime at 0 the first click always passes; any click within 2000 ms of the
        // last accepted one is dropped without updating the timestamp.
        if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.home_page_address://城市选择
                // City selection opens only after coarse location permission is granted; a refusal
                // shows a tip instead of navigating.
                RxPermissions rxPermission = new RxPermissions(getActivity());
                rxPermission.request(Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {

                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            ARouter.getInstance().build("/activity/SelectCityActivity")
                                    .navigation();
                        } else {
                            ProgressDialog.getInstance().showTips(getActivity(),
                                    "您拒绝了权限申请，无法继续正常使用此功能");
                        }
                    }
                });
                break;
            case R.id.home_search:
                // The city text currently shown is passed along, so the search is scoped to
                // whatever province or city the header displays.
                ARouter.getInstance().build("/activity/SearchResActivity")
                        .withString("city", cityTv.getText().toString())
                        .navigation();
                break;
            case R.id.home_limited://限时购
                ARouter.getInstance().build("/activity/LimitedTabActivity").navigation();
                break;
            case R.id.home_enquiry://询盘
                ARouter.getInstance().build("/activity/EnquiryActivity").navigation();
                break;
            default:
                break;
        }
    }



    /**
     * Re-queries both red-dot counts using the stored user id and key, each falling back to ""
     * when absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedDotEvent messageEvent) {
        mPresenter.getEnquiryRed(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""));
        mPresenter.getLimitedRed(sharedPre.getValue("yonghu_id", ""), sharedPre.getValue("appkey", ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCityEvent(SelectCityEvent event) {
        // The "全部" name stands for a whole province: the header shows the province and the banner
        // request gets a null city, matching the branch in initData.
        if (event.getName().equals("全部")) {
            cityTv.setText(event.getProvince());
            mPresenter.getBannerList(event.getProvince(), null);
        } else {
            cityTv.setText(event.getName());
            mPresenter.getBannerList(event.getProvince(), event.getName());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView(View view) {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        view.findViewById(R.id.home_limited).setOnClickListener(this::onClickView);
        view.findViewById(R.id.home_enquiry).setOnClickListener(this::onClickView);
    }

    @Override
    protected void initData() {
        // The horizontal list under the banner holds the indicator dots.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        indexRecycler.setLayoutManager(linearLayoutManager);
        dataList = new ArrayList<>();
        advertList = new ArrayList<>();


        // Cached "city" and "province" values decide the first banner request; when the city is
        // not "全部" and no province is cached, the header shows the city or "未定位" but no banner
        // request is made.
        if (sharedPre.getValue("city", "").equals("全部")) {
            cityTv.setText(sharedPre.getValue("province", ""));
            mPresenter.getBannerList(sharedPre.getValue("province", ""), null);
        } else {
            cityTv.setText(sharedPre.getValue("city", "未定位"));
            if (!TextUtils.isEmpty(sharedPre.getValue("province", ""))) {
                mPresenter.getBannerList(sharedPre.getValue("province", ""), sharedPre.getValue("city", ""));
            }
        }
        // These two requests use the inherited businessID and appKey rather than the stored user
        // values.
        mPresenter.getAdvList(businessID, appKey);
        mPresenter.getScrollData(businessID, appKey);
        // Placeholder banners must be in place before any HomePagerBanner callback, because that
        // callback calls adapter and indicatorAdapter without creating them.
        setHomeViewpager();

        // Ten items in a five-column grid give two rows; item i gets typeText[i] and imgRes[i].
        for (int i = 0; i < typeText.length; i++) {
            HomeTypeData data = new HomeTypeData();
            data.setText(typeText[i]);
            data.setImageRes(imgRes[i]);
            typeData.add(data);
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        typeAdapter = new HomeTypeAdapter(getActivity(), typeData);
        mRecyclerView.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        typeAdapter.setOnClickItemListener(this);

        // Only i == 0 passes the even check, so exactly one empty advert is added, giving the
        // switcher something to show until ScrollData replaces it.
        for (int i = 0; i < 2; i++) {
            if (i % 2 == 0) {
                advertList.add(new UHelpAdvert("", "", "",
                        "", "", "",
                        null, null, "",""));
            }
        }
        advertSwitcher.setAdapter(new UHelpAdvertAdapter(getActivity(), advertList));

    }

    /**
     * Seeds three banners from pictures cached as "img1".."img3" by an earlier HomePagerBanner,
     * falling back to a fixed default image, so the pager is not empty before the network answers.
     */
    private void setHomeViewpager() {
        for (int i = 0; i < 3; i++) {
            BannerData data = new BannerData();
            data.setSlide_pic(sharedPre.getValue("img" + (i + 1), "https://app.example/data/upload/admin/20190527/5ceb5223cacad.png"));
            list.add(data);
        }
        adapter = new UHelpViewPageAdapter(getActivity(), list);
        indicatorAdapter = new IndicatorAdapter(list);
        indexRecycler.setAdapter(indicatorAdapter);
        indicatorAdapter.setPosition(0);
        viewPage.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                MLog.i("UUUUU:点击事件");
                // Banners without a slide URL do nothing when tapped.
                if(TextUtils.isEmpty(list.get(position).getSlide_url())){
                    return;
                }
                // URLs containing "http" open externally; any other value is treated as an id and
                // sent to the in-app web view as receiveId.
                if(list.get(position).getSlide_url().contains("http")){
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(list.get(position).getSlide_url()));
                        // If the default handler for this VIEW intent comes from the "android"
                        // package, no app is preferred yet, so the intent is pinned to the stock
                        // browser activity.
                        if (!hasPreferredApplication(getActivity(), intent)) {
                            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        // Reached if the pinned browser cannot be started: the intent is rebuilt
                        // without a class name and left to the system to resolve.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(list.get(position).getSlide_url()));
                        startActivity(intent);
                    }
                }else{
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("title", "")
                            .withString("url", "")
                            .withString("address", "")
                            .withString("receiveId", list.get(position).getSlide_url())
                            .withInt("is_salesman", 0)
                            .withString("imgPath", "")
                            .withString("flag", "share")
                            .navigation();
                }

            }
        });
        viewPage.autoLoop(true);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The pager reports positions beyond the list size, so the index is reduced modulo
                // the list size; with 3 banners, position 7 highlights dot 1.
                indicatorAdapter.setPosition(position % list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns false when the activity resolved with MATCH_DEFAULT_ONLY belongs to the "android"
     * package, and true otherwise.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return !"android".equals(resolveInfo.activityInfo.packageName);
    }

    /**
     * Grid tap handler, debounced with the same timestamp as onClickView.
     */
    @Override
    public void onClickItem(View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The last two grid items, 8 and 9, open their own screens instead of the generic category
        // list.
        if (8 == position) {
            ARouter.getInstance().build("/activity/Blanking")
                    .navigation();
        } else if (9 == position) {
            ARouter.getInstance().build("/activity/TransportActivity")
                    .navigation();
        } else {
            // Other positions send the matching tid and label, e.g. position 1 sends tid "9" and
            // typeName "建筑钢材", along with the current header city.
            ARouter.getInstance().build("/activity/HomeTypeActivity")
                    .withString("tid", tids[position])
                    .withString("typeName", typeText[position])
                    .withString("cityName", cityTv.getText().toString())
                    .withInt("position", position)
                    .navigation();
        }
    }

    /**
     * Replaces the advert list and creates a new adapter on each call, reusing the existing pager
     * and indicator.
     */
    @Override
    public void HomePagerAdv(List<HomeAdvBean> list) {
        advList.clear();
        advList.addAll(list);
        adeViewPagerAdapter = new AdeViewPagerAdapter(getActivity(), advList);
        advIndicator.setViewPager(advViewPager, advList.size());
        advViewPager.setAdapter(adeViewPagerAdapter);
        // A single advert neither auto-loops nor shows its indicator.
        if (advList.size() == 1) {
            advViewPager.autoLoop(false);
            advIndicator.setVisibility(View.GONE);
        } else {
            advViewPager.autoLoop(true);
        }

        adeViewPagerAdapter.notifyDataSetChanged();
        adeViewPagerAdapter.setOnClickItemListener(new OnClickItemListener() {
            @Override
            public void onClickItem(View view, int position) {
                // Adverts with is_url equal to 2 open the shared download page; others open their
                // URL in the web view and are ignored if the URL is empty.
                if (advList.get(position).getIs_url() == 2) {
                    ARouter.getInstance().build("/activity/InventorWebView")
                            .withString("flag", "shareDown")
                            .withString("imgPath", "")
                            .navigation();
                } else {
                    if (TextUtils.isEmpty(advList.get(position).getUrl())) {
                        return;
                    }
                    MLog.i(position + "position:" + advList.get(position).getUrl());
                    ARouter.getInstance().build("/activity/WebViewActivity")
                            .withString("url", advList.get(position).getUrl())
                            .withString("title", advList.get(position).getName())
                            .navigation();
                }
            }
        });
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Pairs consecutive items into one UHelpAdvert each: items 0 and 1 form the first, items 2 and
     * 3 the second, and so on.
     */
    @Override
    public void ScrollData(List<HomeScrollData> list) {
        advertList.clear();
        // The i + 1 bound keeps list.get(i + 1) in range; with five items only two adverts are
        // built and item 4 is left out, and with fewer than two items the list stays empty.
        for (int i = 0; i + 1 < list.size(); i++) {
            if (i % 2 == 0) {
                advertList.add(new UHelpAdvert(list.get(i).getTitle(), list.get(i + 1).getTitle(), list.get(i).getCid(),
                        list.get(i + 1).getCid(), list.get(i).getAdd_time(), list.get(i + 1).getAdd_time(),
                        list.get(i).getHeadimg(), list.get(i + 1).getHeadimg(),
                        list.get(i).getType(), list.get(i + 1).getType()));
            }
        }
        // The switcher is refreshed before it receives a new adapter over the rebuilt advertList.
        advertSwitcher.refresh();
        advertSwitcher.setAdapter(new UHelpAdvertAdapter(getActivity(), advertList));
    }




    //查询询价红点
    @Override
    public void EnquiryRedData(EnquiryRedData data) {

    }

    //清空询价记录
    @Override
    public void cleanEnquiry(int position) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // Error code 109 clears the stored appkey and yonghu_id, so later red-dot requests send
        // empty values.
        if( errorCode == 109 ){
            sharedPre.setValue("appkey", "");
            sharedPre.setValue("yonghu_id", "");
        }
    }

    @Override
    public void LimitedRedData(String size) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The switcher runs only while the fragment is resumed and is stopped again in onPause.
        advertSwitcher.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        advertSwitcher.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    //获取首页Banner图数据
    @Override
    public void HomePagerBanner(List<BannerData> bannerData) {
        // Replaces the banners in place and resets the indicator to the first dot, then caches
        // each picture under "img1", "img2", … so the next setHomeViewpager starts with these
        // images.
        list.clear();
        list.addAll(bannerData);
        adapter.notifyDataSetChanged();
        indicatorAdapter.setPosition(0);
        for(int i=0 ; i< bannerData.size() ; i++){
            sharedPre.setValue("img"+(i+1), bannerData.get(i).getSlide_pic());
        }
    }


}
