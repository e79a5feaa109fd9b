package com.garvabex.esp.api.util.codec;

/**
 * 二进制数据使用指定规则解码
 * 
 */
public interface BinaryDecoder extends Decoder {

    /**
     * 解码二进制数据使用设置的规则
     * 
     * @param source - 已编码的二进制数据
     * @return 解码的二进制数据
     * @throws DecoderException 解码错误
     */
    byte[] decode(byte[] source) throws DecoderException;
}
