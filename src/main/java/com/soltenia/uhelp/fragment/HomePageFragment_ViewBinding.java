/*
 * Connects HomePageFragment to its inflated layout: each annotated field is looked up by id and
 * cast to its declared type, and the address and search views get click listeners that call
 * onClickView. The two clickable views are kept so unbind can detach their listeners and clear
 * every field, leaving the fragment without view references.
 */
package com.soltenia.uhelp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltenia.uhelp.R;
import com.soltenia.uhelp.custom.UHelpViewPage;
import com.soltenia.uhelp.custom.ViewPagerIndicator;
import com.soltenia.uhelp.today.AdvertSwitcher;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  private View homePageAddressView;

  private View homeSearchView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type,
   * so the layout must contain every id used here.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.banner_viewpage, "field 'viewPage'", UHelpViewPage.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.uhelp_type_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.advViewPager = Utils.findRequiredViewAsType(source, R.id.home_adv_viewpager, "field 'advViewPager'", UHelpViewPage.class);
    target.advIndicator = Utils.findRequiredViewAsType(source, R.id.home_adv_indicator, "field 'advIndicator'", ViewPagerIndicator.class);
    target.indexRecycler = Utils.findRequiredViewAsType(source, R.id.indicator_recycle, "field 'indexRecycler'", RecyclerView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.home_page_adv, "field 'mCardView'", CardView.class);
    // This one view is both the cityTv field and a click source, so it is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.home_page_address, "field 'cityTv' and method 'onClickView'");
    target.cityTv = Utils.castView(view, R.id.home_page_address, "field 'cityTv'", TextView.class);
    homePageAddressView = view;
    // DebouncingOnClickListener adds its own click throttling on top of the two-second check
    // inside onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.advertSwitcher = Utils.findRequiredViewAsType(source, R.id.home_page_advert, "field 'advertSwitcher'", AdvertSwitcher.class);
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onClickView'");
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.mRecyclerView = null;
    target.advViewPager = null;
    target.advIndicator = null;
    target.indexRecycler = null;
    target.mCardView = null;
    target.cityTv = null;
    target.advertSwitcher = null;

    // Listeners are removed before the stored views are dropped, so the views no longer point back
    // to the fragment.
    homePageAddressView.setOnClickListener(null);
    homePageAddressView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
  }
}
