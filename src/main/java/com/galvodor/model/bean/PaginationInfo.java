package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

/**
 * total_count is the number of items over all pages.
 */
public class PaginationInfo extends AbsModel {
    /**
     * An Integer, so it is null when absent, and unboxing it to int would throw.
     */
    private Integer total_count;

    public Integer getTotal_count() {
        return total_count;
    }
}
