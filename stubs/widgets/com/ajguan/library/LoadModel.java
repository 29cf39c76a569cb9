// Small working replacement of EasyRefreshLayout's LoadModel: whether pulling up at the end loads more.
package com.ajguan.library;

public enum LoadModel {
    COMMON_MODEL, NONE
}
