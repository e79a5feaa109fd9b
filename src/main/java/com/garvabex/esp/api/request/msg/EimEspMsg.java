/*
 * Abstract base of the outgoing messages. It holds the message type, the recipient settings and
 * the forwarding flag, and requires a toJson, which MsgEspRequest calls to produce the request
 * text. The subclasses here either assign msgType in their constructor or declare a msgType field
 * of their own. The flags are strings set to "true" rather than booleans.
 */
package com.garvabex.esp.api.request.msg;

import java.util.HashMap;
import java.util.List;

/**
 消息对象
 *
 */
public abstract class EimEspMsg {
	
	protected static final String MSGTYPE_TEXT = "text";
	protected static final String MSGTYPE_IMAGE = "image";
	protected static final String MSGTYPE_APPMSG = "appmsg";	//创建图文消息
	protected static final String MSGTYPE_EVENT = "event";
	protected static final String MSGTYPE_LOCATION = "location";
	protected static final String MSGTYPE_WEBPAGE = "webpage";	//创建网页消息
	protected static final String MSGTYPE_APPDATA = "newappmsg";	//创建APPmsg
	
	/**
	 * Left null by this class, so it is set only by a subclass constructor or by setMsgType.
	 */
	protected String msgType;
	protected String toAll;
	protected String toOpenId;
	protected String isTurn;
	protected HashMap<String, List<String>> filter;
	
	//设置此条消息推送给所有接受者
	public void toAllAccepter(){
		this.toAll="true";
	}
	//设置此消息可转发
	public void isTransform(){
		this.isTurn="true";
	}
	// 设置此消息仅仅推送给某个接收者
	public void setAccepter(String openId){
		this.toOpenId=openId;
	}
	// 批量设置接收者 by OpenId
	public void setAcceptersByOpenId(List<String> toOpenIds){
		// The map is created lazily, so both batch setters share one map. Calling one setter keeps
		// the other's entry, and calling the same setter again replaces its list.
		if(null == filter){
			filter = new HashMap<String, List<String>>();
		}
		filter.put("toOpenIds", toOpenIds);
	}
	// 批量设置接收者 by Account
	public void setAcceptersByAccount(List<String> toAccounts){
		if(null == filter){
			filter = new HashMap<String, List<String>>();
		}
		filter.put("toAccounts", toAccounts);
	}
	protected abstract String toJson();
	
	
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	/**
	 * Reads the same field as getToAll.
	 */
	public String isToAll() {
		return toAll;
	}

	public void setToAll(String toAll) {
		this.toAll = toAll;
	}

	public String getToOpenId() {
		return toOpenId;
	}

	public void setToOpenId(String toOpenId) {
		this.toOpenId = toOpenId;
	}
	public HashMap<String, List<String>> getFilter() {
		return filter;
	}

	public void setFilter(HashMap<String, List<String>> filter) {
		this.filter = filter;
	}
	public String getToAll() {
		return toAll;
	}
	public String getIsTurn() {
		return isTurn;
	}

	public void setIsTurn(String isTurn) {
		this.isTurn = isTurn;
	}
}
