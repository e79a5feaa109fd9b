package com.garvabex.esp.api.response.weibo;

/**
 * 
 * 微博应答对象
 * 
 */
public class WeiboSendResponse {
    /**
     * 微博id
     */
    private String weiboId;
    /**
     * 应答信息
     */
    private String message;

    /**
     * 获取 weiboId
     * 
     * @return weiboId
     */
    public String getWeiboId() {
        return weiboId;
    }

    /**
     * 设定 weiboId
     * 
     * @param weiboId weiboId
     */
    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    /**
     * 获取 message
     * 
     * @return message
     */
    public String getMessage() {
        return message;
    }

    /**
     * 设定 message
     * 
     * @param message message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 无参构造方法
     */
    public WeiboSendResponse() {
        // Leaves weiboId and message null, giving an empty instance that is filled later through
        // the setters.
        super();
    }

    /**
     * 有参构造方法
     * 
     * @param weiboId weiboId
     * @param message message
     */
    public WeiboSendResponse(String weiboId, String message) {
        // Both values are stored as given, including null, without any checks.
        super();
        this.weiboId = weiboId;
        this.message = message;
    }


}
