/*
 * Holds one browsing-history entry: a copy of a GoodsInfo item's fields plus the time the entry
 * was made. newInstance passes each copied string through StringUtils.trimOrEmpty, passes most
 * number fields through StringUtils.toIntOrZero, and stamps systime with the current time. The
 * History_Table adapter reads and writes every field through the getters and setters here, keyed
 * on content_id. A field added or renamed here must be matched there.
 */
package com.galvodor.model.bean.history;

import com.galvodor.model.AbsModel;
import com.galvodor.model.bean.GoodsInfo;
import com.galvodor.util.StringUtils;

/**
 * 浏览历史
 */
public class History extends AbsModel {
    /**
     * Primary key of the History table, so the table holds at most one row per content_id value.
     */
    private String content_id; // 内容ID
    /**
     * Milliseconds since the epoch, set from System.currentTimeMillis() in newInstance. It is a
     * primitive, so it is 0 until set and is always written as a number, never as NULL.
     */
    private long systime; // 添加时间
    /**
     * The only number field that newInstance copies as is, without StringUtils.toIntOrZero, so it
     * can stay null.
     */
    private Integer content_type;  // 内容类型
    private String title; // 标题
    private String description; // 描述
    private String cover; // 封面
    private Integer status; // 状态
    /**
     * Boxed Integer like the other counts and times below: null until set, and stored in an
     * INTEGER column that accepts NULL.
     */
    private Integer publish_at; // 发布时间
    private Integer updated_at; // 更新时间
    private Integer view_num; // 浏览数
    private Integer collect_num; // 收集数
    private Integer favorite_num; // 点赞数
    private Integer comment_num;  // 评论数
    private String coupon_title; // 优惠码标题
    private String coupon_url; // 优惠码链接
    private String shop_title; // 网站名称
    private String shop_url; // 网站链接
    private String buy_url; // 代购链接
    /**
     * Kept as text, as received. Nothing in this class parses it as a number.
     */
    private String money; // 价格
    private String share_url; // 分享链接

    /**
     * No-argument constructor. History_Table.newInstance uses it to make a blank object that
     * loadFromCursor then fills from a row.
     */
    public History() {
        super();
    }


    /**
     * Builds an entry from goodsInfo at the moment of the call. goodsInfo must be non-null,
     * because every line reads from it. Nothing is saved here; the caller stores the result. Since
     * content_id is the table key, recording the same item again gives the same key with a newer
     * systime.
     */
    public static History newInstance(GoodsInfo goodsInfo) {
        History history = new History();
        history.setContent_id(StringUtils.trimOrEmpty(goodsInfo.getContent_id()));
        // The time of this call, not a time taken from goodsInfo, so building an entry for an item
        // viewed again gives it a fresh timestamp.
        history.setSystime(System.currentTimeMillis());
        history.setContent_type(goodsInfo.getContent_type());
        history.setTitle(StringUtils.trimOrEmpty(goodsInfo.getTitle()));
        history.setDescription(StringUtils.trimOrEmpty(goodsInfo.getDescription()));
        history.setCover(StringUtils.trimOrEmpty(goodsInfo.getCover()));
        // From here to comment_num, each value goes through StringUtils.toIntOrZero before being
        // stored in its Integer field.
        history.setStatus(StringUtils.toIntOrZero(goodsInfo.getStatus()));
        history.setPublish_at(StringUtils.toIntOrZero(goodsInfo.getPublish_at()));
        history.setUpdated_at(StringUtils.toIntOrZero(goodsInfo.getUpdated_at()));
        history.setView_num(StringUtils.toIntOrZero(goodsInfo.getView_num()));
        history.setCollect_num(StringUtils.toIntOrZero(goodsInfo.getCollect_num()));
        history.setFavorite_num(StringUtils.toIntOrZero(goodsInfo.getFavorite_num()));
        history.setComment_num(StringUtils.toIntOrZero(goodsInfo.getComment_num()));
        // The remaining text fields get the same StringUtils.trimOrEmpty treatment as content_id
        // and title.
        history.setCoupon_title(StringUtils.trimOrEmpty(goodsInfo.getCoupon_title()));
        history.setCoupon_url(StringUtils.trimOrEmpty(goodsInfo.getCoupon_url()));
        history.setShop_title(StringUtils.trimOrEmpty(goodsInfo.getShop_title()));
        history.setShop_url(StringUtils.trimOrEmpty(goodsInfo.getShop_url()));
        history.setBuy_url(StringUtils.trimOrEmpty(goodsInfo.getBuy_url()));
        history.setMoney(StringUtils.trimOrEmpty(goodsInfo.getMoney()));
        history.setShare_url(StringUtils.trimOrEmpty(goodsInfo.getShare_url()));
        return history;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public long getSystime() {
        return systime;
    }

    public void setSystime(long systime) {
        this.systime = systime;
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
}
