/*
 * Lists chat messages found by a search, one row per SearchChatData. Each row shows an avatar, a
 * sender or group name, a formatted time and a content preview in which the search keyword is
 * colored. Each bind parses the row's JSON payload with Gson into ChatConentData and picks the
 * preview by its type. Text messages are highlighted through matcherSearchText once a keyword has
 * been set with setText. The constructor's strings supply names and avatars the rows lack, and the
 * row click listener is attached once per holder in onCreateViewHolder.
 */
package com.soltenia.uhelp.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.ChatConentData;
import com.soltenia.uhelp.bean.SearchChatData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.util.ChatTimeUtil;
import com.soltenia.uhelp.util.GlideUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchChatAdapter extends RecyclerView.Adapter<SearchChatAdapter.ViewHolder> {
    List<SearchChatData> list;
    OnClickItemListener onClickItemListener;
    /**
     * The search keyword; while it is null, text messages show unhighlighted. setText does not
     * refresh rows already shown, which change only when rebound.
     */
    private String text;
    /**
     * These are fallbacks and avatars for the rows. titleName replaces a null group name, leftImg
     * is used when the row's receive_yewu_id equals receiveId, and headUrl with name is used
     * otherwise. In group mode only titleName is used.
     */
    String titleName;
    boolean isGroup;
    String leftImg;
    String receiveId;
    String headUrl;
    String name;

    public SearchChatAdapter(List<SearchChatData> list, String titleName, boolean isGroup,String leftImg, String receiveId, String headUrl, String name) {
        this.list = list;
        this.titleName = titleName;
        this.isGroup = isGroup;
        this.leftImg =leftImg;
        this.receiveId = receiveId;
        this.headUrl = headUrl;
        this.name = name;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setText(String text) {
        this.text = text;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_chat_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatConentData data;
        // The payload is parsed again on every bind, so each rebind repeats the Gson work.
        data = new Gson().fromJson(list.get(position).getData(), ChatConentData.class);
        if (isGroup) {
            GlideUtils.loadCircleImageView(list.get(position).getGroup_headimg(), holder.circleImageView);
            holder.nameView.setText(list.get(position).getGroup_name() == null ? titleName : list.get(position).getGroup_name());
        }else {
            // In a one-to-one chat, a message whose receive_yewu_id equals receiveId gets leftImg
            // and the group-or-title name. Any other message gets headUrl and name.
            if (list.get(position).getReceive_yewu_id().equals(receiveId)) {
                GlideUtils.loadCircleImageView(leftImg, holder.circleImageView);
                holder.nameView.setText(list.get(position).getGroup_name() == null ? titleName : list.get(position).getGroup_name());
            }else{
                GlideUtils.loadCircleImageView(headUrl, holder.circleImageView);
                holder.nameView.setText(name);
            }
        }
        // create_time goes through Long.valueOf before ChatTimeUtil.setChatTime formats it.
        holder.timeView.setText(ChatTimeUtil.setChatTime(Long.valueOf(list.get(position).getCreate_time())));
        if (data.getType().equals("txt")) {
            if (text != null) {
                // A txt message with no con clears the preview. Returning here skips nothing,
                // since the preview is the last view set.
                if (data.getCon() == null) {
                    holder.contentView.setText(null);
                    return;
                }
                // Keyword matches are drawn in the ARGB color 0xff4B8FFF.
                SpannableString s = matcherSearchText(0xff4B8FFF, data.getCon(), text);
                holder.contentView.setText(s);
            } else {
                holder.contentView.setText(data.getCon());
            }
        } else if (data.getType().equals("img")) {
            // Non-text types show a fixed bracketed label instead of con: image, video, location,
            // voice and file.
            holder.contentView.setText("[图片]");
        } else if (data.getType().equals("video")) {
            holder.contentView.setText("[视频]");
        } else if (data.getType().equals("location")) {
            holder.contentView.setText("[位置]");
        } else if (data.getType().equals("voice")) {
            holder.contentView.setText("[语音]");
        }else if (data.getType().equals("doc")){
            holder.contentView.setText("[文件]");
        }else{
            // Any other type falls back to the raw con text, without highlighting.
            holder.contentView.setText(data.getCon());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Colors every literal occurrence of the keyword in the text
    private SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        // Pattern.quote makes the keyword literal, so regex characters match themselves: "a.b"
        // matches only "a.b", not "axb". Matching is case-sensitive.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(s);
        // find resumes after the previous match, so matches never overlap. For example, "hello
        // hello" with "lo" gives spans 3-5 and 9-11, and "aa" in "aaa" colors only 0-2.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // The end index is exclusive, as Matcher.end is. EXCLUSIVE_EXCLUSIVE keeps the color
            // from spreading to text inserted at either edge.
            s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_chat_img)
        CircleImageView circleImageView;
        @BindView(R.id.item_search_chat_name)
        TextView nameView;
        @BindView(R.id.item_search_chat_time)
        TextView timeView;
        @BindView(R.id.item_search_chat_content)
        TextView contentView;
        @BindView(R.id.search_chat_layout)
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
