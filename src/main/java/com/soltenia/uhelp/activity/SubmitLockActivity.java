/*
 * Drives one screen through three roles: building a new order or lock from cart data, a seller
 * pricing and confirming a pending one, and a buyer confirming or cancelling it. initView picks
 * the mode from orderId and hides the controls that mode does not use. In detail mode, initData
 * asks the presenter for the order, and LockInfo stores it in lockInfo and isSeller;
 * canSellerConfirm, the click handler and sendLockChat all read these later. Picker screens return
 * through onActivityResult, keyed by result code, into addressId, invoiceId and collectionId. Each
 * successful write ends by opening the chat with a SendLockChat JSON and finishing this activity.
 */
package com.soltenia.uhelp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.SubmitLockAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LockInfoData;
import com.soltenia.uhelp.bean.MyLockDataBean;
import com.soltenia.uhelp.bean.OrderEdtData;
import com.soltenia.uhelp.bean.SendLockChat;
import com.soltenia.uhelp.bean.SubmitLockData;
import com.soltenia.uhelp.bean.SubmitLockResult;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.presenter.SubmitLockPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.SubmitLockView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提交锁价/订单，以及查看、处理已有的锁价/订单。
 * 没有 orderId 时是新下单：从购物车带来 data(所选资源的 JSON)，买家选收货地址、是否开票，提交后进入和卖家的聊天发出锁单消息。
 * 有 orderId 时查询详情：卖家可改单价、选收款账号后确认，买家可确认或取消，处理后把新的锁单消息发给对方。
 * resource_type 1 是订单，2 是锁价。
 */
