package com.garvabex.esp.api.util.codec;

/**
 * 使用指定规则编码的通用接口。
 * 
 */
public interface Encoder {

    /**
     * 编码使用设置规则转换代码
     * 
     * @param source - 编码的对象源
     * @return 编码的对象
     * @throws EncoderException 编码错误
     */
    Object encode(Object source) throws EncoderException;
}
