/*
 * Standard Base64 over byte arrays using java.util.Base64, plus Object overloads that accept only
 * byte[] and throw for anything else.
 */
package com.garvabex.esp.api.internal.util.codec;

/**
 * 标准Base64编码与解码
 * 
 */
public class Base64 implements BinaryEncoder, BinaryDecoder {

    /**
     * @param source 字节数组，为null时返回null
     * @return Base64编码后的字节数组
     */
    @Override
    public byte[] encode(byte[] source) {
        // Output is padded with '=': "hello" encodes to "aGVsbG8=".
        return source == null ? null : java.util.Base64.getEncoder().encode(source);
    }

    /**
     * @param source Base64编码的字节数组
     * @return 解码后的字节数组
     */
    @Override
    public byte[] decode(byte[] source) {
        // Input that is not valid Base64 makes java.util.Base64 throw IllegalArgumentException.
        return java.util.Base64.getDecoder().decode(source);
    }

    @Override
    public Object encode(Object source) throws EncoderException {
        if (!(source instanceof byte[])) {
            throw new EncoderException("Parameter supplied to Base64 encode is not a byte[]");
        }
        // The cast selects the byte[] overload, so the result is a byte[].
        return encode((byte[]) source);
    }

    @Override
    public Object decode(Object source) throws DecoderException {
        if (!(source instanceof byte[])) {
            throw new DecoderException("Parameter supplied to Base64 decode is not a byte[]");
        }
        return decode((byte[]) source);
    }
}
