/*
 * Event-bus message that wraps one FurnitureInfo: of creates a holder with that info, and the
 * getter and setter let receivers read or replace it. A holder made with the constructor starts
 * with null.
 */
package com.galvodor.event;

import com.galvodor.model.bean.FurnitureInfo;
import com.galvodor.util.EventBusUtils;

public class FurnitureHolder implements EventBusUtils.EventMarker {
    private FurnitureInfo furnitureInfo = null;


    public static FurnitureHolder of(FurnitureInfo furnitureInfo) {
        FurnitureHolder holder = new FurnitureHolder();
        holder.setFurnitureInfo(furnitureInfo);
        return holder;
    }

    public FurnitureInfo getFurnitureInfo() {
        return furnitureInfo;
    }

    public void setFurnitureInfo(FurnitureInfo furnitureInfo) {
        this.furnitureInfo = furnitureInfo;
    }
}
