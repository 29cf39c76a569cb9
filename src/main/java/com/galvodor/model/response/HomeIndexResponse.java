/*
 * Binds AbsResponse to HomeIndex so getData returns the home feed.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.HomeIndex;

public class HomeIndexResponse extends AbsResponse<HomeIndex> {
}
