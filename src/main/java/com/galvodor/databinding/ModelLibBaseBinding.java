package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Base type for the model library layout. It holds the search button, content and left-menu views
 * and the model presenter.
 */
public abstract class ModelLibBaseBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout layoutTopSearch;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llLeftMenu;
    // variables
    @android.databinding.Bindable
    protected com.galvodor.ui.modellib.ModellibPresenterImpl mModel;

    /**
     * The argument order is search button, content, left menu. The subclass passes indexes 1, 3 and 2 to
     * match.
     */
    protected ModelLibBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout layoutTopSearch
        , android.widget.LinearLayout llContent
        , android.widget.LinearLayout llLeftMenu
        ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTopSearch = layoutTopSearch;
        this.llContent = llContent;
        this.llLeftMenu = llLeftMenu;
    }
    /**
     * Subclasses store the presenter and schedule a rebind.
     */
    public abstract void setModel(com.galvodor.ui.modellib.ModellibPresenterImpl Model);

}
