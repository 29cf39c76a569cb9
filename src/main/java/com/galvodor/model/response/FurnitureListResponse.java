/*
 * Binds AbsResponse to FurnitureList so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.FurnitureList;

public class FurnitureListResponse extends AbsResponse<FurnitureList> {
}
