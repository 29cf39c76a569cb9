/*
 * Shows a furniture item's detail screen: the launching intent carries the item id, the presenter
 * fetches the record, and showFurnitureInfo fills the cover, text fields, tags, colors, like
 * count, like state and a grid of related items. The layout binding gets the presenter as its view
 * model once the content is inflated. Clicks on the screen's buttons are forwarded to presenter
 * actions. The liked field mirrors the icon so that a tap on the like icon, after a login check,
 * can ask the presenter for the opposite value.
 */
package com.galvodor.ui.furnituredetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvodor.R;
import com.galvodor.base.BaseFDetailActivity;
import com.galvodor.base.BasePresenter;
import com.galvodor.databinding.FurnitureDetailBinding;
import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.model.bean.FurnitureInfoObject;
import com.galvodor.model.bean.TagInfo;
import com.galvodor.model.bean.cate.CateInfo;
import com.galvodor.model.bean.cate.ColorInfo;
import com.galvodor.model.bean.cate.QualityInfo;
import com.galvodor.model.bean.cate.StyleInfo;
import com.galvodor.ui.login.LoginChecker;
import com.galvodor.util.DisplayUtils;
import com.galvodor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 家具详情：
 */
public class FurnitureDetailActivity extends BaseFDetailActivity implements FurnitureDetailContract.FurnitureDetailView {
    /**
     * Read from the "id" extra in beforeCreate, so it is null when the activity was started
     * without that extra; the presenter reads it through getFurnitureId.
     */
    private String furnitureId;

    @Override
    protected BasePresenter createPresenter(){
        // providePresenter obtains a FurnitureDetailPresenter from the app component's presenter
        // component, which the casts elsewhere in this class rely on.
        return providePresenter();
    }


    /**
     * Puts the id under the "id" key that beforeCreate reads back; tapping a related item uses
     * this to open another instance of the same screen.
     */
    public static void start(Context context, String furnitureId) {
        Intent intent = new Intent(context, FurnitureDetailActivity.class);
        intent.putExtra("id", furnitureId);
        context.startActivity(intent);
    }


    @Override
    protected void beforeCreate() {
        super.beforeCreate();
        Intent intent = getIntent();
        // getStringExtra returns null when the key is absent, and the presenter then parses that
        // id to 0.
        furnitureId = intent.getStringExtra("id");
    }

