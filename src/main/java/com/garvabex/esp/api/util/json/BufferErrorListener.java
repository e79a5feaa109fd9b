package com.garvabex.esp.api.util.json;

/**
 * 缓存错误信息的监听器
 * 
 */
public class BufferErrorListener extends com.garvabex.esp.api.internal.util.json.BufferErrorListener implements JSONErrorListener {
}
