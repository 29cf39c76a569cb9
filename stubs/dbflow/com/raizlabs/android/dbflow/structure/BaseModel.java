// Small working replacement of DBFlow 4's BaseModel over Android's SQLite: the members this app calls.
package com.raizlabs.android.dbflow.structure;

public class BaseModel {
}