    protected FurnitureDetailPresenter providePresenter() {
        return appComponent.getPresenterComponent().createFurnitureDetail();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_furniture_detail_content;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The cast relies on the content layout binding to FurnitureDetailBinding; the binding then
     * reads the presenter as its view model.
     */
    @Override
    protected void onViewInflated(View contentView) {
        ((FurnitureDetailBinding) contentBinding).setViewModel((FurnitureDetailPresenter) presenter);
    }

    /**
     * Last known like state, written by setLiked; onClick sends its negation to toggleFavorite.
     */
    private boolean liked;
    @Override
    public String getFurnitureId() {
        return furnitureId;
    }

    @Override
    public void showFurnitureInfo(FurnitureInfoObject object) {
        FurnitureInfo info=object.getContent_info();
        // When the record has no content_info, only the related-items section below is updated.
        if (info!=null){
            int width=DisplayUtils.getScreenWidth(this);
            // The cover height keeps a 750:470 ratio to the screen width; a 1080 px wide screen
            // gives 1080*470/750 = 676 px, because integer division drops the .8.
            int height= width*470/750;
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,height);
            ((FurnitureDetailBinding) contentBinding).ivCover.setLayoutParams(params);

            ((FurnitureDetailBinding) contentBinding).ivCover.setImageResource(R.mipmap.default_error);
            // The placeholder set just above stays until the first picture loads, and stays for
            // good if the list is null or empty; only the first picture is used.
            List<String> list = info.getPic_arr();
            if (list!=null&&list.size()>0) {
                ImageLoader.getInstance().displayImage(StringUtils.trimOrEmpty(list.get(0)), ((FurnitureDetailBinding) contentBinding).ivCover);
            }
            ((FurnitureDetailBinding) contentBinding).tvTitle.setText(StringUtils.trimOrEmpty(info.getTitle()));
            ((FurnitureDetailBinding) contentBinding).tvSize.setText(StringUtils.trimOrEmpty(info.getSize()));
            ((FurnitureDetailBinding) contentBinding).tvCateName.setText(StringUtils.trimOrEmpty(info.getCate_name()));

            List<TagInfo> tagInfoList=info.getTag_arr();
            // Tags are left unchanged when the list is null; each label's text comes from tagName.
            if (tagInfoList!=null){
                ((FurnitureDetailBinding) contentBinding).tagLayout.setLabels(tagInfoList, FurnitureDetailActivity::tagName);
            }
            // Quality and style names are each followed by the "、" separator, and the trailing one
            // is removed below; names A and B build "A、B、", which becomes "A、B".
            StringBuffer qualityBuffer=new StringBuffer();
            StringBuffer styleBuffer=new StringBuffer();
            CateInfo cateInfo=info.getCate_list();
            if (cateInfo!=null){
                List<QualityInfo> qualityInfos=cateInfo.getQuality();
                if (qualityInfos!=null){
                    for (QualityInfo item:qualityInfos){
                        qualityBuffer.append(item.getName()).append("、");
                    }
                }
                List<StyleInfo> styleInfos=cateInfo.getStyle();
                if (styleInfos!=null){
                    for (StyleInfo item:styleInfos){
                        styleBuffer.append(item.getName()).append("、");
                    }
                }
                List<ColorInfo> colorInfos=cateInfo.getColor();
                if (colorInfos!=null){
                    ((FurnitureDetailBinding) contentBinding).colorView.setColors(colorInfos);
                }

            }
            // Only the single trailing separator character is removed; a buffer left empty (no
            // cate info or no items) still sets the text, clearing the view.
            if (qualityBuffer.length()>0) {
                qualityBuffer.deleteCharAt(qualityBuffer.length() - 1);
            }
            ((FurnitureDetailBinding) contentBinding).tvQuality.setText(qualityBuffer.toString());
            if (styleBuffer.length()>0){
                styleBuffer.deleteCharAt(styleBuffer.length()-1);
            }
            ((FurnitureDetailBinding) contentBinding).tvStyle.setText(styleBuffer.toString());
            // A missing or non-numeric count becomes 0 through toIntOrZero and hides the label;
            // INVISIBLE keeps its space in the layout.
            int likeNum=StringUtils.toIntOrZero(info.getFavorite_num());
            if (likeNum>0){
                ((FurnitureDetailBinding) contentBinding).tvLikeNum.setVisibility(View.VISIBLE);
                ((FurnitureDetailBinding) contentBinding).tvLikeNum.setText(String.format(getString(R.string.like_num),StringUtils.toSafeString(info.getFavorite_num())));
            }else{
                ((FurnitureDetailBinding) contentBinding).tvLikeNum.setVisibility(View.INVISIBLE);
            }
            // Only an is_collect value that parses to exactly 1 counts as liked; anything else
            // shows the off icon.
            liked= StringUtils.toIntOrZero(info.getIs_collect())==1;
            setLiked(liked);
        }
        // The related section is shown only when the list has at least one item; otherwise GONE
        // removes it from the layout.
        List<FurnitureInfo> list=object.getRelation_list();
        if (list!=null&&list.size()>0){

            ((FurnitureDetailBinding) contentBinding).layoutRelation.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, including each refresh after a favorite
            // toggle, and the click listener captures it so positions map to the items just set.
            final FurnitureSameAdapter adapter=new FurnitureSameAdapter(this);
            ((FurnitureDetailBinding) contentBinding).gvRelation.setAdapter(adapter);
            adapter.setItems(list);
            ((FurnitureDetailBinding) contentBinding).gvRelation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FurnitureInfo item=adapter.getItem(position);
                    // Opens a new detail screen for the tapped related item, passing its
                    // content_id as a string.
                    FurnitureDetailActivity.start(FurnitureDetailActivity.this,""+item.getContent_id());
                }
            });
        }else{
            ((FurnitureDetailBinding) contentBinding).layoutRelation.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the label callback used by setLabels; the view and index are ignored and only the
     * trimmed tag name is returned.
     */
    private static CharSequence tagName(TextView view, int index, TagInfo item) {
        return StringUtils.trimOrEmpty(item.getName());
    }

    /**
     * Updates both the stored flag and the icon, so the icon and the value negated in onClick stay
     * in step.
     */
    @Override
    public void setLiked(boolean liked) {
        this.liked=liked;
        ((FurnitureDetailBinding) contentBinding).ivLike.setImageResource(liked?R.mipmap.ic_like_on:R.mipmap.ic_like_off);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the view id then picks the presenter action, and
        // ids not listed do nothing here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.btnAR:
                ((FurnitureDetailPresenter) presenter).startAr(v);
                break;
            case R.id.btnDown:
                ((FurnitureDetailPresenter) presenter).download(v);
                break;
            case R.id.layoutTopFunction:
                ((FurnitureDetailPresenter) presenter).share(v);
                break;
            case R.id.layoutTopFunction2:
                ((FurnitureDetailPresenter) presenter).openSameGoods(v);
                break;
            case R.id.ivLike:
                // The favorite request is sent only when the user is logged in, either already or
                // after a successful login, which calls onLoggedIn; cancelling does nothing, and
                // liked is read when the callback runs.
                LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        ((FurnitureDetailPresenter) presenter).toggleFavorite(!liked);
                    }

                    @Override
                    public void onSuccess() {
                        onLoggedIn();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }
}
