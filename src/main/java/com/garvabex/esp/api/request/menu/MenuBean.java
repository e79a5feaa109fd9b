/*
 * Menu bean bound to XML through JAXB field access. It is written as a menu root element, with a
 * menuitems wrapper that holds one menuitemesp element for each MenuItemEsp in the list.
 */
package com.garvabex.esp.api.request.menu;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="menu")
public class MenuBean {
	@XmlElementWrapper(name="menuitems")
	@XmlElement(name="menuitemesp")
	private List<MenuItemEsp> menuItems;

	public List<MenuItemEsp> getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(List<MenuItemEsp> menuItems) {
		this.menuItems = menuItems;
	}
	
}
