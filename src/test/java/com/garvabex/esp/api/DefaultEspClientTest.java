/*
 * Runs DefaultEspClient against a stub server that is started once for the class, then checks the
 * form the stub received and how the answer is read. The tests cover the protocol parameters and
 * an XML field, file upload encoding, and the sign rules for IgnoreSign and Temporary fields.
 * Calls made through SendMsgUtils are checked end to end by reading back the stub's inboxes,
 * workbench entries and menu. Connection settings and credentials come from ConnectConfig.
 */
package com.garvabex.esp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garvabex.esp.api.client.SendMsgUtils;
import com.garvabex.esp.api.internal.annotation.IgnoreSign;
import com.garvabex.esp.api.internal.annotation.Temporary;
import com.garvabex.esp.api.internal.util.XmlUtils;
import com.garvabex.esp.api.request.EspRequest;
import com.garvabex.esp.api.request.fs.UploadFileEspRequest;
import com.garvabex.esp.api.request.menu.MenuBean;
import com.garvabex.esp.api.request.menu.MenuEspRequest;
import com.garvabex.esp.api.request.menu.MenuItemEsp;
import com.garvabex.esp.api.request.msg.EventEspMsg;
import com.garvabex.esp.api.request.msg.EventTypeEsp;
import com.garvabex.esp.api.request.msg.MsgEspRequest;
import com.garvabex.esp.api.request.workbench.WorkbenchBean;
import com.garvabex.esp.api.request.workbench.WorkbenchMessage;
import com.garvabex.esp.api.request.workbench.WorkbenchSendRequest;
import com.garvabex.esp.api.response.CompositeResponse;
import com.garvabex.esp.api.response.fs.UploadFileEspResponse;
import com.garvabex.esp.api.response.msg.MsgEspResponse;
import com.garvabex.esp.api.util.ConnectConfig;

import espstub.EspStubServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What DefaultEspClient posts, as the stub ESP server receives it, and how it reads the answer.
 */
public class DefaultEspClientTest {

    /**
     * The same secret the client signs with, so a received form can be re-signed and compared.
     */
    private static final String APP_SECRET = ConnectConfig.getProperty("APP_SECRET");

    private static EspStubServer stub;

