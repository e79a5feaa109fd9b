package com.garvabex.esp.api.internal.util;

import com.garvabex.esp.api.internal.mapping.EspUnmarshaller;
import com.garvabex.esp.api.internal.mapping.JsonEspUnmarshaller;
import com.garvabex.esp.api.internal.util.json.JSONWriter;

/**
 * JSON工具类
 * 
 */
public class JsonUtils {

    /**
     * json转为对象
     * 
     * @param clazz 类
     * @param jsonStr json串
     * @return 对象
     */
    public static Object jsonToObject(Class clazz, String jsonStr) {
        EspUnmarshaller unmarshaller = new JsonEspUnmarshaller();
        // Integer, Long, Float, Double, Boolean and String targets skip JSON parsing.
        return unmarshaller.unmarshaller(jsonStr, clazz);
    }

    /**
     * 转换成JSON
     * 
     * @param object java对象
     * @return JSON串
     */
    public static String objectToJson(Object object) {
        return new JSONWriter().write(object);
    }

    /**
     * 转换
     * 
     * @param object java对象
     * @param onlyGetSet 是否只是使用set,get方法
     * @return json字符串
     */
    public static String objectToJson(Object object, boolean onlyGetSet) {
        return new JSONWriter().write(object, onlyGetSet);
    }

    /**
     * main
     * 
     * @param args args
     */
    public static void main(String[] args) {
        String content = "123";
        // "123" takes the Integer shortcut and prints 123. It is never parsed as a JSON document.
        Integer obj = (Integer) jsonToObject(Integer.class, content);
        System.out.println(obj);
    }
}
