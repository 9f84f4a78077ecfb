/*
 * Renders a list of RecommendData posts as rows inflated from item_ucircle_layout. Each row shows
 * the author's avatar, name and badges and the post text with emoji. Below that comes one media
 * area, picked by the post type: a link card for "3", an inline video player for "2", or an image
 * grid for anything else. Likes, comments, follow state and an optional check mark are shown under
 * the media. Clicks on most child views go to one OnClickItemListener with the clicked view and
 * the holder's current adapter position, so the receiver tells actions apart by view. Listeners,
 * the check mode and businessID are set through setters. businessID must be set before any row is
 * bound, because onBindViewHolder calls equals on it.
 */
package com.soltenia.uhelp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.MyApplication;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.activity.PhotoViewActivity;
import com.soltenia.uhelp.base.OnClickItemListener;
import com.soltenia.uhelp.bean.RecommendData;
import com.soltenia.uhelp.custom.CircleImageView;
import com.soltenia.uhelp.custom.PlayVideoView;
import com.soltenia.uhelp.util.GlideUtils;
import com.soltenia.uhelp.util.TextViewHelp;
import com.soltenia.uhelp.widgets.DensityUtil;
import com.soltenia.uhelp.widgets.MultiImageView;
import com.ezreal.emojilibrary.EmojiUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowAdapter extends RecyclerView.Adapter<FollowAdapter.FollowViewHolder> {

    /**
     * The list passed to the constructor is stored as given. Every bind and click handler reads it
     * by position, so the caller changes rows by editing this list and notifying the adapter.
     */
    private List<RecommendData> dataList;
    private Context context;
    private OnRecycleItemClick onRecycleItemClick;
    /**
     * Compared with each post's userid. A match marks the post as the current user's own: the
     * share view is hidden and the follow icon becomes a delete icon.
     */
    private String businessID;
    /**
     * Receives nearly every click in a row, with the clicked view and the row's adapter position.
     */
    OnClickItemListener onClickItemListener;

    /**
     * When true, each bound row shows its check image. Changing it affects only rows bound
     * afterwards.
     */
    private boolean isCheckItem;
    /**
     * Called with a row's adapter position each time that row is attached to the window.
     */
    private OnPositionItem onPositionItem;

    public void setCheckItem(boolean checkItem) {
        isCheckItem = checkItem;
    }

    public void setOnPositionItem(OnPositionItem onPositionItem) {
        this.onPositionItem = onPositionItem;
    }

    public void setOnRecycleItemClick(OnRecycleItemClick onRecycleItemClick) {
        this.onRecycleItemClick = onRecycleItemClick;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }
    /**
     * Stores the data list and the context. The context is used to inflate thumbnails, convert dp
     * sizes and start activities.
     */
    public FollowAdapter(List<RecommendData> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull FollowAdapter.FollowViewHolder holder) {
        // The position is read at attach time. It can be RecyclerView.NO_POSITION if the holder
        // has no resolved position yet.
        if (onPositionItem != null){
            onPositionItem.setOnItemPosition(holder.getAdapterPosition());
        }
        super.onViewAttachedToWindow(holder);
    }

    @NonNull
    @Override
    public FollowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ucircle_layout, parent, false);
        final FollowViewHolder holder = new FollowViewHolder(view);
        // These listeners are set once per holder, not on every bind. They read getAdapterPosition
        // when the click happens, so a recycled holder reports the row it shows now.
        holder.squareItemGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.squareItemCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.squareItemComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.releaseCircleUrlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.squareItemShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final FollowViewHolder holder, int position) {
        // isCheck() takes priority over getIs_selected() == 1. The check image is only touched
        // while isCheckItem is true, and is hidden otherwise.
        if (isCheckItem){
            holder.mCheckBox.setVisibility(View.VISIBLE);
            if (dataList.get(position).isCheck()) {
                holder.mCheckBox.setImageResource(R.drawable.check_on);
            }else if(dataList.get(position).getIs_selected() == 1){
                holder.mCheckBox.setImageResource(R.drawable.check_boxun);
            }else {
                holder.mCheckBox.setImageResource(R.drawable.check_off);
            }
        } else {
            holder.mCheckBox.setVisibility(View.GONE);
        }

        // A null avatar URL becomes an empty string before it is handed to GlideUtils.
        GlideUtils.loadCircleImageView(dataList.get(position).getUser_data().getHeadimg() == null ? "" : dataList.get(position).getUser_data().getHeadimg(), holder.squareItemCircle);
        holder.squareItemNikeName.setText(dataList.get(position).getUser_data().getName());
        // card_status "1" turns on a badge. vip_type "2" then shows vipImg instead of
        // autherImageView. In the other case vipImg is INVISIBLE rather than GONE, so it still
        // takes its space.
        if (dataList.get(position).getUser_data().getCard_status().equals("1")) {
            if (dataList.get(position).getUser_data().getVip_type().equals("2")) {
                holder.autherImageView.setVisibility(View.GONE);
                holder.vipImg.setVisibility(View.VISIBLE);
            } else {
                holder.autherImageView.setVisibility(View.VISIBLE);
                holder.vipImg.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.autherImageView.setVisibility(View.GONE);
            holder.vipImg.setVisibility(View.GONE);
        }
        if (dataList.get(position).getContent().isEmpty()) {
            holder.squareItemContent.setVisibility(View.GONE);
        } else {
            holder.squareItemContent.setVisibility(View.VISIBLE);
            // Emoji are sized from the text view's current text size so they match the line
            // height. The result is a SpannableString, and the touch handler further down depends
            // on that type.
            SpannableString spanText = EmojiUtils.text2Emoji(context, dataList.get(position).getContent(),
                    holder.squareItemContent.getTextSize());
            holder.squareItemContent.setText(spanText);
        }
        // Each of the three branches sets the visibility of all the media containers it uses. A
        // recycled holder can therefore switch to another post type without leftover views.
        if (dataList.get(position).getType().equals("3")) {
            holder.releaseCircleUrlLayout.setVisibility(View.VISIBLE);
            holder.relativeLayout.setVisibility(View.GONE);
            holder.multiImageView.setVisibility(View.GONE);
            GlideUtils.loadRoundImages(dataList.get(position).getResourceimg(), holder.releaseCircleUrlHead, 6);
            holder.releaseCircleUrlString.setText(dataList.get(position).getResourcename());
        } else if (dataList.get(position).getType().equals("2")) {
            holder.releaseCircleUrlLayout.setVisibility(View.GONE);
            holder.relativeLayout.setVisibility(View.VISIBLE);
            holder.multiImageView.setVisibility(View.GONE);
            holder.gsyVideoPlayer.setVisibility(View.VISIBLE);
            // The cast depends on the player's parent in the layout being a RelativeLayout.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.gsyVideoPlayer.getLayoutParams();
            // Picks the player size in dp from the cover size. Height 700 gives 320x480. 720x900
            // gives 320x480. 200x250 gives 320x480, and so does 0x0, because it is caught by the
            // ≤300 test. Width 0 with height 500 gives 400x400. 500x400 gives width 500 and height
            // 390.
            if (dataList.get(position).getVideo_cove_height() > 640 || (dataList.get(position).getVideo_cove_width() >= 720 && dataList.get(position).getVideo_cove_height() >= 900)) {
                lp.width = DensityUtil.dip2px(context, 320.0f);
                lp.height = DensityUtil.dip2px(context, 480.0f);
                holder.gsyVideoPlayer.setLayoutParams(lp);
            } else {
                if (dataList.get(position).getVideo_cove_height() <= 300 && dataList.get(position).getVideo_cove_width() <= 300) {
                    lp.width = DensityUtil.dip2px(context, 320.0f);
                    lp.height = DensityUtil.dip2px(context, 480.0f);
                    holder.gsyVideoPlayer.setLayoutParams(lp);
                } else {
                    if (dataList.get(position).getVideo_cove_height() == 0 || dataList.get(position).getVideo_cove_width() == 0) {
                        lp.width = DensityUtil.dip2px(context, 400.0f);
                        lp.height = DensityUtil.dip2px(context, 400.0f);
                        holder.gsyVideoPlayer.setLayoutParams(lp);
                    } else {
                        lp.width = DensityUtil.dip2px(context, dataList.get(position).getVideo_cove_width());
                        lp.height = DensityUtil.dip2px(context, 390.0f);
                        holder.gsyVideoPlayer.setLayoutParams(lp);
                    }
                }
            }

            // The thumbnail goes into the holder's own ImageView, which is reused on every bind.
            GlideUtils.loadImage(dataList.get(position).getVideo_cove(), holder.imageView);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The thumbnail view may still be inside the player from an earlier bind. It is
            // detached first, because Android throws when a view that already has a parent is
            // added again.
            if (holder.imageView.getParent() != null) {
                ((ViewGroup) holder.imageView.getParent()).removeView(holder.imageView);
            }

            Map<String, String> header = new HashMap<>();
            header.put("ee", "33");

            // The holder's builder is configured again on every bind and then applied to the
            // player by build(). The video URL is the first entry of getPic(), so type "2" posts
            // need a non-empty pic list.
            holder.gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(holder.imageView)
                    .setUrl(dataList.get(position).getPic().get(0))
                    .setVideoTitle(dataList.get(position).getVideo_cove())
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setHideKey(true)
                    .setPlayTag(FollowViewHolder.TAG)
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
                            // Inline playback starts muted. Only the fullscreen callbacks below
                            // turn sound on.
                            if (!holder.gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }
                        @Override
                        public void onQuitSmallWidget(String url, Object... objects) {
                            super.onQuitSmallWidget(url, objects);
                            holder.gsyVideoPlayer.getPlayPosition();
                        }
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            // MyApplication.isFull follows fullscreen state: it becomes false on
                            // leaving fullscreen and true on entering it. Sound is muted or
                            // unmuted to match.
                            MyApplication.isFull = false;
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            MyApplication.isFull = true;
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    })
                    .build(holder.gsyVideoPlayer);

            holder.gsyVideoPlayer.setReleaseWhenLossAudio(false);
            holder.gsyVideoPlayer.setShowFullAnimation(true);
            holder.gsyVideoPlayer.setNeedShowWifiTip(false);


            // Only the row at position 0 starts playing on bind. Other rows wait for a tap or
            // another trigger.
            if (position == 0) {
                holder.gsyVideoPlayer.startPlayLogic();
            }

        } else {
            holder.multiImageView.setVisibility(View.VISIBLE);
            holder.releaseCircleUrlLayout.setVisibility(View.GONE);
            holder.relativeLayout.setVisibility(View.GONE);

            // With a single picture, the cover size is used as the image size. Both sides over 300
            // gives 300x300. A width under 150 keeps the height and uses width 200, so 120x80
            // becomes height 80 and width 200. Any other size is used as it is, converted to px.
            if (dataList.get(position).getPic().size() == 1) {
                if (dataList.get(position).getVideo_cove_height() > 300 && dataList.get(position).getVideo_cove_width() > 300) {
                    holder.multiImageView.setSignImgHeight(DensityUtil.dip2px(context, 300));
                    holder.multiImageView.setSignImageWeight(DensityUtil.dip2px(context, 300));
                } else if (dataList.get(position).getVideo_cove_width() < 150) {
                    holder.multiImageView.setSignImgHeight(DensityUtil.dip2px(context, dataList.get(position).getVideo_cove_height()));
                    holder.multiImageView.setSignImageWeight(DensityUtil.dip2px(context, 200));
                } else {
                    holder.multiImageView.setSignImgHeight(DensityUtil.dip2px(context, dataList.get(position).getVideo_cove_height()));
                    holder.multiImageView.setSignImageWeight(DensityUtil.dip2px(context, dataList.get(position).getVideo_cove_width()));
                }
            }
            if (dataList.get(position).getPic().size() == 1) {
                List<String> list = dataList.get(position).getPic();
                holder.multiImageView.setList(list);
            } else {
                List<String> list = dataList.get(position).getPic();
                holder.multiImageView.setList(list);
            }
            // Here the inner position is the index of the tapped image, not the row. The row is
            // looked up through holder.getAdapterPosition(). The handler reads getUrls(), not
            // getPic().
            holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // One URL with a cover width of 138 or less opens the ScrollPhotoActivity
                    // route with that URL. Every other case opens PhotoViewActivity with the
                    // tapped index and the full URL list.
                    if (dataList.get(holder.getAdapterPosition()).getUrls().size() == 1) {
                        if (dataList.get(holder.getAdapterPosition()).getVideo_cove_width() <= 138) {
                            ARouter.getInstance()
                                    .build("/activity/ScrollPhotoActivity")
                                    .withString("path", dataList.get(holder.getAdapterPosition()).getUrls().get(0))
                                    .navigation();
                        } else {
                            Intent intent = new Intent(context, PhotoViewActivity.class);
                            intent.putExtra("position", position);
                            intent.putStringArrayListExtra("imageUrls", dataList.get(holder.getAdapterPosition()).getUrls());
                            context.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("imageUrls", dataList.get(holder.getAdapterPosition()).getUrls());
                        context.startActivity(intent);
                    }

                }
            });
        }
        // The block for likes and comments is hidden only when there are no likers and no
        // comments. getGive_name() must not be null here.
        if (dataList.get(position).getGive_name().isEmpty() && dataList.get(position).getComments_detail().size() == 0) {
            holder.squareLayout.setVisibility(View.GONE);
        } else {
            holder.squareLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(dataList.get(position).getGive_name())) {
            holder.giveName.setVisibility(View.GONE);
        } else {
            // The last character of give_name is dropped before display, so "abc" shows as "ab".
            // The isEmpty check above keeps the substring from getting a negative end.
            holder.giveName.setText(TextViewHelp.setLeftImage(context, dataList.get(position).getGive_name().substring(0, dataList.get(position).getGive_name().length() - 1)));
            holder.giveName.setVisibility(View.VISIBLE);
        }
        // On the user's own post, share is hidden and squareItemGz shows a delete icon. On other
        // posts, follow_state 0 picks one icon and any other value picks the other.
        if (businessID.equals(dataList.get(position).getUserid())) {
            holder.squareItemShare.setVisibility(View.GONE);
            holder.squareItemGz.setImageResource(R.drawable.del_circle);
        } else {
            holder.squareItemShare.setVisibility(View.VISIBLE);
            if (dataList.get(position).getFollow_state() == 0) {
                holder.squareItemGz.setImageResource(R.drawable.guanzhus);
            } else {
                holder.squareItemGz.setImageResource(R.drawable.cancel_follow);
            }
        }
        // give_state 0 picks the first of two heart mipmaps, and any other value picks the second.
        // setTextImage places the image to the left of the count.
        if (dataList.get(position).getGive_state() == 0) {
            setTextImage(R.mipmap.loveu, holder.squareItemCollection);
        } else {
            setTextImage(R.mipmap.loveus, holder.squareItemCollection);
        }
        if (dataList.get(position).getComments_detail().size() == 0) {
            holder.commentRecycle.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(dataList.get(position).getGive_name())) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.commentRecycle.setVisibility(View.VISIBLE);
            // A new layout manager and a new SquareCommentAdapter are made on every bind with this
            // post's comments. Clicks on a comment row report the outer row position to
            // onRecycleItemClick, so that listener must be set whenever any post has comments.
            holder.commentRecycle.setLayoutManager(new LinearLayoutManager(context));
            holder.commentAdapter = new SquareCommentAdapter(dataList.get(position).getComments_detail());

            holder.commentRecycle.setAdapter(holder.commentAdapter);
            holder.commentAdapter.notifyDataSetChanged();
            holder.commentAdapter.setOnClickItemListener(new OnClickItemListener() {
                @Override
                public void onClickItem(View view, int position) {
                    onRecycleItemClick.OnClickItemsVIew(holder.getAdapterPosition());
                }
            });
        }
        // The author's signature is shown in squareItemTime. It is hidden when the signature is
        // null or only whitespace.
        if (dataList.get(position).getUser_data().getSignature() != null && !dataList.get(position).getUser_data().getSignature().trim().isEmpty()) {
            holder.squareItemTime.setVisibility(View.VISIBLE);
            holder.squareItemTime.setText(dataList.get(position).getUser_data().getSignature());
        } else {
            holder.squareItemTime.setVisibility(View.GONE);
        }
        holder.timeView.setText(dataList.get(position).getDatetime());
        // A count of "0" is replaced by a fixed label, so a post with no comments or likes shows
        // text instead of a zero.
        holder.squareItemComment.setText(dataList.get(position).getComments().equals("0") ? "评论" : dataList.get(position).getComments());
        holder.squareItemCollection.setText(dataList.get(position).getGive_count().equals("0") ? "点赞" : dataList.get(position).getGive_count());

        // Unlike the listeners in onCreateViewHolder, these are set again on every bind, each
        // replacing the one from the last bind.
        holder.squareItemCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.gsyVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                }
            }
        });
        holder.squareItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        holder.shopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(view, holder.getAdapterPosition());
                }
            }
        });
        // Text that contains "http" gets a touch handler that can tell a tap on a link span from a
        // tap on plain text. Other text gets a normal click listener.
        if (dataList.get(position).getContent().contains("http")) {
            holder.squareItemContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    TextView widget = (TextView) v;
                    CharSequence text = ((TextView) v).getText();
                    if (text instanceof SpannableString) {
                        if (action == MotionEvent.ACTION_UP) {

                            // Maps the touch point to a character offset. It subtracts the
                            // padding, adds the scroll offset, finds the line at y, then finds the
                            // offset at x on that line.
                            int x = (int) event.getX();
                            int y = (int) event.getY();

                            x -= widget.getTotalPaddingLeft();
                            y -= widget.getTotalPaddingTop();

                            x += widget.getScrollX();
                            y += widget.getScrollY();

                            Layout layout = widget.getLayout();
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);
                            // Asking for spans from off to off returns the ClickableSpans that
                            // cover the touched character.
                            ClickableSpan[] link = ((SpannableString) text).getSpans(off, off, ClickableSpan.class);
                            if (link.length == 0) {
                                // A tap outside any link is treated as a click on the row.
                                // Returning false lets the view handle the event as well.
                                onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                                return false;
                            } else {
                                link[0].onClick(widget);
                            }
                        }
                        // For spannable text every other action is consumed, including
                        // ACTION_DOWN. That is how ACTION_UP still reaches this handler.
                        return true;
                    } else {
                        return true;
                    }
                }
            });
        } else {
            holder.squareItemContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.onClickItem(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
     * from the drawable's minimum size. The drawable is placed on the left.
     */
    private void setTextImage(int imgId, TextView textView) {
        Drawable drawing = context.getResources().getDrawable(imgId);
        // 这一步必须要做,否则不会显示.
        drawing.setBounds(0, 0, drawing.getMinimumWidth(), drawing.getMinimumHeight());
        textView.setCompoundDrawables(drawing, null, null, null);
    }

    /**
     * Opens the given player in fullscreen within the window. Both true flags are passed through
     * to PlayVideoView.
     */
    private void resolveFullBtn(PlayVideoView followHolder) {
        followHolder.startWindowFullscreen(context, true, true);
    }

    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 for an empty list.
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    /**
     * Link span that opens the WebViewActivity route in the app, passing the URL, a fixed title
     * and fixed extras, in place of the default URLSpan action.
     */
    private class MyURLSpan extends ClickableSpan {
        private String url;

        public MyURLSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            ARouter.getInstance()
                    .build("/activity/WebViewActivity")
                    .withString("title", "网页链接")
                    .withString("url", url)
                    .withString("imgPath", "")
                    .withString("flag", "share")
                    .navigation();
        }
    }


    public class FollowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video_item_player)
        PlayVideoView gsyVideoPlayer;//视频
        @BindView(R.id.square_item_multi_img)
        MultiImageView multiImageView;//图片
        @BindView(R.id.follow_item_vip)
        ImageView vipImg;
        @BindView(R.id.follow_item_renzheng)
        ImageView autherImageView;
        @BindView(R.id.square_item_circle)
        CircleImageView squareItemCircle;
        @BindView(R.id.square_item_nikeName)
        TextView squareItemNikeName;
        @BindView(R.id.square_item_time)
        TextView squareItemTime;
        @BindView(R.id.square_item_gz)
        ImageView squareItemGz;
        @BindView(R.id.square_item_content)
        TextView squareItemContent;
        @BindView(R.id.item_circle_time)
        TextView timeView;//发布时间
        @BindView(R.id.square_item_shop)
        TextView shopView;
        @BindView(R.id.square_item_collection)
        TextView squareItemCollection;
        @BindView(R.id.square_item_comment)
        TextView squareItemComment;
        @BindView(R.id.square_item_print)
        TextView squareItemShare;
        @BindView(R.id.square_item_layout)
        LinearLayout squareItemLayout;
        @BindView(R.id.squareRelative)
        RelativeLayout relativeLayout;
        @BindView(R.id.follow_checkbox)
        ImageView mCheckBox;
        @BindView(R.id.square_give_name)
        TextView giveName;
        @BindView(R.id.square_comment_recycle)
        RecyclerView commentRecycle;
        @BindView(R.id.square_line)
        View lineView;
        @BindView(R.id.square_layout)
        LinearLayout squareLayout;
        @BindView(R.id.item_circle_url_head)
        ImageView releaseCircleUrlHead;
        @BindView(R.id.item_circle_url_string)
        TextView releaseCircleUrlString;
        @BindView(R.id.item_circle_url_layout)
        LinearLayout releaseCircleUrlLayout;

        /**
         * Replaced on every bind of a row that has comments.
         */
        SquareCommentAdapter commentAdapter;

        /**
         * Video thumbnail, created once per holder and detached and handed to the player again on
         * each bind.
         */
        ImageView imageView;
        /**
         * One builder per holder, configured again and applied to the player on each bind.
         */
        GSYVideoOptionBuilder gsyVideoOptionBuilder;

        /**
         * Passed to the player as its play tag.
         */
        public final static  String TAG = "FollowHolder";
        public FollowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imageView = new ImageView(context);
            gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        }
    }

    /**
     * Rebuilds the text with each URLSpan replaced by a MyURLSpan over the same range, so links
     * open in the app's web view. clearSpans removes every span from the copy, and only the URL
     * spans are put back. The text is limited to three lines with an end ellipsis. Text that is
     * not Spannable is left unchanged.
     */
    private void setText(TextView tv) {
        CharSequence text = tv.getText();
        if (text instanceof Spannable)
        {
            Spannable sp = (Spannable) text;
            URLSpan[] urlSpans = sp.getSpans(0, text.length(), URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan urlSpan : urlSpans)
            {
                MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //限制最大行数
            tv.setMaxLines(3);
            //超过最大行数以...形式表示
            tv.setEllipsize(TextUtils.TruncateAt.END);
            //然后设置
            tv.setText(style);

        }
    }



    /**
     * Receives the outer row position when a comment inside that row is clicked.
     */
    public interface OnRecycleItemClick {
        void OnClickItemsVIew(int position);
    }


    /**
     * Receives a row's adapter position whenever that row is attached to the window.
     */
    public interface OnPositionItem{
        void setOnItemPosition(int position);
    }
}
