/*
 * Shows one goods item: the id comes from the launching intent, the presenter loads the data, and
 * showGoodsInfo draws the cover, titles, price, like state, favoriting users, picture and text
 * reviews, and a grid of related goods that opens another copy of this screen. After each render
 * the presenter calls setupScrollListener, which waits for the cover to be laid out, stores a
 * scroll threshold and then attaches the scroll listener. onScrolled reads that threshold to tint
 * the top bar. isFavorite is shared by showGoodsInfo, updateLikeButton and the like click, which
 * asks the presenter for the opposite state once the login check passes.
 */
package com.galvodor.ui.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.base.BaseDetailActivity;
import com.galvodor.databinding.ActivityGoodsDetailBinding;
import com.galvodor.databinding.BaseDetailBinding;
import com.galvodor.model.bean.Comment;
import com.galvodor.model.bean.CommentPic;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.model.bean.GoodsInfoObject;
import com.galvodor.model.bean.UserFavoriteInfo;
import com.galvodor.model.bean.history.History;
import com.galvodor.photopicker.PhotoActivity;
import com.galvodor.ui.login.LoginChecker;
import com.galvodor.ui.topicdetail.GoodsAdapter;
import com.galvodor.ui.view.GradationScrollView;
import com.galvodor.ui.view.SquaresView;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseDetailActivity
        implements GoodsDetailContract.DetailView, GradationScrollView.OnScrollChangedListener {

    /**
     * Read from the "id" extra in beforeCreate; the presenter reads it through getGoodsId for
     * every load and refresh.
     */
    private String goodsId;
    /**
     * Pixels of scrolling after which the top bar gets tinted; set only inside the layout
     * callback, which also attaches the scroll listener, so onScrolled never runs before it is
     * computed.
     */
    private int scrollThreshold;
    /**
     * Mirrors the state last drawn on the like button; the like click requests its opposite.
     */
    private boolean isFavorite;

    /**
     * The extra key "id" must match the one read in beforeCreate; the related-goods grid also uses
     * this to stack a new detail screen for another item.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        goodsId = getIntent().getStringExtra("id");
    }

    protected GoodsDetailPresenter createPresenter() {
        return appComponent.getPresenterComponent().createGoodsDetail();
    }

    /**
     * Exposes the presenter to the data-binding layout as its view model.
     */
    @Override
    protected void onViewInflated(View view) {
        ((ActivityGoodsDetailBinding) contentBinding).setViewModel((GoodsDetailPresenter) presenter);
    }

    @Override
    public String getGoodsId() {
        return goodsId;
    }

    @Override
    public void showGoodsInfo(GoodsInfoObject goods) {
        int likeNum;
        //好物信息
        GoodsInfo goodsInfo = goods.getContent_info();
        // When content_info is missing, the whole header block is skipped: the previous header,
        // isFavorite and the history entry stay unchanged, while favorites, reviews and relations
        // below are still rendered.
        if (goodsInfo != null) {
            //封面图
            int width = DisplayUtils.getScreenWidth(this);
            // The cover and its mask are square and as wide as the screen, e.g. 1080 x 1080 px on
            // a 1080 px wide screen; each view gets its own LayoutParams object.
            RelativeLayout.LayoutParams coverLayoutParams
                    = new RelativeLayout.LayoutParams(width, width);
            RelativeLayout.LayoutParams maskLayoutParams
                    = new RelativeLayout.LayoutParams(width, width);
            ((ActivityGoodsDetailBinding) contentBinding).ivImage.setLayoutParams(coverLayoutParams);
            ((ActivityGoodsDetailBinding) contentBinding).ivCoverMask.setLayoutParams(maskLayoutParams);
            ((ActivityGoodsDetailBinding) contentBinding).ivCoverMask.setVisibility(View.GONE);
            ((ActivityGoodsDetailBinding) contentBinding).ivImage.setImageResource(R.mipmap.default_error);
            if (!StringUtils.isEmpty(goodsInfo.getCover()))
                ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(goodsInfo.getCover()),
                        ((ActivityGoodsDetailBinding) contentBinding).ivImage);
            //标题信息
            if (StringUtils.isEmpty(goodsInfo.getShop_title())) {
                ((ActivityGoodsDetailBinding) contentBinding).tvShopTitle.setVisibility(View.GONE);
            } else {
                ((ActivityGoodsDetailBinding) contentBinding).tvShopTitle.setVisibility(View.VISIBLE);
                ((ActivityGoodsDetailBinding) contentBinding).tvShopTitle.setText(StringUtils.trimOrEmpty(goodsInfo.getShop_title()));
            }
            if (StringUtils.isEmpty(goodsInfo.getCoupon_title())) {
                ((ActivityGoodsDetailBinding) contentBinding).tvCoupons.setVisibility(View.GONE);
            } else {
                ((ActivityGoodsDetailBinding) contentBinding).tvCoupons.setVisibility(View.VISIBLE);
                ((ActivityGoodsDetailBinding) contentBinding).tvCoupons.setText(StringUtils.trimOrEmpty(goodsInfo.getCoupon_title()));
            }
            ((ActivityGoodsDetailBinding) contentBinding).tvTitle.setText(StringUtils.trimOrEmpty(goodsInfo.getTitle()));
            ((ActivityGoodsDetailBinding) contentBinding).tvMoney.setText(String.format(getString(R.string.money_unit),
                    StringUtils.trimOrEmpty(goodsInfo.getMoney())));
            // Only an is_favorite that parses to exactly 1 counts as liked.
            isFavorite = StringUtils.toIntOrZero(goodsInfo.getIs_favorite()) == 1;
            // updateLikeButton writes isFavorite again with the same value and redraws the button.
            updateLikeButton(isFavorite);
            likeNum = StringUtils.toIntOrZero(goodsInfo.getFavorite_num());
            // A count that is not positive hides the label as INVISIBLE, so it still takes its
            // space in the layout.
            if (likeNum > 0) {
                ((ActivityGoodsDetailBinding) contentBinding).tvLikeNum.setVisibility(View.VISIBLE);
                ((ActivityGoodsDetailBinding) contentBinding).tvLikeNum.setText(String.format(getString(R.string.like_num),
                        StringUtils.toSafeString(goodsInfo.getFavorite_num())));
            } else {
                ((ActivityGoodsDetailBinding) contentBinding).tvLikeNum.setVisibility(View.INVISIBLE);
            }
            ((ActivityGoodsDetailBinding) contentBinding).tvDescription.setText(StringUtils.trimOrEmpty(goodsInfo.getDescription()));
            // Runs on every render that has content_info, including the refresh that follows each
            // like toggle.
            History.newInstance(goodsInfo).save();//添加到浏览历史
        }
        //喜欢的用户
        List<UserFavoriteInfo> favorites = goods.getFavorite_user_list();
        ((ActivityGoodsDetailBinding) contentBinding).userFavoritesView.setUserFavorites(favorites);
        //评论
        LayoutInflater inflater = LayoutInflater.from(this);
        View commentView;
        //晒图评论
        List<Comment> showReviews = goods.getComment_show_list();
        float margin = getResources().getDimension(R.dimen.x20);
        float imageMargin = getResources().getDimension(R.dimen.x30);
        // Width of one thumbnail when three share a row: screen width minus both margins and both
        // image margins, divided by 3; e.g. a 1080 px screen with 20 px and 30 px gives (1080 - 40
        // - 60) / 3 = 326 px. Each doubled margin is truncated to int before subtracting.
        int imageWidth =
                (DisplayUtils.getScreenWidth(this) - (int) (2 * margin) - (int) (2 * imageMargin)) / 3;
        if (showReviews != null && showReviews.size() > 0) {
            ((ActivityGoodsDetailBinding) contentBinding).llCommentShow.setVisibility(View.VISIBLE);
            ((ActivityGoodsDetailBinding) contentBinding).llCommentShowItems.removeAllViews();
            for (Comment review : showReviews) {
                // Inflated without a parent, so the row's size is given explicitly when it is
                // added below.
                commentView = inflater.inflate(R.layout.item_goods_comment_show, null);
                TextView tvUserName = commentView.findViewById(R.id.tvUserName);
                SquaresView svImages = commentView.findViewById(R.id.svImages);
                svImages.setItemSize(imageWidth, imageWidth);
                tvUserName.setText(
                        String.format(getString(R.string.goods_username), StringUtils.trimOrEmpty(review.getNickname())));
                List<CommentPic> images = review.getPic_arr();
                // Captured by the click listener; it is created as an ArrayList, so the cast in
                // the listener holds.
                final List<String> imageUrls = new ArrayList<>();
                // A comment with a null picture list shows no pictures.
                if (images != null) {
                    for (CommentPic image : images) {
                        imageUrls.add(StringUtils.trimOrEmpty(image.getImg_url()));
                    }
                }
                svImages.setImageUrls(imageUrls);
                svImages.setOnItemClickListener(new SquaresView.ItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, int position) {
                        // Opens the photo viewer with all of this review's pictures, starting at
                        // the tapped one.
                        PhotoActivity.start(itemView.getContext(), (ArrayList<String>) imageUrls, position);
                    }
                });
                ((ActivityGoodsDetailBinding) contentBinding).llCommentShowItems.addView(commentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            ((ActivityGoodsDetailBinding) contentBinding).llCommentShow.setVisibility(View.GONE);
        }
        //文字评论
        List<Comment> sayReviews = goods.getComment_say_list();
        // Same pattern as the picture reviews: the section is shown and its old rows cleared, or
        // the section is hidden when the list is null or empty.
        if (sayReviews != null && sayReviews.size() > 0) {
            ((ActivityGoodsDetailBinding) contentBinding).llCommentSay.setVisibility(View.VISIBLE);
            ((ActivityGoodsDetailBinding) contentBinding).llCommentSayItems.removeAllViews();
            for (Comment review : sayReviews) {
                commentView = inflater.inflate(R.layout.item_goods_comment_said, null);
                TextView tvUserName = commentView.findViewById(R.id.tvUserName);
                TextView tvUserComment = commentView.findViewById(R.id.tvUserComment);
                tvUserName.setText(StringUtils.trimOrEmpty(review.getNickname()));
                tvUserComment.setText(StringUtils.trimOrEmpty(review.getContent()));
                ((ActivityGoodsDetailBinding) contentBinding).llCommentSayItems.addView(commentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        } else {
            ((ActivityGoodsDetailBinding) contentBinding).llCommentSay.setVisibility(View.GONE);
        }
        //相关好物
        List<GoodsInfo> relations = goods.getRelation_list();
        if (relations != null && relations.size() > 0) {
            ((ActivityGoodsDetailBinding) contentBinding).llRelations.setVisibility(View.VISIBLE);
            // A new adapter on each render replaces whatever the grid held before.
            final GoodsAdapter adapter = new GoodsAdapter(this);
            ((ActivityGoodsDetailBinding) contentBinding).gvRelations.setAdapter(adapter);
            adapter.setItems(relations);
            ((ActivityGoodsDetailBinding) contentBinding).gvRelations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GoodsInfo goodsInfo = adapter.getItem(position);
                    // Opens a new detail screen for the tapped related item on top of this one.
                    start(GoodsDetailActivity.this, goodsInfo.getContent_id());
                }
            });
        } else {
            ((ActivityGoodsDetailBinding) contentBinding).llRelations.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupScrollListener() {
        ((ActivityGoodsDetailBinding) contentBinding).ivImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((ActivityGoodsDetailBinding) contentBinding).ivImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // E.g. a 1080 px cover and a 150 px title height give a threshold of 930 px.
                scrollThreshold = ((ActivityGoodsDetailBinding) contentBinding).ivImage.getHeight() -
                getResources().getDimensionPixelOffset(R.dimen.title_height);
                ((ActivityGoodsDetailBinding) contentBinding).scrollView.setScrollViewListener(GoodsDetailActivity.this);
            }
        });
    }

    @Override
    public void updateLikeButton(boolean isLiked) {
        // Stored so the next like click asks for the opposite; called both from showGoodsInfo and
        // by the presenter after a successful toggle.
        this.isFavorite = isLiked;
        ((ActivityGoodsDetailBinding) contentBinding).tvLike.setText(getString(isFavorite ? R.string.goods_liked : R.string.goods_unlike));
        ((ActivityGoodsDetailBinding) contentBinding).tvLike.setTextColor(isFavorite ?
                getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        ((ActivityGoodsDetailBinding) contentBinding).tvLike.setBackgroundResource(isFavorite ? R.drawable.selector_like_btn
        : R.drawable.selector_unlike_btn);
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the ids below then hand the action to the
        // presenter.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnShare:
                ((GoodsDetailPresenter) presenter).share(v);
                break;
            case R.id.btnBuy:
                ((GoodsDetailPresenter) presenter).buyNow();
                break;
            case R.id.ivImage:
                ((GoodsDetailPresenter) presenter).previewCover();
                break;
            case R.id.tvCoupons:
                ((GoodsDetailPresenter) presenter).openShopUrl();
                break;
            case R.id.tvLike:
                // Liking needs a logged-in user. Both success paths end in toggleFavorite, cancel
                // does nothing, and isFavorite is read when the callback runs, not when the button
                // was tapped.
                LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        onLoggedIn();
                    }

                    @Override
                    public void onLoggedIn() {
                        ((GoodsDetailPresenter) presenter).toggleFavorite(!isFavorite);
                    }

                    @Override
                    public void onCancel() {}
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(GradationScrollView scrollView, int x, int y, int oldX, int oldY) {
        //滚动改变标题栏
        if (y <= 0) {//顶部透明
            ((BaseDetailBinding) binding).rlTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else if (y > 0 && y <= scrollThreshold) {//未滚过封面时仍透明
            ((BaseDetailBinding) binding).rlTop.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {//半透明
            ((BaseDetailBinding) binding).rlTop.setBackgroundColor(Color.argb(176, 0, 0, 0));
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_detail_content;
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter pass this screen's Activity to the share call.
        return this;
    }
}
