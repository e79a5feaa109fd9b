package com.garvabex.esp.api.util.json;

/**
 * 标准输出流错误监听,从{@link BufferErrorListener}继承
 * 
 */
public class StdoutStreamErrorListener extends BufferErrorListener {

    /**
     * 结束时不做处理
     * 
     * @see com.garvabex.esp.api.util.json.JSONErrorListener#end()
     */
    @Override
    public void end() {
    }

}
