/*
 * Wraps a GoodsInfo as one row of the home grid, tagged with a row type.
 */
package com.galvodor.ui.homepage;

import com.galvodor.model.bean.GoodsInfo;

/**
 * 首页商品对象
 **/

public class HomeGoodsItem {

    /**
     * Row type; fromGoods is the only place here that sets it, always to 0.
     */
    public int type;
    public GoodsInfo goodsInfo;

    public static HomeGoodsItem fromGoods(GoodsInfo goodsInfo) {
        HomeGoodsItem item = new HomeGoodsItem();
        item.type = 0;
        item.goodsInfo = goodsInfo;
        return item;
    }
}
