/*
 * Presenter base holding the attached view, the context, the AppComponent and a
 * CompositeSubscription for its Rx work. MVPActivity and MVPFragment call init first and then
 * attachView, so onViewAttached can already use context and appComponent. dispose unsubscribes
 * everything added to disposables.
 */
package com.galvodor.base;

import android.content.Context;
import android.view.View;

import com.galvodor.AppComponent;

import rx.subscriptions.CompositeSubscription;

/**
 * mvp -> p
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V view;
    protected Context context;
    protected CompositeSubscription disposables;
    protected AppComponent appComponent;

    public BasePresenter() {
        this.disposables = new CompositeSubscription();
    }

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void init(Context context, AppComponent appComponent) {
        this.context = context;
        this.appComponent = appComponent;
    }

    public void dispose() {
        disposables.unsubscribe();
    }

    public void finishView() {
        view.finish();
    }

    /**
     * view已经attach,do something
     */
    public abstract void onViewAttached();


    /**
     * Clicks are ignored while no view is attached; otherwise they go to the view's onClick.
     */
    public void dispatchClick(View view) {
        if (this.view != null) {
            this.view.onClick(view);
        }
    }


}
