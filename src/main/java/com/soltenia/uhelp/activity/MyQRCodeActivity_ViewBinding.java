/*
 * Connects MyQRCodeActivity's five display fields and its back-control click to the QR code
 * layout. The constructor finds each view under the root and assigns it to the activity, then
 * wraps the back control in a debouncing listener that calls OnClickView. unbind nulls those
 * fields, removes the listener and throws if it runs twice.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.CircleImageView;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
    private MyQRCodeActivity target;

    /**
     * Kept so unbind can remove the listener from the back control.
     */
    private View view7f080680;

    @UiThread
    public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
        // Defaults the search root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar_title, "field 'titleView'", TextView.class);
        // The avatar field has the app's own CircleImageView type, so a layout with a plain
        // ImageView at this id fails the lookup.
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.my_qrcode_img, "field 'circleImageView'", CircleImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.my_qrcode_name, "field 'nameView'", TextView.class);
        target.signature = Utils.findRequiredViewAsType(source, R.id.my_qrcode_signature, "field 'signature'", TextView.class);
        target.qrImg = Utils.findRequiredViewAsType(source, R.id.my_qr_img, "field 'qrImg'", ImageView.class);
        // Found only as a click target; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.title_bar_finish, "method 'OnClickView'");
        view7f080680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQRCodeActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.circleImageView = null;
        target.nameView = null;
        target.signature = null;
        target.qrImg = null;

        // Clearing the listener drops the view's reference to the activity.
        view7f080680.setOnClickListener(null);
        view7f080680 = null;
    }
}
