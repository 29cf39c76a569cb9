/*
 * Binds AbsResponse to TopicInfoObject so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.TopicInfoObject;

public class TopicInfoResponse extends AbsResponse<TopicInfoObject> {
}
