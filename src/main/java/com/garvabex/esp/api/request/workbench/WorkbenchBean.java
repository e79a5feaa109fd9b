/*
 * Maps a batch of workbench messages to XML through JAXB. The root element "workbenchbean" wraps a
 * "workbenchmsgs" element with one "workbenchmsg" child per list entry, in list order. Field
 * access binds msgs directly and bypasses the accessors.
 */
package com.garvabex.esp.api.request.workbench;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 云工作间消息集合
 */

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "workbenchbean")
public class WorkbenchBean {
    @XmlElementWrapper(name = "workbenchmsgs")
    @XmlElement(name = "workbenchmsg")
    private List<WorkbenchMessage> msgs;

    /**
     * 获取 workbenchmsgs
     * 
     * @return workbenchmsgs
     */
    public List<WorkbenchMessage> getMsgs() {
        // Returns the stored list itself, so edits by the caller change this bean.
        return msgs;
    }

    /**
     * 设定 workbenchmsgs
     * 
     * @param msgs workbenchmsgs
     */
    public void setMsgs(List<WorkbenchMessage> msgs) {
        this.msgs = msgs;
    }

}
