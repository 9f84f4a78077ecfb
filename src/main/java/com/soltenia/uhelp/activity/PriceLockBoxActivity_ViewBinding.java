/*
 * Connects PriceLockBoxActivity to its layout. The constructor looks up every bound view by id
 * into the activity's fields and gives six views click listeners: three call onViewClicked and
 * three call onViewClickeds. Those six views are also kept here so that unbind can detach them.
 * unbind nulls all the fields and throws if it is called again.
 */
package com.soltenia.uhelp.activity;

import android.view.View;
import android.widget.Button;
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
import com.soltenia.uhelp.custom.CircleImageView;

public class PriceLockBoxActivity_ViewBinding implements Unbinder {
  private PriceLockBoxActivity target;

  /**
   * Clicked views kept for unbind. The checkbox, button and manager view are also stored in the
   * activity; the other three are held only here.
   */
  private View viewLockCheckbox;

  private View viewLockBtn;

  private View viewManager;

  private View viewFinishFollow;

  private View viewFollowLayout1;

  private View viewFollowLayout2;

  @UiThread
  public PriceLockBoxActivity_ViewBinding(PriceLockBoxActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceLockBoxActivity_ViewBinding(final PriceLockBoxActivity target, View source) {
    this.target = target;

    View view;
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.lock_img, "field 'lockImg'", CircleImageView.class);
    target.lockName = Utils.findRequiredViewAsType(source, R.id.lock_name, "field 'lockName'", TextView.class);
    target.lockRecycler = Utils.findRequiredViewAsType(source, R.id.lock_recycler, "field 'lockRecycler'", RecyclerView.class);
    // The select-all view is both a field and a click source, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lock_checkbox, "field 'lockCheckbox' and method 'onViewClicked'");
    // castView fails with an exception if the view under this id is not a TextView.
    target.lockCheckbox = Utils.castView(view, R.id.lock_checkbox, "field 'lockCheckbox'", TextView.class);
    viewLockCheckbox = view;
    // The debouncing listener suppresses rapid repeated taps and passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lockNumber = Utils.findRequiredViewAsType(source, R.id.lock_number, "field 'lockNumber'", TextView.class);
    target.lockPrice = Utils.findRequiredViewAsType(source, R.id.lock_price, "field 'lockPrice'", TextView.class);
    // The bottom button uses the same lookup, cast and listener pattern, with a Button cast.
    view = Utils.findRequiredView(source, R.id.lock_btn, "field 'lockBtn' and method 'onViewClicked'");
    target.lockBtn = Utils.castView(view, R.id.lock_btn, "field 'lockBtn'", Button.class);
    viewLockBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.followLayout1Line = Utils.findRequiredViewAsType(source, R.id.follow_layout1_line, "field 'followLayout1Line'", TextView.class);
    target.followLayout2Line = Utils.findRequiredViewAsType(source, R.id.follow_layout2_line, "field 'followLayout2Line'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
    // The manage toggle is also routed to onViewClicked, which tells it apart from the other two
    // by id.
    view = Utils.findRequiredView(source, R.id.manager_view, "field 'managerView' and method 'onViewClicked'");
    target.managerView = Utils.castView(view, R.id.manager_view, "field 'managerView'", TextView.class);
    viewManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'imageView'", ImageView.class);
    target.msgTextView = Utils.findRequiredViewAsType(source, R.id.empty_msg, "field 'msgTextView'", TextView.class);
    target.emptyBtn = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBtn'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.empty_linear_layout, "field 'layout'", LinearLayout.class);
    // The back view and both tab headers are held only here, not in the activity, and go to
    // onViewClickeds.
    view = Utils.findRequiredView(source, R.id.finish_follow, "method 'onViewClickeds'");
    viewFinishFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickeds(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_layout1, "method 'onViewClickeds'");
    viewFollowLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickeds(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_layout2, "method 'onViewClickeds'");
    viewFollowLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickeds(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target first makes a second unbind throw instead of touching the views
    // twice.
    PriceLockBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockImg = null;
    target.lockName = null;
    target.lockRecycler = null;
    target.lockCheckbox = null;
    target.lockNumber = null;
    target.lockPrice = null;
    target.lockBtn = null;
    target.followLayout1Line = null;
    target.followLayout2Line = null;
    target.textView1 = null;
    target.textView2 = null;
    target.managerView = null;
    target.imageView = null;
    target.msgTextView = null;
    target.emptyBtn = null;
    target.layout = null;

    // Listeners are detached so that these views no longer call into the activity after unbind.
    viewLockCheckbox.setOnClickListener(null);
    viewLockCheckbox = null;
    viewLockBtn.setOnClickListener(null);
    viewLockBtn = null;
    viewManager.setOnClickListener(null);
    viewManager = null;
    viewFinishFollow.setOnClickListener(null);
    viewFinishFollow = null;
    viewFollowLayout1.setOnClickListener(null);
    viewFollowLayout1 = null;
    viewFollowLayout2.setOnClickListener(null);
    viewFollowLayout2 = null;
  }
}
