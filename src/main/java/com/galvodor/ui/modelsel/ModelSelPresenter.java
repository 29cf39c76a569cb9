/*
 * Forwards the picker's category and furniture requests to the shop API. Each returned disposable
 * is added to disposables, and results go straight to the caller's subscriber.
 */
package com.galvodor.ui.modelsel;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.CategoryList;
import com.galvodor.model.bean.FurnitureList;

public class ModelSelPresenter extends ModelSelContract.ModelSelBasePresenter {

    public void loadCategories(Integer pid, ResponseSubscriber<CategoryList> callback) {
        disposables.add(appComponent.getShopApi().getCategoryList(pid, callback));
    }

    public void loadFurniture(Integer categoryId, Integer topType, String searchKey, Integer page, ResponseSubscriber<FurnitureList> callback) {
        // The sort is always sent as null here.
        disposables.add(appComponent.getShopApi().getFurnitureList(categoryId, topType, null, searchKey, page, callback));
    }
}
