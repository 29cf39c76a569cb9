/*
 * A ViewPager subclass that adds no behaviour; both constructors pass straight through to
 * ViewPager.
 */
package com.galvodor.ui.view.tabstrip;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager that an AdvancedPagerSlidingTabStrip is bound to.
 */
public class APSTSViewPager extends ViewPager {

    public APSTSViewPager(Context context) {
        super(context);
    }

    public APSTSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
