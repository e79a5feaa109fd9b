/*
 * Text message: its constructor sets the inherited msgType to the text type, and toJson serializes
 * it with JsonUtils.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.internal.util.JsonUtils;

public class TextEspMsg extends EimEspMsg {
	private String content;

	public TextEspMsg() {
		super.msgType=MSGTYPE_TEXT;
	}
	@Override
	public String toJson() {
		return JsonUtils.objectToJson(this);
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
