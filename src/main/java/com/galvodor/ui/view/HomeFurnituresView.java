/*
 * Lists furniture categories. Each row shows the category name, a more button that opens that
 * category's model list, and up to four furniture cards in two lines of two. setFurnitureList
 * hands the categories to FurnitureAdapter. Each FurnitureRowHolder rebuilds its grid on bind
 * through addFurnitureItem, and tapping a card opens the furniture detail screen by content id.
 */
package com.galvodor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.base.BaseListAdapter;
import com.galvodor.base.ItemViewHolder;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.HomeIndex;
import com.galvodor.ui.furnituredetail.FurnitureDetailActivity;
import com.galvodor.ui.modellist.ModelListActivity;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeFurnituresView extends LinearLayout implements View.OnClickListener {
    /**
     * An ExtendListView, so every category shows at full height instead of scrolling inside its
     * parent.
     */
    private ExtendListView furnitureList;
    private FurnitureAdapter adapter;
    /**
     * Cards per grid line. onBind uses it both to count lines and to find the first index of each
     * line.
     */
    private final int columnCount = 2;

    public HomeFurnituresView(Context context) {
        super(context);
        initView(context);
    }

    public HomeFurnituresView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeFurnituresView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the params passed to addView decide its size.
        View view = inflater.inflate(R.layout.view_home_furnitures, null);
        furnitureList = view.findViewById(R.id.lvFurnitures);

        adapter = new FurnitureAdapter(context);
        furnitureList.setAdapter(adapter);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }


    public void setFurnitureList(List<HomeIndex.FurnitureBean> furnituresList) {
        adapter.setItems(furnituresList);
    }

    /**
     * 将furniture添加到容器中
     */
    private void addFurnitureItem(LayoutInflater inflater, FurnitureInfo furniture, ViewGroup container) {
        // Fills one card into one half of a grid line. The container is that half, and it also
        // receives the click that opens the detail.
        final View v = inflater.inflate(R.layout.item_home_model, null);
        ImageView ivIcon = v.findViewById(R.id.ivIcon);
        // The placeholder is set first, so the card has an image before the cover arrives.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(furniture.getCover()), ivIcon);
        TextView tvTitle = v.findViewById(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(furniture.getTitle()));
        TextView tvColors = v.findViewById(R.id.tvColors);
        int colorCount = 0;
        try {
            // Any null along the cate_list chain throws, and the empty catch leaves the count at
            // 0.
            colorCount = furniture.getCate_list().getColor().size();
        } catch (Exception e) {
        }
        tvColors.setText(String.format(tvColors.getResources().getString(R.string.colors_num), StringUtils.toSafeString(colorCount)));
        // The listener goes on the container half rather than on the card, so the whole slot is
        // the tap target.
        container.setOnClickListener(view -> HomeFurnituresView.this.openFurnitureDetail(furniture, view));
        container.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Opens the detail screen for the tapped card. The view argument is not used.
     */
    private void openFurnitureDetail(FurnitureInfo furniture, View view) {
        FurnitureDetailActivity.start(getContext(), StringUtils.toSafeString(furniture.getContent_id()));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Adapter of category beans, where each item becomes one FurnitureRowHolder row.
     */
    public class FurnitureAdapter extends BaseListAdapter<HomeIndex.FurnitureBean> {
        private Context context;

        public FurnitureAdapter(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        protected ItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
            // Uses the inflater field of the adapter base class. Inflating with the parent and
            // false gives the row the list's layout params without attaching it.
            return new FurnitureRowHolder(inflater.inflate(R.layout.item_home_furnitures, parent, false));
        }

        private class FurnitureRowHolder extends ItemViewHolder<HomeIndex.FurnitureBean> {
            TextView titleView;
            TextView moreButton;
            ViewGroup contentContainer;

            public FurnitureRowHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tvTitle);
                moreButton = view.findViewById(R.id.tvMore);
                contentContainer = view.findViewById(R.id.llContent);
            }

            @Override
            protected void onBind(HomeIndex.FurnitureBean item) {
                titleView.setText(StringUtils.trimOrEmpty(item.getCate_name()));
                // The more button opens the model list for this row's category id, along with its
                // trimmed name.
                moreButton.setOnClickListener(v -> openModelList(item, v));
                List<FurnitureInfo> furnitures = item.getFurniture_list();
                // Cleared first, so a second bind of this holder does not stack a second grid
                // below the first.
                contentContainer.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(HomeFurnituresView.this.getContext());
                int rowNum = 0;
                int lines = 0;
                int firstIndex = 0;
                // Line count is ceil(n/2). For example, n=3 gives 3/2 rounded up = 2 lines, and n=5
                // gives 3 lines, capped to 2 below.
                lines = furnitures.size() % columnCount == 0 ? furnitures.size() / columnCount : furnitures.size() / columnCount + 1;
                // So at most the first four furnitures appear, whatever the size of the list.
                rowNum = lines > 2 ? 2 : lines;//最多显示两行
                for (int i = 0; i < rowNum; i++) {
                    firstIndex = i * columnCount;
                    // A fresh line view for each line, each with a left and a right half.
                    View v = inflater.inflate(R.layout.item_home_model_container, null);
                    ViewGroup llLeftContainer = v.findViewById(R.id.llLeftContainer);
                    ViewGroup llRightContainer = v.findViewById(R.id.llRightContainer);
                    FurnitureInfo furniture = null;
                    // An index past the end throws, and the catch leaves furniture null, so that
                    // slot stays empty.
                    try {
                        furniture = furnitures.get(firstIndex);
                    } catch (Exception e) {
                    }
                    if (furniture != null) {

                        addFurnitureItem(inflater, furniture, llLeftContainer);
                    }
                    // Resets furniture so a failed second lookup cannot reuse the left-hand item.
                    furniture = null;
                    try {
                        furniture = furnitures.get(firstIndex + 1);
                    } catch (Exception e) {
                    }
                    if (furniture != null) {
                        addFurnitureItem(inflater, furniture, llRightContainer);
                    }
                    contentContainer.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }


            private void openModelList(HomeIndex.FurnitureBean furniture, View view) {
                ModelListActivity.startByCategory(view.getContext(), furniture.getCate_id(), StringUtils.trimOrEmpty(furniture.getCate_name()));
            }
        }
    }
}
