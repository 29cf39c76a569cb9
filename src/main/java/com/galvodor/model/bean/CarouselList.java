/*
 * Wraps a list of CarouselInfo items in a single field.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.ArrayList;
import java.util.List;

public class CarouselList extends AbsModel {
    /**
     * Starts as an empty list, so the getter returns a non-null list unless null is passed to the
     * setter.
     */
    private List<CarouselInfo> carousel_list = new ArrayList<>();

    public List<CarouselInfo> getCarousel_list() {
        return carousel_list;
    }

    public void setCarousel_list(List<CarouselInfo> carousel_list) {
        this.carousel_list = carousel_list;
    }
}
