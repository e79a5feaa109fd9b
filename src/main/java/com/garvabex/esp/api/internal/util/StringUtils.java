package com.garvabex.esp.api.internal.util;

/**
 * 字符串工具类
 * 
 */
public class StringUtils {

    /**
     * @param value 字符串
     * @return 为null或""时返回true
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
