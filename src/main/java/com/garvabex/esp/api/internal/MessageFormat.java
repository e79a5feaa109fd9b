/*
 * Maps a format string to one of three serialization formats, ignoring case, and falls back to xml
 * when the string is empty or unrecognized.
 */
package com.garvabex.esp.api.internal;

import com.garvabex.esp.api.internal.util.StringUtils;

/**
 * 序列化消息类型
 * 
 */
public enum MessageFormat {
    /** xml */
    xml,
    /** json */
    json,
    /** 数据流 */
    stream;

    /**
     * @param value 取值
     * @return 参数
     */
    public static MessageFormat getFormat(String value) {
        // Empty input resolves to xml, which is why isValidFormat also accepts it.
        if (StringUtils.isEmpty(value)) {
            return xml;
        }
        try {
            // For example, "JSON" lowercases to json, while "yaml" makes valueOf throw and the
            // catch below returns xml.
            return valueOf(value.toLowerCase());
        } catch (IllegalArgumentException e) {
            return xml;
        }
    }

    /**
     * @param value 取值
     * @return 是否为合法的取值
     */
    public static boolean isValidFormat(String value) {
        // Empty counts as valid because getFormat maps it to xml instead of rejecting it.
        if (StringUtils.isEmpty(value)) {
            return true;
        }
        try {
            valueOf(value.toLowerCase());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
