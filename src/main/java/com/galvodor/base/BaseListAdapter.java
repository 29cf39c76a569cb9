/*
 * Base for ListView adapters that keeps its own copy of the rows and reuses row views through
 * ItemViewHolder objects stored as view tags. setItems replaces the rows and notifies the list.
 * getView asks the subclass for a holder only when no recycled view is offered, then binds the
 * row's item and position to it.
 */
package com.galvodor.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<T> items) {
        // A null list is ignored and the current rows stay; an empty list clears them. The
        // elements are copied, so later changes to the caller's list are not seen.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows a row's place rather than its item.
        return position;
    }

    protected abstract ItemViewHolder createViewHolder(ViewGroup parent, int viewType);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View v = convertView;

        // The viewType comes from getItemViewType, which is 0 unless a subclass overrides it, and
        // lets createViewHolder pick a layout.
        int viewType = getItemViewType(position);
        if (convertView == null) {
            holder = createViewHolder(parent, viewType);
            v = holder.getItemView();
            v.setTag(holder);
        } else {
            // A recycled view carries the holder that was tagged on it when it was created above.
            holder = (ItemViewHolder) v.getTag();
        }
        holder.bind(getItem(position), position);
        return v;
    }
}
