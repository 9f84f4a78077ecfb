/*
 * Stand-in for the emoji module (com.ezreal.emojilibrary, a local module no registry serves): the
 * emoji table and text2Emoji, which returns the text as a SpannableString whose "[name]" tokens
 * of known emojis are drawn as their Unicode glyph at the given text size (the module's emoji
 * images are not here).
 */
package com.ezreal.emojilibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    private static final Pattern EMOJI_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, String> EMOJI_MAP = new LinkedHashMap<>();
    private static final List<EmojiBean> EMOJI_LIST = new ArrayList<>();

    static {
        String[][] table = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[呲牙]", "\uD83D\uDE01"},
                {"[偷笑]", "\uD83E\uDD2D"}, {"[可爱]", "\uD83D\uDE0A"}, {"[色]", "\uD83D\uDE0D"},
                {"[亲亲]", "\uD83D\uDE18"}, {"[得意]", "\uD83D\uDE0E"}, {"[调皮]", "\uD83D\uDE1C"},
                {"[害羞]", "\u263A\uFE0F"}, {"[流泪]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"},
                {"[尴尬]", "\uD83D\uDE05"}, {"[发怒]", "\uD83D\uDE21"}, {"[惊讶]", "\uD83D\uDE32"},
                {"[难过]", "\uD83D\uDE1E"}, {"[酷]", "\uD83D\uDE0E"}, {"[冷汗]", "\uD83D\uDE30"},
                {"[抓狂]", "\uD83D\uDE2B"}, {"[吐]", "\uD83E\uDD2E"}, {"[白眼]", "\uD83D\uDE44"},
                {"[疑问]", "\uD83E\uDD14"}, {"[睡]", "\uD83D\uDE34"}, {"[晕]", "\uD83D\uDE35"},
                {"[衰]", "\uD83D\uDE29"}, {"[再见]", "\uD83D\uDC4B"}, {"[擦汗]", "\uD83D\uDE13"},
                {"[鼓掌]", "\uD83D\uDC4F"}, {"[坏笑]", "\uD83D\uDE0F"}, {"[委屈]", "\uD83E\uDD7A"},
                {"[强]", "\uD83D\uDC4D"}, {"[弱]", "\uD83D\uDC4E"}, {"[握手]", "\uD83E\uDD1D"},
                {"[胜利]", "\u270C\uFE0F"}, {"[抱拳]", "\uD83D\uDE4F"}, {"[OK]", "\uD83D\uDC4C"},
                {"[爱心]", "\u2764\uFE0F"}, {"[心碎]", "\uD83D\uDC94"}, {"[玫瑰]", "\uD83C\uDF39"},
                {"[凋谢]", "\uD83E\uDD40"}, {"[蛋糕]", "\uD83C\uDF82"}, {"[咖啡]", "\u2615"},
                {"[啤酒]", "\uD83C\uDF7A"}, {"[太阳]", "\u2600\uFE0F"}, {"[月亮]", "\uD83C\uDF19"},
                {"[礼物]", "\uD83C\uDF81"}, {"[炸弹]", "\uD83D\uDCA3"}, {"[便便]", "\uD83D\uDCA9"},
        };
        for (String[] row : table) {
            EMOJI_MAP.put(row[0], row[1]);
            EMOJI_LIST.add(new EmojiBean(row[0], row[1]));
        }
    }

    /**
     * The emojis ExpressLayout offers.
     */
    public static List<EmojiBean> getEmojiBeanList() {
        return Collections.unmodifiableList(EMOJI_LIST);
    }

    public static SpannableString text2Emoji(Context context, String text, float textSize) {
        SpannableString spannableString = new SpannableString(text);
        Matcher matcher = EMOJI_PATTERN.matcher(text);
        while (matcher.find()) {
            String emoji = EMOJI_MAP.get(matcher.group());
            if (emoji != null) {
                spannableString.setSpan(new EmojiSpan(emoji, textSize), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * Draws an emoji name token as its glyph.
     */
    private static class EmojiSpan extends ReplacementSpan {

        private final String emoji;
        private final float size;
        private final Paint sizedPaint = new Paint();

        EmojiSpan(String emoji, float size) {
            this.emoji = emoji;
            this.size = size;
        }

        /**
         * The text's paint at the span's size, copied into the one paint this span keeps.
         */
        private Paint sized(Paint paint) {
            sizedPaint.set(paint);
            if (size > 0) {
                sizedPaint.setTextSize(size);
            }
            return sizedPaint;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = sized(paint);
            if (fm != null) {
                Paint.FontMetricsInt m = p.getFontMetricsInt();
                fm.ascent = m.ascent;
                fm.descent = m.descent;
                fm.top = m.top;
                fm.bottom = m.bottom;
            }
            return (int) Math.ceil(p.measureText(emoji));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            canvas.drawText(emoji, x, y, sized(paint));
        }
    }
}
