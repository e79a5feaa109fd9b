package com.garvabex.esp.api.internal.util.codec;

/**
 * Thrown when there is a failure condition during the decoding process. This exception is thrown when a Decoder
 * encounters a decoding specific exception such as invalid data, or characters outside of the expected range.
 * 
 */
public class DecoderException extends Exception {

    /**
     * Fixed serial version so serialized instances stay compatible; changing it breaks reading
     * instances written under the old value.
     */
    private static final long serialVersionUID = -8524444543640582985L;

    /**
     * Creates a new instance of this exception with an explanatory message.
     * 
     * @param pMessage
     *            an exception message describing the nature of the decoding failure
     */
    public DecoderException(String pMessage) {
        super(pMessage);
    }

}