@Route(path = "/activity/SubmitLockActivity")
public class SubmitLockActivity extends BaseActivity<SubmitLockPresenter> implements SubmitLockView, OnClickItemListener {

    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_right)
    TextView rightView;
    @BindView(R.id.submit_company)
    TextView submitCompany;
    @BindView(R.id.submit_service)
    TextView submitService;
    @BindView(R.id.lock_img)
    CircleImageView lockImg;
    @BindView(R.id.lock_name)
    TextView lockName;
    @BindView(R.id.lock_recycler)
    RecyclerView lockRecycler;
    @BindView(R.id.submit_remark)
    EditText submitRemark;
    @BindView(R.id.lock_checkbox)
    TextView lockCheckbox;
    @BindView(R.id.check_img)
    ImageView checkImg;
    @BindView(R.id.lock_number)
    TextView lockNumber;
    @BindView(R.id.lock_price)
    TextView lockPrice;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.submit_cancel)
    TextView submitCancel;
    @BindView(R.id.submit_ok)
    TextView submitOk;
    @BindView(R.id.address_layout)
    LinearLayout adsLayout;
    @BindView(R.id.address_textview)
    TextView adsView;
    @BindView(R.id.address_line)
    View adsLine;
    @BindView(R.id.bank_layout)
    LinearLayout bankLayout;
    @BindView(R.id.bank_number)
    TextView bankNumber;
    @BindView(R.id.price_line)
    View priveLine;
    @BindView(R.id.all_price_linear)
    LinearLayout allPriceLayout;
    @BindView(R.id.all_price_view)
    TextView allPriceView;
    @BindView(R.id.submit_heji)
    TextView hejiView;
    @BindView(R.id.order_remark)
    TextView orderRemark;
    @BindView(R.id.lock_title_view)
    TextView lockTitle;
    @BindView(R.id.lock_info_layout)
    LinearLayout lockInfoLayout;
    @BindView(R.id.lock_order_id)
    TextView orderIdView;
    @BindView(R.id.lock_order_time)
    TextView timeView;
    @BindView(R.id.lock_scroll)
    NestedScrollView nestedScrollView;

    /**
     * These are route extras filled by inject in initView. amount, allPrice, data, imgPath, name
     * and shopId serve a new order; orderId, chatImg and chatName serve the detail view.
     */
    @Autowired
    String amount;
    /**
     * The caller's total for a new order. It is not recomputed from data here, and submit sends it
     * formatted to two decimals.
     */
    @Autowired
    double allPrice;
    /**
     * A JSON array of SubmitLockData. It is parsed into list for display and sent back unchanged
     * as lock_data on submit.
     */
    @Autowired
    String data;
    @Autowired
    String orderId;
    @Autowired
    String chatImg;
    @Autowired
    String imgPath;
    @Autowired
    String name;
    @Autowired
    int resource_type;
    @Autowired
    String chatName;
    @Autowired
    String shopId;

    private List<SubmitLockData> list;
    private SubmitLockAdapter adapter;
    /**
     * Formats money to exactly two decimals, so 1234.5 becomes "1234.50". It is also used to
     * normalise a seller's edited unit price.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * 新下单(没有 orderId)
     */
    private boolean isNew;
    /**
     * 是否开票
     */
    private boolean isInvoice;
    /**
     * These are set only by onActivityResult. An empty value means that picker has not returned
     * yet, which submit and pricePost check.
     */
    private String addressId, invoiceId, collectionId;
    /**
     * The receiver details from the address picker, reused in the chat card after a new order.
     */
    private String userName, userPhone;
    /**
     * 查询到的订单详情，当前用户是不是卖家
     */
    private LockInfoData lockInfo;
    private boolean isSeller;
    /**
     * 买家确认或取消时提交的状态，成功后发给对方
     */
    private String edtType;

    @Override
    protected SubmitLockPresenter createPresenter() {
        return new SubmitLockPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_lock;
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        // 从聊天的锁单消息进来时 orderId 是整条消息内容(SendLockChat 的 JSON)，订单 id 在里面
        if (orderId != null && orderId.startsWith("{")) {
            // Only the id is kept; everything else about the order is fetched again in
            // getOrderDetail.
            orderId = new Gson().fromJson(orderId, SendLockChat.class).getId();
        }
        // This is decided after unwrapping, so an orderId that is null or empty means a new order.
        isNew = TextUtils.isEmpty(orderId);
        rightView.setVisibility(View.GONE);
        list = new ArrayList<>();
        lockRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubmitLockAdapter(list);
        lockRecycler.setAdapter(adapter);
        lockRecycler.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));
        adapter.setOnClickItemListener(this);

        if (isNew) {
            titleBarTitle.setText(resource_type == 1 ? "提交订单" : "提交锁价");
            lockTitle.setText(resource_type == 1 ? "订单信息" : "锁价信息");
            GlideUtils.loadCircleImageView(imgPath, lockImg);
            lockName.setText(name);
            // Fills the list the adapter renders. The data string itself is kept and sent back
            // as-is on submit.
            list.addAll(JSON.parseArray(data, SubmitLockData.class));
            adapter.notifyDataSetChanged();
            lockNumber.setText("共" + amount + "吨");
            hejiView.setText("合计：");
            lockPrice.setText("￥" + decimalFormat.format(allPrice));
            adsView.setText("请选择收货地址");
            lockCheckbox.setText("需要开票");
            checkImg.setImageResource(R.drawable.un_check_img);
            // The invoice row stays hidden until the invoice checkbox is ticked. Rows that only
            // matter for the seller or for an existing order are hidden for a new one.
            submitCompany.setVisibility(View.GONE);
            bankLayout.setVisibility(View.GONE);
            priveLine.setVisibility(View.GONE);
            allPriceLayout.setVisibility(View.GONE);
            orderRemark.setVisibility(View.GONE);
            lockInfoLayout.setVisibility(View.GONE);
            submitCancel.setVisibility(View.GONE);
            submitOk.setVisibility(View.GONE);
        } else {
            // A placeholder title. LockInfo replaces it once the server's resource_type is known.
            titleBarTitle.setText("订单详情");
            GlideUtils.loadCircleImageView(chatImg, lockImg);
            lockName.setText(chatName);
            submitRemark.setVisibility(View.GONE);
            lockCheckbox.setVisibility(View.GONE);
            checkImg.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
            submitCancel.setVisibility(View.GONE);
            submitOk.setVisibility(View.GONE);
            // bankLayout starts hidden. LockInfo shows it to a seller who can confirm, or whenever
            // the order already has a collection account.
            bankLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // A new order needs no request, because all of its data came with the route.
        if (!isNew) {
            getOrderDetail();
        }
    }

    /**
     * Fetches the order by orderId, and the presenter answers through LockInfo or showError.
     */
    private void getOrderDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("order_id", orderId);
        presenter.orderDetail(map);
    }

    @OnClick({R.id.title_bar_finish, R.id.title_bar_right, R.id.submit_company, R.id.submit_service, R.id.lock_checkbox,
            R.id.submit_btn, R.id.submit_cancel, R.id.submit_ok, R.id.address_layout, R.id.bank_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_finish:
                finish();
                break;
            case R.id.submit_service:
                ARouter.getInstance().build("/activity/OnLineServiceActivity").navigation();
                break;
            case R.id.lock_checkbox:
                // Toggling keeps invoiceId, so unticking and ticking again shows the earlier
                // invoice name instead of the prompt. submit still sends an empty invoice_id while
                // the box is unticked.
                isInvoice = !isInvoice;
                checkImg.setImageResource(isInvoice ? R.drawable.se_check_img : R.drawable.un_check_img);
                submitCompany.setVisibility(isInvoice ? View.VISIBLE : View.GONE);
                if (isInvoice && invoiceId == null) {
                    submitCompany.setText("请选择开票资料");
                }
                break;
            case R.id.submit_company:
                // 新下单时选开票资料，InvoiceListActivity 以结果码 102 返回
                if (isNew) {
                    ARouter.getInstance().build("/activity/InvoiceListActivity").navigation(this, 102);
                }
                break;
            case R.id.address_layout:
                // AddressListActivity 以结果码 101 返回
                if (isNew) {
                    ARouter.getInstance().build("/activity/AddressListActivity").navigation(this, 101);
                }
                break;
            case R.id.bank_layout:
                // 卖家确认时选收款账号，BankListActivity 以结果码 103 返回
                if (canSellerConfirm()) {
                    ARouter.getInstance().build("/activity/BankListActivity").navigation(this, 103);
                }
                break;
            case R.id.submit_btn:
                submit();
                break;
            case R.id.submit_ok:
                // One button serves both roles. A seller on a status 1 order posts prices; anyone
                // else confirms with type 3. LockInfo shows the button to a non-seller only for
                // status 2.
                if (canSellerConfirm()) {
                    pricePost();
                } else {
                    edtOrder("3");
                }
                break;
            case R.id.submit_cancel:
                // Cancel sends type 4. LockInfo shows this button only while the status is 1 or 2.
                edtOrder("4");
                break;
        }
    }

    /**
     * 新下单提交
     */
    private void submit() {
        // An address is always required, but an invoice is required only while the checkbox is
        // ticked.
        if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
            return;
        }
        if (isInvoice && TextUtils.isEmpty(invoiceId)) {
            showToast("请选择开票资料");
            return;
        }
        // This dialog is dismissed in submitSuccess or in showError.
        ProgressDialog.getInstance().showContent(this, "提交中...");
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("shop_user_id", shopId);
        map.put("resource_type", resource_type);
        // Sends the route's original JSON rather than list, since prices cannot be edited on a new
        // order: onClickItem needs lockInfo.
        map.put("lock_data", data);
        map.put("price", decimalFormat.format(allPrice));
        map.put("amount", amount);
        map.put("address_id", addressId);
        // An empty invoice_id means no invoice, even if one was picked before the box was
        // unticked.
        map.put("invoice_id", isInvoice ? invoiceId : "");
        map.put("remarks", submitRemark.getText().toString().trim());
        presenter.submitLock(map);
    }

    /**
     * 卖家改价(可不改)并选好收款账号后确认
     */
    private void pricePost() {
        if (TextUtils.isEmpty(collectionId)) {
            showToast("请选择收款账号");
            return;
        }
        ProgressDialog.getInstance().showContent(this, "提交中...");
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("order_id", orderId);
        // Sends list with any modify_price values set in onClickItem, together with a total
        // recomputed from them.
        map.put("lock_data", JSON.toJSONString(list));
        map.put("price", decimalFormat.format(getTotalPrice()));
        map.put("collection_id", collectionId);
        presenter.pricePost(map);
    }

    /**
     * 确认(3)或取消(4)订单
     */
    private void edtOrder(String type) {
        // Stored before the request so edtSuccess can put the same status into the chat card.
        edtType = type;
        ProgressDialog.getInstance().showContent(this, "提交中...");
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("order_id", orderId);
        map.put("type", type);
        presenter.orderEditPost(map);
    }

    /**
     * 卖家处理还在等卖家确认(状态 1)的单子
     */
    private boolean canSellerConfirm() {
        // This stays false until LockInfo has run, so every seller-only path is closed on a new
        // order.
        return lockInfo != null && isSeller && TextUtils.equals("1", lockInfo.getType());
    }

    /**
     * 按改后的单价(没改的用原价)乘数量算总价
     */
    private double getTotalPrice() {
        double total = 0;
        for (SubmitLockData lockData : list) {
            // A modify_price of exactly "0.00" counts as unchanged. For example, rows (price 100,
            // modify 0.00, amount 2) and (price 50, modify 45.00, amount 3) give 200 + 135 = 335.
            String price = "0.00".equals(lockData.getModify_price()) ? lockData.getPrice() : lockData.getModify_price();
            total += Double.valueOf(price) * Double.valueOf(lockData.getAmount());
        }
        return total;
    }

    /**
     * 卖家点某个资源的改价
     */
    @Override
    public void onClickItem(View view, int position) {
        // Only a tap on a row's edt_layout, by a seller on a status 1 order, opens the price
        // editor.
        if (view.getId() != R.id.edt_layout || !canSellerConfirm()) {
            return;
        }
        final EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The hint shows the original price, not an earlier edit.
        editText.setHint(list.get(position).getPrice());
        new AlertDialog.Builder(this)
                .setTitle("修改单价")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String price = editText.getText().toString().trim();
                        // An empty entry keeps the current price, and input that is not a number
                        // is dropped by the catch below.
                        if (TextUtils.isEmpty(price)) {
                            return;
                        }
                        try {
                            // The value is stored already formatted, so "12.5" becomes "12.50".
                            // Because of this, entering 0 stores "0.00" and getTotalPrice falls
                            // back to the original price for that row.
                            list.get(position).setModify_price(decimalFormat.format(Double.valueOf(price)));
                        } catch (NumberFormatException e) {
                            return;
                        }
                        adapter.notifyDataSetChanged();
                        // Only the displayed total changes here; nothing is sent until pricePost.
                        lockPrice.setText("￥" + decimalFormat.format(getTotalPrice()));
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice returns no intent, which leaves earlier choices in
        // place.
        if (data == null) {
            return;
        }
        // This switches on resultCode, not requestCode, because each picker identifies itself by
        // the result code it returns.
        switch (resultCode) {
            case 101:
                addressId = data.getStringExtra("adsId");
                userName = data.getStringExtra("userName");
                userPhone = data.getStringExtra("adsPhone");
                adsView.setText(userName + "  " + userPhone + "\n" + data.getStringExtra("adsName"));
                break;
            case 102:
                invoiceId = data.getStringExtra("invoiceId");
                submitCompany.setText(data.getStringExtra("invoiceName"));
                break;
            case 103:
                collectionId = data.getStringExtra("bankId");
                bankNumber.setText(data.getStringExtra("unit_name") + "  " + data.getStringExtra("bank_name") + "\n" + data.getStringExtra("bankName"));
                break;
        }
    }

    /**
     * 新下单成功：关掉购物车，进入和卖家的聊天并发出锁单消息，有红包时聊天页弹出红包
     */
    @Override
    public void submitSuccess(SubmitLockResult result) {
        ProgressDialog.getInstance().dismiss();
        SendLockChat lockChat = new SendLockChat();
        lockChat.setId(result.getId());
        lockChat.setIs_auth(result.getIs_auth());
        lockChat.setName(userName);
        lockChat.setPhone(userPhone);
        // The chat card names only the first resource's product.
        lockChat.setProduct_name(list.size() > 0 ? list.get(0).getProduct_name() : "");
        lockChat.setResource_type(String.valueOf(resource_type));
        lockChat.setShop_user_id(shopId);
        lockChat.setTotal_price(decimalFormat.format(allPrice));
        lockChat.setType("1");
        if (PriceLockBoxActivity.boxActivity != null) {
            PriceLockBoxActivity.boxActivity.finish();
        }
        ARouter.getInstance().build("/activity/UChatActivity")
                .withString("receiveId", shopId)
                .withString("titleName", name)
                .withString("leftImg", imgPath)
                .withString("chatType", "lock")
                .withString("lockData", new Gson().toJson(lockChat))
                .withString("coin", result.getCoin())
                .withString("lockTitle", result.getTitle())
                .navigation();
        // Finishing removes this screen, so going back from the chat does not return to the
        // submitted form.
        finish();
    }

    @Override
    public void LockInfo(LockInfoData lockInfoData) {
        lockInfo = lockInfoData;
        // The user is the seller when the logged-in businessID matches the order's shop_user_id,
        // and everything after this line reads isSeller.
        isSeller = TextUtils.equals(businessID, lockInfoData.getShop_user_id());
        // This overwrites the route value, so the server's resource_type decides the titles and
        // the chat card.
        resource_type = lockInfoData.getResource_type();
        titleBarTitle.setText(resource_type == 1 ? "订单详情" : "锁价详情");
        lockTitle.setText(resource_type == 1 ? "订单信息" : "锁价信息");
        // 卖家看到买家，买家看到卖家
        MyLockDataBean.UserDetailBean other = isSeller ? lockInfoData.getUser_detail() : lockInfoData.getShop_user_detail();
        if (other != null) {
            GlideUtils.loadCircleImageView(other.getHeadimg() == null ? "" : other.getHeadimg(), lockImg);
            lockName.setText(other.getName());
        }
        // The adapter renders this same list, so clearing and refilling it replaces the rows. A
        // null lock_data leaves the list empty.
        list.clear();
        if (lockInfoData.getLock_data() != null) {
            list.addAll(lockInfoData.getLock_data());
        }
        double number = 0;
        for (SubmitLockData lockData : list) {
            number += Double.valueOf(lockData.getAmount());
        }
        // Amounts are summed as doubles and shown without trailing zeros, so 2.5 + 3 shows 5.5 and
        // 2 + 3 shows 5.
        lockNumber.setText("共" + new DecimalFormat("0.##").format(number) + "吨");
        hejiView.setText("合计：");
        lockPrice.setText("￥" + lockInfoData.getPrice());
        allPriceView.setText("￥" + lockInfoData.getPrice());
        adsView.setText(lockInfoData.getName() + "  " + lockInfoData.getPhone() + "\n" + lockInfoData.getAddress());
        submitCompany.setText(TextUtils.isEmpty(lockInfoData.getInvoice()) ? "不开票" : lockInfoData.getInvoice());
        orderRemark.setText("备注：" + (lockInfoData.getRemarks() == null ? "" : lockInfoData.getRemarks()));
        orderIdView.setText("订单编号：" + lockInfoData.getId());
        timeView.setText("下单时间：" + lockInfoData.getAdd_time());

        // Status 1 waits for the seller and status 2 for the buyer; only these two can still be
        // cancelled.
        boolean pending = TextUtils.equals("1", lockInfoData.getType()) || TextUtils.equals("2", lockInfoData.getType());
        if (canSellerConfirm()) {
            // 卖家可改单价并选收款账号
            adapter.setEdt(true);
            bankLayout.setVisibility(View.VISIBLE);
            bankNumber.setText("请选择收款账号");
            submitOk.setText("确认" + (resource_type == 1 ? "订单" : "锁价"));
            submitOk.setVisibility(View.VISIBLE);
        } else if (!isSeller && TextUtils.equals("2", lockInfoData.getType())) {
            // 卖家已确认，等买家确认
            submitOk.setText("确认" + (resource_type == 1 ? "订单" : "锁价"));
            submitOk.setVisibility(View.VISIBLE);
        } else {
            submitOk.setVisibility(View.GONE);
        }
        // An account already on the order is shown and overrides the prompt set above. Only
        // canSellerConfirm makes the row clickable.
        if (!TextUtils.isEmpty(lockInfoData.getCollection())) {
            bankLayout.setVisibility(View.VISIBLE);
            bankNumber.setText(lockInfoData.getCollection());
        }
        submitCancel.setText("取消" + (resource_type == 1 ? "订单" : "锁价"));
        submitCancel.setVisibility(pending ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 卖家确认后状态变为 2(等买家确认)，把新的锁单消息发给买家
     */
    @Override
    public void edtPriceSuccess() {
        ProgressDialog.getInstance().dismiss();
        // The total is recomputed from the edited list, giving the same value that pricePost sent.
        sendLockChat("2", decimalFormat.format(getTotalPrice()));
    }

    /**
     * 确认或取消成功，把新的锁单消息发给对方
     */
    @Override
    public void edtSuccess(OrderEdtData orderData) {
        ProgressDialog.getInstance().dismiss();
        // Uses the order's server price, since only the seller path in onClickItem edits prices.
        sendLockChat(edtType, lockInfo.getPrice());
    }

    /**
     * Builds the chat card entirely from lockInfo, so LockInfo must have run first. It opens the
     * chat with the other party: the buyer's user_id when this user is the seller, otherwise the
     * shop user. If that party's detail is missing, the title and avatar fall back to the chatName
     * and chatImg route extras.
     */
    private void sendLockChat(String type, String totalPrice) {
        SendLockChat lockChat = new SendLockChat();
        lockChat.setId(lockInfo.getId());
        lockChat.setIs_auth(lockInfo.getIs_auth());
        lockChat.setName(lockInfo.getName());
        lockChat.setPhone(lockInfo.getPhone());
        lockChat.setProduct_name(list.size() > 0 ? list.get(0).getProduct_name() : "");
        lockChat.setResource_type(String.valueOf(lockInfo.getResource_type()));
        lockChat.setShop_user_id(lockInfo.getShop_user_id());
        lockChat.setTotal_price(totalPrice);
        lockChat.setType(type);
        MyLockDataBean.UserDetailBean other = isSeller ? lockInfo.getUser_detail() : lockInfo.getShop_user_detail();
        ARouter.getInstance().build("/activity/UChatActivity")
                .withString("receiveId", isSeller ? lockInfo.getUser_id() : lockInfo.getShop_user_id())
                .withString("titleName", other == null ? chatName : other.getName())
                .withString("leftImg", other == null ? chatImg : other.getHeadimg())
                .withString("chatType", "lock")
                .withString("lockData", new Gson().toJson(lockChat))
                .navigation();
        finish();
    }

    /**
     * Any failure closes the progress dialog and shows the server message. The screen stays as it
     * was, so the user can retry.
     */
    @Override
    public void showError(String msg, int code) {
        ProgressDialog.getInstance().dismiss();
        showToast(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {

    }
}
