/*
 * A base PagerAdapter that keeps its own list of items and builds a fresh view for each page on
 * demand. Subclasses create the view and bind an item to it, and this class adds and removes those
 * views in the pager's container.
 */
package com.galvodor.ui.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a banner: one view per item, made by createView and filled by bindView.
 */
public abstract class AutoFlingPagerAdapter<T> extends PagerAdapter {

    private final List<T> data = new ArrayList<>();

    public abstract View createView(Context context);

    public abstract void bindView(T data, View container, int position);

    public void setData(List<T> data) {
        // The caller's list is copied into this one, so later changes to it are not seen until
        // setData runs again; null clears all pages.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container.getContext());
        bindView(data.get(position), view, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the view itself, since instantiateItem returns the view it added.
        return view == object;
    }

    /**
     * Pages are rebuilt when the data changes.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
