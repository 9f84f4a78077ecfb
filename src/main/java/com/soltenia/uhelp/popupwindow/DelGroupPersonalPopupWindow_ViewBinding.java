/*
 * Fills the six annotated view fields of DelGroupPersonalPopupWindow from its inflated layout and
 * clears them again in unbind, following the ButterKnife Unbinder contract.
 */
package com.soltenia.uhelp.popupwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DelGroupPersonalPopupWindow_ViewBinding implements Unbinder {
    private DelGroupPersonalPopupWindow target;

    @UiThread
    public DelGroupPersonalPopupWindow_ViewBinding(DelGroupPersonalPopupWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type. A layout that lacks any of these ids therefore fails at
        // bind time, not later.
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_pop, "field 'cancelView'", TextView.class);
        target.okView = Utils.findRequiredViewAsType(source, R.id.title_del_group, "field 'okView'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.del_group_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.del_group_title, "field 'titleView'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.popup_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.popup_edt, "field 'mEditText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DelGroupPersonalPopupWindow target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes repeated calls detectable. The field assignments below then
        // drop the popup's references to the views.
        this.target = null;

        target.cancelView = null;
        target.okView = null;
        target.mRecycleView = null;
        target.titleView = null;
        target.smartRefreshLayout = null;
        target.mEditText = null;
    }
}
