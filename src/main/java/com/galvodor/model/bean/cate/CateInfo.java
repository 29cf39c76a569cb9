package com.galvodor.model.bean.cate;

import com.galvodor.model.AbsModel;

import java.util.List;

/**
 * The quality, style and colour choices of one furniture item.
 */
public class CateInfo extends AbsModel {
    /**
     * Each list may be null when absent, and the three need not match in length.
     */
    private List<QualityInfo> quality;
    private List<StyleInfo> style;
    private List<ColorInfo> color;

    public List<QualityInfo> getQuality() {
        return quality;
    }

    public List<StyleInfo> getStyle() {
        return style;
    }

    public List<ColorInfo> getColor() {
        return color;
    }
}
