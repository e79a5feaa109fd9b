/*
 * Tests JSON in both directions: message objects turned into the JSON string of MsgEspRequest,
 * JSON read into response classes by JsonUtils.jsonToObject, malformed input raising
 * IllegalArgumentException, and how JSONValidatingReader reports errors through its listener.
 * Written JSON is parsed back into maps with JSONReader, so the assertions check names and values
 * rather than exact text.
 */
package com.garvabex.esp.api.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garvabex.esp.api.internal.util.json.ExceptionErrorListener;
import com.garvabex.esp.api.internal.util.json.JSONReader;
import com.garvabex.esp.api.internal.util.json.JSONValidatingReader;
import com.garvabex.esp.api.request.msg.EventEspMsg;
import com.garvabex.esp.api.request.msg.EventTypeEsp;
import com.garvabex.esp.api.request.msg.MsgEspRequest;
import com.garvabex.esp.api.request.msg.TextEspMsg;
import com.garvabex.esp.api.response.user.OrgsResponse;
import com.garvabex.esp.api.response.weibo.WeiboSendResponse;
import com.garvabex.esp.api.util.json.StdoutStreamErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;

public class JsonUtilsTest {

    private static Map<?, ?> read(String json) {
        return (Map<?, ?>) new JSONReader().read(json);
    }

    @Test
    public void writesMessagesFromTheirGetters() {
        TextEspMsg text = new TextEspMsg();
        text.setContent("hi");
        text.setAccepter("openid-alice");
        MsgEspRequest request = new MsgEspRequest();
        request.setMessage(text);
        // getMessage returns the JSON text of the message object set just before; the accepter set
        // above shows up under the name toOpenId.
        Map<?, ?> json = read(request.getMessage());
        assertEquals("text", json.get("msgType"));
        assertEquals("hi", json.get("content"));
        assertEquals("openid-alice", json.get("toOpenId"));
        // toAll was never set, and it must be left out of the JSON entirely rather than written as
        // null.
        assertFalse(json.containsKey("toAll"));

        EventEspMsg event = new EventEspMsg();
        event.setEvent(EventTypeEsp.EVENT_TYPE_STOP_SHARE_LOCATION);
        request.setMessage(event);
        json = read(request.getMessage());
        assertEquals("event", json.get("msgType"));
        // An event message puts its event under a nested appdata object, not at the top level.
        assertEquals(EventTypeEsp.EVENT_TYPE_STOP_SHARE_LOCATION, ((Map<?, ?>) json.get("appdata")).get("event"));
    }

    @Test
    public void readsJsonIntoResponses() {
        OrgsResponse orgs = (OrgsResponse) JsonUtils.jsonToObject(OrgsResponse.class,
                "{\"ver\":\"2\",\"orgs\":[{\"id\":\"1\",\"name\":\"HQ\"},{\"id\":2,\"name\":\"Lab\"}]}");
        assertEquals("2", orgs.getVer());
        assertEquals(2, orgs.getOrgs().size());
        assertEquals("Lab", orgs.getOrgs().get(1).getName());
        // The second org's id is the JSON number 2, yet it must come back as the string "2", so
        // numbers are converted to the field's type.
        assertEquals("2", orgs.getOrgs().get(1).getId());

        WeiboSendResponse weibo = (WeiboSendResponse) JsonUtils.jsonToObject(WeiboSendResponse.class,
                "{\"weiboId\":\"w1\",\"message\":\"ok\"}");
        assertEquals("w1", weibo.getWeiboId());
        assertEquals("ok", weibo.getMessage());
    }

    @Test(expected = IllegalArgumentException.class)
    public void malformedJsonThrows() {
        // The text stops after "ver":, so parsing cannot complete.
        JsonUtils.jsonToObject(OrgsResponse.class, "{\"ver\":");
    }

    @Test
    public void mainPrintsTheNumber() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is put back in finally so a failure does not leave later output going into
        // this buffer.
        System.setOut(new PrintStream(printed));
        try {
            JsonUtils.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // trim drops the line separator that follows the printed number.
        assertEquals("123", printed.toString().trim());
    }

    @Test
    public void errorListenersReportEachParse() {
        ExceptionErrorListener listener = new ExceptionErrorListener();
        try {
            // The trailing comma is rejected at the closing brace, which counting from 0 is
            // character 7 of this text, and ExceptionErrorListener turns that into an
            // IllegalArgumentException.
            new JSONValidatingReader(listener).read("{\"a\":1,}");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains(" at character 7"));
        }
        // The same listener still parses valid input after a failure; assertEquals boxes 1 to
        // Integer, so the number must be read as an Integer.
        assertEquals(1, ((Map<?, ?>) new JSONValidatingReader(listener).read("{\"a\":1}")).get("a"));
        // StdoutStreamErrorListener does not throw, so incomplete input makes read return null.
        assertNull(new JSONValidatingReader(new StdoutStreamErrorListener()).read("{\"a\":"));
    }
}
