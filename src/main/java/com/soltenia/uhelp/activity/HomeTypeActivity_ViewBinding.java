/*
 * Connects the views of HomeTypeActivity's layout to its fields and sends clicks from seven views
 * to its OnClickView method. These are the address text, the personal, kcs and gc layouts, the
 * screen layout, and the finish and product views. Fields without clicks cover the search edit
 * text, the list, the refresh layout, the tab labels and an empty-state group of image, message,
 * button and container. The constructor throws if any required id is missing or has the wrong
 * class. unbind may run only once: it clears the target, nulls all nineteen fields and then
 * detaches the seven listeners through the view references kept here.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeTypeActivity_ViewBinding implements Unbinder {
  private HomeTypeActivity target;

  /**
   * The seven private view fields exist only so unbind can remove the click listeners; two of
   * them, finish and product, have no activity field at all.
   */
  private View viewHomeTypeAddress;

  private View viewHomeTypePersonal;

  private View viewHomeTypeKcs;

  private View viewHomeTypeGc;

  private View viewScreenLayout;

  private View viewHomeTypeFinish;

  private View viewHomeTypeProduct;

  @UiThread
  public HomeTypeActivity_ViewBinding(HomeTypeActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeTypeActivity_ViewBinding(final HomeTypeActivity target, View source) {
    this.target = target;

    View view;
    // castView throws if the view at home_type_address is not a TextView, so changing the layout's
    // widget class breaks binding at construction.
    view = Utils.findRequiredView(source, R.id.home_type_address, "field 'cityTv' and method 'OnClickView'");
    target.cityTv = Utils.castView(view, R.id.home_type_address, "field 'cityTv'", TextView.class);
    viewHomeTypeAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_type_personal, "field 'personalLayout' and method 'OnClickView'");
    target.personalLayout = Utils.castView(view, R.id.home_type_personal, "field 'personalLayout'", LinearLayout.class);
    viewHomeTypePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_type_kcs, "field 'kcsLayout' and method 'OnClickView'");
    target.kcsLayout = Utils.castView(view, R.id.home_type_kcs, "field 'kcsLayout'", LinearLayout.class);
    viewHomeTypeKcs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_type_gc, "field 'gcLayout' and method 'OnClickView'");
    target.gcLayout = Utils.castView(view, R.id.home_type_gc, "field 'gcLayout'", LinearLayout.class);
    viewHomeTypeGc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // Views from here on with findRequiredViewAsType get a field but no click listener.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.type_edt, "field 'mEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_type_recycler, "field 'recyclerView'", RecyclerView.class);
    target.personalTv = Utils.findRequiredViewAsType(source, R.id.home_type_personal_tv, "field 'personalTv'", TextView.class);
    target.kcsTv = Utils.findRequiredViewAsType(source, R.id.home_type_kcs_tv, "field 'kcsTv'", TextView.class);
    target.gcTv = Utils.findRequiredViewAsType(source, R.id.home_type_gc_tv, "field 'gcTv'", TextView.class);
    target.producrTv = Utils.findRequiredViewAsType(source, R.id.home_type_product_tv, "field 'producrTv'", TextView.class);
    target.produceView = Utils.findRequiredViewAsType(source, R.id.product_tv, "field 'produceView'", TextView.class);
    target.personalView = Utils.findRequiredViewAsType(source, R.id.personal_tv, "field 'personalView'", TextView.class);
    target.kcsView = Utils.findRequiredViewAsType(source, R.id.kcs_tv, "field 'kcsView'", TextView.class);
    // These four empty_* ids are the same ones InventorWebView's binding uses, so both layouts
    // contain the same empty-state views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    // No click listener is attached to emptyBtn in this binding.
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'OnClickView'");
    target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
    viewScreenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_type_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The finish view gets only a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.home_type_finish, "method 'OnClickView'");
    viewHomeTypeFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // Clicks on home_type_product go to OnClickView, while the product label is bound separately
    // as producrTv from home_type_product_tv.
    view = Utils.findRequiredView(source, R.id.home_type_product, "method 'OnClickView'");
    viewHomeTypeProduct = view;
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
    HomeTypeActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.personalLayout = null;
    target.kcsLayout = null;
    target.gcLayout = null;
    target.mEditText = null;
    target.recyclerView = null;
    target.personalTv = null;
    target.kcsTv = null;
    target.gcTv = null;
    target.producrTv = null;
    target.produceView = null;
    target.personalView = null;
    target.kcsView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;
    target.screenLayout = null;
    target.smartRefreshLayout = null;

    // Listeners are removed after the fields are nulled; the private references still hold the
    // views, so the order works.
    viewHomeTypeAddress.setOnClickListener(null);
    viewHomeTypeAddress = null;
    viewHomeTypePersonal.setOnClickListener(null);
    viewHomeTypePersonal = null;
    viewHomeTypeKcs.setOnClickListener(null);
    viewHomeTypeKcs = null;
    viewHomeTypeGc.setOnClickListener(null);
    viewHomeTypeGc = null;
    viewScreenLayout.setOnClickListener(null);
    viewScreenLayout = null;
    viewHomeTypeFinish.setOnClickListener(null);
    viewHomeTypeFinish = null;
    viewHomeTypeProduct.setOnClickListener(null);
    viewHomeTypeProduct = null;
  }
}
