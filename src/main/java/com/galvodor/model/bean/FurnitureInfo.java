/*
 * Flat data bean for one furniture content item: ids, text, images, tags, AR files, counters,
 * links and is_ flags, each a private field with a plain getter and setter. Nothing is computed or
 * validated here. Getters return exactly what the setter stored, including the same List
 * references, so a caller that edits a returned list changes this object. FurnitureInfoObject
 * embeds it as the main item and in its related list, and FurnitureList pages it.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;
import com.galvodor.model.bean.cate.CateInfo;

import java.util.List;

public class FurnitureInfo extends AbsModel {
    /**
     * Numeric and boxed, unlike GoodsInfo, where content_id is a String; when unset it is null,
     * and unboxing it into an int then throws NullPointerException.
     */
    private Integer content_id;
    private Integer cate_id;
    private Integer content_type;
    private String title;
    private String description;
    private String cover;
    private String cover2;
    private String cate_name;
    /**
     * Holds one CateInfo object, not a list; nothing in this class keeps it consistent with
     * cate_id, cate_ids or cate_name.
     */
    private CateInfo cate_list;
    private List<TagInfo> tag_arr;
    /**
     * AR file entries, each an ArFileInfo with its own category id and URL, kept alongside the
     * single ar_url string below.
     */
    private List<ArFileInfo> ar_file_list_android;
    /**
     * Image entries are held as plain strings.
     */
    private List<String> pic_arr;

    /**
     * Size is free text, not a number, so any parsing is up to the caller.
     */
    private String size;
    private Integer status;

    /**
     * These fields are boxed Integers, so each may be null; check for null before arithmetic or
     * unboxing.
     */
    private Integer publish_at;
    private Integer updated_at;
    private Integer collect_num;
    private Integer favorite_num;
    private Integer comment_num;

    private String ar_url;
    private String shop_url;
    private String share_url;
    /**
     * Flags are held as Integer rather than boolean, so callers compare values and must handle
     * null.
     */
    private Integer is_favorite;
    private Integer is_collect;
    private Integer view_num;

    /**
     * Integer id lists, independent of tag_arr and cate_list; setting one does not update the
     * other.
     */
    private List<Integer> tag_ids;
    private List<Integer> cate_ids;

    public Integer getContent_id() {
        return content_id;
    }

    public void setContent_id(Integer content_id) {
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

    public String getCover2() {
        return cover2;
    }

    public void setCover2(String cover2) {
        this.cover2 = cover2;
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

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public CateInfo getCate_list() {
        return cate_list;
    }

    public void setCate_list(CateInfo cate_list) {
        this.cate_list = cate_list;
    }

    public List<Integer> getTag_ids() {
        return tag_ids;
    }

    public void setTag_ids(List<Integer> tag_ids) {
        this.tag_ids = tag_ids;
    }

    /**
     * Accessors for top_types, whose field is declared just below; Java allows a field to be
     * declared after its use, so moving it changes nothing.
     */
    public List<Integer> getTop_types() {
        return top_types;
    }

    public void setTop_types(List<Integer> top_types) {
        this.top_types = top_types;
    }

    private List<Integer> top_types;

    public List<Integer> getCate_ids() {
        return cate_ids;
    }

    public void setCate_ids(List<Integer> cate_ids) {
        this.cate_ids = cate_ids;
    }

    public List<TagInfo> getTag_arr() {
        return tag_arr;
    }

    public void setTag_arr(List<TagInfo> tag_arr) {
        this.tag_arr = tag_arr;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getAr_url() {
        return ar_url;
    }

    public void setAr_url(String ar_url) {
        this.ar_url = ar_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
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

    public List<String> getPic_arr() {
        return pic_arr;
    }

    public void setPic_arr(List<String> pic_arr) {
        this.pic_arr = pic_arr;
    }

    /**
     * Returns the stored ArFileInfo list itself; it is null until the setter runs.
     */
    public List<ArFileInfo> getAr_file_list_android() {
        return ar_file_list_android;
    }

    public void setAr_file_list_android(List<ArFileInfo> ar_file_list_android) {
        this.ar_file_list_android = ar_file_list_android;
    }
}
