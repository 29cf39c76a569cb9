/*
 * Screen whose presenter is made by the app's presenter component and then set on the layout
 * binding as its view model. Beyond that it only supplies the activity_ar_create layout.
 */
package com.galvodor.ui.arcreate;

import com.galvodor.R;
import com.galvodor.base.BasePresenter;
import com.galvodor.base.MVPActivity;
import com.galvodor.databinding.ArCreateBinding;

public class ArCreateActivity extends MVPActivity implements ArCreateContract.ArCreateView {

    @Override
    protected BasePresenter createPresenter() {
        return createArCreatePresenter();
    }

    /**
     * Returns the concrete type that initViews casts presenter back to.
     */
    protected ArCreatePresenterImpl createArCreatePresenter() {
        return appComponent.getPresenterComponent().createArCreate();
    }

    /**
     * The casts rely on binding being an ArCreateBinding and on createPresenter having returned an
     * ArCreatePresenterImpl.
     */
    @Override
    protected void initViews() {
        ((ArCreateBinding) binding).setViewModel((ArCreatePresenterImpl) presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ar_create;
    }
}
