package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.galvodor.ui.main.MainPresenter;
import com.galvodor.ui.view.tabstrip.APSTSViewPager;
import com.galvodor.ui.view.tabstrip.AdvancedPagerSlidingTabStrip;

/**
 * Base binding for the main layout: the AR create button, the tab strip and the pager.
 */
public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnArCreate;

  @NonNull
  public final AdvancedPagerSlidingTabStrip tabStrip;

  @NonNull
  public final APSTSViewPager viewPager;

  @Bindable
  protected MainPresenter presenter;

  /**
   * The local field count is 0 because no observable child is tracked.
   */
  protected MainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnArCreate, AdvancedPagerSlidingTabStrip tabStrip, APSTSViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArCreate = btnArCreate;
    this.tabStrip = tabStrip;
    this.viewPager = viewPager;
  }

  /**
   * A null presenter makes the AR create click do nothing.
   */
  public abstract void setPresenter(@Nullable MainPresenter presenter);
}
