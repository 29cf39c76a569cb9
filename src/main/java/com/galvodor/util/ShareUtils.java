/*
 * Builds a ShareEntity from a title, description, link and picture and opens the share dialog.
 * Blank or "null" fields are replaced with defaults: the site URL resource for the link and the
 * app's share logo for the picture.
 */
package com.galvodor.util;

import android.app.Activity;
import android.view.View;

import com.galvodor.R;
import com.galvodor.share.library.bean.ShareEntity;

import java.io.File;

public class ShareUtils {

    public static void shareWithDetails(Activity context,
                                        View parentView, final String title, final String des, final String fullShareUrl, String picUrl) {
        // Only the description is trimmed here; the title is passed as given.
        ShareEntity shareE = new ShareEntity(title, StringUtils.trimOrEmpty(des));
        if (StringUtils.isEmpty(fullShareUrl)) {
            shareE.setUrl(context.getString(R.string.website_http_url));
        } else {
            shareE.setUrl(StringUtils.trimOrEmpty(fullShareUrl));
        }
        String pic = StringUtils.trimOrEmpty(picUrl);
        if (StringUtils.isEmpty(pic)) {
            // The logo is drawn to a bitmap and written to a file so the dialog gets an image
            // path. If no file results, the drawable id is used instead.
            File logoFile = ImageUtils.createImageFile(ImageUtils.drawableToBitmap(parentView.getContext().getResources().getDrawable(R.mipmap.ic_share_logo)));
            if (logoFile != null) {
                shareE.setImageUrl(logoFile.getAbsolutePath());
            } else {
                shareE.setDrawableId(R.mipmap.ic_share_logo);
            }
        } else {
            shareE.setImageUrl(pic);
        }
        // The numbers 31 and 20112 are passed to the share dialog as they stand.
        com.galvodor.share.library.util.ShareUtils.startShareDialog(context, 31, shareE, 20112);
    }

    public static void shareBasic(Activity context, View parentView, String title,
                                  String des, String pic) {

        ShareEntity shareE = new ShareEntity(StringUtils.trimOrEmpty(title), StringUtils.trimOrEmpty(des));
        // Unlike shareWithDetails, no link is set, and the logo is used by its id without writing
        // a file.
        shareE.setBasicShare(true);
        if (StringUtils.isEmpty(pic)) {
            shareE.setDrawableId(R.mipmap.ic_share_logo);
        } else {
            shareE.setImageUrl(StringUtils.trimOrEmpty(pic));
        }
        com.galvodor.share.library.util.ShareUtils.startShareDialog(context, 31,
                shareE, 20112);
    }
}
