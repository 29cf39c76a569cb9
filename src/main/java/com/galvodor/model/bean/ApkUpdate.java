/*
 * Empty subclass of AbsModel; it declares no fields of its own.
 */
package com.galvodor.model.bean;

import com.galvodor.model.AbsModel;

public class ApkUpdate extends AbsModel {
}
