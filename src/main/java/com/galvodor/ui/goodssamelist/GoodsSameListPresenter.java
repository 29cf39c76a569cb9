/*
 * Fetches furniture info for one goods id through the shop API; that response carries the
 * similar-goods list. The id is passed through toIntOrZero once more, and the request is added to
 * disposables.
 */
package com.galvodor.ui.goodssamelist;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FurnitureInfoObject;
import com.galvodor.util.StringUtils;

public class GoodsSameListPresenter extends GoodsSameListContract.GoodsSameListPresenterBase {

    public void loadGoodsSameList(Integer goodsId,
                                  Integer pageNum, ResponseSubscriber<FurnitureInfoObject> subscriber) {
        disposables.add(appComponent.getShopApi().getFurnitureInfo(StringUtils.toIntOrZero(goodsId), subscriber));
    }
}
