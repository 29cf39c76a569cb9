/*
 * Supplies the picker's category menu. Its loader asks the presenter for categories with 0 as pid.
 * convertData wraps each CategoryInfo in a ModelMenuItem, and parseLastPage reports every page as
 * the last. convert shows each name, with the selected look driven by the item's flag, which the
 * activity sets and then redraws.
 */
package com.galvodor.ui.modelsel;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.base.BaseLoadQuickAdapter;
import com.galvodor.model.bean.CategoryInfo;
import com.galvodor.model.bean.CategoryList;
import com.galvodor.ui.modellib.ModelMenuItem;
import com.galvodor.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ModelSelMenuAdapter extends BaseLoadQuickAdapter<ModelMenuItem, CategoryList> {

    private ModelSelPresenter presenter;

    public ModelSelMenuAdapter(Context context, ModelSelPresenter presenter) {
        super(R.layout.item_model_menu, null);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelMenuItem item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getName()));
        // The item's selected flag drives both the title's selected state and whether the line
        // view is shown. Redrawing after changing the flag is what updates both.
        tvTitle.setSelected(item.isSelected());
        helper.setVisible(R.id.ivLine, item.isSelected());
    }

    @Override
    public PageRequest<CategoryList> requestPage(int pageIndex) {
        return new ModelSelMenuPageLoader(pageIndex);
    }

    @Override
    public List<ModelMenuItem> convertData(CategoryList data) {
        List<ModelMenuItem> list = new ArrayList<>();
        if (data != null) {
            List<CategoryInfo> categoryList = data.getCate_list();
            // A null response or null category list yields an empty menu.
            for (int i = 0; categoryList != null && i < categoryList.size(); i++) {
                CategoryInfo info = categoryList.get(i);
                list.add(ModelMenuItem.fromCategoryInfo(info));
            }
        }
        return list;
    }

    @Override
    public boolean parseLastPage(CategoryList data) {
        // the category menu comes in a single page
        return true;
    }

    public class ModelSelMenuPageLoader implements PageRequest<CategoryList> {

        private int pageIndex;

        public ModelSelMenuPageLoader(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public void subscribe(ResponseSubscriber<CategoryList> callback) {
            // Every request sends pid 0 whatever the page index. Because parseLastPage always
            // returns true, loading stops after the first page.
            presenter.loadCategories(0, callback);
        }
    }
}
