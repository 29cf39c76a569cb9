/*
 * Presenter for detail screens; the detail activities call loadData on start and on every retry
 * click.
 */
package com.galvodor.base;

public abstract class DetailPresenter<V extends DetailView> extends BasePresenter<V> {

    public abstract void loadData();
}
