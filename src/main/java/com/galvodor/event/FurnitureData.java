/*
 * Event-bus message that carries a furniture item's name, type, description, image URL and count,
 * filled in one step by the static of factory. The fields have setters but no getters in this
 * class, so their values can be replaced after creation.
 */
package com.galvodor.event;

import com.galvodor.util.EventBusUtils;

public class FurnitureData implements EventBusUtils.EventMarker {
    private String name;
    private String type;
    private String description;
    private String imageUrl;
    /**
     * An int, so it is 0 when never set.
     */
    private int count;

    public static FurnitureData of(String name, String type, String description, String imageUrl, int count) {
        FurnitureData data = new FurnitureData();
        data.setName(name);
        data.setType(type);
        data.setDescription(description);
        data.setImageUrl(imageUrl);
        data.setCount(count);
        return data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
