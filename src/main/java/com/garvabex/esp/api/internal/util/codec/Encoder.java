package com.garvabex.esp.api.internal.util.codec;

/**
 * Provides the highest level of abstraction for Encoders.
 * <p>
 * This is the sister interface of {@link Decoder}. Every implementation of Encoder provides this generic form of
 * encoding. All implementations of Encoder allow a user to pass a generic Object to the Encoder#encode(Object)
 * method and return a generified Object. This generified Object may need to be cast to a specific type before
 * continuing.
 * </p>
 * 
 */
public interface Encoder {

    /**
     * Encodes an Object using the Object in a codec package.
     * <p>
     * Note that the implementation of this interface will try to cast the Object parameter to the specific type
     * expected by a particular Encoder implementation. If a {@link ClassCastException} occurs this encode method will
     * throw an EncoderException. This allows the encode method to be used in constructs where the caller does not
     * care what type of Object is getting encoded.
     * </p>
     * <p>
     * Each specific implementation should have a more specific method that throws EncoderException so that the caller
     * is not required to handle ClassCastExceptions.
     * </p>
     * 
     * @param pObject
     *            the Object to encode
     * @return the encoded Object.
     * @throws EncoderException
     *             An encoder exception is thrown when the encoder can not encode the parameter passed to it. This may
     *             happen when the implementation is expecting a specific type but receives a completely different type.
     *             This could also happen when illegal characters are found in input. Failure reason depends on
     *             implementation.
     */
    public Object encode(Object pObject) throws EncoderException;
}
