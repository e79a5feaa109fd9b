/*
 * Unchecked wrapper that the client classes throw around reflection, digest, JAXB, JSON and I/O
 * failures.
 */
package com.garvabex.esp.api;

/**
 * ESP客户端异常
 * 
 */
public class EspException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * @param cause 原因
     */
    public EspException(Throwable cause) {
        super(cause);
    }
}
