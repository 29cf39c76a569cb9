/*
 * Binds AbsResponse to FavoriteList so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.FavoriteList;

public class FavoriteListResponse extends AbsResponse<FavoriteList> {
}
