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

/**
 * Holds the search views and a nullable SearchPresenter. Fields are final and assigned once in
 * parameter order.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LabelsView hotLabels;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout historyContainer;

  @NonNull
  public final LabelsView historyLabels;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout noResultContainer;

  @NonNull
  public final ModelTypesView modelTypes;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Bindable and may be null. Subclasses replace it through setModel.
   */
  @Bindable
  protected SearchPresenter model;

  /**
   * Order matters. Three LinearLayouts, two RelativeLayouts, two LabelsViews and two Views share
   * types, so passing them in the wrong order still compiles and binds the wrong view.
   */
  protected SearchActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root, LabelsView hotLabels, View divider,
      RelativeLayout historyContainer, LabelsView historyLabels, View historyDivider,
      LinearLayout resultContainer, LinearLayout emptyContainer, LinearLayout noResultContainer,
      ModelTypesView modelTypes, SearchView searchView, ScrollView scrollView,
      SlidingTabLayout tabLayout, TextView emptyText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.hotLabels = hotLabels;
    this.divider = divider;
    this.historyContainer = historyContainer;
    this.historyLabels = historyLabels;
    this.historyDivider = historyDivider;
    this.resultContainer = resultContainer;
    this.emptyContainer = emptyContainer;
    this.noResultContainer = noResultContainer;
    this.modelTypes = modelTypes;
    this.searchView = searchView;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the presenter, mark it dirty and request a rebind.
   */
  public abstract void setModel(@Nullable SearchPresenter model);
}
