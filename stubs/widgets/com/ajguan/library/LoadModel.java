// Small working replacement of EasyRefreshLayout's LoadModel: the mode that turns loading more off.
package com.ajguan.library;

public enum LoadModel {
    NONE
}
