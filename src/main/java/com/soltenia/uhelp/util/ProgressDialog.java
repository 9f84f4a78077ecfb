/*
 * Keeps one lazily created shared instance that owns at most one loading dialog, plus helpers for
 * tip dialogs that close themselves and are not tracked. showContent dismisses the tracked loading
 * dialog before opening a new one, and dismiss clears the reference even when the window is
 * already gone, so repeated calls never leave a stale dialog referenced. showTips and
 * showTwoButton both end in showCenter, which centres the dialog, sets its animation and blocks
 * outside-touch cancelling.
 */
package com.soltenia.uhelp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soltenia.uhelp.R;
import com.soltenia.uhelp.popupwindow.LoadingDialog;

/**
 * 全局弹窗：加载框（show / showContent，由 dismiss 关闭）和各种提示框（点按钮自己关闭）
 * ProgressDialog.getInstance().showContent(this, "正在登录...");
 * ProgressDialog.getInstance().dismiss();
 */
public class ProgressDialog {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile ProgressDialog instance;
    /**
     * 当前的加载框，同一时间只有一个
     */
    private Dialog loadingDialog;

    private ProgressDialog() {
    }

    /**
     * The outer null check skips locking once the instance exists; the inner one stops two threads
     * that both passed the first check from creating two instances.
     */
    public static ProgressDialog getInstance() {
        if (instance == null) {
            synchronized (ProgressDialog.class) {
                if (instance == null) {
                    instance = new ProgressDialog();
                }
            }
        }
        return instance;
    }

    /**
     * 只有转圈的加载框
     */
    public void show(Context context) {
        showContent(context, null);
    }

    /**
     * 带文字的加载框，如 "资源发布中..."；点外面不关闭，等 dismiss()
     */
    public void showContent(Context context, String content) {
        // 上一个加载框还开着时先关掉
        dismiss();
        Dialog dialog = new LoadingDialog(context, content);
        dialog.show();
        loadingDialog = dialog;
    }

    /**
     * 关闭加载框；没有加载框时什么也不做。提示框不受影响
     */
    public void dismiss() {
        // Only the loading dialog held in the field is closed; tip dialogs are local to their
        // methods and never reach here.
        if (loadingDialog != null) {
            try {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // 所在页面已经销毁，窗口已不在
                e.printStackTrace();
            }
            // The field is cleared whether or not the window could be closed, so a second dismiss
            // does nothing.
            loadingDialog = null;
        }
    }

    /**
     * 提示框：显示 msg，点 "知道了" 关闭
     */
    public void showTips(Context context, String msg) {
        // Each call builds a new dialog, so repeated calls stack several tips on screen.
        final Dialog dialog = new Dialog(context, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips_layout, null);
        TextView dissView = view.findViewById(R.id.login_tips_diss);
        TextView messageView = view.findViewById(R.id.login_tips_message);
        messageView.setText(msg);
        dissView.setText("知道了");
        dissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showCenter(dialog, view);
    }

    /**
     * 锁价商品的备注
     */
    public void showLockTips(Context context, String msg) {
        showNoticy(context, "备注", msg);
    }

    /**
     * 带标题的通知框（如群公告），只有一个 "知道了" 按钮
     */
    public void showNoticy(Context context, String title, String content) {
        // The null cancel text hides the cancel button, and the null action leaves the button only
        // closing the dialog.
        showTwoButton(context, title, content, null, "知道了", null);
    }

    /**
     * 未登录提示："去登录" 打开登录页，"取消" 关闭
     */
    public void showLoginDialog(Context context) {
        // The action opens the login screen through its ARouter path after the dialog has closed.
        showTwoButton(context, "温馨提示", "登录后方可操作哦~", "取消", "去登录", new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/activity/LoginActivity").navigation();
            }
        });
    }

    /**
     * dialog_login_out：标题、内容和按钮；cancel 为 null 时只有确定按钮。点按钮先关闭，确定再执行 onOk
     */
    private void showTwoButton(Context context, String title, String content, String cancel, String ok, final Runnable onOk) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialogCenter);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login_out, null);
        TextView titleView = view.findViewById(R.id.login_out_title);
        TextView messageView = view.findViewById(R.id.login_out_message);
        TextView dissView = view.findViewById(R.id.login_out_diss);
        TextView okView = view.findViewById(R.id.login_out_ok);
        titleView.setText(title);
        messageView.setText(content);
        // Only the cancel view is optional; the ok view is always shown with its text set.
        if (cancel == null) {
            dissView.setVisibility(View.GONE);
        } else {
            dissView.setText(cancel);
            dissView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        okView.setText(ok);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onOk runs, so it is gone even if the action opens a new
                // screen or throws.
                dialog.dismiss();
                if (onOk != null) {
                    onOk.run();
                }
            }
        });
        showCenter(dialog, view);
    }

    /**
     * 居中显示，点外面不关闭
     */
    private void showCenter(Dialog dialog, View view) {
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The animation style is set before show(), so the opening uses it.
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
    }
}
