/*
 * Payload of an app-data message, built by AppDataEspMsg.addAppData from a title, a description, a
 * parameter map and a web-app URL, plus an event name and a web mode.
 */
package com.garvabex.esp.api.request.msg;

import java.util.Map;

public class AppDataEsp {
	/**
	 * Defaults to the same string as EimEspMsg.MSGTYPE_APPDATA; neither constructor changes it, so
	 * only setEvent does.
	 */
	private String event="newappmsg";
	private String mediatitle;
	private String mediadescription;
	private Map<String,Object> parameter;
	private String webappurl;
	/**
	 * Defaults to internal, and neither constructor sets it.
	 */
	private String webmode ="internal";
	
	public AppDataEsp(){}
	
	/**
	 * Stores the map reference as given, so later changes to the caller's map show through in this
	 * object.
	 */
	public AppDataEsp(String mediatitle,String mediadescription,Map<String,Object> parameter,String webappurl){
		this.mediatitle=mediatitle;
		this.mediadescription=mediadescription;
		this.parameter=parameter;
		this.webappurl=webappurl;
	}
	
	public String getMediatitle() {
		return mediatitle;
	}
	public void setMediatitle(String mediatitle) {
		this.mediatitle = mediatitle;
	}
	public String getMediadescription() {
		return mediadescription;
	}
	public void setMediadescription(String mediadescription) {
		this.mediadescription = mediadescription;
	}
	public Map<String, Object> getParameter() {
		return parameter;
	}
	public void setParameter(Map<String, Object> parameter) {
		this.parameter = parameter;
	}
	public String getWebappurl() {
		return webappurl;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getWebmode() {
		return webmode;
	}

	public void setWebmode(String webmode) {
		this.webmode = webmode;
	}

	public void setWebappurl(String webappurl) {
		this.webappurl = webappurl;
	}
}
