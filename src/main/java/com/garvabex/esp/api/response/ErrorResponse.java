/*
 * Error body read from a non-200 answer: a code and a message, filled in through the setters.
 */
package com.garvabex.esp.api.response;

/**
 * ESP服务错误应答对象
 * 
 */
public class ErrorResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
