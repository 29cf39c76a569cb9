/*
 * Base binding for the home page layout: it keeps the content LinearLayout and the SearchView
 * passed in by a subclass, plus a bindable HomePresenter view model whose setter subclasses must
 * implement.
 */
package com.galvodor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galvodor.ui.homepage.HomePresenter;
import com.galvodor.ui.view.SearchView;

public abstract class HomePageBaseBinding extends ViewDataBinding {
    protected HomePageBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout llContent
        , SearchView svSearch
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.llContent = llContent;
        this.svSearch = svSearch;
    }

    // views
    public final LinearLayout llContent;
    public final SearchView svSearch;
    @Bindable
    protected HomePresenter viewModel;

    public abstract void setViewModel(HomePresenter viewModel);
}
