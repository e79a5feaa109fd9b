/*
 * App-data message. The constructor sets the inherited msgType to the app-data type, addAppData
 * replaces the payload with a new AppDataEsp, and toJson hands the whole object to JsonUtils.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.internal.util.JsonUtils;

import java.util.Map;

public class AppDataEspMsg extends EimEspMsg {
	private AppDataEsp appdata;
	public AppDataEspMsg(){
		super.msgType=MSGTYPE_APPDATA;
	}
	public void addAppData(String mediatitle,String mediadescription,Map<String,Object> parameter,String webappurl){
		appdata=new AppDataEsp(mediatitle, mediadescription, parameter, webappurl);
	}
	public AppDataEsp getAppdata() {
		return appdata;
	}
	public void setAppdata(AppDataEsp appdata) {
		this.appdata = appdata;
	}
	@Override
	protected String toJson() {
		return JsonUtils.objectToJson(this);
	}
}
