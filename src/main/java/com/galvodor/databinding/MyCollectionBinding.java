/*
 * Gives a concrete binding fixed view references for the collection screen. The views are set once
 * in the constructor, and only the presenter can be replaced later.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.galvodor.ui.mycollection.MyCollectionPresenter;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the back button, the tab layout and the pager, plus a nullable MyCollectionPresenter set
 * through setModel.
 */
public abstract class MyCollectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTopBack;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected, so subclasses read it directly. Their click handler checks it for null at each
   * click.
   */
  @Bindable
  protected MyCollectionPresenter model;

  /**
   * Each view is stored exactly as passed, and the local field count goes straight to the base
   * class.
   */
  protected MyCollectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutTopBack, SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopBack = layoutTopBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable MyCollectionPresenter model);
}
