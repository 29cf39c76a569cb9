/*
 * View side of the presenter contract; DataBindingActivity/Fragment and MVPActivity/Fragment
 * already define methods with these signatures.
 */
package com.galvodor.base;

import android.view.View;

/**
 * mvp -> v
 */
public interface BaseView {

    void hideKeyboard();

    void hideLoading();

    void showToast(String msg);

    void showLoading();

    void finish();

    void onClick(View view);

}
