/*
 * Flat data bean for one goods item: ids, names, text, a cover image, counters, coupon, shop and
 * purchase links, a money string and is_ flags, plus a list of UserFavoriteInfo. Every member is a
 * private field with a direct getter and setter. Nothing is validated or derived, and list getters
 * return the stored list objects themselves. It is the element type of GoodsList and FavoriteList
 * and fills the main and related items in GoodsInfoObject.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

public class GoodsInfo extends AbsModel {

    /**
     * Kept as a String here, whereas FurnitureInfo uses Integer for content_id, so code that
     * handles both beans cannot share one id type.
     */
    private String content_id;
    private Integer cate_id;
    private Integer content_type;
    /**
     * Title and name are separate fields; nothing here fills one from the other.
     */
    private String title;
    private String name;
    /**
     * shop_name and shop_title are also separate, and each is set only through its own setter.
     */
    private String shop_name;
    private String description;
    private String cover;

    /**
     * Status, time and count fields are boxed Integers that stay null until set; unboxing a null
     * one into an int throws NullPointerException.
     */
    private Integer status;

    private Integer publish_at;
    private Integer updated_at;
    private Integer view_num;
    private Integer collect_num;
    private Integer favorite_num;
    private Integer comment_num;
    /**
     * Link fields are plain strings with no URL checking.
     */
    private String coupon_title;
    private String coupon_url;
    private String tbk_url;


    private String shop_title;
    private String shop_url;
    private String buy_url;
    /**
     * money is a String, so any arithmetic needs the caller to parse it and to handle null or
     * non-numeric text.
     */
    private String money;
    private String share_url;

    /**
     * Flags are stored as Integer, not boolean, so null is possible and callers must compare
     * values.
     */
    private Integer is_collect;
    private Integer is_favorite;

    private List<Integer> tag_ids;
    private List<Integer> top_types;
    /**
     * Unlike tag_ids and top_types, cate_ids uses a wildcard element type, so elements read back
     * as Object and need a cast; the setter accepts a list of any element type.
     */
    private List<?> cate_ids;
    /**
     * Per-item list of UserFavoriteInfo; GoodsInfoObject also carries its own favorite_user_list
     * of the same type, and the two are not linked.
     */
    private List<UserFavoriteInfo> user_favorite_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTbk_url() {
        return tbk_url;
    }

    public void setTbk_url(String tbk_url) {
        this.tbk_url = tbk_url;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public Integer getCate_id() {
        return cate_id;
    }

    public void setCate_id(Integer cate_id) {
        this.cate_id = cate_id;
    }

    public Integer getContent_type() {
        return content_type;
    }

    public void setContent_type(Integer content_type) {
        this.content_type = content_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getPublish_at() {
        return publish_at;
    }

    public void setPublish_at(Integer publish_at) {
        this.publish_at = publish_at;
    }

    public Integer getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Integer updated_at) {
        this.updated_at = updated_at;
    }

    public Integer getView_num() {
        return view_num;
    }

    public void setView_num(Integer view_num) {
        this.view_num = view_num;
    }

    public Integer getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(Integer collect_num) {
        this.collect_num = collect_num;
    }

    public Integer getFavorite_num() {
        return favorite_num;
    }

    public void setFavorite_num(Integer favorite_num) {
        this.favorite_num = favorite_num;
    }

    public Integer getComment_num() {
        return comment_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

    public String getShop_title() {
        return shop_title;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public List<Integer> getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(List<Integer> tag_ids) {
        this.tag_ids = tag_ids;
    }

    public List<Integer> getTop_types() {
        return top_types;
    }

    public void setTop_types(List<Integer> top_types) {
        this.top_types = top_types;
    }

    /**
     * Returns the stored wildcard list; through this type, callers can add nothing to it except
     * null.
     */
    public List<?> getCate_ids() {
        return cate_ids;
    }

    public void setCate_ids(List<?> cate_ids) {
        this.cate_ids = cate_ids;
    }

    public List<UserFavoriteInfo> getUser_favorite_list() {
        return user_favorite_list;
    }

    public void setUser_favorite_list(List<UserFavoriteInfo> user_favorite_list) {
        this.user_favorite_list = user_favorite_list;
    }

    public Integer getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(Integer is_collect) {
        this.is_collect = is_collect;
    }

    public Integer getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(Integer is_favorite) {
        this.is_favorite = is_favorite;
    }
}
