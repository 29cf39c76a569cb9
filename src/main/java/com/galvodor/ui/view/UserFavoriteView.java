/*
 * Shows one avatar per favorite in a row and rebuilds the row on each setUserFavorites call. The
 * row is hidden when the list is null or empty. Each avatar shows a default image until, and
 * unless, its own picture loads.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvodor.R;
import com.galvodor.model.bean.UserFavoriteInfo;
import com.galvodor.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * A row of the avatars of the users who like an item; hidden when nobody does.
 */
public class UserFavoriteView extends LinearLayout {

    public UserFavoriteView(Context context) {
        super(context);
    }

    public UserFavoriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserFavorites(List<UserFavoriteInfo> favorites) {
        removeAllViews();
        setVisibility(favorites == null || favorites.isEmpty() ? GONE : VISIBLE);
        if (favorites == null) return;
        // Avatars are 20dp square with a 4dp gap after each, converted to pixels for the current
        // screen.
        int size = DisplayUtils.dip2px(getContext(), 20);
        for (UserFavoriteInfo favorite : favorites) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setImageResource(R.mipmap.ic_default_circle_face);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = DisplayUtils.dip2px(getContext(), 4);
            addView(avatar, params);
            // Null entries and entries without an avatar still get a slot, which shows the default
            // image.
            if (favorite != null && favorite.getAvatar() != null) {
                ImageLoader.getInstance().displayImage(favorite.getAvatar(), avatar);
            }
        }
    }
}
