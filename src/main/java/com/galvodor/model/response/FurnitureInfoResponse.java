/*
 * Binds AbsResponse to FurnitureInfoObject so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.FurnitureInfoObject;

public class FurnitureInfoResponse extends AbsResponse<FurnitureInfoObject> {
}
