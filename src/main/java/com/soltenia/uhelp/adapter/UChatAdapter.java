package com.soltenia.uhelp.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatEdt;
import com.soltenia.uhelp.bean.ChatHomeListData;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.SendLockChat;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.sideslip.SlideSwapAction;
import com.soltenia.uhelp.util.ChatTimeUtil;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.SensitiveWordsUtils;
import com.ezreal.emojilibrary.EmojiUtils;
import com.google.gson.Gson;

import java.util.List;

public class UChatAdapter extends RecyclerView.Adapter<UChatAdapter.ViewHolder> {

    //列表中删除
    public interface DeletedItemListener {
        void deleted(int position);
    }

    private OnClickItemListener onClickItemListener; //item监听器
    List<ChatHomeListData> list;
    Context mContext;
    String businessID;
    String name;
    boolean isVisiable;
    List<ChatEdt> chatEdts;

    /**
     * 列表中删除
     */
    DeletedItemListener delectedItemListener;

    public void setVisiable(boolean isVisiable) {
        this.isVisiable = isVisiable;
        notifyDataSetChanged();
    }

    public UChatAdapter(List<ChatHomeListData> list, String businessID, String name, List<ChatEdt> chatEdts) {
        this.list = list;
        this.businessID = businessID;
        this.name = name;
        this.chatEdts = chatEdts;
    }

