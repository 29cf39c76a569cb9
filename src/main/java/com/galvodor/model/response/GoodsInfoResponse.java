/*
 * Binds AbsResponse to GoodsInfoObject so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.GoodsInfoObject;

public class GoodsInfoResponse extends AbsResponse<GoodsInfoObject> {
}
