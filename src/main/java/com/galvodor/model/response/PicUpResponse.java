/*
 * Binds AbsResponse to PicObject so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.PicObject;

public class PicUpResponse extends AbsResponse<PicObject> {
}
