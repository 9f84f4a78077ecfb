/*
 * Online customer-service list. On start it asks the presenter for the service contacts, sending a
 * fixed sign plus the business id and app key, and shows them in a vertical list built on the
 * file-list layout. Returned entries are appended to lineList, which the adapter shares. Tapping
 * an entry opens the chat route with that contact's id, name, avatar and card status, and on error
 * only the empty-state layout is shown.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.OnLineServiceAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.OnLineServiceData;
import com.soltenia.uhelp.presenter.OnLineServicePresenter;
import com.soltenia.uhelp.view.OnLineServiceView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线客服
 */
@Route(path = "/activity/OnLineServiceActivity")
public class OnLineServiceActivity extends BaseActivity<OnLineServicePresenter> implements OnLineServiceView, OnClickItemListener {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.file_list_recycle)
    RecyclerView fileListRecycle;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_msg)
    TextView emptyMsg;
    @BindView(R.id.empty_button)
    TextView emptyButton;
    @BindView(R.id.empty_linear_layout)
    LinearLayout emptyLinearLayout;
    List<OnLineServiceData> lineList;
    OnLineServiceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected OnLineServicePresenter createPresenter() {
        return new OnLineServicePresenter(this);
    }

    @Override
    protected void initView() {
        titleBarTitle.setText("在线客服");
        // Created before the request is sent and handed to the adapter in initData. It must be
        // changed in place, not replaced, for the adapter to see new data.
        lineList = new ArrayList<>();
        Map<String, Object> titleListMap = new HashMap<>();
        titleListMap.put("sign", "youxie");
        // businessID and appKey come from BaseActivity, and the keys are sent exactly as spelled
        // here.
        titleListMap.put("yewuId", businessID);
        titleListMap.put("appkey", appKey);
        presenter.getServiceList(titleListMap);
    }

    @Override
    protected void initData() {
        fileListRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OnLineServiceAdapter(lineList);
        fileListRecycle.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // msg and errorCode are ignored, and the list stays as it was.
        emptyLinearLayout.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_bar_finish})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getOnLineData(List<OnLineServiceData> serviceList) {
        // Appends, so each call adds to the rows already shown.
        lineList.addAll(serviceList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickItem(View view, int pos) {
        // pos indexes lineList directly, so adapter rows must follow lineList's order.
        ARouter.getInstance()
                .build("/activity/UChatActivity")
                .withString("receiveId", lineList.get(pos).getId())
                .withString("titleName", lineList.get(pos).getName())
                .withString("leftImg", lineList.get(pos).getHeadimg())
                .withString("cardState", lineList.get(pos).getCard_status())
                .navigation();
    }
}
