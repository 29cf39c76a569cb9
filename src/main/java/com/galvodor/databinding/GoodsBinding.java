/*
 * Base binding whose only view reference, llRoot, is a LinearLayout handed in by the subclass
 * constructor.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class GoodsBinding extends ViewDataBinding {
    protected GoodsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LinearLayout llRoot
        ) {
        // GoodsBindingImpl passes 0 as localFieldCount, so no observable objects are watched.
        super(bindingComponent, root_, localFieldCount);
        this.llRoot = llRoot;
    }

    // views
    public final LinearLayout llRoot;

}
