/*
 * Home-screen grid of category tabs. setTabList hands the list to a TypeAdapter, which shows each
 * tab's icon and title in an ExtendGridView cell. Tapping a cell looks the tab up in the same
 * adapter by position and opens the model list for that category. The tab's open string becomes
 * the category id, and its title is passed along as the page title.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.base.BaseListAdapter;
import com.galvodor.base.ItemViewHolder;
import com.galvodor.model.bean.HomeIndex;
import com.galvodor.ui.modellist.ModelListActivity;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeTypesView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Shared by setTabList, which fills it, and onItemClick, which reads the tapped tab back from
     * it.
     */
    private TypeAdapter adapter;
    private ExtendGridView gridView;

    public HomeTypesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public HomeTypesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTypesView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_types, null);
        gridView = rootView.findViewById(R.id.gvTypes);
        adapter = new TypeAdapter(context);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(this);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Passes the list straight to the adapter; the grid shows whatever the adapter holds.
     */
    public void setTabList(List<HomeIndex.TabListBean> list) {
        adapter.setItems(list);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HomeIndex.TabListBean bean = adapter.getItem(position);
        if (bean != null) {
            // The tab's open string is turned into the category id by StringUtils.toIntOrZero
            // before the list page is opened.
            Integer categoryId = StringUtils.toIntOrZero(bean.getOpen_str());
            ModelListActivity.startByCategory(getContext(), categoryId, bean.getTitle());
        }
    }

    public class TypeAdapter extends BaseListAdapter<HomeIndex.TabListBean> {

        private Context context;

        public TypeAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the grid but not attached, so the item layout's own size params
            // apply to each cell.
            return new TypeViewHolder(inflater.inflate(R.layout.item_home_type, parent, false));
        }

        private class TypeViewHolder extends ItemViewHolder<HomeIndex.TabListBean> {

            ImageView icon;
            TextView title;

            public TypeViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.ivIcon);
                title = itemView.findViewById(R.id.tvTitle);
            }

            @Override
            protected void onBind(HomeIndex.TabListBean item) {
                // Both the cover path and the title are trimmed, with StringUtils.trimOrEmpty,
                // before use.
                ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), icon);
                title.setText(StringUtils.trimOrEmpty(item.getTitle()));
            }
        }
    }
}
