package com.garvabex.esp.api.util.codec;

/**
 * 数据编码成二进制数据应用规则
 * 
 */
public interface BinaryEncoder extends Encoder {

    /**
     * 使用规则编码二进制数据
     * 
     * @param source - 输入字节数组进行编码
     * @return - 已编码的字节数组
     * @throws EncoderException 编码错误
     */
    byte[] encode(byte[] source) throws EncoderException;
}
