/*
 * Answer to message, workbench and menu calls; in the tests, state "1" marks a refused request.
 */
package com.garvabex.esp.api.response.msg;

/**
 * 消息应答对象，state "0" 表示成功
 * 
 */
public class MsgEspResponse {
    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