    private final DefaultEspClient client = new DefaultEspClient(ConnectConfig.getValue("ESP_SERVER_URL"),
            ConnectConfig.getProperty("APP_ID"), APP_SECRET);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startStub() throws IOException {
        // The stub is loaded with the users from readUsers, so accounts such as alice and carol
        // resolve to open ids such as openid-alice.
        stub = new EspStubServer(EspStubServer.readUsers());
        stub.start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Test
    public void postsWorkbenchBeanAsXmlAndReadsErrorResponse() {
        WorkbenchMessage msg = WorkbenchMessage.create();
        msg.setBussId("b1");
        msg.setEvent(WorkbenchSendRequest.EVENT_URL);
        WorkbenchBean bean = new WorkbenchBean();
        bean.setMsgs(Arrays.asList(msg));
        WorkbenchSendRequest request = new WorkbenchSendRequest();
        request.setWorkbenchBean(bean);

        CompositeResponse<MsgEspResponse> response = client.buildClientRequest().post(request, MsgEspResponse.class,
                "workbench.list", "1.0");
        Map<String, String> sent = stub.lastRequest();
        assertEquals("workbench.list", sent.get("method"));
        assertEquals("1.0", sent.get("v"));
        assertEquals(ConnectConfig.getProperty("APP_ID"), sent.get("appKey"));
        assertEquals("json", sent.get("format"));
        // The bean field arrives as its XML text, the same text XmlUtils builds from it locally.
        assertEquals(XmlUtils.objectToXml(bean), sent.get("workbenchBean"));
        // Six = method, v, appKey, format, workbenchBean and sign, so no other field of the
        // request is non-null.
        assertEquals(6, sent.size());
        // sign skips the "sign" entry, so recomputing it over the received map must reproduce the
        // value that was sent.
        assertEquals(DefaultEspClient.sign(sent, APP_SECRET), sent.get("sign"));
        assertFalse(response.isSuccessful());
        // The stub refuses the unknown method with a non-200 status, so the body is read as an
        // ErrorResponse.
        assertEquals("unknown method workbench.list", response.getErrorResponse().getMessage());
    }

    @Test
    public void postsUploadFileEncodedAndReadsSuccessResponse() throws IOException {
        File file = folder.newFile("note.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        UploadFileEspRequest request = new UploadFileEspRequest();
        request.add(file);

        CompositeResponse<UploadFileEspResponse> response = client.buildClientRequest().post(request,
                UploadFileEspResponse.class, "file.upload", "1.0");
        // The form value is the extension, '@' and the Base64 of "hello", under the name of the
        // request's field.
        assertEquals("txt@aGVsbG8=", stub.lastRequest().get("fileItemEsp"));
        assertTrue(response.isSuccessful());
        String fileId = response.getSuccessResponse().getFileId();
        // The returned id must lead back to the stub's stored file holding the original bytes.
        assertEquals("hello", new String(stub.file(fileId).getContent(), StandardCharsets.UTF_8));
    }

    @Test
    public void signCoversValuesButNotIgnoredFieldsAndTemporaryFieldsAreNotSent() {
        String sign = signOf(new MarkedRequest("a", "x"));
        // The Temporary field is not sent at all.
        assertFalse(stub.lastRequest().containsKey("note"));
        // The IgnoreSign field is still sent.
        assertEquals("x", stub.lastRequest().get("ignored"));
        // Changing a signed field changes the sign.
        assertNotEquals(sign, signOf(new MarkedRequest("b", "x")));
        // Changing only the IgnoreSign field leaves the sign the same.
        assertEquals(sign, signOf(new MarkedRequest("a", "y")));
    }

    /** A request posted as a caller of the library posts it, and its state. */
    private static String stateOf(EspRequest request, String method) {
        // Goes through the static client in SendMsgUtils, so these tests use the same
        // configuration that library callers use.
        return SendMsgUtils.espClient.buildClientRequest().post(request, MsgEspResponse.class, method, "1.0")
                .getSuccessResponse().getState();
    }

    private static MsgEspRequest eventTo(String... accounts) {
        EventEspMsg event = new EventEspMsg();
        event.setEvent(EventTypeEsp.EVENT_TYPE_STOP_SHARE_LOCATION);
        event.setAcceptersByAccount(Arrays.asList(accounts));
        MsgEspRequest request = new MsgEspRequest();
        request.setMessage(event);
        return request;
    }

    @Test
    public void sendsEventMessageToAccounts() {
        assertEquals("0", stateOf(eventTo("alice", "carol"), "message.send"));
        for (String openId : Arrays.asList("openid-alice", "openid-carol")) {
            List<Map<String, Object>> inbox = stub.inbox(openId);
            // Only the newest message is checked, so messages left by earlier tests do not matter.
            Map<String, Object> msg = inbox.get(inbox.size() - 1);
            assertEquals("event", msg.get("msgType"));
            assertEquals(EventTypeEsp.EVENT_TYPE_STOP_SHARE_LOCATION, ((Map<?, ?>) msg.get("appdata")).get("event"));
        }
    }

    private static WorkbenchSendRequest workbenchRequest(WorkbenchMessage... msgs) {
        WorkbenchBean bean = new WorkbenchBean();
        bean.setMsgs(Arrays.asList(msgs));
        WorkbenchSendRequest request = new WorkbenchSendRequest();
        request.setWorkbenchBean(bean);
        return request;
    }

    private static WorkbenchMessage workbenchMessage(String bussId, String msgCode, String delFlag) {
        WorkbenchMessage msg = WorkbenchMessage.create();
        msg.setBussId(bussId);
        msg.setMsgCode(msgCode);
        msg.setToOpenIds("openid-alice,openid-bob");
        msg.setDelFlag(delFlag);
        return msg;
    }

    @Test
    public void keepsWorkbenchMessagesAndTakesADeletedOneOff() {
        // First saves w1 and w2 for alice and bob, then sends w1 again with the delete flag.
        assertEquals("0", stateOf(workbenchRequest(workbenchMessage("w1", "app", WorkbenchMessage.DEL_FLAG_NORMAL),
                workbenchMessage("w2", "app", WorkbenchMessage.DEL_FLAG_NORMAL)), "workbench.send"));
        assertEquals("0", stateOf(workbenchRequest(workbenchMessage("w1", "app", WorkbenchMessage.DEL_FLAG_DELETE)),
                "workbench.send"));
        for (String openId : Arrays.asList("openid-alice", "openid-bob")) {
            // Only w2 must remain for each receiver after the delete.
            assertEquals(Collections.singleton("w2"), stub.workbench(openId).keySet());
        }
    }

    @Test
    public void createsMenu() {
        MenuBean menu = new MenuBean();
        menu.setMenuItems(Arrays.asList(new MenuItemEsp(), new MenuItemEsp()));
        menu.getMenuItems().get(0).setName("Home");
        menu.getMenuItems().get(1).setUrl("http://localhost/news");
        MenuEspRequest request = new MenuEspRequest();
        request.setMenus(menu);
        assertEquals("0", stateOf(request, "menu.create"));
        // Compares the XML of both menus, so the stored menu must hold the same items, names and
        // URLs.
        assertEquals(XmlUtils.objectToXml(menu), XmlUtils.objectToXml(stub.menu()));
    }

    @Test
    public void refusedRequestsAnswerStateOne() {
        // A message with a null msgCode is refused with state "1" and is not stored.
        assertEquals("1", stateOf(workbenchRequest(workbenchMessage("w3", null, WorkbenchMessage.DEL_FLAG_NORMAL)),
                "workbench.send"));
        assertFalse(stub.workbench("openid-alice").containsKey("w3"));
        // One unknown account, "nobody", makes the whole send answer "1".
        assertEquals("1", stateOf(eventTo("alice", "nobody"), "message.send"));
    }

    private String signOf(EspRequest request) {
        // The answer is not checked; only the sign that the stub received matters here.
        client.buildClientRequest().post(request, MsgEspResponse.class, "test.marked", "1.0");
        return stub.lastRequest().get("sign");
    }

    /** A request with a field left out of the sign and a field that is not sent. */
    public static class MarkedRequest extends EspRequest {
        private String value;

        @IgnoreSign
        private String ignored;

        @Temporary
        private String note = "not sent";

        /**
         * The second argument sets the IgnoreSign field, so tests can vary the signed and unsigned
         * fields independently.
         */
        MarkedRequest(String value, String ignored) {
            this.value = value;
            this.ignored = ignored;
        }
    }
}
