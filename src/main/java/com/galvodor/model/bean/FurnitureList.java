package com.galvodor.model.bean;

import com.galvodor.model.AbsPaginationList;

/**
 * A paged list of FurnitureInfo that adds nothing to AbsPaginationList.
 */
public class FurnitureList extends AbsPaginationList<FurnitureInfo> {
}
