/*
 * Shows a shop's cart of lock-price items in two tabs, type 1 and type 2. The user ticks items
 * while a running total updates, then either deletes the ticked items or sends them on to the
 * submit-lock screen. initView reads launch extras and selects a tab, and getData asks the
 * presenter for that tab's cart. The view callbacks setListData, showError, delSuc and delFail put
 * results on screen. The list, the isEdt flag, allPrice and Amount are shared by every handler,
 * and the two totals must match the sum over ticked rows.
 */
package com.soltenia.uhelp.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.LockAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.LockBoxData;
import com.soltenia.uhelp.bean.SubmitLockData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.presenter.PriceLockBoxPresenter;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.ProgressDialog;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.PriceLockBox;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route path is what ARouter.build uses to open this screen; the extras shopId, imgPath, name
 * and type fill the fields below.
 */
@Route(path = "/activity/PriceLockBoxActivity")
public class PriceLockBoxActivity extends BaseActivity<PriceLockBoxPresenter> implements PriceLockBox, OnClickItemListener {

    @BindView(R.id.lock_img)
    CircleImageView lockImg;
    @BindView(R.id.lock_name)
    TextView lockName;
    @BindView(R.id.lock_recycler)
    RecyclerView lockRecycler;
    @BindView(R.id.lock_checkbox)
    TextView lockCheckbox;
    @BindView(R.id.lock_number)
    TextView lockNumber;
    @BindView(R.id.lock_price)
    TextView lockPrice;
    @BindView(R.id.lock_btn)
    Button lockBtn;
    @BindView(R.id.follow_layout1_line)
    TextView followLayout1Line;
    @BindView(R.id.follow_layout2_line)
    TextView followLayout2Line;
    @BindView(R.id.text_1)
    TextView textView1;
    @BindView(R.id.text_2)
    TextView textView2;
    @BindView(R.id.manager_view)
    TextView managerView;
    @BindView(R.id.empty_image)
    ImageView imageView;
    @BindView(R.id.empty_msg)
    TextView msgTextView;
    @BindView(R.id.empty_button)
    TextView emptyBtn;
    @BindView(R.id.empty_linear_layout)
    LinearLayout layout;
    /**
     * Filled from the launch intent by ARouter's inject in initView, so these fields are unset
     * before that call.
     */
    @Autowired
    String shopId;
    @Autowired
    String name;
    @Autowired
    String imgPath;
    @Autowired
    int type;
    private LockAdapter lockAdapter;

    /**
     * Owned here and handed to LockAdapter. It is only assigned in initView and afterwards cleared
     * and refilled in place, so the adapter always sees the same list object.
     */
    private List<LockBoxData> list;

    /**
     * True while manage mode is on; the bottom button then deletes instead of going to submit, and
     * the totals are hidden.
     */
    private boolean isEdt;
    /**
     * Sum of unit price times amount over ticked rows; Amount is the matching sum of integer
     * amounts, shown with a ton unit.
     */
    double allPrice;
    int Amount;

    /**
     * Static handle to the live instance, set in initView and cleared in onDestroy only if it
     * still points to this instance.
     */
    public static PriceLockBoxActivity boxActivity;

    @Override
    protected PriceLockBoxPresenter createPresenter() {
        return new PriceLockBoxPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_lock_box;
    }

