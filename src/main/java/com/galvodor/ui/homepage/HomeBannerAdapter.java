/*
 * Pager adapter for home carousel entries. Each page view shows a placeholder, then the entry's
 * cover when it has one. The bound CarouselInfo is stored as a tag on the container, so the single
 * onClick handler can recover the tapped entry and pass it to the listener.
 */
package com.galvodor.ui.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.galvodor.R;
import com.galvodor.model.bean.CarouselInfo;
import com.galvodor.ui.view.banner.AutoFlingPagerAdapter;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomeBannerAdapter extends AutoFlingPagerAdapter<CarouselInfo>
    implements View.OnClickListener {

    private OnBannerClickListener listener;

    public HomeBannerAdapter(Context context, OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_banner, null, false);
    }

    @Override
    public void bindView(CarouselInfo data, View container, int position) {
        ImageView imageView = container.findViewById(R.id.ivImage);
        // Entries with an empty cover keep the placeholder, because no image load is started for
        // them.
        imageView.setImageResource(R.mipmap.default_error);
        if(!StringUtils.isEmpty(data.getCover()))
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(data.getCover()), imageView);
        // Rebinding a recycled container replaces the tag, so a tap always reports the entry last
        // bound to that view.
        container.setTag(R.id.tag, data);
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps are ignored.
        if(listener != null)
            listener.onClick((CarouselInfo) v.getTag(R.id.tag));
    }

    public interface OnBannerClickListener {
        void onClick(CarouselInfo item);
    }
}