    //item点击监听
    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * 列表中删除
     */
    public void setDelectedItemListener(DeletedItemListener listener) {
        this.delectedItemListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uchat_fragment_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UChatAdapter.ViewHolder holder, final int position) {
        if (list.get(position).getId() == null) {
            return;
        }
        final ChatHomeListData chatHomeListData = list.get(position);
        GlideUtils.loadCircleImageView(chatHomeListData.getHeadimg() == null ? "" : chatHomeListData.getHeadimg(), holder.imageView);
        if (TextUtils.isEmpty(chatHomeListData.getRemarks())) {
            holder.nameView.setText(chatHomeListData.getName());
        } else {
            holder.nameView.setText(chatHomeListData.getRemarks());
        }
        holder.timeView.setText(ChatTimeUtil.setChatListTime(Long.valueOf(ChatTimeUtil.date2TimeStamp(chatHomeListData.getChattime(), "yyyy-MM-dd HH:mm:ss"))));
        if (chatHomeListData.getPlacement().equals("0")) {
            holder.zhidingImg.setBackgroundResource(R.mipmap.uchat_zd);
        } else if (!chatHomeListData.getPlacement().equals("xm")) {
            holder.zhidingImg.setBackgroundResource(R.mipmap.uchat_zd_s);
        }
        boolean isEdtContent = false;
        for (ChatEdt item : chatEdts) {
            if (item.getMsgId().equals(chatHomeListData.getId())) {
                if (!TextUtils.isEmpty(item.getContent())) {
                    holder.atView.setVisibility(View.VISIBLE);
                    holder.atView.setText("[草稿]");
                    holder.contentView.setText(item.getContent());
                    holder.isRead.setVisibility(View.GONE);
                    holder.chatNum.setVisibility(View.GONE);
                    holder.autherImageView.setVisibility(View.GONE);
                    holder.autherImg.setVisibility(View.GONE);
                    isEdtContent = true;
                    break;
                }
            }
        }
        if (!isEdtContent) {
            if (chatHomeListData.getChatnum() == null || Integer.valueOf(chatHomeListData.getChatnum()) == 0) {
                holder.isRead.setVisibility(View.GONE);
            } else {
                holder.isRead.setVisibility(View.VISIBLE);
            }
            if (chatHomeListData.getIs_mark() == 1) {
                holder.atView.setVisibility(View.VISIBLE);
                holder.atView.setText("[有人@我]");
            } else {
                holder.atView.setVisibility(View.GONE);
            }

            if (chatHomeListData.getL_type().equals("group")) {
                if (chatHomeListData.getChatnum() != null && Integer.valueOf(chatHomeListData.getChatnum()) > 1) {
                    holder.chatNum.setVisibility(View.VISIBLE);
                    holder.chatNum.setText("[" + chatHomeListData.getChatnum() + "]" + "条 ");
                } else {
                    holder.chatNum.setVisibility(View.GONE);
                }
            } else {
                holder.chatNum.setVisibility(View.GONE);
            }
            Gson gson = new Gson();
            ChatRecordData.DataObject object = gson.fromJson(chatHomeListData.getChatlast().getContent(), ChatRecordData.DataObject.class);
            if (object != null) {
                if (TextUtils.equals("txt", object.getType())) {
                    if (chatHomeListData.getChatlast().getDele_type().equals("2")) {
                        if (businessID.equals(chatHomeListData.getChatlast().getSend_yewu_id())) {
                            holder.contentView.setText("你撤回了一条消息");
                        } else {
                            if (TextUtils.equals("friend", chatHomeListData.getL_type())) {
                                holder.contentView.setText("“" + chatHomeListData.getName() + "”" + " 撤回了一条消息");
                            } else {
                                holder.contentView.setText("“" + chatHomeListData.getChatlast().getGroup_name() + "”" + " 撤回了一条消息");
                            }
                        }
                    } else {
                        SpannableString spannableString = EmojiUtils.text2Emoji(mContext, object.getCon(), holder.contentView.getTextSize());
                        if (chatHomeListData.getChatlast().getGroup_name() != null) {
                            if (chatHomeListData.getChatlast().getGroup_name().equals(name)) {
                                if (SensitiveWordsUtils.contains(spannableString.toString())) {
                                    holder.contentView.setText(SensitiveWordsUtils.replaceSensitiveWord(spannableString.toString(), '*'));
                                } else {
                                    holder.contentView.setText(spannableString);
                                }
                            } else {
                                SpannableString spanContent = EmojiUtils.text2Emoji(mContext, chatHomeListData.getChatlast().getGroup_name() + "：" + object.getCon(), holder.contentView.getTextSize());
                                if (SensitiveWordsUtils.contains(spanContent.toString())) {
                                    holder.contentView.setText(SensitiveWordsUtils.replaceSensitiveWord(spanContent.toString(), '*'));
                                } else {
                                    holder.contentView.setText(spanContent);
                                }
                            }
                        } else {
                            holder.contentView.setText(spannableString);
                        }
                    }
                } else if (TextUtils.equals("img", object.getType())) {
                    if (chatHomeListData.getChatlast().getDele_type().equals("2")) {
                        if (businessID.equals(chatHomeListData.getChatlast().getSend_yewu_id())) {
                            holder.contentView.setText("你撤回了一条消息");
                        } else {
                            if (TextUtils.equals("friend", chatHomeListData.getL_type())) {
                                holder.contentView.setText("“" + chatHomeListData.getName() + "”" + " 撤回了一条消息");
                            } else {
                                holder.contentView.setText("“" + chatHomeListData.getChatlast().getGroup_name() + "”" + " 撤回了一条消息");
                            }
                        }
                    } else {
                        if (chatHomeListData.getChatlast().getGroup_name() != null) {
                            if (chatHomeListData.getChatlast().getGroup_name().equals(name)) {
                                holder.contentView.setText("[图片]");
                            } else {
                                holder.contentView.setText(chatHomeListData.getChatlast().getGroup_name() + "：" + "[图片]");
                            }
                        } else {
                            holder.contentView.setText("[图片]");
                        }

                    }
                } else if (TextUtils.equals("voice", object.getType())) {
                    if (chatHomeListData.getChatlast().getDele_type().equals("2")) {
                        if (businessID.equals(chatHomeListData.getChatlast().getSend_yewu_id())) {
                            holder.contentView.setText("你撤回了一条消息");
                        } else {
                            if (TextUtils.equals("friend", chatHomeListData.getL_type())) {
                                holder.contentView.setText("“" + chatHomeListData.getName() + "”" + " 撤回了一条消息");
                            } else {
                                holder.contentView.setText("“" + chatHomeListData.getChatlast().getGroup_name() + "”" + " 撤回了一条消息");
                            }
                        }
                    } else {
                        if (chatHomeListData.getChatlast().getGroup_name() != null) {
                            if (chatHomeListData.getChatlast().getGroup_name().equals(name)) {
                                holder.contentView.setText("[语音]");
                            } else {
                                holder.contentView.setText(chatHomeListData.getChatlast().getGroup_name() + "：" + "[语音]");
                            }
                        } else {
                            holder.contentView.setText("[语音]");
                        }

                    }
                } else if (TextUtils.equals("video", object.getType())) {
                    if (chatHomeListData.getChatlast().getDele_type().equals("2")) {
                        if (businessID.equals(chatHomeListData.getChatlast().getSend_yewu_id())) {
                            holder.contentView.setText("你撤回了一条消息");
                        } else {
                            if (TextUtils.equals("friend", chatHomeListData.getL_type())) {
                                holder.contentView.setText("“" + chatHomeListData.getName() + "”" + " 撤回了一条消息");
                            } else {
                                holder.contentView.setText("“" + chatHomeListData.getChatlast().getGroup_name() + "”" + " 撤回了一条消息");
                            }
                        }
                    } else {
                        if (chatHomeListData.getChatlast().getGroup_name() != null) {
                            if (chatHomeListData.getChatlast().getGroup_name().equals(name)) {
                                holder.contentView.setText("[视频]");
                            } else {
                                holder.contentView.setText(chatHomeListData.getChatlast().getGroup_name() + "：" + "[视频]");
                            }
                        } else {
                            holder.contentView.setText("[视频]");
                        }

                    }
                } else if (TextUtils.equals("redpacket", object.getType())) {
                    holder.contentView.setText("[红包]");
                } else if (TextUtils.equals("lock", object.getType())) {
                    Gson gson1 = new Gson();
                    SendLockChat sendLockChat = gson1.fromJson(object.getCon(), SendLockChat.class);
                    if (sendLockChat.getResource_type() == null || sendLockChat.getResource_type().equals("1")) {
                        holder.contentView.setText("[下单订单]");
                    } else {
                        holder.contentView.setText("[锁价订单]");
                    }

                } else if (TextUtils.equals("doc", object.getType())) {
                    if (chatHomeListData.getChatlast().getDele_type().equals("2")) {
                        if (businessID.equals(chatHomeListData.getChatlast().getSend_yewu_id())) {
                            holder.contentView.setText("你撤回了一条消息");
                        } else {
                            if (TextUtils.equals("friend", chatHomeListData.getL_type())) {
                                holder.contentView.setText("“" + chatHomeListData.getName() + "”" + " 撤回了一条消息");
                            } else {
                                holder.contentView.setText("“" + chatHomeListData.getChatlast().getGroup_name() + "”" + " 撤回了一条消息");
                            }
                        }
                    } else {
                        if (chatHomeListData.getChatlast().getGroup_name() != null) {
                            if (chatHomeListData.getChatlast().getGroup_name().equals(name)) {
                                holder.contentView.setText("[文件]");
                            } else {
                                holder.contentView.setText(chatHomeListData.getChatlast().getGroup_name() + "：" + "[文件]");
                            }
                        } else {
                            holder.contentView.setText("[文件]");
                        }

                    }
                } else if (TextUtils.equals("join", object.getType())) {
                    if (chatHomeListData.getChatlast().getSend_yewu_id().equals(businessID)) {
                        String value = object.getInvitee().replace(name + "、", "");
                        holder.contentView.setText("你邀请" + value + "加入了群聊");
                    } else {
                        if (object.getInvitee().equals(object.getFrom())) {
                            holder.contentView.setText(object.getFrom() + "加入了群聊");
                        } else {
                            if (object.getInvitee().contains(name + "、")) {
                                String value = object.getInvitee().replace(object.getFrom() + "、", "");
                                value = value.replace(name + "、", "");
                                holder.contentView.setText(Html.fromHtml(object.getFrom() + "邀请" + value + "和你加入了群聊"));
                            } else {
                                String value = object.getInvitee().replace(object.getFrom() + "、", "");
                                holder.contentView.setText(object.getFrom() + "邀请" + value + "加入了群聊");
                            }
                        }
                    }
                } else {
                    if (chatHomeListData.getChatlast().getDele_type().equals("2")) {
                        if (businessID.equals(chatHomeListData.getChatlast().getSend_yewu_id())) {
                            holder.contentView.setText("你撤回了一条消息");
                        } else {
                            if (TextUtils.equals("friend", chatHomeListData.getL_type())) {
                                holder.contentView.setText("“" + chatHomeListData.getName() + "”" + " 撤回了一条消息");
                            } else {
                                holder.contentView.setText("“" + chatHomeListData.getChatlast().getGroup_name() + "”" + " 撤回了一条消息");
                            }
                        }
                    } else {
                        if (chatHomeListData.getChatlast().getGroup_name() != null) {
                            if (chatHomeListData.getChatlast().getGroup_name().equals(name)) {
                                holder.contentView.setText("[位置]");
                            } else {
                                holder.contentView.setText(chatHomeListData.getChatlast().getGroup_name() + "：" + "[位置]");
                            }
                        } else {
                            holder.contentView.setText("[位置]");
                        }

                    }
                }
            } else {
                holder.contentView.setText("");
            }

            if (chatHomeListData.getL_type().equals("group")) {
                holder.autherImageView.setVisibility(View.GONE);
                holder.autherImg.setVisibility(View.GONE);
            } else {
                holder.autherImg.setVisibility(View.VISIBLE);
                holder.autherImageView.setVisibility(View.VISIBLE);
                if (chatHomeListData.getCard_status().equals("1")) {
                    if (chatHomeListData.getVip_type().equals("2")) {
                        holder.autherImageView.setVisibility(View.GONE);
                        holder.autherImg.setImageResource(R.drawable.vip_logo);
                    } else {
                        holder.autherImageView.setVisibility(View.VISIBLE);
                        holder.autherImg.setImageResource(0);
                    }
                } else if (chatHomeListData.getCard_status().equals("0")) {
                    holder.autherImg.setImageResource(R.drawable.un_auther);
                    holder.autherImageView.setVisibility(View.GONE);
                } else if (chatHomeListData.getCard_status().equals("2")) {
                    holder.autherImg.setImageResource(R.drawable.auther_ing);
                    holder.autherImageView.setVisibility(View.GONE);
                } else {
                    holder.autherImageView.setVisibility(View.GONE);
                    holder.autherImg.setVisibility(View.GONE);
                }
            }
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        holder.zhidingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });

