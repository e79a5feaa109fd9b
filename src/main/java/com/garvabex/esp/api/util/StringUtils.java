package com.garvabex.esp.api.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 字符串工具类，用于配置项中占位符的替换
 * 
 */
public class StringUtils extends com.garvabex.esp.api.internal.util.StringUtils {

    /**
     * 取出start与end之间的内容
     * 
     * @param src 源字符串
     * @param start 开始符号，如"${"
     * @param end 结束符号，如"}"
     * @return 按出现顺序，整个占位符(如"${KEY}") -> 其中的内容(如"KEY")
     */
    public static Map<String, String> getSubStringBetween(String src, String start, String end) {
        Map<String, String> result = new LinkedHashMap<String, String>();
        int from = src.indexOf(start);
        while (from != -1) {
            int to = src.indexOf(end, from + start.length());
            if (to == -1) {
                break;
            }
            result.put(src.substring(from, to + end.length()), src.substring(from + start.length(), to));
            from = src.indexOf(start, to + end.length());
        }
        return result;
    }

    /**
     * 替换所有出现的target(按字面匹配)
     * 
     * @param src 源字符串
     * @param target 被替换的内容
     * @param replacement 替换内容，为null时不替换
     * @return 替换后的字符串
     */
    public static String replaceAll(String src, String target, String replacement) {
        return replacement == null ? src : src.replace(target, replacement);
    }
}
