/*
 * Request object that carries one WorkbenchBean of messages on top of the common EspRequest data.
 * The EVENT_ constants are the codes a message's event field takes: a plain message, open a URL,
 * or open an app.
 */
package com.garvabex.esp.api.request.workbench;

import com.garvabex.esp.api.request.EspRequest;

/**
 * 云工作间消息请求对象
 * 
 */
public class WorkbenchSendRequest extends EspRequest {

    /**
     * 表示普通消息,无需点击,值{@value}
     */
    public static final String EVENT_NON = "0";
    /**
     * 表示用浏览器打开新URL,值{@value}
     */
    public static final String EVENT_URL = "1";
    /**
     * 表示打开应用,值{@value}
     */
    public static final String EVENT_APP = "2";

    /**
     * Stays null until setWorkbenchBean is called.
     */
    private WorkbenchBean workbenchBean;

    /**
     * 获取 workbenchBean
     * 
     * @return workbenchBean
     */
    public WorkbenchBean getWorkbenchBean() {
        return workbenchBean;
    }

    /**
     * 设定 workbenchBean
     * 
     * @param workbenchBean workbenchBean
     */
    public void setWorkbenchBean(WorkbenchBean workbenchBean) {
        this.workbenchBean = workbenchBean;
    }

}
