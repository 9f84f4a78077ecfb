/*
 * Shows the comment list for one post and lets the user reply to it or delete entries from it.
 * initView injects the routed post into data, then builds the list, adapter and divider, and
 * initData asks the presenter for the list. The presenter reports back through getData, which
 * refills the shared list in place. After a post or a delete succeeds, the whole list is requested
 * again. Tapping an item opens a delete dialog when the item's uid equals businessID, and a reply
 * dialog otherwise.
 */
package com.soltenia.uhelp.activity;

import android.app.Dialog;
import android.text.SpannableString;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.adapter.CommentInfoListAdapter;
import com.soltenia.uhelp.base.BaseActivity;
import com.soltenia.uhelp.base.BaseModel;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.CommentInfoData;
import com.soltenia.uhelp.bean.CommentPostData;
import com.soltenia.uhelp.presenter.CommentInfoPresenter;
import com.soltenia.uhelp.util.KeyboardUtils;
import com.soltenia.uhelp.util.RecycleViewDivider;
import com.soltenia.uhelp.view.CommentInfoView;
import com.ezreal.emojilibrary.EmojiBean;
import com.ezreal.emojilibrary.EmojiUtils;
import com.ezreal.emojilibrary.EmoticonData;
import com.ezreal.emojilibrary.ExpressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/CommentInfoActivity")
public class CommentInfoActivity extends BaseActivity<CommentInfoPresenter> implements CommentInfoView, OnClickItemListener {
    @BindView(R.id.title_bar_finish)
    ImageView titleBarFinish;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.comment_info_recycler)
    RecyclerView commentInfoRecycler;
    @BindView(R.id.square_comment_layout)
    LinearLayout squareCommentLayout;
    /**
     * Only set once ARouter.inject runs in initView; getCommentData, onViewClicked and
     * getDialogInfo all dereference it, so a launch without the extra fails there with a
     * NullPointerException.
     */
    @Autowired(name = "data")
    CommentPostData data;
    /**
     * The adapter is built with this same list object, and getData changes its contents rather
     * than reassigning it, so the adapter keeps seeing the current rows.
     */
    private List<CommentInfoData> list;
    private CommentInfoListAdapter adapter;


    @Override
    protected CommentInfoPresenter createPresenter() {
        return new CommentInfoPresenter(this);
    }

    @Override
    protected void initView() {
        // Must run before adapter.setData(data) below and before initData's request; otherwise
        // both would see a null data.
        ARouter.getInstance().inject(this);
        list = new ArrayList<>();
        titleBarTitle.setText("评论详情");
        commentInfoRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentInfoRecycler.scrollToPosition(0);
        adapter = new CommentInfoListAdapter(list);
        adapter.setData(data);
        // Draws a 2-unit vertical-list divider in the trans_line_color resource colour between
        // rows.
        commentInfoRecycler.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 2, getResources()
                .getColor(R.color.trans_line_color)));
        commentInfoRecycler.setAdapter(adapter);
        adapter.setOnClickItemListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_info;
    }

    @Override
    protected void initData() {
        getCommentData();
    }

    /**
     * Requests the list for the post given by data's qid, passing the post's user id as parentid
     * along with the fixed sign, businessID and appKey fields shared by every request in this
     * class.
     */
    private void getCommentData() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("qid", data.getQid());
        map.put("parentid", data.getUserId());
        presenter.getCommentInfo(map);
    }


    /**
     * Both bound views route here, and the view id picks the action.
     */
    @OnClick({R.id.square_comment_layout, R.id.title_bar_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.square_comment_layout:
                // Replying from the bottom bar addresses the post's own author, so the hint and
                // to_uid come from data rather than from a list item.
                showBottomDialog(data.getNikeName(), data.getUid());
                break;
            case R.id.title_bar_finish:
                finish();
        }
    }


    /**
     * Presenter errors are ignored, so the list keeps whatever it showed last.
     */
    @Override
    public void onErrorCode(BaseModel model) {

    }

    @Override
    public void showError(String errorMsg, int requestCode) {

    }

    @Override
    public void getData(List<CommentInfoData> info) {
        // Clearing before adding replaces the rows rather than appending to them; an empty result
        // leaves an empty list, and a null result would throw in addAll.
        list.clear();
        list.addAll(info);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void postSuccess() {
        // Reloads the full list so the new reply appears, instead of inserting it locally.
        getCommentData();
    }

    @Override
    public void delSuccess() {
        getCommentData();
    }

    @Override
    public void onClickItem(View view, int position) {
        // position comes from the adapter's click and indexes the same list; a null uid on the
        // item would throw here.
        if (list.get(position).getUid().equals(businessID)) {
            showDelDialog(list.get(position).getId());
        } else {
            showBottomDialog(list.get(position).getFull_name(), list.get(position).getUid());
        }
    }

    /**
     * 删除评论
     */
    private void showDelDialog(String id) {
        // Builds a full-width dialog anchored to the bottom; tapping outside or Cancel closes it
        // without any request.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_del_comment, null);

        TextView delComm = contentView.findViewById(R.id.dialog_del_com);
        TextView cancel = contentView.findViewById(R.id.dialog_del_cancel);
        bottomDialog.setContentView(contentView);
        // The params are read after setContentView has attached the view; the view was inflated
        // with a null parent, so it had none before then.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //点击外部关闭dialog
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        delComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("sign", "youxie");
                map.put("yewuId", businessID);
                map.put("appkey", appKey);
                map.put("cid", id);
                // The dialog closes as soon as the request is sent; the list refreshes only when
                // the presenter calls delSuccess.
                presenter.delComment(map);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }


    private void showBottomDialog(String name, String uid) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomEditDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_add_comment, null);

        final EditText editText = contentView.findViewById(R.id.dialog_comment_edt);
        editText.setHint("@" + name);
        final ExpressLayout mExpressLayout = contentView.findViewById(R.id.dialog_layout_express);
        ImageView emojiSelect = contentView.findViewById(R.id.dialog_onemoji_select);
        TextView ok = contentView.findViewById(R.id.dialog_ok);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //点击外部关闭dialog
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogInfo(editText, uid, bottomDialog);
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text field hides the emoji panel, leaving room for the soft
                // keyboard.
                mExpressLayout.setVisibility(View.GONE);
            }
        });
        emojiSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so that the keyboard and the emoji panel are not
                // both on screen.
                KeyboardUtils.hideKeyboard(editText);
                mExpressLayout.setVisibility(View.VISIBLE);
            }
        });
        mExpressLayout.setOnExpressSelListener(new ExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiSelect(EmojiBean emoji) {
                // Inserts the emoji's name at the cursor; for example, with text "ab", the cursor
                // at 1 and a 4-character name, the text becomes "a" + name + "b" and the cursor
                // moves to 1 + 4 = 5.
                int index = editText.getSelectionStart();
                StringBuilder message = new StringBuilder(editText.getText().toString());
                message.insert(index, emoji.getEmojiName());
                // The whole text is converted again because setText replaces the content, so emoji
                // typed earlier must be turned into images again as well.
                SpannableString spanStr = EmojiUtils.text2Emoji(CommentInfoActivity.this, message.toString(), editText.getTextSize());
                editText.setText(spanStr);
                editText.setSelection(index + emoji.getEmojiName().length());
            }

            @Override
            public void onEmojiDelete() {
                // Sends a key-down DEL so the field deletes the character or span before the
                // cursor, just as the keyboard's backspace would.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onGifSelect(EmoticonData gif) {
            }
        });
        bottomDialog.show();
        // The keyboard is requested after show(), once the field is in a visible window.
        KeyboardUtils.showKeyboard(editText);
    }

    private void getDialogInfo(EditText editText, String uid, Dialog bottomDialog) {
        // The text is sent as a plain string, so emoji go out as their names rather than as
        // images.
        String con = editText.getText().toString();
        if (TextUtils.isEmpty(con)) {
            showToast("请输入内容");
            // On empty input the dialog stays open and no request is sent.
            return;
        }
        Map map = new HashMap();
        map.put("sign", "youxie");
        map.put("yewuId", businessID);
        map.put("appkey", appKey);
        map.put("qid", data.getQid());
        map.put("to_uid", uid);
        // The sender name is read from stored preferences, with "" as the default when no name has
        // been saved.
        map.put("full_name", sharedPre.getValue("name", ""));
        map.put("content", con);
        map.put("parentid", data.getUserId());
        presenter.postCommentData(map);
        // Dismissed right after the request is sent; postSuccess triggers the reload.
        bottomDialog.dismiss();

    }
}
