/*
 * Fills the left category menu of the model library. Its MenuPageLoader asks the presenter for the
 * category list with type id 0 whatever the page number, and convertData turns each CategoryInfo
 * into a ModelMenuItem. parseLastPage always reports the last page, so the menu comes from a
 * single response. convert highlights the selected entry by selecting its title and showing its
 * underline.
 */
package com.galvodor.ui.modellib;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.CategoryInfo;
import com.galvodor.model.bean.CategoryList;
import com.galvodor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型库左侧额分类菜单的Adapter
 */

public class ModelMenuAdapter extends BaseLoadQuickAdapter<ModelMenuItem, CategoryList> {

    private ModellibPresenterImpl presenter;

    public ModelMenuAdapter(Context context, ModellibPresenterImpl presenter) {
        super(R.layout.item_model_menu, null);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, ModelMenuItem item) {
        TextView tvMenu = holder.getView(R.id.tvTitle);
        tvMenu.setText(StringUtils.trimOrEmpty(item.getName()));
        // Selection comes only from the item's flag, which the fragment sets; nothing in this
        // adapter changes it.
        tvMenu.setSelected(item.isSelected());
        holder.setVisible(R.id.ivLine, item.isSelected());
    }

    @Override
    public PageRequest requestPage(int page) {
        return new MenuPageLoader(page);
    }

    @Override
    public List<ModelMenuItem> convertData(CategoryList data) {
        List<ModelMenuItem> items = new ArrayList<>();
        if (data != null) {
            List<CategoryInfo> list = data.getCate_list();
            for (int i = 0; list != null && i < list.size(); i++) {
                items.add(ModelMenuItem.fromCategoryInfo(list.get(i)));
            }
        }
        return items;
    }

    @Override
    public boolean parseLastPage(CategoryList data) {
        // No pagination: the first response is treated as complete, so paging stops after it.
        return true;
    }

    /**
     * 分页器
     */
    public class MenuPageLoader implements PageRequest<CategoryList> {
        private int page;

        public MenuPageLoader(int page) {
            this.page = page;
        }

        @Override
        public void subscribe(ResponseSubscriber<CategoryList> subscriber) {
            // The page number is not sent; type id 0 is requested every time.
            presenter.loadCategories(0, subscriber);
        }
    }
}
