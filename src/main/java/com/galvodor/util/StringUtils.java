/*
 * Turns strings that may be null, blank or the text "null" into an empty string, and converts
 * objects to int.
 */
package com.galvodor.util;

public class StringUtils {

    /**
     * 是否为空值
     */
    public static boolean isEmpty(String string) {
        // "null" is matched before trimming, so "NULL" counts as empty but " null " does not.
        return string == null || string.trim().equals("") || "null".equalsIgnoreCase(string);
    }

    /**
     * 获取不为NULL的String   "null"或者null 转换成  ""
     */
    public static String toSafeString(Object object) {
        return trimOrEmpty(String.valueOf(object));
    }

    /**
     * 裁剪空格
     *
     * @return 以为""代替null
     */
    public static String trimOrEmpty(String string) {
        if (isEmpty(string))
            return "";
        else
            return string.trim();
    }

    /**
     * 将Object转换为int
     */
    public static int toIntOrZero(Object object) {
        int result = 0;
        try {
            // " 7 " gives 7 after trimming. Null, "3.5" or a value past int range gives 0.
            result = Integer.parseInt(toSafeString(object));
        } catch (Exception e) {
        }

        return result;
    }

}
