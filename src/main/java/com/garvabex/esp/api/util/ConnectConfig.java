/*
 * Loads the classpath resource "eimconnectionconfig.properties" as UTF-8 once, when the class
 * initializes, and serves lookups from that shared static Properties. getValue expands "${...}"
 * placeholders from other keys and then trims. getProperty returns raw values. updateProperties
 * changes only the in-memory copy, which later reads see. If the resource is missing or
 * unreadable, the error is only printed and every lookup returns null.
 */
package com.garvabex.esp.api.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.Properties;

/**
 * 读取连接配置文件类
 * 
 */

public class ConnectConfig {
    
    // 加载配置文件
    private static Properties props = new Properties();

    /**
     * All state is static, so instances carry nothing.
     */
    public ConnectConfig() {

    }
    
    static {
        try {
            InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("eimconnectionconfig.properties");
            if (in == null) {
                // Raises the missing-resource case here, before load would fail on a null stream.
                throw new FileNotFoundException("eimconnectionconfig.properties");
            }
            try {
                props.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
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
        // Expansion runs only when the raw value contains "${". A missing key stays null.
        if (result != null && result.indexOf(START_SYMBOL) != -1) {
            result = replaceVariables(result);
        }
        if (!StringUtils.isEmpty(result)) {
            result = result.trim();//防止配置写入空格，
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
            // Replacement uses getProperty, so a referenced value's own placeholders are not
            // expanded. Expansion goes only one level deep.
            result = StringUtils.replaceAll(result, entry.getKey(), getProperty(entry.getValue()));
        }
        return result;
    }
    
    /**
     * 更新内存中的配置项
     * @param key 需要修改的key
     * @param value 修改之后的值
     */
    public static void updateProperties(String key, String value) {
        // The properties file itself is not rewritten.
        props.setProperty(key, value);
   }
    
    /**
     * 获取属性值，不存在则返回NULL
     * 
     * @param key 键值
     * @return 配置项的值信息
     */
    public static String getProperty(String key) {
        return props.getProperty(key);
    }
}
