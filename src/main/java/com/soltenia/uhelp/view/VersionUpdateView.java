/*
 * View contract extending BaseView that reports progress as two long sizes, a resulting File, or
 * an error string.
 */
package com.soltenia.uhelp.view;

import com.soltenia.uhelp.base.BaseView;

import java.io.File;

public interface VersionUpdateView extends BaseView {
    void onError(String s);

    void onSuccess(File file);

    void onProgress(long totalSize, long downloadSize);
}
