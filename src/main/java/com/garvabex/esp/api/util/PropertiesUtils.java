/*
 * Works as a static utility. It reads the UTF-8 classpath file "eimconnectionconfig.properties"
 * into one shared Properties table when the class loads, and every method reads or modifies that
 * table. A read failure prints a stack trace and leaves the table empty, so later lookups return
 * null.
 */
package com.garvabex.esp.api.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.Properties;

/**
 * 读取配置文件类
 * 
 */
public class PropertiesUtils {
    
    // 加载配置文件
    private static Properties props = new Properties();
    
    static {
        try {
            // 解决配置文件中文乱码
            InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("eimconnectionconfig.properties");
            if (in == null) {
                // FileNotFoundException is an IOException, so the second catch handles it.
                throw new FileNotFoundException("eimconnectionconfig.properties");
            }
            try {
                props.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                // Closes the stream in finally, so it is released even when load throws.
                in.close();
            }
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 占位符开始
     */
    public static String START_SYMBOL = "${";
    /**
     * 占位符结束
     */
    public static String END_SYMBOL = "}";

    /**
     * 获取配置文件的属性值
     * 
     * @param key 属性值
     * @return 值
     */
    public static String getValue(String key) {
        String result = getProperty(key);
        if (result != null && result.indexOf(START_SYMBOL) != -1) {
            result = replaceVariables(result);
        }
        if (!StringUtils.isEmpty(result)) {
            // Trimming happens after substitution, so spaces that substituted values bring to
            // either end are removed too.
            result = result.trim();// 防止配置写入空格，
        }
        return result;
    }

    /**
     * 根据报文信息，替换指定内容.
     * 
     * @param srcStr 源字符串
     * @return String
     */
    private static String replaceVariables(String srcStr) {
        Map<String, String> resMap = StringUtils.getSubStringBetween(srcStr, START_SYMBOL, END_SYMBOL);
        // 获取替换的内容
        String result = srcStr;
        for (Map.Entry<String, String> entry : resMap.entrySet()) {
            // The key text of each entry is replaced with the raw property named by its value.
            // That property is not expanded again.
            result = StringUtils.replaceAll(result, entry.getKey(), getProperty(entry.getValue()));
        }
        return result;
    }

    /**
     * 更新内存中的配置项
     * 
     * @param key 需要修改的key
     * @param value 修改之后的值
     */
    public static void updateProperties(String key, String value) {
        // Only memory changes, and getValue and getProperty see the new value at once.
        props.setProperty(key, value);

    }

    /**
     * 获取属性值，不存在则返回NULL
     * 
     * @param key 键值
     * @return 配置项的值信息
     */
    public static String getProperty(String key) {
        // Returns the raw value, without substitution or trimming.
        return props.getProperty(key);
    }
}
