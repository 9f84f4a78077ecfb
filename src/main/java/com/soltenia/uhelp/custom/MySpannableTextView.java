/*
 * Text view that folds long text to a set number of lines ending in a clickable expand suffix, and
 * unfolds it to the full text ending in a clickable collapse suffix. setOriginalText lays the text
 * out with StaticLayout at the width given to initWidth, builds both spannable versions once and
 * shows the folded one. Tapping a suffix calls switchState, which swaps the two texts at once or
 * animates the layout height between their measured heights. Width, line limit, new-line and
 * colour settings are read when the spannables are built, so they must be set before
 * setOriginalText.
 */
package com.soltenia.uhelp.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文本：超过 maxLines 时末尾显示"...展开"，展开后末尾显示"收起"
 */
public class MySpannableTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    /**
     * Lines shown while closed. 0 means the text is never folded.
     */
    private int mMaxLines;
    /**
     * Width in px used to lay the text out before the view itself is measured.
     */
    private int mInitWidth;
    private boolean mHasAnimation;
    private boolean mCloseInNewLine;
    private int mOpenSuffixColor = Color.BLUE;
    private int mCloseSuffixColor = Color.BLUE;

    /**
     * The folded text; it is null whenever the text fits or folding is off, which makes
     * switchState do nothing.
     */
    private SpannableStringBuilder mOpenSpannable;
    private SpannableStringBuilder mCloseSpannable;
    private boolean isClosed;
    private ValueAnimator mAnimator;

    public MySpannableTextView(Context context) {
        this(context, null);
    }

    public MySpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a LinkMovementMethod, the ClickableSpan suffixes would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    public void initWidth(int width) {
        mInitWidth = width;
    }

    /**
     * Kept for the fold logic rather than passed to TextView, which would also cut the open text.
     */
    @Override
    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public void setHasAnimation(boolean hasAnimation) {
        mHasAnimation = hasAnimation;
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
    }

    public void setOpenSuffixColor(int openSuffixColor) {
        mOpenSuffixColor = openSuffixColor;
    }

    public void setCloseSuffixColor(int closeSuffixColor) {
        mCloseSuffixColor = closeSuffixColor;
    }

    /**
     * Sets the full text and shows it closed. A recycled row always starts closed again.
     */
    public void setOriginalText(String originalText) {
        // Cancelling first also resets any animated fixed height to WRAP_CONTENT, so a recycled
        // row does not keep a half-animated size.
        cancelAnim();
        isClosed = false;
        mOpenSpannable = null;
        mCloseSpannable = null;
        int width = mInitWidth - getPaddingLeft() - getPaddingRight();
        // mInitWidth defaults to 0, so without a call to initWidth the text is shown as is, with
        // no suffix.
        if (mMaxLines <= 0 || width <= 0) {
            setText(originalText);
            return;
        }
        Layout layout = createLayout(originalText, width);
        // Text that fits within maxLines is shown unchanged and cannot be toggled.
        if (layout.getLineCount() <= mMaxLines) {
            setText(originalText);
            return;
        }
        // Closed text: the first maxLines - 1 lines as laid out, then as much of the last line as
        // fits next to "... 展开".
        int lastLineStart = layout.getLineStart(mMaxLines - 1);
        int lastLineEnd = layout.getLineEnd(mMaxLines - 1);
        String lastLine = originalText.substring(lastLineStart, lastLineEnd);
        // A trailing line break would push the ellipsis onto a new line, so it is stripped before
        // measuring.
        while (lastLine.endsWith("\n")) {
            lastLine = lastLine.substring(0, lastLine.length() - 1);
        }
        TextPaint paint = getPaint();
        float suffixWidth = paint.measureText(ELLIPSIS + OPEN_SUFFIX);
        // breakText counts how many leading characters fit in the room left after the suffix: with
        // a 600px width and a 90px suffix, up to 510px of the line is kept, and a suffix wider
        // than the line leaves 0 characters.
        int fit = paint.breakText(lastLine, true, Math.max(0, width - suffixWidth), null);
        mOpenSpannable = new SpannableStringBuilder();
        mOpenSpannable.append(originalText.substring(0, lastLineStart));
        mOpenSpannable.append(lastLine.substring(0, fit));
        mOpenSpannable.append(ELLIPSIS);
        appendSuffix(mOpenSpannable, OPEN_SUFFIX, mOpenSuffixColor);

        mCloseSpannable = new SpannableStringBuilder(originalText);
        if (mCloseInNewLine) {
            // Puts the collapse suffix on its own line after the full text.
            mCloseSpannable.append("\n");
        }
        appendSuffix(mCloseSpannable, CLOSE_SUFFIX, mCloseSuffixColor);

        isClosed = true;
        setText(mOpenSpannable);
    }

    /**
     * The span covers only the appended suffix, so a tap elsewhere in the text does not toggle;
     * the colour is captured per span, so each spannable keeps the colour that was current when it
     * was built.
     */
    private void appendSuffix(SpannableStringBuilder builder, String suffix, final int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                switchState();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 展开 / 收起
     */
    private void switchState() {
        if (mOpenSpannable == null) {
            return;
        }
        // Captured before the flip: true means the folded text is on screen and this call opens
        // it.
        final boolean open = isClosed;
        isClosed = !isClosed;
        // Without animation, or before the view has layout params to resize, the texts are swapped
        // at once.
        if (!mHasAnimation || getLayoutParams() == null) {
            setText(open ? mCloseSpannable : mOpenSpannable);
            return;
        }
        int width = mInitWidth - getPaddingLeft() - getPaddingRight();
        int padding = getPaddingTop() + getPaddingBottom();
        // closeHeight is measured from the folded text and openHeight from the full one, each plus
        // vertical padding; for example, a 120px folded layout with 20px of padding gives 140.
        int closeHeight = createLayout(mOpenSpannable, width).getHeight() + padding;
        int openHeight = createLayout(mCloseSpannable, width).getHeight() + padding;
        // Opening shows the full text first and grows the box; closing shrinks the box first and
        // then swaps in the short text.
        if (open) {
            setText(mCloseSpannable);
        }
        // Any animation still running is cancelled without its end listener, so its pending text
        // swap does not undo this one.
        cancelAnim();
        mAnimator = open ? ValueAnimator.ofInt(closeHeight, openHeight)
                : ValueAnimator.ofInt(openHeight, closeHeight);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                setLayoutParams(params);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!open) {
                    setText(mOpenSpannable);
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                // Set back to WRAP_CONTENT so the view sizes itself again once the animation is
                // over.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        });
        mAnimator.start();
    }

    private void cancelAnim() {
        if (mAnimator != null) {
            // cancel reports onAnimationEnd, so the listeners are removed first to keep a
            // cancelled close from swapping in the folded text.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(params);
            }
        }
    }

    /**
     * Uses the view's own paint and line spacing so line counts match what the view will draw; the
     * width is clamped because StaticLayout rejects a negative width.
     */
    @SuppressWarnings("deprecation")
    private Layout createLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), Math.max(0, width), Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
