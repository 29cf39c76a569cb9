package com.galvodor.ui.modellist;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FurnitureList;

public class ModellistPresenterImpl extends ModellistContract.ModellistPresenter {


    /**
     * @param categoryId 商品分类编号
     * @param topType    内容置顶类型
     * @param sort       内容排序方式
     * @param title      内容标题
     * @param page       页码
     */
    public void loadFurniture(Integer categoryId, Integer topType, Integer sort, String title,
            Integer page, ResponseSubscriber<FurnitureList> subscriber) {
        // Each subscription is added to disposables so it is released with the presenter.
        disposables.add(appComponent.getShopApi()
                .getFurnitureList(categoryId, topType, sort, title, page, subscriber));
    }

}
