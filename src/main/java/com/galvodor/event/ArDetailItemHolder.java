/*
 * Event-bus message that carries one ArDetailItem; of builds a holder with the item set, and a
 * holder built any other way keeps a null item until setItem is called.
 */
package com.galvodor.event;

import com.galvodor.ui.ardetail.ArDetailItem;
import com.galvodor.util.EventBusUtils;

public class ArDetailItemHolder implements EventBusUtils.EventMarker {

	private ArDetailItem item = null;

	public static ArDetailItemHolder of(ArDetailItem item) {
		ArDetailItemHolder holder = new ArDetailItemHolder();
		holder.setItem(item);
		return holder;
	}

	public ArDetailItem getItem() {
		return item;
	}

	public void setItem(ArDetailItem item) {
		this.item = item;
	}
}
