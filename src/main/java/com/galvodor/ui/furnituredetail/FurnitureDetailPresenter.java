/*
 * Loads one furniture record for the id the view supplies, keeps the latest result in
 * furnitureInfoObject and runs the screen's actions from it. share, openSameGoods, toggleFavorite
 * and startAr read that cached record and show a toast if it has not loaded yet. Every network
 * request is added to disposables. A successful favorite toggle updates the icon and then reloads
 * the record quietly through refreshDetail.
 */
package com.galvodor.ui.furnituredetail;

import android.view.View;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.FurnitureInfoObject;
import com.galvodor.ui.ardetail.ArDetailActivity;
import com.galvodor.ui.ardetail.ArDetailItem;
import com.galvodor.ui.goodssamelist.GoodsSameListActivity;
import com.galvodor.util.ShareUtils;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;

import java.util.List;

public class FurnitureDetailPresenter extends FurnitureDetailContract.FurnitureDetailBasePresenter {

    /**
     * Null until the first successful load, then replaced by each successful loadData or
     * refreshDetail.
     */
    private FurnitureInfoObject furnitureInfoObject=null;

    @Override
    public void loadData() {
        // The id string is parsed with toIntOrZero, so a missing or non-numeric id requests id 0.
        String id=view.getFurnitureId();

        view.showLoadingState();
        // The subscription is kept in disposables so it can be managed along with the presenter.
        disposables.add(appComponent.getShopApi().getFurnitureInfo(StringUtils.toIntOrZero(id), new ResponseSubscriber<FurnitureInfoObject>() {
            @Override
            public void onSuccess(FurnitureInfoObject object) {
                // A null body shows the empty state.
                if (object==null){
                    view.showEmptyState();
                    return;
                }
                furnitureInfoObject=object;
                view.showFurnitureInfo(object);

                // The content state is shown only after the view has been filled with the record.
                view.showContentState();
            }

            @Override
            public void onFailure(int error, String msg) {
                // On failure only the message is shown; the screen state is not switched here.
                view.showMessage(msg);
            }
        }));
    }

    @Override
    public void onViewAttached() {

    }

    public void share(View view) {
        // Two guards, for no record loaded yet and for a record without content_info, each ending
        // with its own toast.
        if (furnitureInfoObject==null){
            this.view.showToast("信息加载有误！");
            return;
        }
        FurnitureInfo info=furnitureInfoObject.getContent_info();
        if (info==null){
            this.view.showToast("数据加载有误！");
            return;
        }
        // The cover URL stays empty when the record has no pictures; otherwise it is the first
        // picture, as on the detail cover.
        String coverImgUrl="";
        List<String> pics=info.getPic_arr();
        if (pics!=null&&pics.size()>0){
            coverImgUrl=pics.get(0);
        }
        // this.view is the presenter's screen, while the parameter view is the clicked widget
        // passed to the share helper.
        ShareUtils.shareWithDetails(this.view.getActivity(), view,
                StringUtils.trimOrEmpty(info.getTitle()),
                StringUtils.trimOrEmpty(info.getDescription()),
                StringUtils.trimOrEmpty(info.getShare_url()), StringUtils.trimOrEmpty(coverImgUrl));
    }

    public void openSameGoods(View view) {
        if (furnitureInfoObject==null){
            this.view.showToast("信息加载有误！");
            return;
        }
        FurnitureInfo info=furnitureInfoObject.getContent_info();
        if (info==null){
            this.view.showToast("数据加载有误！");
            return;
        }
        GoodsSameListActivity.start(context,""+info.getContent_id());
    }

    public void toggleFavorite(final boolean favorite) {
        if (furnitureInfoObject==null){
            this.view.showToast("信息加载有误！");
            return;
        }
        FurnitureInfo info=furnitureInfoObject.getContent_info();
        if (info==null){
            this.view.showToast("数据加载有误！");
            return;
        }
        // The loading indicator is hidden again in both callbacks.
        this.view.showLoading();
        disposables.add(appComponent.getShopApi().toggleFavorite(StringUtils.toIntOrZero(info.getContent_id()), favorite?1:0, new ResponseSubscriber<Void>() {
            @Override
            public void onSuccess(Void data) {
                view.hideLoading();
                // The icon follows the requested value, not the reply; refreshDetail then reloads
                // the record so the like count and is_collect come from the server.
                view.setLiked(favorite);
                refreshDetail();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showToast(StringUtils.trimOrEmpty(msg));
            }
        }));

    }

    /**
     * Same request as loadData but without loading or empty states and with failures ignored, so
     * the screen keeps its current content; a null reply leaves the cached record as it is.
     */
    public void refreshDetail(){
        String id=view.getFurnitureId();
        disposables.add(appComponent.getShopApi().getFurnitureInfo(StringUtils.toIntOrZero(id), new ResponseSubscriber<FurnitureInfoObject>() {
            @Override
            public void onSuccess(FurnitureInfoObject object) {
                if (object==null){
                    return;
                }
                furnitureInfoObject=object;
                view.showFurnitureInfo(object);

                view.showContentState();
            }

            @Override
            public void onFailure(int error, String msg) {

            }
        }));
    }

    /**
     * Only shows a toast with fixed text.
     */
    public void download(View view) {
        ToastUtils.showToastText(context,"下载");
    }

    public void startAr(View view) {
        // With no record a toast asks for a reload; with a record but no content_info nothing
        // happens.
        if (furnitureInfoObject!=null){
            FurnitureInfo info=furnitureInfoObject.getContent_info();
            if (info!=null){
                ArDetailItem arDetailItem=ArDetailItem.fromFurniture(info);
                ArDetailActivity.start(context,arDetailItem);
            }
        }else{
            ToastUtils.showToastText(context,"请重新加载下信息");
        }

    }
}
