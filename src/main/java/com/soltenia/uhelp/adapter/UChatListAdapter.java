/*
 * Renders a chat conversation in a RecyclerView, where each ChatRecordData row carries a JSON
 * payload that Gson parses into a DataObject. getItemViewType picks one of the view-type constants
 * from three facts: the payload type, whether the row's fromid equals business, and whether
 * dele_type is "2". onCreateViewHolder inflates a layout for that type and wraps it in a
 * ButterKnife-bound holder. onBindViewHolder then dispatches on the holder class to fill text,
 * images, videos, maps, voice clips, files, red packets, order cards and join notices. Taps and
 * long presses are forwarded with the adapter position to a ChatItemClickListener. Voice playback
 * state is held in adapter fields so that only one clip animates at a time.
 */
package com.soltenia.uhelp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.bean.ChatRecordData;
import com.soltenia.uhelp.bean.SendLockChat;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.custom.LodingCircleView;
import com.soltenia.uhelp.custom.PlayVideoView;
import com.soltenia.uhelp.popupwindow.widget.ChatPromptViewManager;
import com.soltenia.uhelp.popupwindow.widget.Location;
import com.soltenia.uhelp.popupwindow.widget.PromptViewHelper;
import com.soltenia.uhelp.util.ChatTimeUtil;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.MLog;
import com.soltenia.uhelp.util.SensitiveWordsUtils;
import com.soltenia.uhelp.widgets.DensityUtil;
import com.ezreal.audiorecordbutton.AudioPlayManager;
import com.ezreal.emojilibrary.EmojiUtils;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives every forwarded click and long press. Each handler reads this field when the event
     * fires and checks it for null, so without a listener the taps do nothing, except voice
     * playback, which runs regardless.
     */
    private ChatItemClickListener chatItemClickListener;
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder. 1–5, 13, 16 and 18 are the
     * current user's rows, and 6–10, 14, 17 and 19 are the other side's. 11 and 12 are withdrawn
     * messages, and 15 is the group-join notice, which getItemViewType also returns as the bare
     * literal 15.
     */
    public final int SEND_TXT = 1;
    public final int SEND_IMG = 2;
    public final int SEND_VOICE = 3;
    public final int SEND_VIDEO = 4;
    public final int SEND_MAP = 5;
    public final int RECE_TXT = 6;
    public final int RECE_IMG = 7;
    public final int RECE_VOICE = 8;
    public final int RECE_VIDEO = 9;
    public final int RECE_MAP = 10;
    public final int CHEHUI_VIEW = 11;
    public final int CHEHUI_RECE_VIEW = 12;
    public final int SEND_FILE = 13;
    public final int RECE_FILE = 14;
    public final int JOIN_IN = 15;
    public final int SEND_RED  = 16;
    public final int RECE_RED = 17;
    public final int SEND_LOCK = 18;
    public final int RECE_LOCK = 19;//接收订单锁单
    /**
     * Assigned from the parent in onCreateViewHolder before any holder is constructed. The image
     * and video holders build their thumbnail ImageView from it, and binding reads resources and
     * converts dp through it, so it is null until the first holder has been created.
     */
    private Context mContext;
    /**
     * Hosts the long-press prompt popups built in onBindViewHolder and starts the link intents in
     * MyURLSpan.
     */
    private Activity mActivity;
    /**
     * Held by reference, not copied. getItemCount reads its size and the received-voice tap writes
     * status "1" into an element, so the caller and this adapter see the same list.
     */
    private List<ChatRecordData> chatList;
    /**
     * Id of the current user. A row whose fromid equals it is drawn on the sending side, and order
     * cards compare it with the shop user id to choose buyer or seller wording.
     */
    private String business;
    /**
     * Handed to MapView.onCreate every time a location row is bound.
     */
    private Bundle savedInstanceState;
    /**
     * Avatar URL used for every row the current user sent, regardless of the row's own head image.
     */
    private String rigthImgPath;
    /**
     * Avatar for received rows whose group_headimg is null, and the only avatar used on received
     * order cards.
     */
    private String leftImgPath;
    /**
     * Chooses between group unread counters and one-to-one read labels on sent rows. Together with
     * isName it controls nicknames on received rows, and it decides which name the withdrawal
     * notice shows.
     */
    private boolean isGroup;
    /**
     * Name shown in the received withdrawal notice when the chat is not a group.
     */
    private String titleName;
    /**
     * Group read counters are visible while this is at most 30 and hidden above that. It defaults
     * to 0 until setGroupId is called.
     */
    private int GroupId;

    private boolean isDebug = true;//是否显示群聊已读状态
    /**
     * The current user's display name; join notices search the invitee list for it and strip it
     * from the shown text.
     */
    private String name;
    /**
     * Together with isGroup, decides whether received rows show the sender's group nickname;
     * notifyName changes it and rebinds everything.
     */
    private boolean isName;
    /**
     * Animations of the sent and the received clip now playing. A new tap stops both before
     * starting its own, and the completion and error callbacks set the one they own back to null.
     */
    private AnimationDrawable palyVoice, leftpalyVoice;
    /**
     * Kept alongside the animations so the icon can be reset to its static frame when another clip
     * starts or stopPlayVoice runs.
     */
    private ImageView sendVoiceImg, receVoiceImg;//当前播放动画的图片

    /**
     * Handlers look the listener up at event time, so replacing it also affects rows that are
     * already bound.
     */
    public void setChatItemClickListener(ChatItemClickListener chatItemClickListener) {
        this.chatItemClickListener = chatItemClickListener;
    }

    /**
     * Stores its arguments as given. mContext is not set here but on the first onCreateViewHolder
     * call, so the adapter must be attached before anything reads it.
     */
    public UChatListAdapter(Activity mActivity, String titleName, List<ChatRecordData> chatList, String business, Bundle savedInstanceState, String leftImgPath, String rigthImgPath, boolean isGroup, boolean isName, String name) {
        this.mActivity = mActivity;
        this.titleName = titleName;
        this.chatList = chatList;
        this.business = business;
        this.savedInstanceState = savedInstanceState;
        this.leftImgPath = leftImgPath;
        this.rigthImgPath = rigthImgPath;
        this.isGroup = isGroup;
        this.isName = isName;
        this.name = name;
    }

    /**
     * Does not trigger a rebind; the new value only affects the visibility of read counters on
     * rows bound afterwards.
     */
    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    /**
     * A full notifyDataSetChanged is used because nickname visibility can change on every received
     * row at once.
     */
    public void notifyName(boolean isName) {
        this.isName = isName;
        notifyDataSetChanged();
    }

    //关闭播放音频
    public void stopPlayVoice() {
        // Only the animations and their icons are reset; AudioPlayManager is not called here. The
        // fields are not cleared afterwards, so repeated calls stop the same drawables again.
        if (palyVoice != null) {
            palyVoice.stop();
            sendVoiceImg.setImageResource(R.drawable.anim_voice_3_right);
        }
        if (leftpalyVoice != null) {
            leftpalyVoice.stop();
            receVoiceImg.setImageResource(R.drawable.anim_voice_3_left);
        }
    }

    /**
     * Each case inflates its layout without attaching it to the parent. Video types reuse the
     * image layouts and holders. Both withdrawn types share one layout but get different holders,
     * so only the received one has text bound to it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // This must run before any holder constructor: SendImgViewHolder and ReceImgViewHolder
        // create their thumbnail ImageView from mContext.
        mContext = viewGroup.getContext();
        switch (viewType) {
            case SEND_TXT://发送文字

                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_txt_layout, viewGroup, false);
                return new SendTexViewHolder(view);

            case SEND_IMG://发送图片
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_chat_img, viewGroup, false);
                return new SendImgViewHolder(view);
            case SEND_VOICE://发送语音
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_voice_layout, viewGroup, false);
                return new SendVoiceViewHolder(view);

            // Video uses the same holder class as images; onBindViewHolder tells them apart by the
            // payload type "video".
            case SEND_VIDEO://发送视频
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_chat_img, viewGroup, false);
                return new SendImgViewHolder(view);

            case SEND_MAP://发送位置
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_location_layout, viewGroup, false);
                return new SendLocationViewHolder(view);
            case RECE_TXT://接收文字
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_txt_layout, viewGroup, false);
                return new ReceTexViewHolder(view);

            case RECE_IMG://接收图片
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_chat_img, viewGroup, false);
                return new ReceImgViewHolder(view);

            case RECE_VOICE://接收语音
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_voice_layout, viewGroup, false);
                return new ReceVoiceViewHolder(view);

            case RECE_VIDEO://接收视频
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_chat_img, viewGroup, false);
                return new ReceImgViewHolder(view);

            case RECE_MAP://接收位置
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_location_layout, viewGroup, false);
                return new ReceLocationViewHolder(view);
            // CheHuiViewHolder has no branch in onBindViewHolder, so a withdrawn sent row shows
            // the layout exactly as inflated.
            case CHEHUI_VIEW://撤回控件发送
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.uchat_chehui_layout, viewGroup, false);
                return new CheHuiViewHolder(view);
            // Received withdrawn rows get ReceViewHolder, whose tvCh receives the withdrawer's
            // name in onBindViewHolder.
            case CHEHUI_RECE_VIEW:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.uchat_chehui_layout, viewGroup, false);
                return new ReceViewHolder(view);
            case SEND_FILE:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_file_item, viewGroup, false);
                return new SendFileViewHolder(view);
            case RECE_FILE:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_file_item, viewGroup, false);
                return new RendFileViewHolder(view);
            case JOIN_IN:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.uchat_join_layout, viewGroup, false);
                return new JoinViewHolder(view);
            case  SEND_RED:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_chat_red, viewGroup, false);
                return new SendRedViewHolder(view);
            case RECE_RED:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_chat_red, viewGroup, false);
                return new ReceRedViewHolder(view);
            case SEND_LOCK://锁单
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.send_chat_lock, viewGroup, false);
                return new SendLockViewHolder(view);
            case RECE_LOCK:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.rece_chat_lock, viewGroup, false);
                return new ReceLockViewHolder(view);
            // Reached for view type 0, which getItemViewType returns for payload types it does not
            // list. The join layout is inflated but wrapped in CheHuiViewHolder, so no bind branch
            // fills it.
            default:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.uchat_join_layout, viewGroup, false);
                return  new CheHuiViewHolder(view);

        }
    }

    /**
     * Parses the row's JSON again on each call and decides in order: sender side, payload type,
     * then dele_type. For example, a received "voice" row gives RECE_VOICE (8) unless dele_type is
     * "2", in which case it gives CHEHUI_RECE_VIEW (12).
     */
    @Override
    public int getItemViewType(int position) {
        Gson gson = new Gson();
        ChatRecordData.DataObject chatRecordData = gson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);
        // A row whose data is missing, unparseable into an object, or has no type is shown as a
        // join notice. The join bind branch returns early when the payload or its invitee is null.
        if (chatRecordData == null || chatRecordData.getType() == null) {
            return 15;
        }
        //自己的消息
        if (TextUtils.equals(business, chatList.get(position).getFromid())) {
            // For own rows, txt, img, video, location, voice and doc first test dele_type "2" and
            // become CHEHUI_VIEW. Red packets, join notices and order cards skip that test, so
            // they are never replaced by the withdrawn view.
            if (chatRecordData.getType().equals("txt")) {
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_VIEW;
                } else {
                    return SEND_TXT;
                }
            } else if (chatRecordData.getType().equals("img")) {//图片
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_VIEW;
                } else {
                    return SEND_IMG;
                }
            } else if (chatRecordData.getType().equals("redpacket")) {
                return  SEND_RED;
            } else if (chatRecordData.getType().equals("join")) {
                return JOIN_IN;
            }else if (chatRecordData.getType().equals("lock")){
                return SEND_LOCK;
            }else if (chatRecordData.getType().equals("video")) {
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_VIEW;
                }
                return SEND_VIDEO;
            } else if (chatRecordData.getType().equals("location")) {//发送位置
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_VIEW;
                }
                return SEND_MAP;
            } else if (chatRecordData.getType().equals("voice")) {//发送语音
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_VIEW;
                }
                return SEND_VOICE;
            } else if (chatRecordData.getType().equals("doc")) {//文件类
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_VIEW;
                }
                return SEND_FILE;
            }
        } else {
            //别人发的消息
            if (chatRecordData.getType().equals("txt")) {
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_RECE_VIEW;
                } else {
                    return RECE_TXT;
                }
            } else if (chatRecordData.getType().equals("img")) {//接收图片
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_RECE_VIEW;
                }
                return RECE_IMG;
            } else if (chatRecordData.getType().equals("video")) {//接收视频
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_RECE_VIEW;
                }
                return RECE_VIDEO;
            } else if (chatRecordData.getType().equals("redpacket")) {//收到红包
                return RECE_RED;
            } else if (chatRecordData.getType().equals("lock")){
                return RECE_LOCK;
            }
            else if (chatRecordData.getType().equals("location")) {//接收位置
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_RECE_VIEW;
                }
                return RECE_MAP;
            } else if (chatRecordData.getType().equals("voice")) {//接收语音
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_RECE_VIEW;
                }
                return RECE_VOICE;
            } else if (chatRecordData.getType().equals("doc")) {//文件类
                if (chatList.get(position).getDele_type().equals("2")) {
                    return CHEHUI_RECE_VIEW;
                }
                return RECE_FILE;
            } else if (chatRecordData.getType().equals("join")) {
                return 15;
            }
        }
        // Payload types that none of the branches name reach the base implementation, which
        // returns 0; onCreateViewHolder's default case handles that value.
        return super.getItemViewType(position);

    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * Parses the payload once, then branches on the holder class rather than the view type, so
     * video rows go through the image branches and CheHuiViewHolder rows match nothing. Listeners
     * capture this bind's payload, but most of them report holder.getAdapterPosition() when fired,
     * which tracks the row after insertions or removals.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A new PromptViewHelper per bind. Each branch that uses it sets the menu, attaches it to
        // one view and then registers the callback.
        final PromptViewHelper helper = new PromptViewHelper((Activity) mActivity);
        Gson gson = new Gson();
        // chatRecordData is null for an empty or unparseable payload. Only the join branch checks
        // for that; every other branch dereferences it directly.
        ChatRecordData.DataObject chatRecordData = gson.fromJson(chatList.get(position).getData(), ChatRecordData.DataObject.class);

        if (holder instanceof SendTexViewHolder) {
            SendTexViewHolder sendTexViewHolder = (SendTexViewHolder) holder;
            //自己的消息
            if (chatList.get(position).getIs_time() == 0) {
                // An is_time of 0 hides the timestamp header. Any other value shows getTime()
                // parsed as a long and formatted by ChatTimeUtil, so time must be a numeric string
                // whenever the header is shown.
                sendTexViewHolder.sendTimeView.setVisibility(View.GONE);
            } else {
                sendTexViewHolder.sendTimeView.setVisibility(View.VISIBLE);
                sendTexViewHolder.sendTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }
            // The sent avatar always comes from rigthImgPath, never from the row.
            GlideUtils.loadCircleImageView(rigthImgPath, sendTexViewHolder.sendImageView);
            // Turns emoji codes in con into image spans scaled to the bubble's text size. The
            // checks below test the plain-string form of this result.
            SpannableString spannableString = EmojiUtils.text2Emoji(mContext, chatRecordData.getCon(), sendTexViewHolder.sendTxt.getTextSize());
            //发送的文字
            if (spannableString.toString().contains("http")) {//判断是否有网页链接
                // Link case: the raw con is shown instead of the emoji spannable, so emoji codes
                // stay as text in messages containing "http". The text is made white, then setText
                // swaps any URLSpan the TextView holds for MyURLSpan.
                sendTexViewHolder.sendTxt.setText(chatRecordData.getCon());
                sendTexViewHolder.sendTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                setText(sendTexViewHolder.sendTxt);
            } else if (SensitiveWordsUtils.contains(spannableString.toString())){  //判断是否包含敏感词
                // Sensitive words are masked with '*' in the plain string, and the emoji spans of
                // the spannable are dropped with it.
                sendTexViewHolder.sendTxt.setText(SensitiveWordsUtils.replaceSensitiveWord(spannableString.toString(),'*'));
            } else {
                sendTexViewHolder.sendTxt.setText(spannableString);
            }
            //判断是否是群聊
            if (isGroup) {
                if (isDebug) {
                    if (GroupId <= 30) //超过30隐藏已读和未读
                        sendTexViewHolder.isRead.setVisibility(View.VISIBLE);
                    else
                        sendTexViewHolder.isRead.setVisibility(View.INVISIBLE);
                    // The unread count is compared as a string. "0" shows 全部已读 (all read); any
                    // other value is printed before 人未读, so "3" reads 3人未读 (3 people unread).
                    if (chatList.get(position).getUnread_count().equals("0")) {
                        sendTexViewHolder.isRead.setText("全部已读");
                    } else {
                        sendTexViewHolder.isRead.setText(chatList.get(position).getUnread_count() + "人未读");
                    }
                } else {
                    sendTexViewHolder.isRead.setVisibility(View.INVISIBLE);
                }
                // The tap handler is attached in group chats only; it forwards onItemChatRead with
                // the row's current adapter position.
                sendTexViewHolder.isRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatItemClickListener != null) {
                            chatItemClickListener.onItemChatRead(holder.getAdapterPosition());
                        }
                    }
                });
            } else {//单聊
                // In one-to-one chats, status "1" reads 已读 (read) and anything else, including
                // null, reads 未读 (unread). The label's visibility is not set in this branch.
                if (TextUtils.equals("1", chatList.get(position).getStatus())) {
                    sendTexViewHolder.isRead.setText("已读");
                } else {
                    sendTexViewHolder.isRead.setText("未读");
                }
            }

            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, Location.TOP_RIGHT, new String[]{"复制", "转发", "撤回"}));
            // The long-press menu on the text bubble lists copy, forward and withdraw. The index
            // chosen there goes to onItemChatWithdraw along with the position, and the listener
            // interprets it against this three-item order.
            helper.addPrompt(holder.itemView.findViewById(R.id.send_txt_view));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatWithdraw(holder.getAdapterPosition(), index);
                    }
                }
            });

        } else if (holder instanceof ReceTexViewHolder) {
            // Received text follows the sent branch, except that the avatar comes from
            // group_headimg when present, the sender's group nickname can be shown, and the menu
            // has no withdraw item.
            ReceTexViewHolder texViewHolder = (ReceTexViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                texViewHolder.receTimeView.setVisibility(View.GONE);
            } else {
                texViewHolder.receTimeView.setVisibility(View.VISIBLE);
                texViewHolder.receTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            // Only a null group_headimg falls back to leftImgPath; any non-null value is passed to
            // Glide as it is.
            GlideUtils.loadCircleImageView(chatList.get(position).getGroup_headimg() == null ? leftImgPath : chatList.get(position).getGroup_headimg(), texViewHolder.receImageView);
            SpannableString spannableString = EmojiUtils.text2Emoji(mContext, chatRecordData.getCon(), texViewHolder.receTxt.getTextSize());

            // A nickname is shown only when both isGroup and isName are true. Otherwise the view
            // is GONE, so it takes no space in one-to-one chats.
            if (isGroup && isName) {
                texViewHolder.receNikeName.setVisibility(View.VISIBLE);
                texViewHolder.receNikeName.setText(chatList.get(position).getGroup_name());
            } else {
                texViewHolder.receNikeName.setVisibility(View.GONE);
            }

            // Unlike the sent branch, the emoji spannable is set first; setText then rebuilds link
            // spans on whatever the TextView holds.
            if (spannableString.toString().contains("http")) {
                texViewHolder.receTxt.setText(spannableString);
                //创建一个 SpannableStringBuilder 对象
                setText(texViewHolder.receTxt);
            } else if (SensitiveWordsUtils.contains(spannableString.toString())){ //判断是否包含敏感词
                texViewHolder.receTxt.setText(SensitiveWordsUtils.replaceSensitiveWord(spannableString.toString(),'*'));
            } else {
                texViewHolder.receTxt.setText(spannableString);
            }
            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, new String[]{"复制", "转发"}));
            // The menu anchor is looked up by id on the item view, so the received text layout
            // must contain rece_txt_view.
            helper.addPrompt(holder.itemView.findViewById(R.id.rece_txt_view));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatWithdraw(holder.getAdapterPosition(), index);
                    }
                }
            });

            //点击对方头像事件
            texViewHolder.receImageView.setOnClickListener(new View.OnClickListener() {
                // Tapping the sender's avatar reports onItemHeadClick with the current adapter
                // position.
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemHeadClick(holder.getAdapterPosition());
                    }
                }
            });
            // Returning false leaves the long press unconsumed, so on release the framework also
            // performs the click and onItemHeadClick follows onItemChatHead.
            texViewHolder.receImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatHead(holder.getAdapterPosition());
                    }
                    return false;
                }
            });


        } else if (holder instanceof SendImgViewHolder) {
            // Handles both sent images and sent videos. The payload type chooses the video or
            // image path, and a tap on the image view reports onItemChatImage in both cases.
            SendImgViewHolder sendImgViewHolder = (SendImgViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                sendImgViewHolder.sendImgTimeView.setVisibility(View.GONE);
            } else {
                sendImgViewHolder.sendImgTimeView.setVisibility(View.VISIBLE);
                sendImgViewHolder.sendImgTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            GlideUtils.loadCircleImageView(rigthImgPath, sendImgViewHolder.sendCircle);
            sendImgViewHolder.sendImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatImage(view, holder.getAdapterPosition());
                    }
                }
            });

            // Width and height come from the payload in dp. A 0 falls back to 300×350 for video
            // and 200×250 for images before dip2px, so a video with width 0 and height 120 is
            // sized 300×120 dp.
            int width, height;
            //视频
            if (TextUtils.equals("video", chatRecordData.getType())) {
                // Video path: the player is sized first, then either a loading spinner is shown or
                // playback is configured.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sendImgViewHolder.sendPlayVideo.getLayoutParams();
                width = chatRecordData.getWidth() == 0 ? 300 : chatRecordData.getWidth();
                height = chatRecordData.getHeight() == 0 ? 350 : chatRecordData.getHeight();
                layoutParams.width = DensityUtil.dip2px(mContext, width);
                layoutParams.height = DensityUtil.dip2px(mContext, height);
                sendImgViewHolder.sendPlayVideo.setLayoutParams(layoutParams);

                // A con of "loading" shows the spinner and makes the player INVISIBLE rather than
                // GONE, so the player keeps its space and the row height does not jump when the
                // URL replaces it.
                if (chatRecordData.getCon().equals("loading")) {
                    sendImgViewHolder.lodingCircleView.setVisibility(View.VISIBLE);
                    sendImgViewHolder.sendPlayVideo.setVisibility(View.INVISIBLE);
                    sendImgViewHolder.lodingCircleView.startAnimAutomatic(true);
                } else {
                    sendImgViewHolder.lodingCircleView.setVisibility(View.GONE);
                    sendImgViewHolder.sendPlayVideo.setVisibility(View.VISIBLE);

                    // The thumbnail ImageView is a single instance per holder and may already sit
                    // inside the player from an earlier bind. An Android view can have only one
                    // parent, so it is detached before being given to the builder again.
                    if (sendImgViewHolder.imageView.getParent() != null) {
                        ViewGroup viewGroup = (ViewGroup) sendImgViewHolder.imageView.getParent();
                        viewGroup.removeView(sendImgViewHolder.imageView);
                    }
                    // A fixed header map is sent with the video request through setMapHeadData on
                    // every bind.
                    Map<String, String> header = new HashMap();
                    header.put("ee", "33");

                    // The builder is kept on the holder, so each bind overwrites its options
                    // before build applies them to sendPlayVideo. The play tag and position let
                    // GSYVideoManager know which row's player is the active one.
                    sendImgViewHolder.sendGsyVideo
                            .setIsTouchWiget(false)
                            .setThumbImageView(sendImgViewHolder.imageView)
                            .setUrl(chatRecordData.getCon())
                            .setVideoTitle(chatRecordData.getThumbImg())
                            .setCacheWithPlay(false)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setHideKey(true)
                            .setPlayTag("UChatSend")
                            .setMapHeadData(header)
                            .setShowFullAnimation(true)
                            .setReleaseWhenLossAudio(false)
                            .setNeedLockFull(false)
                            .setLooping(true)
                            .setNeedShowWifiTip(false)
                            .setPlayPosition(position)
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    // Playback starts muted unless the player is already
                                    // fullscreen.
                                    super.onPrepared(url, objects);
                                    //非全屏时静音播放
                                    if (!((SendImgViewHolder) holder).sendPlayVideo.isIfCurrentIsFullscreen()) {
                                        GSYVideoManager.instance().setNeedMute(true);
                                    }
                                }

                                @Override
                                public void onQuitSmallWidget(String url, Object... objects) {
                                    super.onQuitSmallWidget(url, objects);

                                }

                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    // Leaving fullscreen clears MyApplication.isFull and mutes
                                    // again, and entering sets it and unmutes, so sound is heard
                                    // only in fullscreen.
                                    MyApplication.isFull = false;
                                    GSYVideoManager.instance().setNeedMute(true);
                                }

                                @Override
                                public void onEnterFullscreen(String url, Object... objects) {
                                    super.onEnterFullscreen(url, objects);
                                    MyApplication.isFull = true;
                                    //设置是否静音播放
                                    GSYVideoManager.instance().setNeedMute(false);
                                }

                            }).build(sendImgViewHolder.sendPlayVideo);
                    // These setters are applied directly to the built player. After them, only the
                    // row currently at adapter position 0 starts playing by itself.
                    sendImgViewHolder.sendPlayVideo.setReleaseWhenLossAudio(false);
                    sendImgViewHolder.sendPlayVideo.setShowFullAnimation(true);
                    sendImgViewHolder.sendPlayVideo.setNeedShowWifiTip(false);
                    //自动播放
                    if (holder.getAdapterPosition() == 0)
                        sendImgViewHolder.sendPlayVideo.startPlayLogic();
                }

                // The video thumbnail is loaded with rounded corners from dip2pxImg(5) and
                // center-cropped. This also happens in the loading state, although only the
                // non-loading path attaches the thumbnail to the player.
                GlideUtils.loadRoundImage(chatRecordData.getThumbImg(), sendImgViewHolder.imageView, DensityUtil.dip2pxImg(mContext, 5));
                sendImgViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                //图片
                sendImgViewHolder.sendPlayVideo.setVisibility(View.GONE);
                // Image path: the player is hidden with GONE, and the bubble's ImageView is sized
                // from the payload.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sendImgViewHolder.sendImg.getLayoutParams();
                width = chatRecordData.getWidth() == 0 ? 200 : chatRecordData.getWidth();
                height = chatRecordData.getHeight() == 0 ? 250 : chatRecordData.getHeight();
                layoutParams.width = DensityUtil.dip2px(mContext, width);
                layoutParams.height = DensityUtil.dip2px(mContext, height);
                sendImgViewHolder.sendImg.setLayoutParams(layoutParams);
                // A con ending in ".gif" clears the bubble background and is loaded as an animated
                // GIF. Other images use the raw payload width: under 100 crops, so 80 or even the
                // fallback case 0 gives CENTER_CROP, while 100 and above stretch with FIT_XY.
                if (chatRecordData != null && chatRecordData.getCon().endsWith(".gif")) {
                    sendImgViewHolder.sendImg.setBackgroundResource(0);
                    GlideUtils.loadGif(chatRecordData.getCon(), sendImgViewHolder.sendImg);
                } else {
                    if (chatRecordData.getWidth() < 100) {
                        sendImgViewHolder.sendImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        sendImgViewHolder.sendImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    GlideUtils.loadRoundImage(chatRecordData.getCon(), sendImgViewHolder.sendImg, DensityUtil.dip2pxImg(mContext, 2));
                }

            }
            //判断是否是群聊
            if (isGroup) {

                // Same read-label rules as sent text: the label is visible while GroupId is at
                // most 30 and shows 全部已读 for an unread count of "0".
                if (isDebug) {
                    if (GroupId <= 30)
                        sendImgViewHolder.imgIsRead.setVisibility(View.VISIBLE);
                    else
                        sendImgViewHolder.imgIsRead.setVisibility(View.INVISIBLE);
                    if (chatList.get(position).getUnread_count().equals("0")) {
                        sendImgViewHolder.imgIsRead.setText("全部已读");
                    } else {
                        sendImgViewHolder.imgIsRead.setText(chatList.get(position).getUnread_count() + "人未读");
                    }
                } else {
                    sendImgViewHolder.imgIsRead.setVisibility(View.INVISIBLE);
                }
                sendImgViewHolder.imgIsRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatItemClickListener != null) {
                            chatItemClickListener.onItemChatRead(holder.getAdapterPosition());
                        }
                    }
                });
            } else {//单聊
                // One-to-one read state for images comes from status "1", the same as for text.
                if (TextUtils.equals("1", chatList.get(position).getStatus())) {
                    sendImgViewHolder.imgIsRead.setText("已读");
                } else {
                    sendImgViewHolder.imgIsRead.setText("未读");
                }
            }

            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, Location.TOP_RIGHT, new String[]{"转发", "撤回"}));
            // Images and videos offer only forward and withdraw, and the index goes to
            // onItemChatWithdrawImg. The listener therefore sees indexes of this two-item menu,
            // not of the three-item text menu.
            helper.addPrompt(holder.itemView.findViewById(R.id.send_chat_img_id));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatWithdrawImg(holder.getAdapterPosition(), index);
                    }
                }
            });

        } else if (holder instanceof ReceImgViewHolder) {
            // Received images and videos use the sizing rules of the sent side, plus the group
            // nickname, the sender's avatar and a forward-only menu.
            ReceImgViewHolder imgViewHolder = (ReceImgViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                imgViewHolder.receImgTimeView.setVisibility(View.GONE);
            } else {
                imgViewHolder.receImgTimeView.setVisibility(View.VISIBLE);
                imgViewHolder.receImgTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            if (isGroup && isName) {
                imgViewHolder.nikeName.setVisibility(View.VISIBLE);
                imgViewHolder.nikeName.setText(chatList.get(position).getGroup_name());
            } else {
                imgViewHolder.nikeName.setVisibility(View.GONE);
            }

            // The avatar falls back to leftImgPath only when the row's group_headimg is null.
            String imgUrl = chatList.get(position).getGroup_headimg() == null ? leftImgPath : chatList.get(position).getGroup_headimg();
            GlideUtils.loadCircleImageView(imgUrl, imgViewHolder.receCircle);

            //点击图片事件
            imgViewHolder.receImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatImage(view, holder.getAdapterPosition());
                    }
                }
            });

            RelativeLayout.LayoutParams layoutParams;
            int width, height;


            // Received video has no "loading" state, so the player is configured on every bind.
            if (TextUtils.equals("video", chatRecordData.getType())) {
                layoutParams = (RelativeLayout.LayoutParams) imgViewHolder.recePlayVideo.getLayoutParams();
                width = chatRecordData.getWidth() == 0 ? 300 : chatRecordData.getWidth();
                height = chatRecordData.getHeight() == 0 ? 350 : chatRecordData.getHeight();

                layoutParams.width = DensityUtil.dip2px(mContext, width);
                layoutParams.height = DensityUtil.dip2px(mContext, height);
                imgViewHolder.recePlayVideo.setLayoutParams(layoutParams);

                // The corner radius here comes from DensityUtil.dip2px, whereas the sent side uses
                // dip2pxImg.
                GlideUtils.loadRoundImage(chatRecordData.getThumbImg(), imgViewHolder.imageView, DensityUtil.dip2px(mContext, 5));
                imgViewHolder.recePlayVideo.setVisibility(View.VISIBLE);
                imgViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The holder's thumbnail is detached from its previous parent before it is reused,
                // because a view can belong to only one parent.
                if (imgViewHolder.imageView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) imgViewHolder.imageView.getParent();
                    viewGroup.removeView(imgViewHolder.imageView);
                }
                Map<String, String> header = new HashMap();
                header.put("ee", "33");

                // The play tag "UChat" differs from the sent side's "UChatSend", so
                // GSYVideoManager can distinguish sent and received players at the same position.
                imgViewHolder.receGsyVideo
                        .setIsTouchWiget(false)
                        .setThumbImageView(imgViewHolder.imageView)
                        .setUrl(chatRecordData.getCon())
                        .setVideoTitle(chatRecordData.getThumbImg())
                        .setCacheWithPlay(false)
                        .setRotateViewAuto(false)
                        .setLockLand(false)
                        .setHideKey(true)
                        .setPlayTag("UChat")
                        .setMapHeadData(header)
                        .setShowFullAnimation(true)
                        .setReleaseWhenLossAudio(false)
                        .setNeedLockFull(false)
                        .setLooping(true)
                        .setNeedShowWifiTip(false)
                        .setPlayPosition(position)
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                //非全屏时静音播放
                                if (!((ReceImgViewHolder) holder).recePlayVideo.isIfCurrentIsFullscreen()) {
                                    GSYVideoManager.instance().setNeedMute(true);
                                }
                            }

                            @Override
                            public void onQuitSmallWidget(String url, Object... objects) {
                                super.onQuitSmallWidget(url, objects);
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                MyApplication.isFull = false;
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                MyApplication.isFull = true;
                                //设置是否静音播放
                                GSYVideoManager.instance().setNeedMute(false);
                            }
                        }).build(imgViewHolder.recePlayVideo);
                imgViewHolder.receGsyVideo.setReleaseWhenLossAudio(false);
                imgViewHolder.recePlayVideo.setShowFullAnimation(true);
                imgViewHolder.receGsyVideo.setNeedShowWifiTip(false);
                //自动播放
                if (holder.getAdapterPosition() == 0)
                imgViewHolder.recePlayVideo.startPlayLogic();
            } else {


                layoutParams = (RelativeLayout.LayoutParams) imgViewHolder.receImg.getLayoutParams();
                width = chatRecordData.getWidth() == 0 ? 200 : chatRecordData.getWidth();
                height = chatRecordData.getHeight() == 0 ? 250 : chatRecordData.getHeight();

                layoutParams.width = DensityUtil.dip2px(mContext, width);
                layoutParams.height = DensityUtil.dip2px(mContext, height);
                imgViewHolder.receImg.setLayoutParams(layoutParams);
                if (chatRecordData.getCon().endsWith(".gif")) {//如果是gif图片
                    imgViewHolder.receImg.setBackgroundResource(0);
                    GlideUtils.loadGif(chatRecordData.getCon(), imgViewHolder.receImg);
                } else {

                    // Received images crop below a payload width of 110 rather than 100. For
                    // example, 105 gives CENTER_CROP, and 110 or more gives FIT_XY.
                    if (chatRecordData.getWidth() < 110) {
                        imgViewHolder.receImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        imgViewHolder.receImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // When the payload has cons, that value is loaded in preference to con.
                    GlideUtils.loadRoundImage(chatRecordData.getCons()==null ? chatRecordData.getCon():chatRecordData.getCons(), imgViewHolder.receImg, DensityUtil.dip2px(mContext, 2));
                }
                imgViewHolder.recePlayVideo.setVisibility(View.GONE);
            }


            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, new String[]{"转发"}));
            // The menu has one item, and its callback ignores the index, always reporting
            // onItemChatZF.
            helper.addPrompt(holder.itemView.findViewById(R.id.rece_chat_img_id));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatZF(holder.getAdapterPosition());
                    }
                }
            });
            //长按对方头像事件
            imgViewHolder.receCircle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatHead(holder.getAdapterPosition());
                    }
                    return false;
                }
            });
            //点击对方头像事件
            imgViewHolder.receCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemHeadClick(holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof JoinViewHolder) {    //加入群聊提示

            // A join notice needs a payload with an invitee. Without one the branch returns before
            // touching the views, so they keep their inflated or previously bound text.
            if (chatRecordData == null ||chatRecordData.getInvitee() == null) {
                return;
            }
            JoinViewHolder joinViewHolder = (JoinViewHolder) holder;
            // Join notices always show their time, with no is_time check.
            joinViewHolder.joinTime.setText(ChatTimeUtil.setChatTime(Long.valueOf(chatList.get(position).getTime())));

            // Four wordings exist: the current user invited people, someone joined alone (invitee
            // equals from), the current user is among the invitees, or someone invited others.
            // Every inserted name is HTML-escaped before being wrapped in the blue font tag that
            // Html.fromHtml renders.
            if (chatList.get(position).getFromid().equals(business)) {//自己邀请
                // For example, with name "A" and invitee "A、B", removing "A、" leaves "B", giving
                // 你邀请“B”加入了群聊 (you invited “B” to join the group).
                joinViewHolder.joinView.setText(Html.fromHtml("你邀请<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getInvitee().replace(name+"、","")) + "”</font>加入了群聊"));
            } else if (chatRecordData.getInvitee().equals(chatRecordData.getFrom())) {//申请加入
                joinViewHolder.joinView.setText(Html.fromHtml("<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getFrom()) + "”</font>加入了群聊"));
            } else if (chatRecordData.getInvitee().contains(name)) {//邀请自己
                // With "name、" present, both "from、" and "name、" are removed. For example, from
                // "C", name "A" and invitee "A、B" become “C”邀请“B”和你加入了群聊 (C invited B and you).
                if (chatRecordData.getInvitee().contains(name+"、")) {
                    joinViewHolder.joinView.setText(Html.fromHtml("<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getFrom()) + "”</font>邀请<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getInvitee().replace(chatRecordData.getFrom() +"、","").replace(name+"、","")) + "”</font>和你加入了群聊"));
                }else if (chatRecordData.getInvitee().contains("、")){
                    joinViewHolder.joinView.setText(Html.fromHtml("<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getFrom()) + "”</font>邀请<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getInvitee().replace(chatRecordData.getFrom() +"、","").replace(name,"")) + "”</font>和你加入了群聊"));
                }else {
                    joinViewHolder.joinView.setText(Html.fromHtml("<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getFrom()) + "”</font>邀请你加入了群聊"));
                }
            } else {//邀请第三方
                // Third-party invitations only remove the inviter's own "from、" entry from the
                // shown list.
                joinViewHolder.joinView.setText(Html.fromHtml("<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getFrom()) + "”</font>邀请<font color=\"#4B8FFF\">“" + TextUtils.htmlEncode(chatRecordData.getInvitee().replace(chatRecordData.getFrom()+"、","")) + "”</font>加入了群聊"));
            }
        }else if (holder instanceof SendRedViewHolder){

            // Sent red packets show the payload title and report taps on the bubble layout through
            // onItemOpenRedClick.
            final SendRedViewHolder sendRedViewHolder = (SendRedViewHolder) holder;
            if (chatList.get(position).getIs_time() == 0) {
                sendRedViewHolder.timeView.setVisibility(View.GONE);
            } else {
                sendRedViewHolder.timeView.setVisibility(View.VISIBLE);
                sendRedViewHolder.timeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            GlideUtils.loadCircleImageView(rigthImgPath, sendRedViewHolder.sendCircle);

            sendRedViewHolder.mTextView.setText(chatRecordData.getTitle());

            sendRedViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null){
                        chatItemClickListener.onItemOpenRedClick(holder.getAdapterPosition());
                    }
                }
            });

            // An is_receive of 2 switches the logo and background to the "on" drawables; any other
            // value uses "off". Both are set on every bind, so a recycled holder never keeps the
            // previous row's state.
            if (chatList.get(position).getIs_receive() == 2) {
                sendRedViewHolder.imageView.setImageResource(R.drawable.red_logo_on);
                sendRedViewHolder.linearLayout.setBackgroundResource(R.drawable.red_chat_on);
            } else {
                sendRedViewHolder.imageView.setImageResource(R.drawable.red_logo_off);
                sendRedViewHolder.linearLayout.setBackgroundResource(R.drawable.red_chat_off);
            }

        } else if (holder instanceof ReceRedViewHolder){

            // Same as the sent red packet, except that the avatar follows group_headimg with
            // leftImgPath as the fallback.
            final ReceRedViewHolder receRedViewHolder = (ReceRedViewHolder)holder;
            if (chatList.get(position).getIs_time() == 0) {
                receRedViewHolder.timeView.setVisibility(View.GONE);
            } else {
                receRedViewHolder.timeView.setVisibility(View.VISIBLE);
                receRedViewHolder.timeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            String imgUrl = chatList.get(position).getGroup_headimg() == null ? leftImgPath : chatList.get(position).getGroup_headimg();
            GlideUtils.loadCircleImageView(imgUrl, receRedViewHolder.sendCircle);

            receRedViewHolder.mTextView.setText(chatRecordData.getTitle());

            receRedViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemOpenRedClick(holder.getAdapterPosition());
                    }
                }
            });


            if (chatList.get(position).getIs_receive() == 2) {
                receRedViewHolder.imageView.setImageResource(R.drawable.red_logo_on);
                receRedViewHolder.linearLayout.setBackgroundResource(R.drawable.red_chat_on);
            } else {
                receRedViewHolder.imageView.setImageResource(R.drawable.red_logo_off);
                receRedViewHolder.linearLayout.setBackgroundResource(R.drawable.red_chat_off);
            }

        } else if (holder instanceof SendLockViewHolder) {
            // Order card: con holds a second JSON document parsed into SendLockChat. Unlike most
            // rows, its time is always shown.
            SendLockViewHolder sendLockViewHolder = (SendLockViewHolder) holder;
            sendLockViewHolder.sendChatLockTime.setText(ChatTimeUtil.setChatTime(Long.valueOf(chatList.get(position).getTime())));
            GlideUtils.loadCircleImageView(rigthImgPath, sendLockViewHolder.sendChatLockImg);
            MLog.i("lock:" + chatRecordData.getCon());
            SendLockChat sendLockChat = new Gson().fromJson(chatRecordData.getCon(), SendLockChat.class);

            // A resource_type of null or "1" gives 订单 (order); anything else gives 锁价 (price
            // lock). That word ends each status line, e.g. type "3" with resource "2" reads 已完成锁价.
            String str = "订单";
            if(sendLockChat.getResource_type() ==null ){
                str = "订单";
            }else{//1是订单 其他是锁价
                if(sendLockChat.getResource_type().equals("1")){
                    str = "订单";
                }else{
                    str = "锁价";
                }
            }
            // Types "1" and "2" wait for the other party: when the current user is the shop user
            // the text waits for the buyer (买家), otherwise for the seller (卖家). Type "3" reads
            // completed (已完成), and any other type reads cancelled (已取消).
            if (sendLockChat.getType().equals("1") || sendLockChat.getType().equals("2")) {
                if (TextUtils.equals(business, sendLockChat.getShop_user_id())) {
                    sendLockViewHolder.sendChatLockState.setText("等待买家确认" + str);
                } else {
                    sendLockViewHolder.sendChatLockState.setText("等待卖家确认" + str);
                }
            } else if (sendLockChat.getType().equals("3")) {//成功了
                sendLockViewHolder.sendChatLockState.setText("已完成"+str);
            } else {
                sendLockViewHolder.sendChatLockState.setText("已取消"+str);
            }
            sendLockViewHolder.sendChatLockShop.setText(sendLockChat.getProduct_name());
            sendLockViewHolder.sendChatLockPrice.setText("￥" + sendLockChat.getTotal_price());
            sendLockViewHolder.sendChatLockName.setText("姓名：" + sendLockChat.getName());
            sendLockViewHolder.sendChatLockPhone.setText("电话：" + sendLockChat.getPhone());
            // An is_auth of "1" shows the buyer as real-name verified on the platform; any other
            // value shows not verified.
            sendLockViewHolder.sendChatLockAuther.setText(sendLockChat.getIs_auth().equals("1") ? "买家已在平台实名认证" : "买家未在平台实名认证");

            // Tapping anywhere on the card passes the raw con JSON, the total price and the
            // resource type to onItemLockClick; the objects used are the ones parsed in this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemLockClick(holder.getAdapterPosition(), chatRecordData.getCon(),sendLockChat.getTotal_price(),sendLockChat.getResource_type());
                    }
                }
            });

        }  else if (holder instanceof ReceLockViewHolder) {
            // Received order card: the resource word and the verification text follow the same
            // rules as the sent card, but the status wording differs.
            Gson gson1 = new Gson();
            SendLockChat sendLockChat = gson1.fromJson(chatRecordData.getCon(), SendLockChat.class);
            String str = "订单";
            if(sendLockChat.getResource_type() ==null ){
                str = "订单";
            }else{
                if(sendLockChat.getResource_type().equals("1")){
                    str = "订单";
                }else{
                    str = "锁价";
                }
            }
            ReceLockViewHolder receLockViewHolder = (ReceLockViewHolder) holder;
            receLockViewHolder.receChatLockTime.setText(ChatTimeUtil.setChatTime(Long.valueOf(chatList.get(position).getTime())));
            // The avatar here is always leftImgPath, even in groups; group_headimg is not
            // consulted.
            GlideUtils.loadCircleImageView(leftImgPath, receLockViewHolder.receChatLockImg);
            // Type "1" asks to view the buyer's details. Type "2" says the buyer changed them when
            // the current user is the shop user and the seller otherwise. "3" reads completed, and
            // anything else cancelled.
            if (sendLockChat.getType().equals("1")) {
                receLockViewHolder.receChatLockState.setText("请查看买家"+str+"信息");
            } else if (sendLockChat.getType().equals("2")) {
                if (TextUtils.equals(business,sendLockChat.getShop_user_id())) {
                    receLockViewHolder.receChatLockState.setText("买家已修改"+str+"信息");
                } else {
                    receLockViewHolder.receChatLockState.setText("卖家已修改"+str+"信息");
                }
            } else if (sendLockChat.getType().equals("3")){
                receLockViewHolder.receChatLockState.setText("已完成"+str);
            }else {
                receLockViewHolder.receChatLockState.setText("已取消"+str);
            }

            receLockViewHolder.receChatLockName.setText("姓名：" + sendLockChat.getName());
            receLockViewHolder.receChatLockPhone.setText("电话：" + sendLockChat.getPhone());
            receLockViewHolder.receChatLockPrice.setText("￥" + sendLockChat.getTotal_price());
            receLockViewHolder.receChatLockShop.setText(sendLockChat.getProduct_name());
            receLockViewHolder.receChatLockAuther.setText(sendLockChat.getIs_auth().equals("1") ? "买家已在平台实名认证" : "买家未在平台实名认证");
            //点击头像事件
            receLockViewHolder.receChatLockImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemHeadClick(holder.getAdapterPosition());
                    }
                }
            });
            // The card tap reports onItemLockClick with the same arguments as the sent card.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemLockClick(holder.getAdapterPosition(), chatRecordData.getCon(),sendLockChat.getTotal_price(),sendLockChat.getResource_type());
                    }
                }
            });

        } else if (holder instanceof SendLocationViewHolder) {
            // Location bubble: con is the address text, a map is centred on the payload
            // coordinates with one marker, and a button reports onItemChatLocation.
            SendLocationViewHolder sendLocationViewHolder = (SendLocationViewHolder) holder;
            if (chatList.get(position).getIs_time() == 0) {
                sendLocationViewHolder.sendLocationTimeView.setVisibility(View.GONE);
            } else {
                sendLocationViewHolder.sendLocationTimeView.setVisibility(View.VISIBLE);
                sendLocationViewHolder.sendLocationTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            //自己的消息
            sendLocationViewHolder.sendAddress.setText(chatRecordData.getCon());
            GlideUtils.loadCircleImageView(rigthImgPath, sendLocationViewHolder.circleImageView);

            // The AMap is fetched from the MapView on the first bind and cached on the holder for
            // later binds.
            if (sendLocationViewHolder.sendAMap == null) {
                sendLocationViewHolder.sendAMap = sendLocationViewHolder.sendMapView.getMap();
            }
            // MapView.onCreate runs on every bind with the adapter's saved bundle.
            sendLocationViewHolder.sendMapView.onCreate(savedInstanceState);
            //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
            sendLocationViewHolder.sendAMap.setMapType(AMap.MAP_TYPE_NORMAL);

            //禁用缩放按钮
            sendLocationViewHolder.sendAMap.getUiSettings().setZoomControlsEnabled(false);
            // lat and lng are strings in the payload parsed with Double.parseDouble; a non-numeric
            // value throws NumberFormatException here. The camera moves to zoom 15.
            LatLng latLng = new LatLng(Double.parseDouble(chatRecordData.getLat()), Double.parseDouble(chatRecordData.getLng()));
            sendLocationViewHolder.sendAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            // clear() removes any marker drawn for another row on this recycled map before the
            // single marker for this row is added.
            sendLocationViewHolder.sendAMap.clear();
            //添加位置标记
            sendLocationViewHolder.sendAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title("")
                    .snippet("")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.chat_item_location))));

            // Tapping the button reports onItemChatLocation with the button as the view.
            sendLocationViewHolder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatLocation(view, holder.getAdapterPosition());
                    }
                }
            });
            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, Location.TOP_RIGHT, new String[]{"复制", "转发", "撤回"}));
            // The menu is anchored on the button and lists copy, forward and withdraw; the index
            // goes to onItemChatWithdraw, as for text.
            helper.addPrompt(holder.itemView.findViewById(R.id.send_location_btn));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatWithdraw(holder.getAdapterPosition(), index);
                    }
                }
            });
            //群聊
            if (isGroup) {

                // Same group read rules as the other sent rows: visible while GroupId is at most
                // 30, with 全部已读 for a count of "0".
                if (isDebug) {
                    if (GroupId <= 30)
                        sendLocationViewHolder.isReadLocation.setVisibility(View.VISIBLE);
                    else
                        sendLocationViewHolder.isReadLocation.setVisibility(View.INVISIBLE);
                    if (chatList.get(position).getUnread_count().equals("0")) {
                        sendLocationViewHolder.isReadLocation.setText("全部已读");
                    } else {
                        sendLocationViewHolder.isReadLocation.setText(chatList.get(position).getUnread_count() + "人未读");
                    }
                } else {
                    sendLocationViewHolder.isReadLocation.setVisibility(View.INVISIBLE);
                }
                sendLocationViewHolder.isReadLocation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatItemClickListener != null) {
                            chatItemClickListener.onItemChatRead(holder.getAdapterPosition());
                        }
                    }
                });
            } else {//单聊
                if (TextUtils.equals("1", chatList.get(position).getStatus())) {
                    sendLocationViewHolder.isReadLocation.setText("已读");
                } else {
                    sendLocationViewHolder.isReadLocation.setText("未读");
                }
            }


        } else if (holder instanceof ReceLocationViewHolder) {
            // Received location also turns traffic off, and both the card and the button report
            // onItemChatLocation.
            ReceLocationViewHolder locationViewHolder = (ReceLocationViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                locationViewHolder.receLocationTimeView.setVisibility(View.GONE);
            } else {
                locationViewHolder.receLocationTimeView.setVisibility(View.VISIBLE);
                locationViewHolder.receLocationTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            if (isGroup && isName) {
                locationViewHolder.nikeName.setVisibility(View.VISIBLE);
                locationViewHolder.nikeName.setText(chatList.get(position).getGroup_name());
            } else {
                locationViewHolder.nikeName.setVisibility(View.GONE);
            }


            //对方的消息
            locationViewHolder.receAddress.setText(chatRecordData.getCon());
            // The avatar falls back to leftImgPath when the row's group_headimg is null.
            String imgUrl = chatList.get(position).getGroup_headimg() == null ? leftImgPath : chatList.get(position).getGroup_headimg();
            GlideUtils.loadCircleImageView(imgUrl, locationViewHolder.receCircle);
            // As on the sent side, the AMap is cached on the first bind and the map is cleared
            // before the marker is added.
            if (locationViewHolder.receAMap == null) {
                locationViewHolder.receAMap = locationViewHolder.receMapView.getMap();
            }
            locationViewHolder.receMapView.onCreate(savedInstanceState);
            //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLITE,MAP_TYPE_NIGHT
            locationViewHolder.receAMap.setMapType(AMap.MAP_TYPE_NORMAL);
            //关闭实时交通状况
            locationViewHolder.receAMap.setTrafficEnabled(false);
            //禁用缩放按钮
            locationViewHolder.receAMap.getUiSettings().setZoomControlsEnabled(false);

            LatLng latLng = new LatLng(Double.parseDouble(chatRecordData.getLat()), Double.parseDouble(chatRecordData.getLng()));
            locationViewHolder.receAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            locationViewHolder.receAMap.clear();
            //添加位置标记
            locationViewHolder.receAMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .title("")
                    .snippet("")
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.chat_item_location))));

            //点击位置卡片
            locationViewHolder.mCradView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatLocation(view, holder.getAdapterPosition());
                    }
                }
            });

            //点击交互事件
            locationViewHolder.receBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatLocation(view, holder.getAdapterPosition());
                    }
                }
            });
            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, new String[]{"转发"}));
            // A forward-only menu on the button; its callback ignores the index and reports
            // onItemChatZF.
            helper.addPrompt(holder.itemView.findViewById(R.id.rece_location_btn));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatZF(holder.getAdapterPosition());
                    }
                }
            });
            //长按对方头像事件
            locationViewHolder.receCircle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatHead(holder.getAdapterPosition());
                    }
                    return false;
                }
            });
            //点击对方头像事件
            locationViewHolder.receCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemHeadClick(holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof SendVoiceViewHolder) {
            // Sent voice bubble: the width follows the clip length, a tap plays the clip with an
            // animated icon, and a long press offers withdraw.
            SendVoiceViewHolder voiceViewHolder = (SendVoiceViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                voiceViewHolder.sendVoiceTimeView.setVisibility(View.GONE);
            } else {
                voiceViewHolder.sendVoiceTimeView.setVisibility(View.VISIBLE);
                voiceViewHolder.sendVoiceTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            GlideUtils.loadCircleImageView(rigthImgPath, voiceViewHolder.voiceSendCircle);


            ViewGroup.LayoutParams layoutParams = voiceViewHolder.sendLayout.getLayoutParams();
            // The payload time is the clip length in seconds and picks the width: up to 5 gives
            // 80dp, up to 12 gives 140, up to 20 gives 180, and longer gives 200. For example, 8 s
            // gives 140dp. A non-integer string throws NumberFormatException.
            if (Integer.valueOf(chatRecordData.getTime()) <= 5) {
                layoutParams.width = dip2px(mContext, 80);
            } else if (Integer.valueOf(chatRecordData.getTime()) <= 12) {
                layoutParams.width = dip2px(mContext, 140);
            } else if (Integer.valueOf(chatRecordData.getTime()) <= 20) {
                layoutParams.width = dip2px(mContext, 180);
            } else {
                layoutParams.width = dip2px(mContext, 200);
            }
            voiceViewHolder.sendLayout.setLayoutParams(layoutParams);


            // The duration is shown followed by a closing quote mark as the seconds sign.
            voiceViewHolder.timeView.setText(chatRecordData.getTime() + " ”");
            // The tap informs the listener first and then starts playback itself, so the listener
            // cannot prevent playback.
            voiceViewHolder.sendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //播放语音
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatVoice(view, holder.getAdapterPosition());
                    }

                    // isAudioPlay belongs to this holder. If it is set, AudioPlayManager is paused
                    // and released before playAudio below, so tapping a playing clip restarts it
                    // from the beginning.
                    if (((SendVoiceViewHolder) holder).isAudioPlay) {
                        AudioPlayManager.pause();
                        AudioPlayManager.release();
                        ((SendVoiceViewHolder) holder).isAudioPlay = false;
                    }
                    // Whichever sent or received animation the adapter fields point to is stopped
                    // and reset to its static frame, so only one bubble animates.
                    if (palyVoice != null) {
                        palyVoice.stop();//停止原来的播放
                        sendVoiceImg.setImageResource(R.drawable.anim_voice_3_right);
                    }
                    if (leftpalyVoice != null) {
                        leftpalyVoice.stop();//停止原来的播放
                        receVoiceImg.setImageResource(R.drawable.anim_voice_3_left);
                    }

                    // The fields now point at this holder's icon and drawable; anim_voice_right
                    // must be an AnimationDrawable for this cast.
                    sendVoiceImg = ((SendVoiceViewHolder) holder).animImg;
                    ((SendVoiceViewHolder) holder).animImg.setImageResource(R.drawable.anim_voice_right);//播放动画
                    palyVoice = (AnimationDrawable) ((SendVoiceViewHolder) holder).animImg.getDrawable();

                    // onPlay starts the animation and flags the holder. Completion and error both
                    // stop the animation, clear palyVoice, restore the static right-hand icon and
                    // clear the flag.
                    AudioPlayManager.playAudio(mContext, chatRecordData.getCon(), new AudioPlayManager.OnPlayAudioListener() {
                        @Override
                        public void onPlay() {
                            palyVoice.start();
                            ((SendVoiceViewHolder) holder).isAudioPlay = true;
                        }

                        @Override
                        public void onComplete() {
                            palyVoice.stop();
                            palyVoice = null;
                            ((SendVoiceViewHolder) holder).animImg.setImageResource(R.drawable.anim_voice_3_right);
                            ((SendVoiceViewHolder) holder).isAudioPlay = false;
                        }

                        @Override
                        public void onError(String error) {
                            palyVoice.stop();
                            palyVoice = null;
                            ((SendVoiceViewHolder) holder).isAudioPlay = false;
                            ((SendVoiceViewHolder) holder).animImg.setImageResource(R.drawable.anim_voice_3_right);

                        }
                    });
                }
            });

            // Sent voice offers only withdraw; the single item's index goes to onItemChatWithdraw.
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, Location.TOP_RIGHT, new String[]{"撤回"}));
            helper.addPrompt(holder.itemView.findViewById(R.id.send_paly_voice));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatWithdraw(holder.getAdapterPosition(), index);
                    }
                }
            });
            if (isGroup) {

                // Same group read rules as the other sent rows.
                if (isDebug) {
                    if (GroupId <= 30)
                        voiceViewHolder.isReadVoive.setVisibility(View.VISIBLE);
                    else
                        voiceViewHolder.isReadVoive.setVisibility(View.INVISIBLE);
                    if (chatList.get(position).getUnread_count().equals("0")) {
                        voiceViewHolder.isReadVoive.setText("全部已读");
                    } else {
                        voiceViewHolder.isReadVoive.setText(chatList.get(position).getUnread_count() + "人未读");
                    }
                } else {
                    voiceViewHolder.isReadVoive.setVisibility(View.INVISIBLE);
                }
                voiceViewHolder.isReadVoive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatItemClickListener != null) {
                            chatItemClickListener.onItemChatRead(holder.getAdapterPosition());
                        }
                    }
                });
            } else {
                // One-to-one voice reads is_play instead of status, so the label shows 已读 only
                // once the clip is marked played.
                if (TextUtils.equals("1", chatList.get(position).getIs_play())) {
                    voiceViewHolder.isReadVoive.setText("已读");
                } else {
                    voiceViewHolder.isReadVoive.setText("未读");
                }
            }


        } else if (holder instanceof ReceVoiceViewHolder) {
            // Received voice: same width rule and playback as sent voice, plus a red dot for
            // unplayed clips and the sender's nickname in groups.
            ReceVoiceViewHolder voiceViewHolder = (ReceVoiceViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                voiceViewHolder.receVoiceTimeView.setVisibility(View.GONE);
            } else {
                voiceViewHolder.receVoiceTimeView.setVisibility(View.VISIBLE);
                voiceViewHolder.receVoiceTimeView.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }



            String imgUrl = chatList.get(position).getGroup_headimg() == null ? leftImgPath : chatList.get(position).getGroup_headimg();
            GlideUtils.loadCircleImageView(imgUrl, voiceViewHolder.voiceReceCircle);
            voiceViewHolder.timeView.setText(chatRecordData.getTime() + " ”");

            ViewGroup.LayoutParams layoutParams = voiceViewHolder.receLayout.getLayoutParams();
            // Same duration thresholds as the sent side: 3 s gives 80dp, and 15 s gives 180dp.
            if (Integer.valueOf(chatRecordData.getTime()) <= 5) {
                layoutParams.width = dip2px(mContext, 80);
            } else if (Integer.valueOf(chatRecordData.getTime()) <= 12) {
                layoutParams.width = dip2px(mContext, 140);
            } else if (Integer.valueOf(chatRecordData.getTime()) <= 20) {
                layoutParams.width = dip2px(mContext, 180);
            } else {
                layoutParams.width = dip2px(mContext, 200);
            }
            voiceViewHolder.receLayout.setLayoutParams(layoutParams);
            if (isGroup && isName) {
                voiceViewHolder.voiceName.setVisibility(View.VISIBLE);
                voiceViewHolder.voiceName.setText(chatList.get(position).getGroup_name());
            } else {
                voiceViewHolder.voiceName.setVisibility(View.GONE);
            }

            // The status "1" is written into the list element at the bound position, and the red
            // dot is hidden at once. Later binds decide the dot from is_play, not from status.
            voiceViewHolder.receLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //表示已播放
                    chatList.get(position).setStatus("1");


                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatVoice(view, holder.getAdapterPosition());
                    }
                    voiceViewHolder.redTextView.setVisibility(View.GONE);

                    if (((ReceVoiceViewHolder) holder).isAudioPlay) {
                        AudioPlayManager.pause();
                        AudioPlayManager.release();
                        ((ReceVoiceViewHolder) holder).isAudioPlay = false;
                    }
                    // Both adapter-level animations are stopped before this clip's left-hand
                    // animation starts, so at most one icon animates.
                    if (leftpalyVoice != null) {
                        leftpalyVoice.stop();//停止原来的播放
                        receVoiceImg.setImageResource(R.drawable.anim_voice_3_left);
                    }
                    if (palyVoice != null) {
                        palyVoice.stop();//停止原来的播放
                        sendVoiceImg.setImageResource(R.drawable.anim_voice_3_right);

                    }

                    ((ReceVoiceViewHolder) holder).imageView.setImageResource(R.drawable.anim_voice_left);//播放动画
                    leftpalyVoice = (AnimationDrawable) ((ReceVoiceViewHolder) holder).imageView.getDrawable();
                    receVoiceImg = ((ReceVoiceViewHolder) holder).imageView;
                    // Completion or error stops the left animation, clears leftpalyVoice, restores
                    // the static icon and clears this holder's playing flag.
                    AudioPlayManager.playAudio(mContext, chatRecordData.getCon(), new AudioPlayManager.OnPlayAudioListener() {
                        @Override
                        public void onPlay() {
                            leftpalyVoice.start();
                            ((ReceVoiceViewHolder) holder).isAudioPlay = true;

                        }

                        @Override
                        public void onComplete() {
                            leftpalyVoice.stop();
                            leftpalyVoice = null;
                            ((ReceVoiceViewHolder) holder).imageView.setImageResource(R.drawable.anim_voice_3_left);
                            ((ReceVoiceViewHolder) holder).isAudioPlay = false;
                        }

                        @Override
                        public void onError(String error) {
                            leftpalyVoice.stop();
                            leftpalyVoice = null;
                            ((ReceVoiceViewHolder) holder).imageView.setImageResource(R.drawable.anim_voice_3_left);
                            ((ReceVoiceViewHolder) holder).isAudioPlay = false;
                        }
                    });
                }
            });

            //判断是否播放
            if (TextUtils.equals("1", chatList.get(position).getIs_play())) {
                // An is_play of "1" hides the red dot; any other value, including null, shows it.
                voiceViewHolder.redTextView.setVisibility(View.GONE);
            } else {
                voiceViewHolder.redTextView.setVisibility(View.VISIBLE);
            }

            //长按对方头像事件
            voiceViewHolder.voiceReceCircle.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatHead(holder.getAdapterPosition());
                    }
                    return false;
                }
            });
            //点击对方头像事件
            voiceViewHolder.voiceReceCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemHeadClick(holder.getAdapterPosition());
                    }
                }
            });
        } else if (holder instanceof ReceViewHolder) {//撤回提示
            // The withdrawal notice names the sender's group nickname in groups and the
            // conversation title otherwise, e.g. “title” 撤回了一条消息 (withdrew a message).
            if (isGroup) {
                ((ReceViewHolder) holder).tvCh.setText("“" + chatList.get(position).getGroup_name() + "” 撤回了一条消息");
            } else {
                ((ReceViewHolder) holder).tvCh.setText("“" + titleName + "” 撤回了一条消息");
            }

        } else if (holder instanceof SendFileViewHolder) {
            // Sent file bubble: the icon follows the file-name suffix, name and size are shown as
            // given, a tap reports onItemChatFile, and the menu lists copy, forward and withdraw.
            SendFileViewHolder sendFileViewHolder = (SendFileViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                sendFileViewHolder.tvTime.setVisibility(View.GONE);
            } else {
                sendFileViewHolder.tvTime.setVisibility(View.VISIBLE);
                sendFileViewHolder.tvTime.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }
            // The suffix tests are case-sensitive and run in this order: ".doc" or ".docx",
            // ".pdf", ".txt", ".xls". For example, "a.docx" gets the doc icon, and a name matching
            // none leaves typeImg as it was.
            if (chatRecordData.getFileName() != null) {
                if (chatRecordData.getFileName().endsWith(".doc") || chatRecordData.getFileName().endsWith(".docx")) {
                    sendFileViewHolder.typeImg.setImageResource(R.drawable.uchat_doc);
                } else if (chatRecordData.getFileName().endsWith(".pdf")) {
                    sendFileViewHolder.typeImg.setImageResource(R.drawable.uchat_pdf);
                } else if (chatRecordData.getFileName().endsWith(".txt")) {
                    sendFileViewHolder.typeImg.setImageResource(R.drawable.uchat_txt);
                } else if (chatRecordData.getFileName().endsWith(".xls")) {
                    sendFileViewHolder.typeImg.setImageResource(R.drawable.uchat_excel);
                }
            }

            sendFileViewHolder.fileName.setText(chatRecordData.getFileName());
            sendFileViewHolder.fileSize.setText(chatRecordData.getSize());
            GlideUtils.loadCircleImageView(rigthImgPath, sendFileViewHolder.sendFileCri);

            //判断是否是群聊
            if (isGroup) {
                // The group read rules match the other sent rows. One-to-one files read is_play,
                // like voice, rather than status.
                if (isDebug) {
                    if (GroupId <= 30)
                        sendFileViewHolder.isRead.setVisibility(View.VISIBLE);
                    else
                        sendFileViewHolder.isRead.setVisibility(View.INVISIBLE);
                    if (chatList.get(position).getUnread_count().equals("0")) {
                        sendFileViewHolder.isRead.setText("全部已读");
                    } else {
                        sendFileViewHolder.isRead.setText(chatList.get(position).getUnread_count() + "人未读");
                    }
                } else {
                    sendFileViewHolder.isRead.setVisibility(View.INVISIBLE);
                }
                sendFileViewHolder.isRead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatItemClickListener != null) {
                            chatItemClickListener.onItemChatRead(holder.getAdapterPosition());
                        }
                    }
                });
            } else if (TextUtils.equals("1", chatList.get(position).getIs_play())) {
                sendFileViewHolder.isRead.setText("已读");
            } else {
                sendFileViewHolder.isRead.setText("未读");
            }

            sendFileViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatFile(holder.getAdapterPosition());
                    }
                }
            });
            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, Location.TOP_RIGHT, new String[]{"复制", "转发", "撤回"}));
            // The menu anchor is the file layout; its index goes to onItemChatWithdraw as for
            // text.
            helper.addPrompt(holder.itemView.findViewById(R.id.send_file_layout));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatWithdraw(holder.getAdapterPosition(), index);
                    }
                }
            });
        } else if (holder instanceof RendFileViewHolder) {
            // Received file bubble: the same suffix icons, plus the group nickname, the sender's
            // avatar and a forward-only menu.
            RendFileViewHolder fileViewHolder = (RendFileViewHolder) holder;

            if (chatList.get(position).getIs_time() == 0) {
                fileViewHolder.tvTime.setVisibility(View.GONE);
            } else {
                fileViewHolder.tvTime.setVisibility(View.VISIBLE);
                fileViewHolder.tvTime.setText(
                        ChatTimeUtil.setChatTime(
                                Long.valueOf(chatList.get(position).getTime()))
                );
            }

            // Suffixes map to icons exactly as on the sent side; unmatched names keep the previous
            // icon.
            if (chatRecordData.getFileName() != null) {
                if (chatRecordData.getFileName().endsWith(".doc") || chatRecordData.getFileName().endsWith(".docx")) {
                    fileViewHolder.typeImg.setImageResource(R.drawable.uchat_doc);
                } else if (chatRecordData.getFileName().endsWith(".pdf")) {
                    fileViewHolder.typeImg.setImageResource(R.drawable.uchat_pdf);
                } else if (chatRecordData.getFileName().endsWith(".txt")) {
                    fileViewHolder.typeImg.setImageResource(R.drawable.uchat_txt);
                } else if (chatRecordData.getFileName().endsWith(".xls")) {
                    fileViewHolder.typeImg.setImageResource(R.drawable.uchat_excel);
                }
            }

            fileViewHolder.fileName.setText(chatRecordData.getFileName());
            fileViewHolder.fileSize.setText(chatRecordData.getSize());

            if (isGroup && isName) {
                fileViewHolder.nikeName.setVisibility(View.VISIBLE);
                fileViewHolder.nikeName.setText(chatList.get(position).getGroup_name());
            } else {
                fileViewHolder.nikeName.setVisibility(View.GONE);
            }

            // The avatar falls back to leftImgPath only when group_headimg is null.
            String imgUrl = chatList.get(position).getGroup_headimg() == null ? leftImgPath : chatList.get(position).getGroup_headimg();
            GlideUtils.loadCircleImageView(imgUrl, fileViewHolder.receCri);

            fileViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatFile(holder.getAdapterPosition());
                    }
                }
            });
            //长按事件
            helper.setPromptViewManager(new ChatPromptViewManager(mActivity, new String[]{"转发"}));
            // Forward-only menu; the index is ignored and onItemChatZF is reported.
            helper.addPrompt(holder.itemView.findViewById(R.id.read_file_layout));
            helper.setOnItemClickListener(new PromptViewHelper.OnItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatZF(holder.getAdapterPosition());
                    }
                }
            });

            //长按对方头像事件
            fileViewHolder.receCri.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemChatHead(holder.getAdapterPosition());
                    }
                    return false;
                }
            });
            //点击对方头像事件
            fileViewHolder.receCri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chatItemClickListener != null) {
                        chatItemClickListener.onItemHeadClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Rebuilds link spans so that links open through MyURLSpan. It acts only when the TextView's
     * current text is Spannable: it copies the text, clears every span on the copy, then adds one
     * MyURLSpan over each URLSpan's range. Other spans, such as emoji images, are not carried
     * over.
     */
    private void setText(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = textView.length();
            Spannable sp = (Spannable) text;
            // Spans are read from the original sp, because the clearSpans call on the copy below
            // would leave nothing to read.
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan url : urls) {
                // One MyURLSpan per URLSpan, keeping the same URL and the same start and end.
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                // SPAN_EXCLUSIVE_INCLUSIVE makes the span grow if text is inserted at its end; the
                // range itself is copied unchanged.
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // The rebuilt text is set even when no URLSpan was found, in which case it carries no
            // spans at all.
            textView.setText(style);
        }
    }


    /**
     * Opens the link through an explicit browser class name. On devices where that package or
     * activity does not exist, the link is opened by any app that can view it.
     */
    private class MyURLSpan extends ClickableSpan {

        private String mUrl;

        public MyURLSpan(String url) {
            mUrl = url;
        }

        /**
         * The intent carries mUrl as parsed by Uri.parse. The retry after clearing the component
         * is outside the try, so if no app can view the link, its ActivityNotFoundException
         * reaches the caller.
         */
        @Override
        public void onClick(View widget) {
            //使用系统浏览器打开链接
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(mUrl);
            intent.setData(content_url);
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                intent.setComponent(null);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * Converts dp to pixels and rounds half up by adding 0.5 and truncating; for example, 180dp at
     * density 2.625 is 472.5, plus 0.5 gives 473. The voice bubbles use this, while image sizes
     * use DensityUtil.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The position is used as the id, so ids follow slots rather than messages and change when
     * rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    //定义点击监听
    public interface ChatItemClickListener {
        /**
         * Fired by a tap on a received avatar in text, image, location, voice, file and order-card
         * rows.
         */
        void onItemHeadClick(int position);         //点击头像
        /**
         * Fired on each voice tap before the adapter starts playback itself.
         */
        void onItemChatVoice(View view, int position);//点击语音
        void onItemChatLocation(View view, int position);//点击位置
        void onItemChatImage(View view, int position);//点击图片
        /**
         * Used by sent text, location, voice and file menus and by the received text menu, each
         * with its own item order.
         */
        void onItemChatWithdraw(int position, int index);//点击撤回
        /**
         * Used only by sent images and videos, with indexes from the forward/withdraw menu.
         */
        void onItemChatWithdrawImg(int position, int index);//点击撤回
        /**
         * Reported by the received image, location and file menus; the menu index is not passed.
         */
        void onItemChatZF(int position);//转发
        /**
         * Fired by a long press on a received avatar in text, image, location, voice and file
         * rows.
         */
        void onItemChatHead(int position);//长按头像
        /**
         * Fired by a tap on the read label of sent rows in group chats only.
         */
        void onItemChatRead(int position);
        /**
         * Fired by a tap on a sent or received file bubble.
         */
        void onItemChatFile(int position);
        /**
         * content is the raw order JSON from the payload's con, and type is its resource_type,
         * which may be null.
         */
        void onItemLockClick(int position,String content,String price,String type); //点击锁单事件
        /**
         * Fired by a tap on either side's red packet bubble.
         */
        void onItemOpenRedClick(int position); //点击拆红包
    }

    //发送消息
    class SendTexViewHolder extends RecyclerView.ViewHolder {
        /**
         * Own avatar, always loaded from rigthImgPath.
         */
        @BindView(R.id.send_txt_img)
        CircleImageView sendImageView;
        @BindView(R.id.send_txt_view)
        TextView sendTxt;
        @BindView(R.id.send_tex_time)
        TextView sendTimeView;
        /**
         * Shows the group unread count or the one-to-one read state, and in groups is the tap
         * target for onItemChatRead.
         */
        @BindView(R.id.send_txt_isread)
        TextView isRead;

        public SendTexViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //接收消息
    class ReceTexViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rece_txt_img)
        CircleImageView receImageView;
        @BindView(R.id.rece_txt_view)
        TextView receTxt;
        /**
         * Group nickname, visible only when isGroup and isName are both true.
         */
        @BindView(R.id.rece_text_names)
        TextView receNikeName;
        @BindView(R.id.rece_txt_time)
        TextView receTimeView;

        public ReceTexViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //发送图片
    class SendImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.send_chat_cirimg)
        CircleImageView sendCircle;
        @BindView(R.id.send_chat_img_id)
        ImageView sendImg;
        @BindView(R.id.send_img_time)
        TextView sendImgTimeView;
        @BindView(R.id.send_img_isread)
        TextView imgIsRead;
        @BindView(R.id.send_video_loading)
        LodingCircleView lodingCircleView;
        /**
         * Video player sized from the payload; an INVISIBLE player still reserves its space during
         * loading.
         */
        @BindView(R.id.video_send_player)
        PlayVideoView sendPlayVideo;

        /**
         * Thumbnail created in code rather than from the layout. It is reused across binds and
         * moved into the player each time a video is bound.
         */
        ImageView imageView;
        /**
         * One builder per holder; every video bind sets all its options again before build.
         */
        GSYVideoOptionBuilder sendGsyVideo;

        public SendImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Relies on the adapter's mContext being set before this constructor runs, which
            // onCreateViewHolder guarantees.
            imageView = new ImageView(mContext);
            sendGsyVideo = new GSYVideoOptionBuilder();
        }
    }

    //接收图片
    class ReceImgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rece_img_names)
        TextView nikeName;
        @BindView(R.id.rece_chat_circle)
        CircleImageView receCircle;
        @BindView(R.id.rece_chat_img_id)
        ImageView receImg;
        @BindView(R.id.rece_img_time)
        TextView receImgTimeView;
        @BindView(R.id.video_rece_player)
        PlayVideoView recePlayVideo;
        /**
         * Received-side thumbnail created in code, detached and handed to the player on each video
         * bind.
         */
        ImageView imageView;
        /**
         * Per-holder builder whose options are rewritten on every received video bind.
         */
        GSYVideoOptionBuilder receGsyVideo;

        public ReceImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imageView = new ImageView(mContext);
            receGsyVideo = new GSYVideoOptionBuilder();

        }
    }

    //撤回界面
    class CheHuiViewHolder extends RecyclerView.ViewHolder {

        /**
         * ButterKnife finds nothing to bind because the holder declares no fields; it only keeps
         * the inflated view.
         */
        public CheHuiViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //加入群聊
    class JoinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uchat_join_tv)
        TextView joinView;
        @BindView(R.id.join_time_textview)
        TextView joinTime;

        public JoinViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for messages the other side withdrew; tvCh receives the withdrawer's name in
     * onBindViewHolder.
     */
    class ReceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.uchat_ch_tv)
        TextView tvCh;

        public ReceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //发送语音
    class SendVoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.send_voice_img)
        CircleImageView voiceSendCircle;
        /**
         * Tap target for playback and long-press anchor for the withdraw menu; its width is set
         * from the clip length.
         */
        @BindView(R.id.send_paly_voice)
        LinearLayout sendLayout;
        @BindView(R.id.send_voice_view)
        TextView timeView;
        @BindView(R.id.play_voice_anim_img)
        ImageView animImg;

        @BindView(R.id.send_voice_time)
        TextView sendVoiceTimeView;

        @BindView(R.id.send_voice_isread)
        TextView isReadVoive;
        /**
         * Set true in onPlay and false on completion, error or a repeated tap; only this holder's
         * tap handler reads it.
         */
        private boolean isAudioPlay = false;

        public SendVoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    //接收语音
    class ReceVoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rece_voice_img)
        CircleImageView voiceReceCircle;
        @BindView(R.id.rece_voice_play)
        LinearLayout receLayout;
        @BindView(R.id.rece_voice_view)
        TextView timeView;
        /**
         * Red marker for clips not yet played; it is visible unless is_play is "1" and is hidden
         * by a tap.
         */
        @BindView(R.id.voice_chat_is_read)
        TextView redTextView;
        @BindView(R.id.rece_voice_anim_img)
        ImageView imageView;
        @BindView(R.id.rece_voice_time)
        TextView receVoiceTimeView;
        @BindView(R.id.rece_voice_names)
        TextView voiceName;

        /**
         * Playing flag for this received clip, managed the same way as on the sent holder.
         */
        private boolean isAudioPlay = false;

        public ReceVoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //发送位置
    class SendLocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.send_map_circle)
        CircleImageView circleImageView;
        @BindView(R.id.send_location_address)
        TextView sendAddress;
        @BindView(R.id.send_location_id)
        MapView sendMapView;
        /**
         * Tap target for onItemChatLocation and anchor of the long-press menu.
         */
        @BindView(R.id.send_location_btn)
        Button mButton;
        /**
         * Fetched from sendMapView on the first bind and cached for later binds.
         */
        AMap sendAMap;
        @BindView(R.id.send_location_isread)
        TextView isReadLocation;
        @BindView(R.id.send_location_time)
        TextView sendLocationTimeView;

        public SendLocationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //接收位置
    class ReceLocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rece_map_circle)
        CircleImageView receCircle;
        @BindView(R.id.rece_location_address)
        TextView receAddress;
        @BindView(R.id.rece_location_id)
        MapView receMapView;
        @BindView(R.id.rece_location_btn)
        Button receBtn;
        /**
         * Card around the map; a tap on it reports onItemChatLocation, as receBtn does.
         */
        @BindView(R.id.rece_location_card)
        CardView mCradView;
        @BindView(R.id.rece_location_time)
        TextView receLocationTimeView;

        @BindView(R.id.rece_location_names)
        TextView nikeName;
        /**
         * Received map obtained once from receMapView and reused across binds.
         */
        AMap receAMap;

        public ReceLocationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 发送文件类
    class SendFileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.send_file_layout)
        LinearLayout linearLayout;
        @BindView(R.id.uchat_file_name)
        TextView fileName;
        @BindView(R.id.uchat_file_size)
        TextView fileSize;
        /**
         * Icon chosen by the file-name suffix; unmatched suffixes leave it unchanged.
         */
        @BindView(R.id.send_type_img)
        ImageView typeImg;
        @BindView(R.id.send_file_img)
        CircleImageView sendFileCri;
        @BindView(R.id.send_file_isread)
        TextView isRead;
        @BindView(R.id.send_file_time)
        TextView tvTime;

        public SendFileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //接收文件
    class RendFileViewHolder extends RecyclerView.ViewHolder {
        /**
         * Received-side file icon, chosen by the same suffix rules as the sent side.
         */
        @BindView(R.id.uchat_file_type_img)
        ImageView typeImg;
        @BindView(R.id.rece_file_name)
        TextView fileName;
        @BindView(R.id.rece_file_size)
        TextView fileSize;
        @BindView(R.id.read_file_layout)
        LinearLayout layout;
        @BindView(R.id.rece_file_img)
        CircleImageView receCri;
        @BindView(R.id.rece_file_time)
        TextView tvTime;
        @BindView(R.id.rece_file_names)
        TextView nikeName;


        public RendFileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //发送锁单
    class SendLockViewHolder extends RecyclerView.ViewHolder {
        /**
         * Status line combining the order type with the resource word 订单 or 锁价.
         */
        @BindView(R.id.send_chat_lock_state)
        TextView sendChatLockState;
        @BindView(R.id.send_chat_lock_img)
        CircleImageView sendChatLockImg;
        @BindView(R.id.send_chat_lock_shop)
        TextView sendChatLockShop;
        @BindView(R.id.send_chat_lock_price)
        TextView sendChatLockPrice;
        @BindView(R.id.send_chat_lock_name)
        TextView sendChatLockName;
        @BindView(R.id.send_chat_lock_phone)
        TextView sendChatLockPhone;
        @BindView(R.id.send_chat_lock_auther)
        TextView sendChatLockAuther;
        @BindView(R.id.send_chat_lock_time)
        TextView sendChatLockTime;

        public SendLockViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //接收锁单
    class ReceLockViewHolder extends RecyclerView.ViewHolder {
        /**
         * The time is filled on every bind, without the is_time check other rows use.
         */
        @BindView(R.id.rece_chat_lock_time)
        TextView receChatLockTime;
        @BindView(R.id.rece_chat_lock_img)
        CircleImageView receChatLockImg;
        @BindView(R.id.rece_chat_lock_state)
        TextView receChatLockState;
        @BindView(R.id.rece_chat_lock_shop)
        TextView receChatLockShop;
        @BindView(R.id.rece_chat_lock_name)
        TextView receChatLockName;
        @BindView(R.id.rece_chat_lock_phone)
        TextView receChatLockPhone;
        @BindView(R.id.rece_chat_lock_auther)
        TextView receChatLockAuther;
        @BindView(R.id.rece_chat_lock_price)
        TextView receChatLockPrice;
        public ReceLockViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
    /**
     * Holder for sent red packets. linearLayout is both the tap target and the view whose
     * background switches between the on and off drawables.
     */
    class SendRedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.send_red_time)
        TextView timeView;
        @BindView(R.id.send_red_cirimg)
        CircleImageView sendCircle;
        @BindView(R.id.send_chat_red_msg)
        TextView mTextView;
        @BindView(R.id.send_chat_red_logo)
        ImageView imageView;
        @BindView(R.id.send_chat_red_layout)
        LinearLayout linearLayout;
        public SendRedViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Holder for received red packets with the same fields as the sent one; sendCircle here shows
     * the sender's avatar.
     */
    class ReceRedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rece_red_time)
        TextView timeView;
        @BindView(R.id.rece_red_cirimg)
        CircleImageView sendCircle;
        @BindView(R.id.rece_chat_red_msg)
        TextView mTextView;
        @BindView(R.id.rece_chat_red_logo)
        ImageView imageView;
        @BindView(R.id.rece_chat_red_layout)
        LinearLayout linearLayout;
        public ReceRedViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
