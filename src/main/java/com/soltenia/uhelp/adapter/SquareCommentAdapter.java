/*
 * Lists a post's comments, one TextView per row, each starting with the author's name styled as a
 * bold, non-underlined link that opens the /activity/InventorWebView route for that user.
 * Top-level comments (parentid "0") read "name :content" and go through emoji conversion; replies
 * read "name 回复 target :content" and make the target's name a second link. isVisialbe switches
 * between showing every comment and a collapsed mode, where getItemCount caps rows at four and the
 * fourth row becomes a "查看全部评论" label with a right arrow. Taps on a row's layout go to the
 * optional OnClickItemListener.
 */
package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RecommendData;
import com.ezreal.emojilibrary.EmojiUtils;

import java.util.List;

public class SquareCommentAdapter extends RecyclerView.Adapter<SquareCommentAdapter.ViewHolder> {
    private List<RecommendData.CommentsDetailBean> list;
    /**
     * Taken from the parent in onCreateViewHolder; onBindViewHolder and setRightTextImage both use
     * it, relying on RecyclerView creating a holder before it binds one.
     */
    private Context context;
    private boolean isVisialbe;//false 只显示前四条，true全部显示

    /**
     * The flag changes both getItemCount and the branch taken in onBindViewHolder, so the adapter
     * must be refreshed afterwards for the rows to match.
     */
    public void setVisialbe(boolean visialbe) {
        isVisialbe = visialbe;
    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public SquareCommentAdapter(List<RecommendData.CommentsDetailBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public SquareCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_item, parent, false);
        return new SquareCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareCommentAdapter.ViewHolder holder, final int position) {
        // A recycled holder may come from the collapsed fourth row, which carries the arrow
        // drawable; clearing it first keeps comment rows free of the arrow.
        holder.itemsContent.setCompoundDrawables(null, null, null, null);
        if (isVisialbe) {
            if (list.get(position).getParentid().equals("0")) {//判断是主评论，并且内容可以点击跳转
                // Built as full_name + " :" + content, so the name fills indices 0 to
                // full_name.length(), the exact range the link below covers.
                SpannableString spannableString = EmojiUtils.text2Emoji(context, list.get(position).getFull_name() + " :" + list.get(position).getContent(), holder.itemsContent.getTextSize());
                // updateDrawState replaces the default link look with no underline, fake bold and
                // colour #333333, so the name reads as bold text instead of a standard link;
                // tapping opens the author's page with their name as title, their uid as
                // receiveId, empty url and imgPath, is_salesman 0 and flag "share".
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setFakeBoldText(true);
                        ds.setColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance().build("/activity/InventorWebView")
                                .withString("title", list.get(position).getFull_name())
                                .withString("url", "")
                                .withString("receiveId", list.get(position).getUid())
                                .withInt("is_salesman", 0)
                                .withString("imgPath", "")
                                .withString("flag", "share")
                                .navigation();
                    }
                }, 0, list.get(position).getFull_name().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // LinkMovementMethod is what delivers touches to ClickableSpan; without it the
                // name would be styled but not clickable.
                holder.itemsContent.setMovementMethod(LinkMovementMethod.getInstance());
                holder.itemsContent.setText(spannableString);
            } else {
                // Unlike the top-level branch, reply text is not passed through emoji conversion.
                SpannableString spannableString2 = new SpannableString(list.get(position).getFull_name() + " 回复 " + list.get(position).getTo_uname() + " :" + list.get(position).getContent());
                spannableString2.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setFakeBoldText(true);
                        ds.setColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onClick(View widget) {
                        ARouter.getInstance().build("/activity/InventorWebView")
                                .withString("title", list.get(position).getFull_name())
                                .withString("url", "")
                                .withString("receiveId", list.get(position).getUid())
                                .withInt("is_salesman", 0)
                                .withString("imgPath", "")
                                .withString("flag", "share")
                                .navigation();
                    }
                }, 0, list.get(position).getFull_name().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                // The second link starts at full_name.length() + 4 because " 回复 " is four
                // characters; e.g. full_name "abc" and to_uname "xy" give "abc 回复 xy :...", with
                // the target span covering indices 7 to 9.
                spannableString2.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setFakeBoldText(true);
                        ds.setColor(Color.parseColor("#333333"));
                    }

                    @Override
                    public void onClick(View widget) {
                        // This link opens the reply target's page, passing to_uname and to_uid
                        // instead of the author's name and uid.
                        ARouter.getInstance().build("/activity/InventorWebView")
                                .withString("title", list.get(position).getTo_uname())
                                .withString("url", "")
                                .withString("receiveId", list.get(position).getTo_uid())
                                .withInt("is_salesman", 0)
                                .withString("imgPath", "")
                                .withString("flag", "share")
                                .navigation();
                    }
                }, list.get(position).getFull_name().length() + 4, list.get(position).getFull_name().length() + 4 + list.get(position).getTo_uname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.itemsContent.setMovementMethod(LinkMovementMethod.getInstance());
                holder.itemsContent.setText(spannableString2);
            }
        } else {
            // Collapsed mode shows at most four rows, so positions 0 to 2 show comments and
            // position 3, when present, shows the label; a list of exactly four comments therefore
            // shows three comments plus the label.
            if (position == 3) {//非全部显示时第四项显示为查看全部评论
                setRightTextImage(holder.itemsContent);
            } else {//显示前四条评论
                // Same rendering as the expanded branch, applied to the first three rows only.
                if (list.get(position).getParentid().equals("0")) {//判断是主评论，并且内容可以点击跳转
                    SpannableString spannableString = EmojiUtils.text2Emoji(context, list.get(position).getFull_name() + " :" + list.get(position).getContent(), holder.itemsContent.getTextSize());
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setFakeBoldText(true);
                            ds.setColor(Color.parseColor("#333333"));
                        }

                        @Override
                        public void onClick(View widget) {
                            ARouter.getInstance().build("/activity/InventorWebView")
                                    .withString("title", list.get(position).getFull_name())
                                    .withString("url", "")
                                    .withString("receiveId", list.get(position).getUid())

                                    .withInt("is_salesman", 0)
                                    .withString("imgPath", "")
                                    .withString("flag", "share")
                                    .navigation();
                        }
                    }, 0, list.get(position).getFull_name().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.itemsContent.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.itemsContent.setText(spannableString);
                } else {
                    SpannableString spannableString2 = new SpannableString(list.get(position).getFull_name() + " 回复 " + list.get(position).getTo_uname() + " :" + list.get(position).getContent());
                    spannableString2.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setFakeBoldText(true);
                            ds.setColor(Color.parseColor("#333333"));
                        }

                        @Override
                        public void onClick(View widget) {
                            ARouter.getInstance().build("/activity/InventorWebView")
                                    .withString("title", list.get(position).getFull_name())
                                    .withString("url", "")
                                    .withString("receiveId", list.get(position).getUid())
                                    .withInt("is_salesman", 0)
                                    .withString("imgPath", "")
                                    .withString("flag", "share")
                                    .navigation();
                        }
                    }, 0, list.get(position).getFull_name().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannableString2.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setFakeBoldText(true);
                            ds.setColor(Color.parseColor("#333333"));
                        }

                        @Override
                        public void onClick(View widget) {
                            ARouter.getInstance().build("/activity/InventorWebView")
                                    .withString("title", list.get(position).getTo_uname())
                                    .withString("url", "")
                                    .withString("receiveId", list.get(position).getTo_uid())
                                    .withInt("is_salesman", 0)
                                    .withString("imgPath", "")
                                    .withString("flag", "share")
                                    .navigation();
                        }
                    }, list.get(position).getFull_name().length() + 4, list.get(position).getFull_name().length() + 4 + list.get(position).getTo_uname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.itemsContent.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.itemsContent.setText(spannableString2);
                }
            }
        }
        // A fresh listener replaces the old one on every bind; it reads
        // holder.getAdapterPosition() at tap time, so the index reported follows the row's current
        // place.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables draws only what
     * the bounds allow, and a drawable with empty bounds would not appear.
     */
    private void setRightTextImage(TextView global) {
        Drawable rightDrawable = context.getResources().getDrawable(R.mipmap.register_jt_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        global.setCompoundDrawables(null, null, rightDrawable, null);
        global.setText("查看全部评论 ");
    }

    @Override
    public int getItemCount() {
        // Example: ten comments collapsed give 4 rows, ten expanded give 10, and three comments
        // give 3 rows in either mode.
        if (list.size() <= 4 || isVisialbe) {
            return list.size();
        }
        return 4;
    }

    /**
     * Its fields are package-private so ButterKnife's binding class can assign them; private
     * fields cannot be bound that way.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.items_comment_layout)
        LinearLayout layout;

        @BindView(R.id.items_comment_content)
        TextView itemsContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
