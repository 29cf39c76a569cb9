/*
 * Keeps the furniture models placed in the current AR session, with one marked selected at a time.
 * loadFurniture fetches an item from the shop API, and addModel asks for storage permissions and
 * then loads the model. Once loading finishes, the new model becomes the only selected entry and
 * the view is redrawn. Screen hits, removals and selection changes are applied through the same
 * list, which always drives view.showItems.
 */
package com.galvodor.ui.ardetail;

import android.Manifest;

import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.FurnitureInfoObject;
import com.galvodor.ui.modelsel.ModelSelActivity;
import com.galvodor.util.StringUtils;
import com.galvodor.util.ToastUtils;
import com.google.ar.core.HitResult;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class ArDetailPresenter extends ArDetailContract.ArDetailPresenterBase {
    /**
     * Order matches the positions the view shows, so selectModel indexes straight into it.
     */
    private List<ArModel> models = new ArrayList<>();

    public void showEditMode() {
        view.showEditControls();
    }

    public void showCameraMode() {
        view.showCameraControls();
    }

    public void openModelSelect() {
        ModelSelActivity.startForAr(context);
    }

    /**
     * Selection moves to the neighbour of the removed model. With three models and index 2
     * removed, two remain, index 2 is clamped to 1, and the last one is selected. If none was
     * selected, index stays 0 and the first model becomes selected.
     */
    public void removeSelectedModel() {
        int index=0;
        for (int i=0;i<models.size();i++) {
            ArModel model = models.get(i);
            if (model.isSelected()) {
                model.removeAnchor();
                // Removing inside the index loop is fine only because the loop breaks right after.
                models.remove(model);
                index=i;
                break;
            }
        }
        if (models.size()>0&&index>=models.size()){
            index=models.size()-1;
        }
        if (index<models.size()){
            models.get(index).setSelected(true);
        }
        view.showItems(models);
    }

    public void restorePlacedModels() {
        for(ArModel model:models) {
            if (model.isRemoved()) {
                model.reattachTransformable();
            }
        }
    }

    public void placeSelectedModel(HitResult hitResult) {
        for(ArModel model:models) {
            if (model.isSelected()) {
                model.placeAt(hitResult);
            }
        }
    }

    public void loadFurniture(Integer furnitureId) {
        view.showLoading();
        // Loading is hidden on both the success and failure paths; a null body is reported and
        // adds nothing.
        disposables.add(appComponent.getShopApi().getFurnitureInfo(StringUtils.toIntOrZero(furnitureId), new ResponseSubscriber<FurnitureInfoObject>() {
            @Override
            public void onSuccess(FurnitureInfoObject obj) {
                view.hideLoading();
                if (obj == null) {
                    view.showToast("没有数据");
                    return;
                }
                addModel(ArDetailItem.fromFurniture(obj.getContent_info()));
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showToast(msg);
            }
        }));
    }

    public void addModel(ArDetailItem item) {
        ArModel model = new ArModel(context, view.getArFragment(), item);
        RxPermissions.getInstance(context)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    addModelAfterPermission(model, granted);
                });
    }

    private void addModelAfterPermission(ArModel model,Boolean granted) {
        model.loadModel(new ArModel.LoadListener() {
            @Override
            public void onLoadError(String msg) {
                ToastUtils.showToastText(context, StringUtils.trimOrEmpty(msg));
            }

            @Override
            public void onLoaded() {
                // The new model is marked before the loop clears the others; it is not yet in the
                // list, so it stays the only selected one.
                model.setSelected(true);
                for(ArModel other:models) {
                    other.setSelected(false);
                }
                models.add(model);
                view.showItems(models);
            }
        });
    }

    /**
     * position must be a valid index into models, or get throws.
     */
    public void selectModel(int position) {
        for(ArModel model:models) {
            model.setSelected(false);
        }
        models.get(position).setSelected(true);
        view.showItems(models);
    }

    public boolean hasMultipleModels() {
        return models.size()>1;
    }
}
