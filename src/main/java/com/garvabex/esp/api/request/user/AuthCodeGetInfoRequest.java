/*
 * Request whose only own field, authCode, DefaultEspClient sends as a form parameter when it is
 * set.
 */
package com.garvabex.esp.api.request.user;

import com.garvabex.esp.api.request.EspRequest;

/**
 * 根据授权码查询用户信息
 */
public class AuthCodeGetInfoRequest extends EspRequest {
	private String authCode;

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
}
