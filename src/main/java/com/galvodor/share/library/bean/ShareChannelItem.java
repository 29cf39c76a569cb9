/*
 * Holds one share channel's id, icon resource id and label, all set once in the constructor and
 * read back through getters, with no setters.
 */
package com.galvodor.share.library.bean;

/**
 * 分享渠道
 *
 */
public class ShareChannelItem{
    private  int  id;
    private int iconResId;
    private String label;

    public ShareChannelItem(int id, int iconResId, String label) {
        this.id = id;
        this.iconResId = iconResId;
        this.label = label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }
}
