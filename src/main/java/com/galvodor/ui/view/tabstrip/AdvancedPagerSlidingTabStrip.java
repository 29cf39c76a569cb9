/*
 * Builds its cells once in setViewPager from the pager's adapter, then follows the pager as a page
 * change listener. On each selection it recolours the titles, swaps each icon between its normal
 * and selected form, and passes the event on to the delegate. The adapter must already be set on
 * the pager, because its count is read in setViewPager. Pages added later get no tab until
 * setViewPager runs again. The tabs list holds the title views in page order, and showSelected
 * indexes it by position.
 */
package com.galvodor.ui.view.tabstrip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per page of a ViewPager. Each tab is a cell whose width follows the page
 * weight; the title with its icon sits in the cell by the page's RelativeLayout rules and margins,
 * and a dot by the dot rules and margins. The adapter supplies these through the provider
 * interfaces it implements; a tap on a cell shows its page.
 */
public class AdvancedPagerSlidingTabStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Optional. When the adapter implements it, each tab shows its icon above the title and
     * switches icons on selection.
     */
    public interface IconProvider {
        /** A Drawable, or a drawable resource id as an Integer (0 for none). */
        Object getPageIcon(int index);

        /**
         * Takes the same forms as getPageIcon and is used for the selected tab.
         */
        Object getPageSelectedIcon(int index);

        /** Null keeps the icon's own size. */
        Rect getIconBounds(int index);
    }

    /**
     * Optional. Without it, each cell has weight 1 and the title is centred in its cell.
     */
    public interface LayoutProvider {
        float getPageWeight(int index);

        /**
         * RelativeLayout rule verbs that need no anchor; each one is added as a plain rule.
         */
        int[] getPageRules(int index);

        TabMargins getPageMargins(int index);
    }

    /**
     * Optional. A dot is added only for pages whose getDotDrawable returns non-null, and only when
     * the tabs are built.
     */
    public interface TipProvider {
        int[] getDotRules(int index);

        TabMargins getDotMargins(int index);

        Drawable getDotDrawable(int index);
    }

    /**
     * Title views in page order, so index i belongs to page i; rebuilt together with the cells in
     * setViewPager.
     */
    private final List<TextView> tabs = new ArrayList<>();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;

    public AdvancedPagerSlidingTabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AdvancedPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        // Both the cells and the title list are cleared, so calling this again rebuilds the strip
        // instead of appending to it.
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(adapter, i);
        }
        // Marks the pager's current page, which also applies the first colours and icons.
        showSelected(pager.getCurrentItem());
    }

    /**
     * Page changes are passed on to this listener after the strip has followed them.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegate = listener;
    }

    private void addTab(PagerAdapter adapter, final int position) {
        RelativeLayout cell = new RelativeLayout(getContext());
        TextView tab = new TextView(getContext());
        tab.setText(adapter.getPageTitle(position));
        tab.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The default weight 1 splits the row evenly, so four pages get a quarter each.
        float weight = 1f;
        if (adapter instanceof LayoutProvider) {
            LayoutProvider layout = (LayoutProvider) adapter;
            weight = layout.getPageWeight(position);
            place(params, layout.getPageRules(position), layout.getPageMargins(position));
        } else {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        cell.addView(tab, params);
        if (adapter instanceof TipProvider) {
            TipProvider tip = (TipProvider) adapter;
            Drawable dot = tip.getDotDrawable(position);
            if (dot != null) {
                ImageView dotView = new ImageView(getContext());
                dotView.setImageDrawable(dot);
                RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                place(dotParams, tip.getDotRules(position), tip.getDotMargins(position));
                cell.addView(dotView, dotParams);
            }
        }
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pager is moved here; the strip updates when the pager calls
                // onPageSelected.
                pager.setCurrentItem(position);
            }
        });
        // Width 0 with a weight makes LinearLayout share the row by weight; for example, weights
        // 1, 2 and 1 give a quarter, a half and a quarter.
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
        tabs.add(tab);
    }

    private static void place(RelativeLayout.LayoutParams params, int[] rules, TabMargins margins) {
        // rules must not be null, because the loop reads it directly; null margins leave the
        // default margins.
        for (int rule : rules) {
            params.addRule(rule);
        }
        if (margins != null) {
            params.setMargins(margins.left, margins.top, margins.right, margins.bottom);
        }
    }

    private void showSelected(int selected) {
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = tabs.get(i);
            tab.setSelected(i == selected);
            // The selected tab takes one colour and every other tab the second.
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == selected ? R.color.color_accent_e8532b : R.color.color_text_888888));
            if (adapter instanceof IconProvider) {
                IconProvider icons = (IconProvider) adapter;
                // Example: when page 2 is selected, tab 2 gets getPageSelectedIcon(2) and every
                // other tab gets its getPageIcon.
                Drawable icon = toDrawable(i == selected ? icons.getPageSelectedIcon(i) : icons.getPageIcon(i));
                if (icon != null) {
                    Rect bounds = icons.getIconBounds(i);
                    if (bounds != null) {
                        icon.setBounds(bounds);
                    } else {
                        // Without given bounds the icon draws at its intrinsic size;
                        // setCompoundDrawables uses the bounds already set on the drawable.
                        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }
                }
                // The top slot puts the icon above the title; a null icon clears that slot.
                tab.setCompoundDrawables(null, icon, null, null);
            }
        }
    }

    private Drawable toDrawable(Object icon) {
        if (icon instanceof Drawable) {
            return (Drawable) icon;
        }
        // A resource id of 0 means no icon, so null is returned without a lookup; any other type
        // also yields null.
        if (icon instanceof Integer && (Integer) icon != 0) {
            return ContextCompat.getDrawable(getContext(), (Integer) icon);
        }
        return null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (delegate != null) {
            delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The strip updates itself before the delegate hears of the change.
        showSelected(position);
        if (delegate != null) {
            delegate.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegate != null) {
            delegate.onPageScrollStateChanged(state);
        }
    }
}
