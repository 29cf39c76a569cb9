/*
 * Fills the related-items grid with square thumbnails and titles. The constructor computes one
 * item width from the screen width, and each new holder sizes its image to that width in both
 * directions. Binding shows a placeholder, loads the cover URL and sets the title.
 */
package com.galvodor.ui.furnituredetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.base.BaseListAdapter;
import com.galvodor.base.ItemViewHolder;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FurnitureSameAdapter extends BaseListAdapter<FurnitureInfo> {

    private Context context;
    /**
     * Width and height of every thumbnail in pixels; if x20 resolved to 30 px, a 1080 px screen
     * would give (1080 - 60) / 3 = 340.
     */
    private int itemWidth;
    public FurnitureSameAdapter(Context context) {
        super(context);
        this.context=context;
        // three items per row, minus the horizontal margins
        itemWidth=(DisplayUtils.getScreenWidth(context)-(int)(context.getResources().getDimension(R.dimen.x20)*2.0F))/3;
    }

    @Override
    protected ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new  ItemHolder(inflater.inflate(R.layout.item_model_same,parent,false));
    }

    private class ItemHolder extends ItemViewHolder<FurnitureInfo>{

        ImageView icon;
        TextView title;

        public ItemHolder(View itemView) {
            super(itemView);
            icon=itemView.findViewById(R.id.ivIcon);
            setViewSize(icon,itemWidth);
            title=itemView.findViewById(R.id.tvTitle);

        }

        @Override
        protected void onBind(FurnitureInfo info) {
            // The placeholder shows until the cover image has loaded.
            icon.setImageResource(R.mipmap.default_error);
            ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(info.getCover()),icon);
            title.setText(StringUtils.trimOrEmpty(info.getTitle()));
        }
        /**
         * Reuses the view's existing layout params or creates new ones, then sets width and height
         * to the same value so the icon is square.
         */
        private void setViewSize(View view,int width){
            ViewGroup.LayoutParams layout=view.getLayoutParams();
            if (layout==null){
                layout=new ViewGroup.LayoutParams(width,width);
            }
            layout.width=width;
            layout.height=width;
            view.setLayoutParams(layout);
        }
    }
}
