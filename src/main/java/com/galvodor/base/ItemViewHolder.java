/*
 * Row holder for BaseListAdapter: bind records the row's item and position, then onBind fills in
 * the views.
 */
package com.galvodor.base;

import android.view.View;

public abstract class ItemViewHolder<T> implements View.OnClickListener {

    protected View itemView;

    protected T item;

    protected int position;

    public ItemViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * The fields are set before onBind so click handling can read the current row; nothing here
     * registers the holder as a click listener.
     */
    protected void bind(T item, int position) {
        this.item = item;
        this.position = position;
        onBind(item);
    }

    protected abstract void onBind(T item);

    @Override
    public void onClick(View v) {
    }
}
