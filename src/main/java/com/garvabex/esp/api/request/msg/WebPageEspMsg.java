/*
 * Web-page message holding one WebPageEsp. addWebPageEsp replaces it with a new one built from the
 * six values given, and toJson hands the object to JsonUtils.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.internal.util.JsonUtils;

public class WebPageEspMsg extends EimEspMsg {
	/**
	 * Shadows the inherited msgType, which stays null; the overridden getter and setter use this
	 * field instead.
	 */
	private String msgType=MSGTYPE_WEBPAGE;
	private WebPageEsp webpage;

	public void addWebPageEsp(String title, String type, String img, String webUrl, String description, String webmode){
		this.webpage=new WebPageEsp(title, type, img, webUrl, description, webmode);
	}
	public WebPageEsp getWebpage() {
		return webpage;
	}

	public void setWebpage(WebPageEsp webpage) {
		this.webpage = webpage;
	}
	
	@Override
	public String getMsgType() {
		return msgType;
	}

	@Override
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	@Override
	public String toJson() {
		return JsonUtils.objectToJson(this);
	}


}
