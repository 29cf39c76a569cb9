/*
 * Pairs the detail screen with its presenter: the view supplies the item id and host activity and
 * renders the record and like state, and the abstract base ties DetailPresenter to that view type.
 */
package com.galvodor.ui.furnituredetail;

import android.app.Activity;

import com.galvodor.base.DetailPresenter;
import com.galvodor.base.DetailView;
import com.galvodor.model.bean.FurnitureInfoObject;

/**
 * 家具详情：
 */
public interface FurnitureDetailContract {
    interface FurnitureDetailView extends DetailView {

        void showFurnitureInfo(FurnitureInfoObject object);

        void setLiked(boolean liked);

        String getFurnitureId();

        Activity getActivity();
    }

    abstract class FurnitureDetailBasePresenter extends DetailPresenter<FurnitureDetailView> {

    }
}
