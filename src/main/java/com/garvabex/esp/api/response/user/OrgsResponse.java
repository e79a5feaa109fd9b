package com.garvabex.esp.api.response.user;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 组织列表应答对象
 * 
 */

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlRootElement(name = "OrgsResponse")
public class OrgsResponse {
    
    @XmlElement
    private String ver;
    /**
     * Each entry becomes its own <orgs> element with no wrapper. If none are present, the list
     * stays null, not empty.
     */
    private List<OrgResponse> orgs;

    /**
     * 获取 orgs
     * 
     * @return orgs
     */
    public List<OrgResponse> getOrgs() {
        return orgs;
    }

    /**
     * 设定 orgs
     * 
     * @param orgs orgs
     */
    public void setOrgs(List<OrgResponse> orgs) {
        this.orgs = orgs;
    }

    /**
     * 获取 ver
     * 
     * @return ver
     */
    public String getVer() {
        return ver;
    }

    /**
     * 设定 ver
     * 
     * @param ver ver
     */
    public void setVer(String ver) {
        this.ver = ver;
    }
    

}
