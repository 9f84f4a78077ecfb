/*
 * Binds views from a FindResFragment layout to its fields, sends clicks on six views to its
 * OnClickView method, and undoes both in unbind. The constructor finds each required view under
 * the source view and assigns it to a target field. For clickable views it also keeps a private
 * reference so unbind can later detach the listener. Construction must run on the UI thread before
 * the fragment reads these fields, and unbind may run only once.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.soltenia.uhelp.R;

public class FindResFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and set to null there; a null value is how a repeated unbind is
     * detected.
     */
    private FindResFragment target;

    /**
     * Clickable views are kept here apart from the target's fields, because four of them have no
     * target field and all six still need their listeners cleared in unbind.
     */
    private View viewFindResCompany;
    private View viewFindResFactory;
    private View viewFindResPersonal;
    private View viewFindResFinish;
    private View viewFindResBusiness;
    private View viewMapScreen;

    @UiThread
    public FindResFragment_ViewBinding(FindResFragment fragment) {
        // Uses the decor view of the target's window as the root, so every lookup searches that
        // whole view hierarchy.
        this(fragment, fragment.getWindow().getDecorView());
    }

    @UiThread
    public FindResFragment_ViewBinding(FindResFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.find_map, "field 'mMapView'", MapView.class);
        target.personLine = Utils.findRequiredViewAsType(source, R.id.find_res_personal_line, "field 'personLine'", TextView.class);
        target.companyLine = Utils.findRequiredViewAsType(source, R.id.find_res_company_line, "field 'companyLine'", TextView.class);
        target.factoryLine = Utils.findRequiredViewAsType(source, R.id.find_res_factory_line, "field 'factoryLine'", TextView.class);
        target.topImg = Utils.findRequiredViewAsType(source, R.id.find_res_title_layout, "field 'topImg'", LinearLayout.class);
        target.personalView = Utils.findRequiredViewAsType(source, R.id.map_person, "field 'personalView'", TextView.class);
        target.kcsView = Utils.findRequiredViewAsType(source, R.id.map_kcs, "field 'kcsView'", TextView.class);
        // One lookup serves both the field and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.find_res_company, "field 'llKcs' and method 'OnClickView'");
        target.llKcs = Utils.castView(view, R.id.find_res_company, "field 'llKcs'", LinearLayout.class);
        viewFindResCompany = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // handled, so a quick double tap does not call OnClickView twice; OnClickView must tell
        // the six views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_res_factory, "field 'llFactory' and method 'OnClickView'");
        target.llFactory = Utils.castView(view, R.id.find_res_factory, "field 'llFactory'", LinearLayout.class);
        viewFindResFactory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        // From here on, views are bound for clicks only and get no target field.
        view = Utils.findRequiredView(source, R.id.find_res_personal, "method 'OnClickView'");
        viewFindResPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_res_finish, "method 'OnClickView'");
        viewFindResFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.find_res_business, "method 'OnClickView'");
        viewFindResBusiness = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.map_screen_id, "method 'OnClickView'");
        viewMapScreen = view;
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
        FindResFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.personLine = null;
        target.companyLine = null;
        target.factoryLine = null;
        target.topImg = null;
        target.personalView = null;
        target.kcsView = null;
        target.llKcs = null;
        target.llFactory = null;

        // Removing the listeners drops the anonymous listeners' references to target, so these
        // views no longer keep the fragment reachable.
        viewFindResCompany.setOnClickListener(null);
        viewFindResCompany = null;
        viewFindResFactory.setOnClickListener(null);
        viewFindResFactory = null;
        viewFindResPersonal.setOnClickListener(null);
        viewFindResPersonal = null;
        viewFindResFinish.setOnClickListener(null);
        viewFindResFinish = null;
        viewFindResBusiness.setOnClickListener(null);
        viewFindResBusiness = null;
        viewMapScreen.setOnClickListener(null);
        viewMapScreen = null;
    }
}
