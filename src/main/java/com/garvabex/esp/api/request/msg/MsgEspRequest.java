/*
 * Request holding a message as JSON text. The text is produced once by toJson when setMessage is
 * called, so later changes to that message object do not show up here.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.request.EspRequest;

public class MsgEspRequest extends EspRequest {
	private String message;

	public void setMessage(EimEspMsg message){
		this.message = message.toJson();
	}
	
	public String getMessage() {
		return message;
	}
}
