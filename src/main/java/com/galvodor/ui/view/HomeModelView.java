/*
 * Home-screen block that shows up to four furniture items in a two-column grid, plus a "more" link
 * and three buttons. Each of the four opens ModelListActivity with its own sort or type argument
 * and title. Callers set an OnModelClickListener and pass a list to setData. Each setData call
 * clears the grid and rebuilds its rows. Tapping a cell forwards that cell's item to the listener,
 * which is read at tap time, so it can be set before or after setData.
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
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.ui.modellist.ModelListActivity;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeModelView extends LinearLayout implements View.OnClickListener {
    /**
     * Cells per row; setData derives both the row count and each row's first index from it.
     */
    private final int columnCount = 2;
    private ViewGroup container;
    /**
     * Holds the last list passed to setData, assigned before the null check so a null call also
     * replaces it.
     */
    private List<FurnitureInfo> data;
    private TextView moreView;
    /**
     * Optional; onModelItemClick checks it for null, so taps with no listener do nothing.
     */
    private OnModelClickListener modelClickListener;

    public HomeModelView(Context context) {
        super(context);
        initView(context);
    }

    public HomeModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeModelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void setModelClickListener(OnModelClickListener listener) {
        this.modelClickListener = listener;
    }

    private void initView(Context context) {
        // Inflated without a parent, then added below as this LinearLayout's only child with
        // match-parent width.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_home_model, null);
        container = rootView.findViewById(R.id.llContent);

        moreView = rootView.findViewById(R.id.tvMore);
        moreView.setOnClickListener(this);
        // All three buttons and the "more" link share this view's onClick, which tells them apart
        // by id.
        rootView.findViewById(R.id.btnCommand).setOnClickListener(this);
        rootView.findViewById(R.id.btnFavorites).setOnClickListener(this);
        rootView.findViewById(R.id.btnNews).setOnClickListener(this);

        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null list returns before removeAllViews, so the rows already built stay on screen; an
     * empty list clears the rows and builds none.
     */
    public void setData(List<FurnitureInfo> data) {
        this.data = data;
        if (data == null) {
            return;
        }

        container.removeAllViews();
        LayoutInflater itemInflater = LayoutInflater.from(getContext());

        // Row count is size / 2 rounded up, capped at 2, so at most four items appear.
        // Examples: 2 items give 1 row; 3 give 2 rows; 5 give 3, capped to 2; 0 items give no row.
        int itemCount = data.size();
        int rowCount = itemCount % columnCount == 0
                ? itemCount / columnCount : itemCount / columnCount + 1;
        rowCount = rowCount > 2 ? 2 : rowCount;
        for (int i = 0; i < rowCount; i++) {
            // Left index of row i; row 0 takes items 0 and 1, row 1 takes items 2 and 3.
            int firstIndex = i * columnCount;
            View rowView = itemInflater.inflate(R.layout.item_home_model_container, null);
            ViewGroup leftContainer = rowView.findViewById(R.id.llLeftContainer);
            ViewGroup rightContainer = rowView.findViewById(R.id.llRightContainer);
            FurnitureInfo leftItem = null;
            try {
                leftItem = data.get(firstIndex);
            } catch (Exception e) {

            }
            // A null element in the list leaves this cell empty instead of reaching addModelItem.
            if (leftItem != null) {
                addModelItem(itemInflater, leftItem, leftContainer);
            }
            FurnitureInfo rightItem = null;
            // For an odd count the last row's right index is past the end: with 3 items, row 1
            // reads index 3, get throws, the catch leaves rightItem null and the right container
            // stays empty.
            try {
                rightItem = data.get(firstIndex + 1);
            } catch (Exception e) {
            }
            if (rightItem != null) {
                addModelItem(itemInflater, rightItem, rightContainer);
            }
            // Rows are appended in order at full width, so the first two items sit on top.
            container.addView(rowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds one cell into the given half of a row and makes that whole half, not only the
     * inflated item, the tap target for this item.
     */
    private void addModelItem(LayoutInflater itemInflater, final FurnitureInfo item, ViewGroup container) {
        View itemView = itemInflater.inflate(R.layout.item_home_model, null);
        ImageView ivIcon = itemView.findViewById(R.id.ivIcon);
        // The default image is set first, so it shows until ImageLoader puts the cover in its
        // place.
        ivIcon.setImageResource(R.mipmap.default_error);
        ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(item.getCover()), ivIcon);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        tvTitle.setText(StringUtils.trimOrEmpty(item.getTitle()));
        TextView tvColors = itemView.findViewById(R.id.tvColors);
        int colorCount = 0;
        // A null anywhere along getCate_list().getColor() throws here; the catch keeps the count
        // at 0, so the label then shows zero colours.
        try {
            colorCount = item.getCate_list().getColor().size();
        } catch (Exception e) {

        }
        // colors_num is used as a format string and the count goes in as a string, e.g. 3 colours
        // fill it with "3".
        tvColors.setText(String.format(tvColors.getResources().getString(R.string.colors_num), StringUtils.toSafeString(colorCount)));
        container.setOnClickListener(v -> onModelItemClick(item, v));
        container.addView(itemView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onModelItemClick(FurnitureInfo item, View v) {
        if (modelClickListener != null) {
            modelClickListener.onModelClick(item);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are matched by value: tvMore opens the plain list, btnNews sorts with 1,
        // btnFavorites uses top type 2 and btnCommand uses top type 1, each with its own title
        // text.
        switch (v.getId()) {
            case R.id.tvMore: {
                ModelListActivity.start(v.getContext());
            }
            break;
            case R.id.btnNews: {
                ModelListActivity.startBySort(v.getContext(), 1, "最新上架");
            }
            break;
            case R.id.btnFavorites: {
                ModelListActivity.startByTopType(v.getContext(), 2, "最受欢迎");
            }
            break;
            case R.id.btnCommand: {
                ModelListActivity.startByTopType(v.getContext(), 1, "达人推荐");
            }
            break;
        }
    }

    /**
     * Callback for a tap on a model cell, receiving that cell's FurnitureInfo.
     */
    public static interface OnModelClickListener {

        void onModelClick(FurnitureInfo info);
    }
}
