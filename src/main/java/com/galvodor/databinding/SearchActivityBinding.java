/*
 * Declares the fifteen view references of the search screen and a SearchPresenter slot. The views
 * cover history and hot label groups with their titles and dividers, a cancel bar, two result
 * containers, the search input, a type view, a tag scroller, tabs and a pager. A subclass passes
 * every view once to the constructor and afterwards changes only the presenter, through
 * setViewModel.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvodor.ui.search.SearchPresenter;
import com.galvodor.ui.view.ModelTypesView;
import com.galvodor.ui.view.SearchView;
import com.donkingliang.labels.LabelsView;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout historyTitle;

  @NonNull
  public final LabelsView labelsHistory;

  @NonNull
  public final View hotDivider;

  @NonNull
  public final RelativeLayout hotTitle;

  @NonNull
  public final LabelsView labelsHot;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final LinearLayout layoutTopCancel;

  @NonNull
  public final LinearLayout layoutModelResult;

  @NonNull
  public final LinearLayout layoutTabResult;

  @NonNull
  public final ModelTypesView targetTypeView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ScrollView scrollTags;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView historyClear;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Bindable and may be null. Subclasses replace it through setViewModel.
   */
  @Bindable
  protected SearchPresenter viewModel;

  /**
   * Parameter order is the only link between views and fields. Two LabelsView, two RelativeLayout,
   * two plain View and three LinearLayout parameters share types, so a swap compiles. hotDivider
   * comes third, between the history labels and the hot title.
   */
  protected SearchActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout historyTitle, LabelsView labelsHistory, View hotDivider,
      RelativeLayout hotTitle, LabelsView labelsHot, View historyDivider,
      LinearLayout layoutTopCancel, LinearLayout layoutModelResult, LinearLayout layoutTabResult,
      ModelTypesView targetTypeView, SearchView searchView, ScrollView scrollTags,
      SlidingTabLayout tabLayout, TextView historyClear, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyTitle = historyTitle;
    this.labelsHistory = labelsHistory;
    this.hotDivider = hotDivider;
    this.hotTitle = hotTitle;
    this.labelsHot = labelsHot;
    this.historyDivider = historyDivider;
    this.layoutTopCancel = layoutTopCancel;
    this.layoutModelResult = layoutModelResult;
    this.layoutTabResult = layoutTabResult;
    this.targetTypeView = targetTypeView;
    this.searchView = searchView;
    this.scrollTags = scrollTags;
    this.tabLayout = tabLayout;
    this.historyClear = historyClear;
    this.viewPager = viewPager;
  }

  /**
   * Subclasses decide how a new presenter is stored and whether a rebind follows. This class only
   * holds the field.
   */
  public abstract void setViewModel(@Nullable SearchPresenter viewModel);
}
