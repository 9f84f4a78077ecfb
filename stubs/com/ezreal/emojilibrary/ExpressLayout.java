/*
 * Stand-in for the emoji module's panel (com.ezreal.emojilibrary, a local module no registry
 * serves): a LinearLayout with two pages, an emoji grid ending in a delete key and a grid of the
 * server's GIF stickers (setGifData, loaded with Glide), switched by a tab row. Taps call
 * onEmojiSelect / onEmojiDelete / onGifSelect on the listener.
 */
package com.ezreal.emojilibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ExpressLayout extends LinearLayout {

    public interface OnExpressSelListener {
        void onEmojiSelect(EmojiBean emoji);

        void onEmojiDelete();

        void onGifSelect(EmoticonData emoticonData);
    }

    private static final String DELETE_KEY = "\u232B";

    private final List<EmojiBean> emojiList = EmojiUtils.getEmojiBeanList();
    private final List<EmoticonData> gifList = new ArrayList<>();
    private final GridView emojiGrid;
    private final GridView gifGrid;
    private final BaseAdapter gifAdapter;
    private final int defaultHeight;
    private OnExpressSelListener listener;

    public ExpressLayout(Context context) {
        this(context, null);
    }

    public ExpressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        defaultHeight = dp(220);

        emojiGrid = new GridView(context);
        emojiGrid.setNumColumns(7);
        emojiGrid.setAdapter(new EmojiAdapter());
        emojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                if (position == emojiList.size()) {
                    listener.onEmojiDelete();
                } else {
                    listener.onEmojiSelect(emojiList.get(position));
                }
            }
        });

        gifGrid = new GridView(context);
        gifGrid.setNumColumns(4);
        gifAdapter = new GifAdapter();
        gifGrid.setAdapter(gifAdapter);
        gifGrid.setVisibility(GONE);
        gifGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onGifSelect(gifList.get(position));
                }
            }
        });

        addView(emojiGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        addView(gifGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // 表情 / 动图 切换
        LinearLayout tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        TextView emojiTab = tab(emojiList.get(0).getEmoji());
        TextView gifTab = tab("GIF");
        emojiTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiGrid.setVisibility(VISIBLE);
                gifGrid.setVisibility(GONE);
            }
        });
        gifTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                emojiGrid.setVisibility(GONE);
                gifGrid.setVisibility(VISIBLE);
            }
        });
        tabs.addView(emojiTab, new LayoutParams(dp(60), dp(40)));
        tabs.addView(gifTab, new LayoutParams(dp(60), dp(40)));
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView tab(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnExpressSelListener(OnExpressSelListener listener) {
        this.listener = listener;
    }

    public void setGifData(List<EmoticonData> data) {
        gifList.clear();
        if (data != null) {
            gifList.addAll(data);
        }
        gifAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: the panel takes its default height so the grids get room
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            int height = mode == MeasureSpec.AT_MOST
                    ? Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec)) : defaultHeight;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return emojiList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < emojiList.size() ? emojiList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            tv.setMinHeight(dp(44));
            tv.setText(position < emojiList.size() ? emojiList.get(position).getEmoji() : DELETE_KEY);
            return tv;
        }
    }

    private class GifAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return gifList.size();
        }

        @Override
        public Object getItem(int position) {
            return gifList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(70)));
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(iv).load(gifList.get(position).getImg()).into(iv);
            return iv;
        }
    }
}
