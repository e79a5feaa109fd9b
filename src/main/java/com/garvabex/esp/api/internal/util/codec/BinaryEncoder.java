package com.garvabex.esp.api.internal.util.codec;

/**
 * Defines common Encoding methods for byte array encoders.
 * 
 */
public interface BinaryEncoder extends Encoder {

    /**
     * Encodes an array of bytes into an array of bytes.
     * 
     * @param source
     *            the byte array to encode
     * @return the encoded byte array
     * @throws EncoderException
     *             if the encode of the specified byte array fails
     */
    byte[] encode(byte[] source) throws EncoderException;

}
