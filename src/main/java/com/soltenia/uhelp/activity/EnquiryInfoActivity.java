/*
 * Shows the detail of one enquiry, chosen by ids, and lists its quotes in a RecyclerView. ids is
 * injected in initView, and initData and onRestart pass it to the presenter's xunpanDetail, so
 * injection has to happen before either of them. The presenter answers through getInfoData, which
 * rebuilds the adapter and sets a status tip, or through showError. The title bar's right action
 * deletes the enquiry, and on success an SMSData "del" event is posted over EventBus before the
 * screen closes. Tapping a quote row either dials its phone number or opens the offer chat screen.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.EnquiryInfoAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.EnquiryInfoData;
import com.soltenia.uhelp.event.SMSData;
import com.soltenia.uhelp.popupwindow.LoadingDialog;
import com.soltenia.uhelp.presenter.EnquiryInfoPresenter;
import com.soltenia.uhelp.view.EnquiryInfoView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path, so callers reach it with build(path) and supply the
 * enquiry id as the "ids" string extra.
 */
@Route(path = "/activity/EnquiryInfoActivity")
public class EnquiryInfoActivity extends BaseActivity<EnquiryInfoPresenter> implements EnquiryInfoView, OnClickItemListener {

    @BindView(R.id.enquiry_info_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_bar_title)
    TextView mTitle;
    @BindView(R.id.title_tips)
    TextView tvTips;
    @BindView(R.id.title_bar_right)
    TextView tvRight;

    /**
     * A new adapter is made on every getInfoData response rather than reusing this one.
     */
    private EnquiryInfoAdapter adapter;

    /**
     * Starts as an empty instance in initView so it is not null before the first response, and is
     * then replaced by each response.
     */
    private EnquiryInfoData data;
    /**
     * The same list instance is passed to every new adapter and is cleared and refilled on each
     * response, and onClickItem reads phone numbers and quote ids from it.
     */
    private List<EnquiryInfoData.BaojiaBeanX> beanXList;

    /**
     * Created and shown only in initData, while reloads from onRestart and ReplySuccess run
     * without it, so the dismiss calls check for null and for an already hidden dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Filled by ARouter.inject in initView from the "ids" extra, and null if the caller did not
     * supply it.
     */
    @Autowired
    String ids;

    @Override
    protected EnquiryInfoPresenter createPresenter() {
        return new EnquiryInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enquiry_info;
    }

    @Override
    protected void initView() {
        // Must run before any presenter call, since every request sends ids.
        ARouter.getInstance().inject(this);
        mTitle.setText("详情");
        tvRight.setText("删除");
        tvTips.setVisibility(View.VISIBLE);
        // beanXList must exist before the first getInfoData, which clears it and refills it.
        data = new EnquiryInfoData();
        beanXList = new LinkedList<>();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the detail each time the activity returns to the foreground, for example after
        // coming back from the dialer or the offer chat, so the quotes and status reflect changes
        // made there.
        presenter.xunpanDetail(businessID, appKey, ids);
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up until getInfoData or showError dismisses it.
        loadingDialog.show();
        presenter.xunpanDetail(businessID, appKey, ids);
        // The layout manager is set once here, and getInfoData only swaps adapters.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.title_bar_right:
                // Sends a delete for the current ids, and the screen closes only when
                // delEnquirySuc is called.
                presenter.delEnquiry(businessID,appKey,ids);
                break;
        }
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String msg, int errorCode) {
        // The list keeps whatever it showed last, and only the toast and the loader change.
        showToast(msg);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getInfoData(EnquiryInfoData infoData) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        this.data = infoData;
        beanXList.clear();
        beanXList.addAll(data.getBaojia());
        // Because the adapter is rebuilt, the item listener must be attached again on every
        // response, as the next line does.
        adapter = new EnquiryInfoAdapter(data, beanXList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
        adapter.notifyDataSetChanged();
        // Maps is_baojia to the tip text: 1 shows that quoting is closed, 2 that it is in
        // progress, and 3 that there are no quotes yet, while any other value, such as 0, hides
        // the tip.
        if (data.getIs_baojia() ==1 ) {
            tvTips.setText("报价已截止");
        } else if (data.getIs_baojia() ==2 ) {
            tvTips.setText("报价进行中");
        } else if (data.getIs_baojia() ==3 ) {
            tvTips.setText("暂无报价");
        } else {
            tvTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void ReplySuccess() {
        // Fetches the detail again after a reply is accepted so the new reply appears, without
        // showing the loading dialog.
        presenter.xunpanDetail(businessID, appKey, ids);
    }

    @Override
    public void delEnquirySuc(Object object) {
        showToast("删除成功!");
        // Posted before finish so any EventBus subscriber for SMSData learns of the deletion.
        EventBus.getDefault().post(new SMSData("del"));
        finish();
    }

    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.info_item_phone:
                // Adapter positions are offset by one from beanXList, so position 1 reads
                // beanXList.get(0). ACTION_DIAL opens the dialer with the number filled in but
                // does not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+beanXList.get(position-1).getPhonenum()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            // Opens the offer chat, passing the quote's id as both "Ids" and "yewuId" and "huifu"
            // as "falg", with the key names used as they stand.
            case R.id.info_item_chat:
                //跳转到报价聊天界面
                ARouter.getInstance().build("/activity/OfferActivity")
                        .withString("Ids", beanXList.get(position - 1).getBaojia().getId())
                        .withString("falg","huifu")
                        .withString("yewuId",beanXList.get(position-1).getBaojia().getId()).navigation();
                break;
        }
    }

    /**
     * Builds a dialog anchored to the bottom with a multi-line input, and sends its text for
     * xunpan_id and baojia_id through presenter.baojia_huifu. Empty text only shows a toast and
     * leaves the dialog open.
     */
    private void showReplyDialog(String xunpan_id, String baojia_id) {
        Dialog bottomDialog = new Dialog(this, R.style.BottomEditDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.baojia_huifu_dialog, null);
        EditText editText = contentView.findViewById(R.id.baojia_huifu_edit);
        TextView sendTv = contentView.findViewById(R.id.baojia_huifu_send);
        bottomDialog.setContentView(contentView);

        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setSingleLine(false);

        // Inflating with a null parent leaves the layout params unset until setContentView adds
        // the view, which is why sizing comes after it. The width spans the screen and the height
        // is a fixed 180 pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = 180;
        contentView.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true on empty input consumes the action, while with text the reply is
                // sent, the dialog is dismissed and false lets default handling continue.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请输入内容");
                    return true;
                } else {
                    presenter.baojia_huifu(businessID,appKey,xunpan_id,baojia_id,editText.getText().toString());
                    bottomDialog.dismiss();
                }
                return false;
            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    showToast("请输入内容");
                } else {
                    presenter.baojia_huifu(businessID,appKey,xunpan_id,baojia_id,editText.getText().toString());
                    // The send button does the same as the editor action but closes with cancel,
                    // which also notifies a cancel listener, though none is set here.
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }


}
