/*
 * View contract for detail screens, switching a LoadingView between its loading, empty, message
 * and content states.
 */
package com.galvodor.base;

public interface DetailView extends BaseView {

    void showMessage(String msg);

    void showLoadingState();

    void showEmptyState();

    void showContentState();


}
