/*
 * Article of a picture-and-text message. Its title, cover, description and link are set once in
 * the constructor and read through getters.
 */
package com.garvabex.esp.api.request.msg;

/**
 * 图文消息中的一篇文章
 */
public class ArticleEsp {
	private String title;
	private String cover;
	private String description;
	private String link;

	public ArticleEsp(String title, String cover, String description, String link){
		this.title=title;
		this.cover=cover;
		this.description=description;
		this.link=link;
	}
	public String getTitle() {
		return title;
	}
	public String getCover() {
		return cover;
	}
	public String getDescription() {
		return description;
	}
	public String getLink() {
		return link;
	}
}
