// Stand-in for the Umeng common SDK (not rebuilt): its switches are accepted and change nothing.
package com.umeng.commonsdk;

public class UMConfigure {

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setEncryptEnabled(boolean enabled) {
    }
}
