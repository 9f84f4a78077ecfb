/*
 * Shows the user's quotes as a paged list inside a pull-to-refresh layout, with an empty or error
 * panel laid over it. initData starts a refresh. onRefresh and onLoadMore ask the presenter for a
 * page. The presenter answers through setListData or showError, and both close whichever spinner
 * isLoadMoreRefresh marks as active. Item taps open an image viewer or route to the offer screen.
 * EventBus string events, ReplySuccess and the panel's retry button each start a fresh refresh,
 * which clears dataList and reloads from page 1.
 */
package com.soltenia.uhelp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.adapter.MyQuotesAdapter;
import com.soltenia.uhelp.base.BaseFragment;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.MyQuotesData;
import com.soltenia.uhelp.presenter.MyQuotesPresenter;
import com.soltenia.uhelp.view.MyQuotesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyQuotesFragment extends BaseFragment<MyQuotesPresenter> implements MyQuotesView, OnClickItemListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @BindView(R.id.enquiry_recycle_view)
    RecyclerView mRecycleView;

    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;

    @BindView(R.id.empty_image)
    ImageView imageView;

    @BindView(R.id.empty_msg)
    TextView msgTextView;

    @BindView(R.id.empty_button)
    TextView emptyBtn;

    @BindView(R.id.uchat_fragment_refresh)
    SmartRefreshLayout smartRefreshLayout;

    MyQuotesAdapter myQuotesAdapter;

    /**
     * Records whether the request in flight came from a load-more or a refresh, so the shared
     * callbacks close the matching spinner; set at the start of onRefresh and onLoadMore.
     */
    private boolean isLoadMoreRefresh = false;

    /**
     * One-based page index of the last page loaded. onRefresh resets it to 1, and a load-more adds
     * one when its page arrives.
     */
    private int page = 1;

    /**
     * Backing list handed to the adapter by reference, so rows change only through this list
     * followed by a notify call.
     */
    List<MyQuotesData> dataList = new LinkedList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_enquiry;
    }

    @Override
    protected MyQuotesPresenter createPresenter() {
        return new MyQuotesPresenter(this);
    }


    @Override
    protected void initView(View view) {
        // The empty panel starts hidden and is shown only by the presenter callbacks.
        layout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Registers for EventBus events, so setEvent can trigger refreshes; balanced by unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        myQuotesAdapter = new MyQuotesAdapter(dataList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(myQuotesAdapter);
        myQuotesAdapter.setOnClickItemListener(this);

        // Sent once each time initData runs, with the same businessID and appKey used for every
        // presenter request here.
        mPresenter.baojiaCancelRed(businessID, appKey);
    }

    @Override
    public void showError(String msg, int errorCode) {
        // Stops only the spinner that started this request, leaving the other indicator alone.
        if (isLoadMoreRefresh){
            smartRefreshLayout.finishLoadMore();
        }else {
            smartRefreshLayout.finishRefresh();
        }

        // Only error code 1003 changes the screen: it shows the panel with a retry button wired to
        // onClick. Other codes just stop the spinner.
        if (1003==errorCode){
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_xinhao);
            msgTextView.setText("暂无信号");
            emptyBtn.setVisibility(View.VISIBLE);
            emptyBtn.setText("重新加载");
            emptyBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Subscribe
    public void setEvent(String msg){
        smartRefreshLayout.autoRefresh();
    }



    @Override
    public void setListData(List<MyQuotesData> list) {
        // For a load-more, page moves forward only when data arrives. For example, after a refresh
        // page is 1, load-more asks for 2, and page becomes 2 here. A refresh scrolls back to the
        // top instead.
        if (isLoadMoreRefresh){
            smartRefreshLayout.finishLoadMore();
            page = page + 1;
        }else {
            smartRefreshLayout.finishRefresh();
            mRecycleView.smoothScrollToPosition(0);
        }

        // The panel appears only when the list is empty after this page is added. A refresh that
        // returns nothing shows it, because onRefresh already cleared dataList. A load-more that
        // returns nothing while rows exist hides it and appends nothing.
        if (list.size() == 0 && dataList.size() == 0){
            layout.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.empty_baojia);
            msgTextView.setText("暂无报价");
        }else {
            layout.setVisibility(View.GONE);
            dataList.addAll(list);
            myQuotesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ReplySuccess() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClickItem(View view, int position) {
        Intent intent = new Intent(getActivity(),PhotoViewActivity.class);
        switch (view.getId()){
            // Each of the three thumbnails opens the viewer at its own index (0, 1 or 2) over a
            // copy of the whole image list. The copy is needed because the extra must be an
            // ArrayList.
            case R.id.quotes_images1:
                intent.putExtra("position",0);
                intent.putStringArrayListExtra("imageUrls",new ArrayList<>(dataList.get(position).getImages()));
                startActivity(intent);
                 break;
            case R.id.quotes_images2:
                intent.putExtra("position",1);
                intent.putStringArrayListExtra("imageUrls",new ArrayList<>(dataList.get(position).getImages()));
                startActivity(intent);
                 break;
            case R.id.quotes_images3:
                intent.putExtra("position",2);
                intent.putStringArrayListExtra("imageUrls",new ArrayList<>(dataList.get(position).getImages()));
                startActivity(intent);
                 break;
            // Both routes open the same screen. The falg extra chooses the mode, and the reply
            // mode takes the id of the row's nested baojia plus its yewu id. Other view ids do
            // nothing.
            case R.id.quotes_baojia1:
                ARouter.getInstance().build("/activity/OfferActivity")
                        .withString("Ids",dataList.get(position).getId())
                        .withString("falg","baojia")
                        .navigation();
                 break;
            case R.id.info_item_chat:
                ARouter.getInstance().build("/activity/OfferActivity")
                        .withString("Ids",dataList.get(position).getBaojia().getId())
                        .withString("falg","huifu")
                        .withString("yewuId",dataList.get(position).getYewu_id())
                        .navigation();
                 break;
        }
    }


    private void showReplyDialog(String yewu_id,String baojia_id){
        // Builds a bottom-anchored reply box with a multi-line field and a send button. Both the
        // keyboard action and the button send the text with the given yewu and baojia ids.
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomEditDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.baojia_huifu_dialog, null);
        EditText editText = (EditText)contentView.findViewById(R.id.baojia_huifu_edit);
        TextView textView = (TextView)contentView.findViewById(R.id.baojia_huifu_send);
        bottomDialog.setContentView(contentView);
        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setSingleLine(false);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the box to the full screen width in pixels, with a fixed height of 180 pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = 180;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (TextUtils.isEmpty(editText.getText().toString())){
                    mToast("请输入内容");
                    // consume the action so the empty input stays in place
                    return true;
                }
                // After a send the dialog closes and false is returned, so the action is not
                // marked as handled.
                mPresenter.baojia_huifu(businessID,appKey,yewu_id,baojia_id,editText.getText().toString());
                bottomDialog.dismiss();
                return false;
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send button uses the same empty-input check as the keyboard action.
                if (TextUtils.isEmpty(editText.getText().toString())){
                    mToast("请输入内容");
                }else {
                    mPresenter.baojia_huifu(businessID,appKey,yewu_id,baojia_id,editText.getText().toString());
                    bottomDialog.cancel();
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the old rows and tells the adapter before the request is made, so stale data is
        // gone while page 1 loads.
        isLoadMoreRefresh = false;
        page = 1;
        dataList.clear();
        myQuotesAdapter.notifyDataSetChanged();
        mPresenter.getMyQuotes(businessID,appKey,page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isLoadMoreRefresh = true;
        // The next page is asked for; page advances only when it arrives, so a failed load-more
        // asks for the same page again.
        mPresenter.getMyQuotes(businessID,appKey,page + 1);
    }

    @Override
    public void onClick(View view) {
        layout.setVisibility(View.GONE);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so the destroyed fragment no longer receives bus
        // events.
        EventBus.getDefault().unregister(this);
    }
}
