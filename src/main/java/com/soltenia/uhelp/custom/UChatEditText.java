/*
 * Chat input that inserts mentions as coloured AtSpan ranges carrying a member id, lists the ids
 * of the mentions still intact, and deletes a whole mention with one backspace. addAtSpan writes
 * "@name " but marks only "@name"; getUserIdString and deleteAtSpan both use isIntact to check
 * that the spanned text still equals what was inserted. Backspace arrives either as a DEL key
 * event in onKeyDown or as deleteSurroundingText through the wrapped InputConnection, and both
 * routes go to deleteAtSpan first.
 */
package com.soltenia.uhelp.custom;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.soltenia.uhelp.R;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 聊天输入框：支持插入"@成员"，@成员作为一个整体显示和删除
 */
public class UChatEditText extends AppCompatEditText {

    public UChatEditText(Context context) {
        super(context);
    }

    public UChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在光标处插入 "@name "
     *
     * @param maskStr 要补的 "@"；为 null 时表示用户已经手动输入了 "@"，只补名字
     * @param name    显示的名字
     * @param userId  被 @ 的成员 id
     */
    public void addAtSpan(String maskStr, String name, String userId) {
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // A selection start of -1 means there is no cursor, so the mention is appended at the end
        // of the text.
        if (start < 0) {
            start = end = editable.length();
        }
        if (maskStr == null && start > 0 && editable.charAt(start - 1) == '@') {
            // The "@" typed by the user becomes the head of the span.
            start -= 1;
        }
        String atText = "@" + name;
        // The replace also overwrites any selected text. For example, with start and end both 3
        // and name "Li", it writes "@Li " at 3..7, and the span covers 3..6, so the trailing space
        // stays outside it.
        editable.replace(start, end, atText + " ");
        // EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge out of the span, so isIntact
        // still holds after typing next to a mention.
        editable.setSpan(new AtSpan(userId, atText, ContextCompat.getColor(getContext(), R.color.main_color)),
                start, start + atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The cursor is placed after the trailing space, e.g. at 7 in the example above.
        setSelection(start + atText.length() + 1);
    }

    /**
     * 当前文本中所有 @ 成员的 id，按出现顺序用 "," 连接
     */
    public String getUserIdString() {
        final Editable text = getText();
        if (text == null) {
            return "";
        }
        // Spans are sorted by start offset so the ids come out in the order the mentions appear in
        // the text.
        AtSpan[] spans = text.getSpans(0, text.length(), AtSpan.class);
        Arrays.sort(spans, new Comparator<AtSpan>() {
            @Override
            public int compare(AtSpan o1, AtSpan o2) {
                return text.getSpanStart(o1) - text.getSpanStart(o2);
            }
        });
        StringBuilder builder = new StringBuilder();
        for (AtSpan span : spans) {
            // A span whose text was edited by hand no longer counts as a mention.
            if (!isIntact(text, span)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(span.userId);
        }
        // This is an empty string when there is no intact mention.
        return builder.toString();
    }

    private boolean isIntact(Editable text, AtSpan span) {
        int s = text.getSpanStart(span);
        int e = text.getSpanEnd(span);
        return s >= 0 && e >= s && text.subSequence(s, e).toString().equals(span.atText);
    }

    /**
     * 光标紧跟在一个 @ 成员之后时整体删除它
     *
     * @return 是否删除了一个 @ 成员
     */
    private boolean deleteAtSpan() {
        Editable text = getText();
        int start = getSelectionStart();
        // Only a collapsed cursor after position 0 can delete a mention; when text is selected,
        // the normal delete runs.
        if (text == null || start <= 0 || start != getSelectionEnd()) {
            return false;
        }
        // getSpans(start, start) also returns spans that merely touch the cursor, so only a span
        // ending exactly at it qualifies. With "@Li " at 3..7 and the cursor at 7, the first
        // backspace removes the space normally, and the next one, at 6, removes "@Li".
        for (AtSpan span : text.getSpans(start, start, AtSpan.class)) {
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            if (spanEnd == start && isIntact(text, span)) {
                text.removeSpan(span);
                text.delete(spanStart, spanEnd);
                // Returning true tells both callers that the delete was handled here.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is consumed only when a mention was removed; otherwise the default
        // single-character delete runs.
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteAtSpan()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // Soft keyboards delete with deleteSurroundingText instead of a DEL key event.
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a one-character backward delete is treated as backspace; longer or forward
                // deletions pass through unchanged.
                if (beforeLength == 1 && afterLength == 0 && deleteAtSpan()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    /**
     * 标记一个 @ 成员，以主题色显示
     */
    private static class AtSpan extends ForegroundColorSpan {
        final String userId;
        final String atText;

        AtSpan(String userId, String atText, int color) {
            super(color);
            this.userId = userId;
            this.atText = atText;
        }
    }
}
