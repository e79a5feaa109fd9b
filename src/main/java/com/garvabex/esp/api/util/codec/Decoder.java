package com.garvabex.esp.api.util.codec;

/**
 * 使用指定规则解码的通用接口。
 */
public interface Decoder {

    /**
     * 解码使用设置的规则
     * 
     * @param source - 编码的对象
     * @return 一个解码对象（取决于实现）
     * @throws DecoderException 解码错误
     */
    Object decode(Object source) throws DecoderException;
}