    @Override
    protected void initView() {
        boxActivity = this;
        // Must run before imgPath, name and type are read below, since it fills them from the
        // intent.
        ARouter.getInstance().inject(this);
        list = new ArrayList<>();
        GlideUtils.loadCircleImageView(imgPath,lockImg);
        lockName.setText(name);

        lockRecycler.setLayoutManager(new LinearLayoutManager(this));
        lockAdapter = new LockAdapter(list);
        lockRecycler.setAdapter(lockAdapter);
        lockRecycler.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.my_line_color)));
        // Row taps come back through onClickItem with the tapped view and its position.
        lockAdapter.setOnClickItemListener(this);

        // Any type other than 1 is forced to 2. For example, a launch without a type extra leaves
        // 0, which becomes 2 and selects the second tab.
        if (type == 1) {
            followLayout1Line.setSelected(true);
            followLayout2Line.setSelected(false);
            textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Each tab gives the button its own label; onViewClickeds, the manage toggle and
            // delSuc restore the same label for each type.
            lockBtn.setText("去下单");
        }else {
            type = 2;
            followLayout1Line.setSelected(false);
            followLayout2Line.setSelected(true);
            textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            lockBtn.setText("去锁价");
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Builds the request for the current tab, with resource_type carrying type so that the cart
     * returned belongs to the selected tab. cartDel below sends the same sign, yewuId and appkey
     * entries.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("shop_user_id", shopId);
        map.put("resource_type", type);
        presenter.getCartList(map);
    }

    /**
     * Resets the cart to empty, with zero totals and an unticked select-all box, whatever the
     * error. Because the list is cleared first, the empty-cart message depends only on loadState
     * being 102.
     */
    @Override
    public void showError(String msg, int loadState) {
        ProgressDialog.getInstance().dismiss();
        list.clear();
        allPrice = 0;
        Amount = 0;
        lockCheckbox.setSelected(false);
        lockPrice.setText("￥" + new DecimalFormat("0.00").format(allPrice));
        lockNumber.setText("共" + Amount + "吨");
        lockAdapter.notifyDataSetChanged();
        if (list.size() == 0 && loadState == 102) {
            layout.setVisibility(View.VISIBLE);
            msgTextView.setText("购物车暂无资源");
        }
    }

    /**
     * Handles the back view and the two tab headers. Switching tabs sets type, restyles the
     * headers and reloads the cart for that tab.
     */
    @OnClick({R.id.finish_follow, R.id.follow_layout1, R.id.follow_layout2})
    public void onViewClickeds(View view) {
        switch (view.getId()) {
            case R.id.finish_follow:
                finish();
                break;
            case R.id.follow_layout1:
                type = 1;
                followLayout1Line.setSelected(true);
                followLayout2Line.setSelected(false);
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // In manage mode the button keeps its delete label and only type changes here;
                // leaving manage mode later picks the label from type.
                if (!isEdt) {
                    lockBtn.setText("去下单");
                }
                getData();
                break;
            case R.id.follow_layout2:
                type = 2;
                followLayout1Line.setSelected(false);
                followLayout2Line.setSelected(true);
                textView1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (!isEdt) {
                    lockBtn.setText("去锁价");
                }
                getData();
                break;
        }
    }

    /**
     * Handles the select-all box, the bottom action button and the manage toggle; what the button
     * does depends on isEdt.
     */
    @OnClick({R.id.lock_checkbox,R.id.lock_btn, R.id.manager_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lock_checkbox:
                // Flips the select-all state, then copies it onto every row so that the rows and
                // the box agree.
                if (lockCheckbox.isSelected()) {
                    lockCheckbox.setSelected(false);
                } else {
                    lockCheckbox.setSelected(true);
                }
                // Totals are rebuilt from scratch rather than adjusted: they cover all rows when
                // the box is ticked and are zero when it is not.
                allPrice = 0;
                Amount = 0;
                for (int i =0;i<list.size();i++) {
                    list.get(i).setCheck(lockCheckbox.isSelected());
                }
                if (lockCheckbox.isSelected()) {
                    for (int i = 0; i < list.size(); i++) {
                        // Unit price and amount must parse as numbers, and the amount as an
                        // integer, or valueOf throws NumberFormatException. Example: rows 12.5 ×
                        // "2" and 10 × "3" give allPrice 55.0 and Amount 5, shown as "￥55.00" and
                        // "共5吨".
                        allPrice += Double.valueOf(list.get(i).getUnit_price()) * Double.valueOf(list.get(i).getAmount());
                        Amount += Integer.valueOf(list.get(i).getAmount());

                    }
                }else {
                    allPrice = 0;
                    Amount = 0;
                }
                // "0.00" keeps two decimals and a zero integer part, so 0 shows as "0.00" and
                // 1234.5 as "1234.50".
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                lockPrice.setText("￥" + decimalFormat.format(allPrice));
                lockNumber.setText("共" + Amount + "吨");
                lockAdapter.notifyDataSetChanged();
                break;
            case R.id.lock_btn:
                // In manage mode, collects the ids of ticked rows and asks the presenter to delete
                // them. The progress dialog is dismissed in delFail, setListData and showError,
                // but not in delSuc.
                if (isEdt) {
                    List<Object> id = new ArrayList<>();
                    for(int i =0;i<list.size();i++) {
                        if (list.get(i).isCheck()) {
                            id.add(list.get(i).getId());
                        }
                    }
                    // With nothing ticked, no request is made and only a toast appears.
                    if (id.size() == 0) {
                        showToast("请勾选要删除的内容");
                    }else {
                        ProgressDialog.getInstance().showContent(this, "删除中...");
                        Map<String, Object> map = new HashMap<>();
                        map.put("sign", "youxie");
                        map.put("yewuId", businessID);
                        map.put("appkey", appKey);
                        map.put("cart_id", id);
                        map.put("resource_type", type);
                        presenter.cartDel(map);
                    }
                }else {
                    // In normal mode, copies each ticked row into a SubmitLockData for the submit
                    // screen; modify_price always starts as "0.00" and resource_type is the
                    // current tab.
                    List<SubmitLockData> list1 = new ArrayList<>();
                    for(int i =0;i<list.size();i++) {
                        if (list.get(i).isCheck()) {
                            SubmitLockData data = new SubmitLockData();
                            data.setId(list.get(i).getId());
                            data.setKucun(list.get(i).getKucun());
                            data.setProduct_name(list.get(i).getName());
                            data.setAmount(list.get(i).getAmount());
                            data.setPrice(list.get(i).getUnit_price());
                            data.setLock_weighing(list.get(i).getLock_weighing());
                            data.setGuige(list.get(i).getGuige());
                            data.setCaizhi(list.get(i).getCaizhi());
                            data.setBiaozhun(list.get(i).getBiaozhun());
                            data.setArea(list.get(i).getArea());
                            data.setModify_price("0.00");
                            data.setProduct_url(list.get(i).getProduct_url());
                            data.setGoods_place(list.get(i).getGoods_place());
                            data.setLock_remarks(list.get(i).getLock_remarks());
                            data.setFutures_time(list.get(i).getFutures_time());
                            data.setResource_type(type);
                            list1.add(data);
                        }
                    }
                    if (list1.size() == 0) {
                        showToast("请选择锁价商品");
                    }else {
                        // A live InventorWebView instance, if there is one, is finished before
                        // navigating.
                        if (InventorWebView.inventorWebView != null){
                            InventorWebView.inventorWebView.finish();
                        }
                        // The rows go as one fastjson JSON string and Amount as a string, while
                        // allPrice goes as a double; both totals are the ones kept by the tick
                        // handlers.
                        ARouter.getInstance().build("/activity/SubmitLockActivity")
                                .withString("name",name)
                                .withString("imgPath",imgPath)
                                .withDouble("allPrice",allPrice)
                                .withString("shopId",shopId)
                                .withString("data", JSON.toJSONString(list1))
                                .withInt("resource_type",type)
                                .withString("amount",Amount + "")
                                .navigation();
                    }
                }
                break;
            // Toggles manage mode. Entering it swaps the button to a delete style and hides the
            // totals with INVISIBLE, which keeps their space so the bar does not shift. Leaving
            // restores the type label and the normal style; ticks survive the toggle.
            case R.id.manager_view:
                if (isEdt) {
                    isEdt = false;
                    managerView.setText("管理");
                    if (type == 2) {
                        lockBtn.setText("去锁价");
                    }else {
                        lockBtn.setText("去下单");
                    }
                    lockBtn.setBackgroundResource(R.drawable.login_button_bac);
                    lockBtn.setTextColor(getResources().getColor(R.color.white));
                    lockPrice.setVisibility(View.VISIBLE);
                    lockNumber.setVisibility(View.VISIBLE);
                }else {
                    isEdt = true;
                    managerView.setText("取消");
                    lockBtn.setText("删除");
                    lockBtn.setBackgroundResource(R.drawable.lock_btn_del);
                    lockBtn.setTextColor(getResources().getColor(R.color.uhelp_red));
                    lockPrice.setVisibility(View.INVISIBLE);
                    lockNumber.setVisibility(View.INVISIBLE);
                }
                // The adapter is told the mode so that rows draw for it, and notifyDataSetChanged
                // redraws every row.
                lockAdapter.setEdt(isEdt);
                lockAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Replaces the cart with the loaded rows, ticks every row and the select-all box, and hides
     * the empty-cart layout. Example: one row 8 × "4" shows "￥32.00" and "共4吨".
     */
    @Override
    public void setListData(List<LockBoxData> list) {
        ProgressDialog.getInstance().dismiss();
        this.list.clear();
        this.list.addAll(list);
        // Ticking everything here means each fresh load starts fully selected, so the totals equal
        // the whole cart.
        lockCheckbox.setSelected(true);
        allPrice = 0;
        Amount = 0;
        for (int i =0;i<this.list.size();i++) {
            this.list.get(i).setCheck(lockCheckbox.isSelected());
        }
        if (lockCheckbox.isSelected()) {
            for (int i = 0; i < this.list.size(); i++) {
                allPrice += Double.valueOf(this.list.get(i).getUnit_price()) * Double.valueOf(this.list.get(i).getAmount());
                Amount += Integer.valueOf(this.list.get(i).getAmount());

            }
        }else {
            allPrice = 0;
            Amount = 0;
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        lockPrice.setText("￥" + decimalFormat.format(allPrice));
        lockNumber.setText("共" + Amount + "吨");
        lockAdapter.notifyDataSetChanged();
        layout.setVisibility(View.GONE);
    }

    /**
     * After a delete, leaves manage mode, reloads the current tab's cart, restores the button
     * label and style for type, and zeroes the totals shown.
     */
    @Override
    public void delSuc() {
        isEdt = false;
        managerView.setText("管理");
        getData();
        if (type == 2) {
            lockBtn.setText("去锁价");
        }else {
            lockBtn.setText("去下单");
        }
        lockBtn.setBackgroundResource(R.drawable.login_button_bac);
        lockBtn.setTextColor(getResources().getColor(R.color.white));
        Amount = 0;
        allPrice = 0;
        lockPrice.setVisibility(View.VISIBLE);
        lockNumber.setVisibility(View.VISIBLE);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        lockNumber.setText("共" + Amount + "吨");
        lockPrice.setText("￥" + decimalFormat.format(allPrice));
    }

    @Override
    public void delFail(String msg) {
        ProgressDialog.getInstance().dismiss();
        showToast(msg);
    }

    /**
     * Handles row taps from the adapter. Tapping a row's layout toggles its tick and adjusts the
     * totals by that row's price times amount instead of summing them again.
     */
    @Override
    public void onClickItem(View view, int position) {
        switch (view.getId()) {
            case R.id.item_lock_layout:
                if (list.get(position).isCheck()) {
                    list.get(position).setCheck(false);
                    allPrice -= Double.valueOf(list.get(position).getUnit_price()) * Double.valueOf(list.get(position).getAmount());
                    Amount -= Integer.valueOf(list.get(position).getAmount());
                    // Unticking any row clears select-all. Ticking a row counts the ticked rows
                    // and sets select-all only when all are ticked; for example, with 3 rows and 2
                    // ticked, ticking the third makes count 3 and selects the box.
                    if (lockCheckbox.isSelected()) {
                        lockCheckbox.setSelected(false);
                    }
                }else {
                    list.get(position).setCheck(true);
                    allPrice += Double.valueOf(list.get(position).getUnit_price()) * Double.valueOf(list.get(position).getAmount());
                    Amount += Integer.valueOf(list.get(position).getAmount());
                    int count = 0;
                    for (int i = 0;i<list.size();i++) {
                        if (list.get(i).isCheck()) {
                            count++;
                        }
                    }
                    if (count == list.size()) {
                        lockCheckbox.setSelected(true);
                    }
                }
                // Only the tapped row is redrawn.
                lockAdapter.notifyItemChanged(position);
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                lockNumber.setText("共" + Amount + "吨");
                lockPrice.setText("￥" + decimalFormat.format(allPrice));
                break;
            case R.id.item_lock_name:
                // Shows the row's lock remarks in a tips dialog.
                ProgressDialog.getInstance().showLockTips(PriceLockBoxActivity.this,list.get(position).getLock_remarks().toString());
                break;
        }
    }

    /**
     * Error codes delivered as a BaseModel are ignored on this screen.
     */
    @Override
    public void onErrorCode(BaseModel model) {
    }

    /**
     * Clears the static handle only if it still points here, so a newer instance created before
     * this one was destroyed keeps its reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (boxActivity == this) {
            boxActivity = null;
        }
    }
}
