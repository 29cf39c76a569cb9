/*
 * Binds AbsResponse to ApkUpdateObject so the reply's data is typed.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.ApkUpdateObject;

public class ApkUpdateResponse extends AbsResponse<ApkUpdateObject> {
}
