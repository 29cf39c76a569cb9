/*
 * Links the goods-detail presenter base to the view it drives: the presenter reads the id, pushes
 * loaded data, sets up scrolling and updates the like state.
 */
package com.galvodor.ui.goodsdetail;

import android.app.Activity;

import com.galvodor.base.DetailPresenter;
import com.galvodor.model.bean.GoodsInfoObject;

public interface GoodsDetailContract {

    abstract class DetailPresenterBase extends DetailPresenter<DetailView> {}

    interface DetailView extends com.galvodor.base.DetailView {
        String getGoodsId();
        void showGoodsInfo(GoodsInfoObject goods);
        void setupScrollListener();
        void updateLikeButton(boolean isLiked);
        Activity getActivity();
    }
}
