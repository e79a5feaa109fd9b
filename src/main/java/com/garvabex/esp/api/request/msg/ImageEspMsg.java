/*
 * Image message carrying one attachment. addAttach replaces it with a new AttachEsp built from the
 * MIME type, size and file id, and toJson hands the object to JsonUtils.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.internal.util.JsonUtils;

public class ImageEspMsg extends EimEspMsg {
	/**
	 * Separate from the inherited msgType; the overridden accessors read and write this field.
	 */
	private String msgType=MSGTYPE_IMAGE;
	private AttachEsp attach;
	//添加附件
	public void addAttach(String mimeType, long size, String fId){
		this.attach=new AttachEsp(mimeType, size, fId);
	}
	@Override
	public String toJson() {
		return JsonUtils.objectToJson(this);
	}
	@Override
	public String getMsgType() {
		return msgType;
	}
	@Override
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public AttachEsp getAttach() {
		return attach;
	}
	public void setAttach(AttachEsp attach) {
		this.attach = attach;
	}
}
