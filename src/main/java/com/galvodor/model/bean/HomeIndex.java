/*
 * Read-only holder for the home feed reply. It groups carousel slides, category shortcuts,
 * content, publish and per-category furniture lists, two single topics, and the goods list. The
 * getters return the stored references directly, without copying or null checks, so callers share
 * the live lists. goods_list is the only field with a setter, so it is the only part callers can
 * replace after the reply is read.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

import java.util.List;

/**
 * The home feed: header sections, and goods_list, the first page of goods.
 */
public class HomeIndex extends AbsModel {
    private List<CarouselInfo> carousel_list;
    private List<TabListBean> tab_list;
    private List<FurnitureInfo> content_list;
    private List<PublishListBean> publish_list;
    private List<FurnitureBean> furniture_list;
    /**
     * Two separately named single topics rather than a list, so each position is read through its
     * own getter.
     */
    private TopicInfo topic_pos_1;
    private TopicInfo topic_pos_2;
    private List<GoodsInfo> goods_list;

    public List<CarouselInfo> getCarousel_list() {
        return carousel_list;
    }

    public List<TabListBean> getTab_list() {
        return tab_list;
    }

    public List<FurnitureInfo> getContent_list() {
        return content_list;
    }

    public List<PublishListBean> getPublish_list() {
        return publish_list;
    }

    public List<FurnitureBean> getFurniture_list() {
        return furniture_list;
    }

    public TopicInfo getTopic_pos_1() {
        return topic_pos_1;
    }

    public TopicInfo getTopic_pos_2() {
        return topic_pos_2;
    }

    public List<GoodsInfo> getGoods_list() {
        return goods_list;
    }

    /**
     * Replaces the goods list reference; the other sections stay as the reply set them.
     */
    public void setGoods_list(List<GoodsInfo> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * A category shortcut; open_str holds the category id it opens.
     */
    public static class TabListBean extends AbsModel {
        /**
         * All three values are strings, including open_str.
         */
        private String title;
        private String cover;
        private String open_str;

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getOpen_str() {
            return open_str;
        }
    }

    /**
     * The furniture of one category, shown as a row.
     */
    public static class FurnitureBean extends AbsModel {
        /**
         * Boxed Integer, unlike the int in CategoryInfo, so it can be null. Unboxing a missing
         * value throws NullPointerException.
         */
        private Integer cate_id;
        private String cate_name;
        private List<FurnitureInfo> furniture_list;

        public Integer getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public List<FurnitureInfo> getFurniture_list() {
            return furniture_list;
        }
    }

    /**
     * Declares no fields; it only types the publish_list entries.
     */
    public static class PublishListBean extends AbsModel {
    }
}
