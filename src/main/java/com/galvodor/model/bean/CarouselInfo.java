package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

/**
 * One carousel slide; carousel_id is the id of the goods it opens.
 */
public class CarouselInfo extends AbsModel {
    /**
     * Held as text, and the goods id it opens is not parsed here.
     */
    private String carousel_id;
    private String cover;

    public String getCarousel_id() {
        return carousel_id;
    }

    public String getCover() {
        return cover;
    }
}
