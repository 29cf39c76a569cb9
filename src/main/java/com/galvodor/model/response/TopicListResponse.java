/*
 * Binds AbsResponse to TopicList so getData returns one page of topics.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.TopicList;

public class TopicListResponse extends AbsResponse<TopicList> {
}
