/*
 * One page of GoodsInfo items with its PaginationInfo, via AbsPaginationList.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsPaginationList;

public class GoodsList extends AbsPaginationList<GoodsInfo> {

}
