package com.garvabex.esp.api.internal.mapping;

/**
 * 报文反序列化接口
 * 
 */
public interface EspUnmarshaller {

    /**
     * 报文转object
     * 
     * @param <T> 泛型对象
     * @param str 报文
     * @param clazz 类
     * @return java对象
     */
    public <T> T unmarshaller(String str, Class<T> clazz);

}
