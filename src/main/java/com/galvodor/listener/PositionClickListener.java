/*
 * Adapts a per-item callback to a view click listener, passing it the stored position and the
 * clicked view.
 */
package com.galvodor.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        // The position is fixed at construction, so an item that moves needs a new listener.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onItemClick(this.position, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}
