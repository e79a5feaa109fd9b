/*
 * Event message whose payload is a map. setEvent replaces that map with a new one that holds only
 * the event key.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.internal.util.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class EventEspMsg extends EimEspMsg {
	/**
	 * This is a field of its own, separate from the inherited msgType, which stays null.
	 * getMsgType and setMsgType are overridden so that they use this field.
	 */
	private String msgType=MSGTYPE_EVENT;
	private Map<String, Object> appdata;

	public EventEspMsg(){
	}
	public void setEvent(String event){
		Map<String,Object> dataMap =new HashMap<String,Object>();
		dataMap.put("event", event);
		appdata=dataMap;
	}
	public EventEspMsg(Map<String,Object> appdata){
		this.appdata=appdata;
	}
	@Override
	public String toJson() {
		return JsonUtils.objectToJson(this);
	}
	public Map<String, Object> getAppdata() {
		return appdata;
	}

	public void setAppdata(Map<String, Object> appdata) {
		this.appdata = appdata;
	}
	@Override
	public String getMsgType() {
		return msgType;
	}
	@Override
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

}
