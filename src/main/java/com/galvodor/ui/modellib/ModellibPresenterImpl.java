/*
 * Wraps the shop API calls for the model library; each call adds the returned handle to the
 * disposables inherited from BasePresenter, and results go straight to the caller's subscriber.
 */
package com.galvodor.ui.modellib;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.CategoryList;
import com.galvodor.model.bean.FurnitureList;

/**
 * Presenter for ModellibView.
 */

public class ModellibPresenterImpl extends ModellibContract.ModellibPresenter {


    public void loadCategories(Integer typeId, ResponseSubscriber<CategoryList> subscriber) {
        disposables.add(appComponent.getShopApi().getCategoryList(typeId, subscriber));
    }

    /**
     * @param categoryId 商品分类编号
     * @param title      内容标题
     * @param page       页码
     */
    public void loadFurniture(Integer categoryId, Integer topType, String title, Integer page,
            ResponseSubscriber<FurnitureList> subscriber) {
        // The third API argument is passed as null, so this screen never sends a sort order.
        disposables.add(appComponent.getShopApi().getFurnitureList(categoryId, topType, null, title, page, subscriber));
    }

}
