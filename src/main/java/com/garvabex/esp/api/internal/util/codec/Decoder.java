package com.garvabex.esp.api.internal.util.codec;

/**
 * Provides the highest level of abstraction for Decoders.
 * <p>
 * This is the sister interface of {@link Encoder}. All Decoders implement this common generic interface. Allows a user
 * to pass a generic Object to any Decoder implementation in the codec package without having to know exactly what the
 * Object is.
 * </p>
 * 
 */
public interface Decoder {

    /**
     * Decodes an "encoded" Object and returns a "decoded" Object. Note that the implementation of this interface will
     * try to cast the Object parameter to the specific type expected by a particular Decoder implementation. If a
     * {@link ClassCastException} occurs this decode method will throw a DecoderException. This allows the decode
     * method to be used in constructs where the caller does not care what type of Object is getting decoded.
     * <p>
     * Each specific implementation should have a more specific method that throws DecoderException so that the caller
     * is not required to handle ClassCastExceptions.
     * </p>
     * 
     * @param pObject
     *            the Object to decode
     * @return the decoded Object
     * @throws DecoderException
     *             a decoder exception can be thrown for any number of reasons: illegal characters, unsupported
     *             encoding, mismatched parentheses, etc.
     */
    Object decode(Object pObject) throws DecoderException;
}
