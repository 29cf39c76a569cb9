package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvodor.R;

/**
 * Tells what a picked model is for: target 1 places it in the AR scene, target 2 buys it; target 0
 * (open the detail page) shows nothing.
 */
public class ModelTypesView extends TextView {

    public ModelTypesView(Context context) {
        this(context, null);
    }

    public ModelTypesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden until a target type of 1 or 2 is set.
        setVisibility(GONE);
    }

    public void setTargetType(int targetType) {
        // Any other value keeps the previous text but hides the view.
        if (targetType == 1) {
            setText(R.string.search_target_ar);
        } else if (targetType == 2) {
            setText(R.string.search_target_purchase);
        }
        setVisibility(targetType == 1 || targetType == 2 ? VISIBLE : GONE);
    }
}
