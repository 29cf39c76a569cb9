/*
 * Loads a topic's detail by id, hands it to the view, and then serves the view's cover preview,
 * favorite toggle and share actions from that cached result. Each action first checks the cached
 * object and its info, and shows a toast instead when either is missing. Each network request's
 * subscription is added to disposables.
 */
package com.galvodor.ui.topicdetail;

import android.view.View;

import com.galvodor.R;
import com.galvodor.api.ResponseSubscriber;
import com.galvodor.model.bean.TopicInfo;
import com.galvodor.model.bean.TopicInfoObject;
import com.galvodor.photopicker.PhotoActivity;
import com.galvodor.util.ShareUtils;
import com.galvodor.util.StringUtils;

import java.util.ArrayList;

public class TopicDetailPresenter extends TopicDetailContract.Presenter {

    /**
     * Holds the last successful result. It stays null until loadData succeeds, and every action
     * checks it before use.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private TopicInfoObject topicInfoObject;

    @Override
    public void loadData() {
        // The id text is converted with toIntOrZero below, so a missing or non-numeric id is sent
        // as 0.
        String topicId = view.getTopicId();

        view.showLoadingState();

        disposables.add(appComponent.getShopApi().getTopicInfo(StringUtils.toIntOrZero(topicId),
                new ResponseSubscriber<TopicInfoObject>() {
                    @Override
                    public void onSuccess(TopicInfoObject t) {
                        // A null body shows the empty state. Otherwise the result is cached, the
                        // view is filled, the layout listener for the scroll threshold is
                        // registered, and only then is the content state shown.
                        if (t == null) {
                            view.showEmptyState();
                        } else {
                            topicInfoObject = t;
                            view.showTopicDetail(t);
                            view.observeLayout();
                            view.showContentState();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure the server's message is passed to the view.
                        view.showMessage(message);
                    }
                }));
    }

    public void previewCover() {
        if (topicInfoObject == null) {
            view.showToast("好物清单信息加载有误！");
            return;
        }

        TopicInfo topicInfo = topicInfoObject.getInfo();
        if (topicInfo == null) {
            view.showToast("好物清单数据加载有误！");
            return;
        }

        // The preview opens a one-photo list starting at index 0.
        ArrayList<String> photos = new ArrayList<>();
        photos.add(topicInfo.getCover());
        PhotoActivity.start(context, photos, 0);
    }

    public void toggleFavorite(boolean favorite) {
        if (topicInfoObject == null) {
            view.showToast("好物清单信息加载有误！");
            return;
        }

        TopicInfo topicInfo = topicInfoObject.getInfo();
        if (topicInfo == null) {
            view.showToast("好物清单数据加载有误！");
            return;
        }

        view.showLoading();

        // The favorite flag is sent as 1 or 0. The view's icon is updated only in onSuccess, so
        // after a failure the icon keeps its old state.
        disposables.add(appComponent.getShopApi().setTopicCollect(
                StringUtils.toIntOrZero(topicInfo.getTopic_id()), favorite ? 1 : 0,
                new ResponseSubscriber<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        view.hideLoading();
                        view.setFavorite(favorite);
                        if (favorite) {
                            view.showToast("收藏成功！");
                        } else {
                            view.showToast("取消收藏！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        view.hideLoading();
                        view.showToast(StringUtils.trimOrEmpty(message));
                    }
                }));

    }

    public void share(View v) {
        if (topicInfoObject == null) {
            view.showToast("好物清单信息加载有误！");
            return;
        }

        TopicInfo topicInfo = topicInfoObject.getInfo();
        if (topicInfo == null) {
            view.showToast("好物清单数据加载有误！");
            return;
        }

        // Shares the topic title, description, cover and the website URL from string resources,
        // with the clicked view v as the anchor.
        ShareUtils.shareWithDetails(view.getActivity(), v, topicInfo.getTitle(),
                topicInfo.getDescription(), context.getString(R.string.website_url), topicInfo.getCover());
    }
}
