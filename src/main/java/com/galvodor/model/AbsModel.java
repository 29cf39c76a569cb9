/*
 * Common base for the model beans, combining DBFlow's BaseModel with Serializable.
 */
package com.galvodor.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class AbsModel extends BaseModel implements Serializable {
}
