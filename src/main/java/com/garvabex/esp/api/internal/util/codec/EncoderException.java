package com.garvabex.esp.api.internal.util.codec;

/**
 * Thrown when there is a failure condition during the encoding process. This exception is thrown when a Encoder
 * encounters a encoding specific exception such as invalid data, inability to calculate a checksum, characters outside
 * of the expected range.
 * 
 */
public class EncoderException extends Exception {

    /**
     * Fixed serial version keeps serialized form stable across builds; altering it makes earlier
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 639276068312354225L;

    /**
     * Creates a new instance of this exception with an explanatory message.
     * 
     * @param pMessage
     *            an exception message describing the nature of the encoding failure
     */
    public EncoderException(String pMessage) {
        super(pMessage);
    }
}
