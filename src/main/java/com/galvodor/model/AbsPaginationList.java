/*
 * Generic page of results that pairs one PaginationInfo with a list of items of type T. Subclasses
 * fix the element type by extending it with a concrete type argument, and the getter returns the
 * stored list itself, not a copy.
 */
package com.galvodor.model;

import com.galvodor.model.bean.PaginationInfo;

import java.util.List;

public class AbsPaginationList<T> extends AbsModel {
    private PaginationInfo pagination;
    private List<T> content_list;

    public PaginationInfo getPagination() {
        return pagination;
    }

    public void setPagination(PaginationInfo pagination) {
        this.pagination = pagination;
    }

    public List<T> getContent_list() {
        return content_list;
    }

    public void setContent_list(List<T> content_list) {
        this.content_list = content_list;
    }
}