        /**
         * 列表中删除
         */
        holder.delTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delectedItemListener != null) {
                    delectedItemListener.deleted(holder.getAdapterPosition());
                }
            }
        });


        if (isVisiable) {
            holder.checkImg.setVisibility(View.VISIBLE);
            holder.checkImg.setSelected(chatHomeListData.isCheck());
        } else {
            holder.checkImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements SlideSwapAction {

        @BindView(R.id.uchat_item_layout)
        LinearLayout linearLayout;

        //用户头像
        @BindView(R.id.uchat_home_item_img)
        CircleImageView imageView;

        //用户名称
        @BindView(R.id.uchat_home_item_name)
        TextView nameView;

        //聊天内容
        @BindView(R.id.uchat_home_item_content)
        TextView contentView;

        //聊天 时间
        @BindView(R.id.uchat_home_item_time)
        TextView timeView;

        //聊天消息条数
        @BindView(R.id.uchat_home_num)
        TextView chatNum;

        //是否已读
        @BindView(R.id.chat_is_read)
        TextView isRead;

        //认证
        @BindView(R.id.uchat_home_renzheng)
        ImageView autherImageView;

        @BindView(R.id.auther_img)
        ImageView autherImg;

        @BindView(R.id.uchat_item)
        RelativeLayout slideItem;

        @BindView(R.id.uchat_del)
        TextView delTextView;

        @BindView(R.id.zhiding_textview)
        TextView zhidingImg;

        @BindView(R.id.uchat_at_textview)
        TextView atView;

        @BindView(R.id.uchat_check_img)
        ImageView checkImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @Override
        public float getActionWidth() {
            return dip2px(mContext, 90);
        }

        @Override
        public View ItemView() {
            return slideItem;
        }


    }


    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    public void removeDataByPosition(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
    }
}
