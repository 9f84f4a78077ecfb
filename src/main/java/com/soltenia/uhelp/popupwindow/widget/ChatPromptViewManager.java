/*
 * Supplies a PromptView as the popup content for the PromptViewHelper manager and routes that
 * view's item clicks to the manager's own onItemClickListener. inflateView creates the view from
 * the stored activity, and bindData fills it with the strings and installs the click forwarding.
 */
package com.soltenia.uhelp.popupwindow.widget;

import android.app.Activity;
import android.view.View;

/**
 * <p>描述：对话框的 PromptView 管理器</p>
 */
public class ChatPromptViewManager extends PromptViewHelper.PromptViewManager {



    /**
     * Uses Location.TOP_LEFT when the caller gives no location.
     */
    public ChatPromptViewManager(Activity activity, String[] contentArray) {
        this(activity, contentArray, Location.TOP_LEFT);
    }

    /**
     * Takes the same arguments in a different order and delegates to the three-argument
     * constructor.
     */
    public ChatPromptViewManager(Activity activity, Location location, String[] contentArray){
        this(activity,contentArray,location);

    }

    public ChatPromptViewManager(Activity activity, String[] contentArray, Location location) {
        super(activity, contentArray, location);
    }

    @Override
    public View inflateView() {
        return new PromptView(activity);
    }

    @Override
    public void bindData(View view, String[] contentArray) {
        // Only a PromptView is filled and wired; any other view is left untouched.
        if (view instanceof PromptView) {
            final PromptView promptView = (PromptView) view;
            promptView.setContentArray(contentArray);
            promptView.setOnItemClickListener(new PromptView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The listener is read when the click happens, so one set after binding still
                    // gets clicks; while it is null, clicks are ignored.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}
