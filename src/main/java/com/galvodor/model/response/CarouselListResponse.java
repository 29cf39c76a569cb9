/*
 * Binds AbsResponse to CarouselList so getData returns that type.
 */
package com.galvodor.model.response;

import com.galvodor.model.AbsResponse;
import com.galvodor.model.bean.CarouselList;

public class CarouselListResponse extends AbsResponse<CarouselList> {
}
