/*
 * Tests XmlUtils in both directions: a WorkbenchBean written as UTF-8 XML whose messages become
 * workbenchmsg elements with their values as attributes, an OrgsResponse read from XML with
 * repeated orgs elements, and malformed XML raising EspException.
 */
package com.garvabex.esp.api.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvabex.esp.api.EspException;
import com.garvabex.esp.api.request.workbench.WorkbenchBean;
import com.garvabex.esp.api.request.workbench.WorkbenchMessage;
import com.garvabex.esp.api.response.user.OrgsResponse;

import java.util.Arrays;

import org.junit.Test;

public class XmlUtilsTest {

    @Test
    public void writesWorkbenchBeanAsUtf8Xml() {
        // first never sets toAllUser, yet the XML must hold toAllUser="false", so a message from
        // create() carries false unless changed.
        WorkbenchMessage first = WorkbenchMessage.create();
        first.setBussId("b1");
        first.setToOpenIds("openid-alice,openid-bob");
        // A Chinese description checks that non-ASCII text stays as it is in the UTF-8 output.
        first.setDescrip("待办审批");
        WorkbenchMessage second = WorkbenchMessage.create();
        second.setBussId("b2");
        second.setToAllUser(true);
        WorkbenchBean bean = new WorkbenchBean();
        bean.setMsgs(Arrays.asList(first, second));

        String xml = XmlUtils.objectToXml(bean);
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
        assertTrue(xml, xml.contains("<workbenchbean><workbenchmsgs><workbenchmsg "));
        // Splitting on the element's opening gives one more piece than there are elements, so 3
        // pieces mean 2 messages.
        assertEquals(2, xml.split("<workbenchmsg ").length - 1);
        assertTrue(xml, xml.contains("toOpenIds=\"openid-alice,openid-bob\""));
        assertTrue(xml, xml.contains("toAllUser=\"false\""));
        assertTrue(xml, xml.contains("descrip=\"待办审批\""));
        assertTrue(xml, xml.contains("toAllUser=\"true\""));
    }

    @Test
    public void readsOrgsResponseFromXml() {
        // Each repeated orgs element becomes one entry of the orgs list, in document order.
        OrgsResponse orgs = (OrgsResponse) XmlUtils.xmlToObject(OrgsResponse.class, "<OrgsResponse><ver>1</ver>"
                + "<orgs><id>1</id><name>HQ</name></orgs><orgs><id>2</id><name>Lab</name></orgs></OrgsResponse>");
        assertEquals("1", orgs.getVer());
        assertEquals(2, orgs.getOrgs().size());
        assertEquals("Lab", orgs.getOrgs().get(1).getName());
    }

    @Test(expected = EspException.class)
    public void malformedXmlThrows() {
        // The document breaks off inside ver, so reading fails with EspException.
        XmlUtils.xmlToObject(OrgsResponse.class, "<OrgsResponse><ver>");
    }
}
