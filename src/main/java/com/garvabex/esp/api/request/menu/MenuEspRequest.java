/*
 * Request that carries a single MenuBean, read and replaced through getMenus and setMenus.
 */
package com.garvabex.esp.api.request.menu;

import com.garvabex.esp.api.request.EspRequest;

public class MenuEspRequest extends EspRequest {
	private MenuBean menu;

	public void check(){
		
	}

	public MenuBean getMenus() {
		return menu;
	}

	public void setMenus(MenuBean menus) {
		this.menu = menus;
	}
	
}
