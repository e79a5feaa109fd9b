package com.garvabex.esp.api.request.workbench;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * 云工作间消息
 * 
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "workbenchmsg")
public class WorkbenchMessage{

    /**
     * 删除标记 正常
     */
    public static final String DEL_FLAG_NORMAL = "0";
    /**
     * 删除标记 删除
     */
    public static final String DEL_FLAG_DELETE = "1";

    /**
     * 业务id(即处理的业务数据id) 必填
     */
    @XmlAttribute
    private String bussId;
    /**
     * 接收消息的用户(多个以逗号隔开)
     */
    @XmlAttribute
    private String toOpenIds;
    
    /**
     * 推送给全部用户
     */
    @XmlAttribute
    private Boolean toAllUser;

    /**
     * 消息生成时间
     */
    @XmlAttribute
    private String time;
    /**
     * 消息key(配置的内部应用id) 必填
     */
    @XmlAttribute
    private String msgCode;
    /**
     * 消息描述
     */
    @XmlAttribute
    private String descrip;
    /**
     * 0 表示普通消息,无需点击
     * <p>
     * 1 表示用浏览器打开新URL
     * <p>
     * 2 表示 打开应用
     */
    @XmlAttribute
    private String event;
    /**
     * 消息体,含义由 event 决定
     * <p>
     * 0 表示空内容
     * <p>
     * 1 为URL
     */
    @XmlAttribute
    private String eventBody;
    /**
     * 消息删除标记
     */
    @XmlAttribute
    private String delFlag = DEL_FLAG_NORMAL;

    /**
     * 构建一个消息
     * 
     * @return message
     */
    public static WorkbenchMessage create() {
        // Returns a new message whose delFlag starts as DEL_FLAG_NORMAL "0". Every other attribute
        // is null, and JAXB omits null attributes from the XML.
        return new WorkbenchMessage();
    }

    /**
     * 获取 toOpenIds
     * 
     * @return toOpenIds
     */
    public String getToOpenIds() {
        return toOpenIds;
    }

    /**
     * 设定 toOpenIds,同时取消推送给全部用户
     * 
     * @param toOpenIds toOpenIds
     */
    public void setToOpenIds(String toOpenIds) {
        this.toOpenIds = toOpenIds;
        // Setting recipients always turns off broadcast. Calling setToAllUser(true) afterwards
        // turns it back on, so the order of the two calls decides the result.
        toAllUser = false;
    }

    /**
     * 设置推送给全部用户
     * 
     * @param toAllUser true表示推送给所有用户
     */
    public void setToAllUser(Boolean toAllUser) {
        // This does not clear toOpenIds, so both can be set at once. Until a setter runs,
        // toAllUser stays null and JAXB writes no attribute for it.
        this.toAllUser = toAllUser;
    }

    /**
     * 返回推送给全部用户标识
     * 
     * @return toAllUser true表示推送给所有用户
     */
    public Boolean getToAllUser() {
        return toAllUser;
    }

    /**
     * 获取 bussId
     * 
     * @return bussId
     */
    public String getBussId() {
        return bussId;
    }

    /**
     * 设定 bussId
     * 
     * @param bussId bussId
     */
    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    /**
     * 获取 delFlag
     * 
     * @return delFlag
     */
    public String getDelFlag() {
        return delFlag;
    }

    /**
     * 设定 delFlag
     * 
     * @param delFlag delFlag
     */
    public void setDelFlag(String delFlag) {
        // Any string is accepted. Only DEL_FLAG_NORMAL "0" and DEL_FLAG_DELETE "1" are defined,
        // and nothing here checks the value.
        this.delFlag = delFlag;
    }

    /**
     * 获取 time
     * 
     * @return time
     */
    public String getTime() {
        return time;
    }

    /**
     * 设定 time
     * 
     * @param time time
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 获取 msgCode
     * 
     * @return msgCode
     */
    public String getMsgCode() {
        return msgCode;
    }

    /**
     * 设定 msgCode
     * 
     * @param msgCode msgCode
     */
    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    /**
     * 获取 descrip
     * 
     * @return descrip
     */
    public String getDescrip() {
        return descrip;
    }

    /**
     * 设定 descrip
     * 
     * @param descrip descrip
     */
    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    /**
     * 获取 event
     * 
     * @return event
     */
    public String getEvent() {
        return event;
    }

    /**
     * 设定 event
     * 
     * @param event event
     */
    public void setEvent(String event) {
        // Expected to be one of WorkbenchSendRequest.EVENT_NON "0", EVENT_URL "1" or EVENT_APP
        // "2"; the value is stored without checks.
        this.event = event;
    }

    /**
     * 获取 eventBody
     * 
     * @return eventBody
     */
    public String getEventBody() {
        return eventBody;
    }

    /**
     * 设定 eventBody
     * 
     * @param eventBody eventBody
     */
    public void setEventBody(String eventBody) {
        // How this is read depends on event: with event "1" it is the URL to open, and with event
        // "0" it is left empty.
        this.eventBody = eventBody;
    }
}
