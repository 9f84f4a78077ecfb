/*
 * Stand-in for Tencent TBS's document reader view (the TbsReader plugin comes with the X5 core,
 * which is downloaded at run time and is absent here): as without the plugin, preOpen says the
 * file type cannot be opened, and the view stays empty.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) throws RuntimeException {
        super(context);
    }

    /** The reader plugin is not installed, so no file type can be opened. */
    public boolean preOpen(String fileExt, boolean isDownloadIfNotExist) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }
}
