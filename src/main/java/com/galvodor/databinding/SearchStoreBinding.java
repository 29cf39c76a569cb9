/*
 * Abstract base holding only the root LinearLayout as llRoot; SearchStoreBindingImpl supplies the
 * view and does the rebind bookkeeping.
 */
package com.galvodor.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public abstract class SearchStoreBinding extends android.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout llRoot;

    protected SearchStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llRoot
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
    }

}
