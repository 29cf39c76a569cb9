/*
 * Supplies the pages of a rotating banner: createView inflates item_model_banner for a page, and
 * bindView shows a CarouselInfo's cover in it and stores that CarouselInfo on the view. The
 * adapter itself handles every page's click by reading the stored item back and passing it to the
 * registered OnBannerClickListener.
 */
package com.galvodor.ui.modellib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galvodor.R;
import com.galvodor.model.bean.CarouselInfo;
import com.galvodor.ui.view.banner.AutoFlingPagerAdapter;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 轮换Banner的Adapter
 */

public class ModelBannerAdapter extends AutoFlingPagerAdapter<CarouselInfo> implements View.OnClickListener {

    private OnBannerClickListener listener;

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_model_banner, null, false);
    }

    @Override
    public void bindView(CarouselInfo data, View view, int position) {
        ImageView ivImage = view.findViewById(R.id.ivImage);
        // The placeholder goes in first, so a page whose cover is empty keeps it rather than an
        // image from an earlier binding.
        ivImage.setImageResource(R.mipmap.default_error);
        if (!StringUtils.isEmpty(data.getCover())) {
            ImageLoader.getInstance().displayImage(
                    StringUtils.trimOrEmpty(data.getCover()), ivImage);
        }
        // onClick recovers the bound item from this tag, so the click handler needs no position
        // lookup.
        view.setTag(R.id.tag, data);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, clicks are ignored.
        if (listener != null) {
            CarouselInfo info = (CarouselInfo) v.getTag(R.id.tag);
            listener.onItemClick(info);
        }
    }

    public interface OnBannerClickListener {
        void onItemClick(CarouselInfo info);
    }
}
