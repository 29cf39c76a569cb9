/*
 * Binds AbsResponse to CategoryList so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.CategoryList;

public class CategoryListResponse extends AbsResponse<CategoryList> {
}
