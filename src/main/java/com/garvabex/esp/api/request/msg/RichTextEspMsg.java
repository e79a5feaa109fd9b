/*
 * Article-list message. The constructor sets the inherited msgType to the appmsg type, each
 * addArticle call appends to the list in call order, and toJson hands the object to JsonUtils.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.internal.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class RichTextEspMsg extends EimEspMsg {
	private List<ArticleEsp> articles = new ArrayList<ArticleEsp>();
	// 添加文章
	public void addArticle(String title, String cover, String description, String link){
		ArticleEsp article = new ArticleEsp(title, cover, description, link);
		articles.add(article);
	}

	public void addArticle(ArticleEsp article){
		articles.add(article);
	}
	public RichTextEspMsg() {
		super.msgType=MSGTYPE_APPMSG;
	}
	
	@Override
	public String toJson() {
		return JsonUtils.objectToJson(this);
	}

	public List<ArticleEsp> getArticles() {
		return articles;
	}
	/**
	 * Replaces the list reference itself; passing null makes later addArticle calls throw
	 * NullPointerException.
	 */
	public void setArticles(List<ArticleEsp> articles) {
		this.articles = articles;
	}
}
