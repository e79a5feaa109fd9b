/*
 * Content of a web page message: title, type, image, web URL, description and web mode. All six
 * are set once and read back through getters.
 */
package com.garvabex.esp.api.request.msg;

/**
 * 网页消息的内容
 */
public class WebPageEsp {
	private String title;
	private String type;
	private String img;
	private String webUrl;
	private String description;
	private String webmode;

	/**
	 * The six arguments are all Strings in field order, so swapping two of them, such as img and
	 * webUrl, still compiles.
	 */
	public WebPageEsp(String title, String type, String img, String webUrl, String description, String webmode){
		this.title=title;
		this.type=type;
		this.img=img;
		this.webUrl=webUrl;
		this.description=description;
		this.webmode=webmode;
	}
	public String getTitle() {
		return title;
	}
	public String getType() {
		return type;
	}
	public String getImg() {
		return img;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public String getDescription() {
		return description;
	}
	public String getWebmode() {
		return webmode;
	}
}
