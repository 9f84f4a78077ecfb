/*
 * Lists the business's resources in one of three modes chosen by the injected state. Mode 0 gets a
 * delete listener and swipe handling, 1 is the listed view, and any other value is titled as
 * shared, with state 2 fetched through getPubicResData. Pages come from LowerResPresenter, which
 * answers through setLowerData or showError. The fields page and isLoadMoreRefresh decide whether
 * a reply appends or ends a refresh, and a failed load-more rolls the page back. Item buttons
 * list, delist, edit stock, delete or open editors, and the presenter's success callbacks update
 * lowerResData and the adapter. Leaving by the back key or the finish button posts a LowerResEvent
 * first.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.LowerResAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LowerResData;
import com.soltenia.uhelp.event.LowerResEvent;
import com.soltenia.uhelp.presenter.LowerResPresenter;
import com.soltenia.uhelp.sideslip.PlusItemSlideCallback;
import com.soltenia.uhelp.sideslip.WItemTouchHelperPlus;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.LowerResView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/LowerResActivity")
public class LowerResActivity extends BaseActivity<LowerResPresenter> implements
        OnRefreshListener, OnLoadMoreListener, LowerResView, OnClickItemListener, LowerResAdapter.ListenerEdit, LowerResAdapter.DeletedItemListener{

    @BindView(R.id.uchat_lower_refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.lower_recycle_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.title_bar_title)
    TextView titleTv;

    @BindView(R.id.title_bar_right)
    TextView rightTv;

    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    @BindView(R.id.empty_image)
    ImageView imageView;

    @BindView(R.id.empty_msg)
    TextView msgTextView;

    @BindView(R.id.empty_button)
    TextView emptyBtn;

    private LowerResAdapter adapter;
    /**
     * True only while a load-more request is pending. The result callbacks read it to choose
     * finishLoadMore or finishRefresh, then reset it.
     */
    private boolean isLoadMoreRefresh = false;
    /**
     * One-based page of the latest request. It is incremented before a load-more and decremented
     * again if that request errors, so the next load-more asks for the same page.
     */
    private int page = 1;

    /**
     * Mode selector read by initData, onRestart, the load methods and the item handlers. It stays
     * 1 when no extra is passed.
     */
    @Autowired
    int state = 1;

    /**
     * Handed to the adapter in initData. Every change here is followed by notifyDataSetChanged.
     */
    private ArrayList<LowerResData> lowerResData;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lower_res;
    }

    @Override
    protected LowerResPresenter createPresenter() {
        return new LowerResPresenter(this);
    }

    @Override
    protected void initView() {

        // The empty-state panel starts hidden. Only the empty-result and error branches below show
        // it again.
        layout.setVisibility(View.GONE);
        // Injection must come before initData, which picks the title, adapter and swipe setup from
        // state.
        ARouter.getInstance().inject(this);
        lowerResData = new ArrayList<>();
    }

    @Override
    protected void initData() {
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LowerResAdapter(lowerResData, state);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL, 20, getResources().getColor(R.color.my_line_color)));/*添加自定义的分割线*/

        // Only mode 0 registers the delete listener and attaches the swipe helper, so swiping to
        // delete exists only there.
        if (state == 0){

            titleTv.setText("下架资源");
            adapter.setDelectedItemListener(this);
            PlusItemSlideCallback plusCallBack = new PlusItemSlideCallback();
            plusCallBack.setType("itemView");
            new WItemTouchHelperPlus(plusCallBack).attachToRecyclerView(mRecyclerView);
        }else if (state == 1){

            titleTv.setText("上架资源");
        }else {

            titleTv.setText("共享资源");
        }

        adapter.setOnClickItemListener(this);
    }

    /**
     * Returning from another screen, such as the editors opened below, reloads page 1 of the
     * current mode. It uses the same reset as onRefresh, so the reply replaces the list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        lowerResData.clear();
        adapter.notifyDataSetChanged();
        isLoadMoreRefresh = false;
        page = 1;

        if (state == 2){

            presenter.getPubicResData(businessID, appKey, page);
        }else {

            presenter.getLowerResData(businessID, appKey, page, state);
        }

    }

    @OnClick(R.id.title_bar_finish)
    public void OnClickView(View v) {

        // The event is posted before finishing so that subscribers can react; onKeyDown does the
        // same for the back key.
        EventBus.getDefault().post(new LowerResEvent());
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Clearing first means the page-1 reply rebuilds the list rather than being appended to
        // stale items.
        lowerResData.clear();
        adapter.notifyDataSetChanged();
        isLoadMoreRefresh = false;
        page = 1;

        if (state == 2){

            presenter.getPubicResData(businessID, appKey, page);
        }else {

            presenter.getLowerResData(businessID, appKey, page, state);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Flag and page are set before the request, so the reply or error knows it belongs to a
        // load-more. For example, from page 2 this asks for page 3, and an error moves page back
        // to 2.
        isLoadMoreRefresh = true;
        page ++;
        if (state == 2){

            presenter.getPubicResData(businessID, appKey, page);
        }else {

            presenter.getLowerResData(businessID, appKey, page, state);
        }

    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {

        // Code 102 produces no toast. When the list is also empty, it shows the empty panel below
        // instead.
        if (errorCode != 102) {
            showToast(msg);
        }

        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            page--;
            isLoadMoreRefresh = false;
        } else {
            smartRefreshLayout.finishRefresh();
        }

        // Code 1003 shows the panel with a no-signal image and text, whatever the list holds. Its
        // button opens the system wireless settings.
        if (errorCode == 102 && lowerResData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        }else if (1003 == errorCode){

            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("网络设置");
            emptyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                }
            });
        }

    }

    @Override
    public void setLowerData(List<LowerResData> data) {

        // The panel appears only when both this page and the whole list are empty, so a blank
        // later page keeps the existing items visible.
        if (data.size() == 0 && lowerResData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        if (isLoadMoreRefresh) {
            smartRefreshLayout.finishLoadMore();
            isLoadMoreRefresh = false;
        } else {
            smartRefreshLayout.finishRefresh();
        }

        // Items are appended. A refresh or onRestart cleared the list beforehand, so a page-1
        // reply effectively replaces it.
        lowerResData.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccess() {

        showToast("操作成功！");
    }

    /**
     * Runs after a list or delist call succeeds. In modes 0 and 1 the item leaves the current
     * list, and once the list is empty, page 1 is requested again through getLowerResData.
     */
    @Override
    public void lowRes(int position){

        if (state == 1 || state == 0){

            lowerResData.remove(position);
            adapter.notifyDataSetChanged();
        }

        showToast("操作成功！");

        if (lowerResData.size() == 0){

            presenter.getLowerResData(businessID, appKey, 1, state);
        }
    }

    @Override
    public void delSuccess(int position){

        // Here the adapter performs the removal. An empty list afterwards triggers a reload of
        // page 1 in the current mode.
        adapter.removeDataByPosition(position);
        if (lowerResData.size() == 0){

            presenter.getLowerResData(businessID, appKey, 1, state);
        }
    }

    @Override
    public void notPublicSuc(int position, boolean ret) {

        // The item is removed only when ret is true. An empty list then shows the empty panel
        // instead of reloading.
        if (ret){

            lowerResData.remove(position);
        }

        showToast("操作成功！");
        adapter.notifyDataSetChanged();

        if (lowerResData.size() == 0) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickItem(View v, int pos) {

        switch (v.getId()){

            // The same button acts by mode. State 0 relists with status "1", state 1 delists with
            // "0", and any other state calls notPublic.
            case R.id.lower_item_lower:

                if (state == 0){

                    String type = (String) sharedPre.getValue("type", "");
                    // For account type "2", relisting requires is_card_c to equal 1. Otherwise the
                    // verification dialog opens and no request is sent.
                    if (type.equals("2")){

                        Integer is_card_c = (Integer) sharedPre.getValue("is_card_c", 0);
                        if (is_card_c == 1){

                            presenter.setLowerRes(businessID, appKey, lowerResData.get(pos).getId(), "1", null, pos);
                        }else {

                            AutherState("账号未认证，无法发布资源\n请先去认证");
                        }
                    }else {

                        presenter.setLowerRes(businessID, appKey, lowerResData.get(pos).getId(), "1", null, pos);
                    }


                }else if (state == 1){

                    presenter.setLowerRes(businessID, appKey, lowerResData.get(pos).getId(), "0", null, pos);
                }else {

                    presenter.notPublic(businessID, appKey, lowerResData.get(pos).getId(), "0", pos, true);
                }

                break;

            case R.id.lower_item_edt:

                LowerResData data = lowerResData.get(pos);
                // Items without a product name open LeftoverReleaseActivity with their fields as
                // extras under the keys shown. Named items open EdtResActivity with the whole
                // object.
                if (lowerResData.get(pos).getProduct_name() == null){

                    // A null image list becomes an empty ArrayList, so the target always receives
                    // a list.
                    if (data.getImgs() == null){

                        ARouter.getInstance()
                                .build("/activity/LeftoverReleaseActivity")
                                .withString("productId", data.getId())
                                .withString("area", data.getPrice())
                                .withString("goodPlace", data.getGoods_place())
                                .withString("miaoshu", data.getBeizhu())
                                .withString("beizhu", data.getKucun())
                                .withStringArrayList("imgPath", new ArrayList<>())
                                .navigation();
                    }else {

                        ARouter.getInstance()
                                .build("/activity/LeftoverReleaseActivity")
                                .withString("productId", data.getId())
                                .withString("area", data.getPrice())
                                .withString("goodPlace", data.getGoods_place())
                                .withString("miaoshu", data.getBeizhu())
                                .withString("beizhu", data.getKucun())
                                .withStringArrayList("imgPath", new ArrayList<>(data.getImgs()))
                                .navigation();
                    }


                }else {

                    ARouter.getInstance()
                            .build("/activity/EdtResActivity")
                            .withSerializable("data", data)
                            .navigation();
                }

                break;

            case R.id.lower_item_public:

                // Opens the same editor as a named item's edit, told apart by the isCopy flag.
                LowerResData item = lowerResData.get(pos);
                ARouter.getInstance()
                        .build("/activity/EdtResActivity")
                        .withSerializable("data", item)
                        .withBoolean("isCopy", true)
                        .navigation();

        }

    }

    @Override
    public void getEdtString(String contents, int pos) {

        // The new stock text is stored on the local item before the server answers. It is sent
        // with a null status, the reverse of the list and delist calls, which pass a status and
        // null text.
        lowerResData.get(pos).setKucun(contents);
        presenter.setLowerRes(businessID, appKey, lowerResData.get(pos).getId(), null, contents, pos);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // After posting the event and finishing, the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            EventBus.getDefault().post(new LowerResEvent());
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void deleted(int pos) {

        // Reached through the adapter's delete callback, which is registered only in mode 0.
        // delSuccess handles the reply.
        presenter.product_del(businessID, appKey, lowerResData.get(pos).getId(), pos);
    }

    /**
     * 当账号未认证时
     */
    private void AutherState(String text){

        // Centred dialog that ignores taps outside it. The verify button closes it, opens
        // RegisterKcsActivity with isEdt set and finishes this screen, while the cancel icon only
        // closes the dialog.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogCenter);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_release_auther, null);

        final TextView stateTips = contentView.findViewById(R.id.dialog_release_tips);
        final TextView auther = contentView.findViewById(R.id.dialog_release_auther);
        final ImageView cancel = contentView.findViewById(R.id.dialog_release_cancel);

        stateTips.setText(text);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ARouter.getInstance().build("/activity/RegisterKcsActivity")
                        .withBoolean("isEdt", true)
                        .navigation();
                finish();
            }

        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        dialog.show();

    }

    /**
     * 判断日期是否为今天或之后
     */
    public boolean IsToday(String day) throws ParseException {
        // The result is true when day, in yyyy-MM-dd form, is today or later, ignoring the time of
        // day. Within the same year it compares day-of-year, so day 70 against today's day 68
        // gives diffDay 2 and true. A later year gives true, an earlier one false, and unparsable
        // text throws ParseException.
        boolean flag = false;
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        //获取当前的时间日期
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        Date date = myFormatter.parse(day);
        cal.setTime(date);
        // cal.YEAR is the static Calendar.YEAR constant reached through an instance.
        if(cal.get(cal.YEAR) == (pre.get(Calendar.YEAR))){

            int diffDay = cal.get(cal.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);

            if (diffDay == 0) {
                flag = true;
            } else if (diffDay > 0) {
                flag = true;
            }
        }else if(cal.get(cal.YEAR) > (pre.get(Calendar.YEAR))){

            flag = true;
        }

        return flag;
    }

}
