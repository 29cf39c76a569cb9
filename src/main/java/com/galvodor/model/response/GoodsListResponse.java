/*
 * Binds AbsResponse to GoodsList so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.GoodsList;

public class GoodsListResponse extends AbsResponse<GoodsList> {
}
