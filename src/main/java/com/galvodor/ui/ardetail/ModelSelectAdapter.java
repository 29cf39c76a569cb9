/*
 * Adapter for the strip of models in the AR screen, with one row per ArModel. Each row loads the
 * item's cover image into an icon. An overlay view covers every unselected model, so the selected
 * one is the only row left uncovered.
 */
package com.galvodor.ui.ardetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvodor.R;
import com.galvodor.base.BaseListAdapter;
import com.galvodor.base.ItemViewHolder;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ModelSelectAdapter extends BaseListAdapter<ArModel> {

    public ModelSelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_model_select, parent, false);
        return new ModelViewHolder(view);
    }

    private class ModelViewHolder extends ItemViewHolder<ArModel> {
        ImageView icon;
        View cover;

        public ModelViewHolder(View view) {
            super(view);
            icon=view.findViewById(R.id.ivIcon);
            cover=view.findViewById(R.id.ivCover);
        }

        @Override
        protected void onBind(ArModel item) {
            String thumbUrl=item.getDetail().getCover();
            // The placeholder is set first, so a reused row does not show the previous item's
            // image while the new one loads.
            icon.setImageResource(R.mipmap.default_error);
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(thumbUrl), icon);
            // The overlay is hidden only for the selected model, so rows must be rebound after
            // each selection change for this to stay right.
            cover.setVisibility(item.isSelected()?View.GONE:View.VISIBLE);
        }
    }

}
