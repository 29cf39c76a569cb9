/*
 * Wraps a single ApkUpdate under client_info; both the field and its getter stay null until the
 * setter runs.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

/**
 * 更新包版本
 */
public class ApkUpdateObject extends AbsModel {
    private ApkUpdate client_info;

    public ApkUpdate getClient_info() {
        return client_info;
    }

    public void setClient_info(ApkUpdate client_info) {
        this.client_info = client_info;
    }
}
