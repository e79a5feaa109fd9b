/*
 * User found for an auth code: an open id and a user id, both plain strings with a getter and
 * setter each.
 */
package com.garvabex.esp.api.response.user;

/**
 * 授权码对应的用户信息
 * 
 */
public class AuthCodeGetInfoResponse {
    private String openId;
    private String userId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
