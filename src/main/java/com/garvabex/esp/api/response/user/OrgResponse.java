/*
 * Organization with an id and a name. JAXB binds it through its fields, while the setters let
 * bean-based conversion fill it.
 */
package com.garvabex.esp.api.response.user;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * 组织应答对象
 * 
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
public class OrgResponse {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
