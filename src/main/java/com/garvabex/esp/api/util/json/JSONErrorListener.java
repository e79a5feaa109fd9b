package com.garvabex.esp.api.util.json;

/**
 * JSON解析错误监听器
 * 
 */
public interface JSONErrorListener {

    /**
     * 第一个函数被调用
     * 
     * @param json JSON字符串
     */
    void start(String json);

    /**
     * 报错时进行调用
     * 
     * @param message JSON解析错误信息
     * @param location JSON字符串位置
     */
    void error(String message, int location);

    /**
     * 最后被调用
     */
    void end();
}
