/*
 * Menu entry with a name and a URL; JAXB reads the fields directly, since the class has setters
 * but no getters.
 */
package com.garvabex.esp.api.request.menu;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * 菜单项
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MenuItemEsp {
	private String name;
	private String url;

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
