/*
 * Fresco image view that shows remote images as a circle with a coloured border. It can also show
 * one of this app's drawable resources by id.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class CircleImageView extends SimpleDraweeView {
    /**
     * Read only inside setImageUrl, so a new colour shows from the next setImageUrl call.
     */
    private int borderColor = Color.WHITE;

    public CircleImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
    }

    public void setImageUrl(String url) {
        // The corner radius of 7 is overridden once round-as-circle is set below. The border is 3
        // px wide.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(7);
        roundingParams.setBorder(borderColor, 3);
        roundingParams.setRoundAsCircle(true);
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .build();
        // Passing the old controller lets Fresco reuse it instead of building a fresh one for each
        // URL.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .setOldController(getController())
                .build();
        getHierarchy().setRoundingParams(roundingParams);
        setController(controller);
    }

    /**
     * 读取本地资源图片 resId 表示本地资源的id
     */
    public void loadResourceImage(Context context, int resId) {
        Uri uri = Uri.parse("res://" + context.getPackageName() // 包名
                + "/" // 分隔符
                + resId);
        this.setImageURI(uri);
    }


}
