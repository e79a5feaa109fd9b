package com.garvabex.esp.api.internal.util.codec;

/**
 * Decodes an array of bytes into an array of bytes.
 * 
 */
public interface BinaryDecoder extends Decoder {

    /**
     * Decodes an array of bytes into an array of bytes.
     * 
     * @param source
     *            the byte array to decode
     * @return the decoded byte array
     * @throws DecoderException
     *             if the decode of the specified byte array fails
     */
    byte[] decode(byte[] source) throws DecoderException;
}
