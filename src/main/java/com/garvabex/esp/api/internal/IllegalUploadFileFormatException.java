/*
 * Unchecked exception for an upload file value in the wrong format, built from a message alone.
 */
package com.garvabex.esp.api.internal;

/**
 * 上传文件格式不对
 * 
 */
public class IllegalUploadFileFormatException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * @param message 异常信息
     */
    public IllegalUploadFileFormatException(String message) {
        super(message);
    }
}
