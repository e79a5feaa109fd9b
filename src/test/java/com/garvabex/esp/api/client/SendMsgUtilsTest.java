/*
 * Runs each static operation of SendMsgUtils against one EspStubServer started for the whole
 * class, then reads back what the server kept: per-openId inboxes, pending items, uploaded files
 * and the last form posted. The server is shared, so its inboxes and pending items pile up across
 * tests run in any order. Assertions therefore look at the newest message or compare counts taken
 * before the call. The ids used (openid-, user- and code- with alice, bob and carol) must match
 * rows of stubs/users.properties. Two tests swap the static SendMsgUtils.espClient for a broken
 * one and put the original back in finally.
 */
package com.garvabex.esp.api.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garvabex.esp.api.DefaultEspClient;
import com.garvabex.esp.api.request.msg.ArticleEsp;
import com.garvabex.esp.api.response.user.AuthCodeGetInfoResponse;

import espstub.EspStubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each operation of SendMsgUtils against the stub ESP server, as a caller uses it.
 */
public class SendMsgUtilsTest {

    private static EspStubServer stub;

    /**
     * Gives each test a fresh directory that is removed afterwards, so image() can create dot.png
     * in every test without a name clash.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startStub() throws IOException {
        // readUsers opens the relative path stubs/users.properties, so the tests must run with the
        // project root as working directory.
        stub = new EspStubServer(EspStubServer.readUsers());
        // Binds the host and port of ESP_SERVER_URL; start fails with an IOException if that port
        // is already in use.
        stub.start();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /**
     * Newest message of that user; inbox hands out a copy, and an empty inbox throws
     * IndexOutOfBoundsException, so call this only after a send that should deliver.
     */
    private static Map<String, Object> lastMessage(String openId) {
        List<Map<String, Object>> inbox = stub.inbox(openId);
        return inbox.get(inbox.size() - 1);
    }

    private File image() throws IOException {
        File file = folder.newFile("dot.png");
        // A 1x1 RGB PNG is enough to be a real image file whose exact bytes can later be compared
        // with what the server decoded.
        ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static List<ArticleEsp> articles(int count) {
        List<ArticleEsp> articles = new ArrayList<ArticleEsp>();
        for (int i = 1; i <= count; i++) {
            // Numbering starts at 1, so articles(2).get(1) carries "title 2", as
            // sendsRichTextByUserId expects.
            articles.add(new ArticleEsp("title " + i, "cover" + i + ".png", "article " + i, "http://localhost/a" + i));
        }
        return articles;
    }

    @Test
    public void sendsTextToAll() {
        // The server gives a toAll message to every user it read, so each of these three must have
        // it as its newest message.
        assertTrue(SendMsgUtils.sendTextToAll("hello all"));
        for (String openId : Arrays.asList("openid-alice", "openid-bob", "openid-carol")) {
            assertEquals("text", lastMessage(openId).get("msgType"));
            assertEquals("hello all", lastMessage(openId).get("content"));
        }
    }

    @Test
    public void uploadsAndSendsImageByOpenId() throws IOException {
        File image = image();
        assertTrue(SendMsgUtils.sendImageByOpenId(image, "openid-bob"));
        Map<String, Object> msg = lastMessage("openid-bob");
        assertEquals("image", msg.get("msgType"));
        // fId is the key under which the upload was stored in the server's files; equal bytes
        // prove the file survived encoding and decoding.
        String fileId = (String) ((Map<?, ?>) msg.get("attach")).get("fId");
        assertArrayEquals(Files.readAllBytes(image.toPath()), stub.file(fileId).getContent());
    }

    @Test
    public void sendsRichTextByUserId() {
        // Sent by userId but read by openId: the server resolves user-carol to her user row and
        // files the message under openid-carol.
        assertTrue(SendMsgUtils.sendRichTextByUserId(articles(2), "user-carol"));
        Map<String, Object> msg = lastMessage("openid-carol");
        assertEquals("appmsg", msg.get("msgType"));
        List<?> sent = (List<?>) msg.get("articles");
        assertEquals(2, sent.size());
        // Index 1 holding "title 2" shows the articles keep their order.
        assertEquals("title 2", ((Map<?, ?>) sent.get(1)).get("title"));
    }

    @Test
    public void sendsWebPageByOpenIds() {
        assertTrue(SendMsgUtils.sendWebPageByOpenIds("Page", "news", "img.png", "http://localhost/page", "a page",
                "internal", Arrays.asList("openid-alice", "openid-bob")));
        for (String openId : Arrays.asList("openid-alice", "openid-bob")) {
            assertEquals("webpage", lastMessage(openId).get("msgType"));
            assertEquals("http://localhost/page", ((Map<?, ?>) lastMessage(openId).get("webpage")).get("webUrl"));
        }
    }

    @Test
    public void sendsAppMsgByUserIds() {
        Map<String, Object> parameter = Collections.<String, Object>singletonMap("orderId", "42");
        assertTrue(SendMsgUtils.sendAppMsgByUserIds("Order", "order 42", parameter, "http://localhost/app",
                Arrays.asList("user-alice", "user-carol")));
        // App messages must be posted as message.app.send; the server treats it like message.send,
        // so only the form shows the difference.
        assertEquals("message.app.send", stub.lastRequest().get("method"));
        Map<String, Object> msg = lastMessage("openid-carol");
        assertEquals("newappmsg", msg.get("msgType"));
        assertEquals("Order", ((Map<?, ?>) msg.get("appdata")).get("mediatitle"));
        // Compared with equals, so the parameter map must come back from JSON as a map with the
        // same string entries.
        assertEquals(parameter, ((Map<?, ?>) msg.get("appdata")).get("parameter"));
    }

    @Test
    public void savesPending() {
        assertTrue(SendMsgUtils.savePendingByOpenIds("p-save", "Approve", "http://localhost/p",
                Collections.singletonMap("id", "7"), Arrays.asList("openid-alice")));
        Map<String, Object> item = stub.pendingItems("openid-alice").get("p-save");
        assertEquals("Approve", item.get("desc"));
        // A saved item keeps isProcessed "0"; the server stores a copy of the whole item under its
        // pendingId.
        assertEquals("0", item.get("isProcessed"));
        assertEquals(Collections.singletonMap("id", "7"), item.get("parameters"));
    }

    @Test
    public void marksPendingRead() {
        // null parameters must still be accepted for a save.
        assertTrue(SendMsgUtils.savePendingByUserIds("p-read", "Read me", "http://localhost/p", null,
                Arrays.asList("user-bob")));
        // The server marks an item read only when the request is neither a revoke nor a save, that
        // is isProcessed "1" for an already saved pendingId, so "1" here proves which form was
        // posted.
        assertTrue(SendMsgUtils.haveToDoByUserIds("p-read", Arrays.asList("user-bob")));
        assertEquals("1", stub.pendingItems("openid-bob").get("p-read").get("isProcessed"));
    }

    @Test
    public void revokesPending() {
        assertTrue(SendMsgUtils.savePendingByOpenIds("p-revoke", "Revoke me", "http://localhost/p", null,
                Arrays.asList("openid-carol")));
        assertTrue(SendMsgUtils.revokePendingByOpenIds("p-revoke", Arrays.asList("openid-carol")));
        // A revoke removes the pendingId from the user's items rather than flagging it.
        assertFalse(stub.pendingItems("openid-carol").containsKey("p-revoke"));
    }

    @Test
    public void uploadsImage() throws IOException {
        File image = image();
        String fileId = SendMsgUtils.uploadImage(image);
        // The server takes the type from the uploaded string, so this checks that the upload names
        // it "png".
        assertEquals("png", stub.file(fileId).getFileType());
        assertArrayEquals(Files.readAllBytes(image.toPath()), stub.file(fileId).getContent());
    }

    @Test
    public void looksUserUpByAuthCode() {
        // code-bob is a key of users.properties; its row gives the openId and userId checked
        // below.
        AuthCodeGetInfoResponse user = SendMsgUtils.userInfo("code-bob");
        assertEquals("openid-bob", user.getOpenId());
        assertEquals("user-bob", user.getUserId());
    }

    @Test
    public void refusedMessagesGiveFalse() {
        // Counted first because earlier tests may already have filled alice's inbox.
        int received = stub.inbox("openid-alice").size();
        // An empty text is refused with state "1" under HTTP 200, so false here comes from the
        // answer's state, not from an HTTP error.
        assertFalse(SendMsgUtils.sendTextByOpenId("", "openid-alice"));
        // The server resolves every recipient before delivering anything, so the unknown
        // user-nobody stops the message for user-alice too.
        assertFalse(SendMsgUtils.sendTextByUserIds("hi", Arrays.asList("user-alice", "user-nobody")));
        // Marking read a pendingId that was never saved is refused before any item changes.
        assertFalse(SendMsgUtils.haveToDoByOpenIds("p-never-saved", Arrays.asList("openid-alice")));
        // An unchanged count shows none of the three refused calls reached alice's inbox.
        assertEquals(received, stub.inbox("openid-alice").size());
    }

    @Test
    public void articleCountOutsideOneToEightSendsNothing() {
        // Eight articles is the upper limit and must still go out; its form becomes the reference
        // below.
        assertTrue(SendMsgUtils.sendRichTextByOpenIds(articles(8), Arrays.asList("openid-bob")));
        Map<String, String> before = stub.lastRequest();
        assertFalse(SendMsgUtils.sendRichTextToAll(new ArrayList<ArticleEsp>()));
        assertFalse(SendMsgUtils.sendRichTextToAll(articles(9)));
        // The server replaces lastRequest with a new map on every post, so the same object means
        // neither the empty list nor nine articles reached it.
        assertSame(before, stub.lastRequest());
    }

    @Test
    public void unknownAuthCodeGivesNull() {
        assertNull(SendMsgUtils.userInfo("code-nobody"));
    }

    @Test
    public void refusedUploadSendsNoImage() throws IOException {
        File image = image();
        int received = stub.inbox("openid-alice").size();
        DefaultEspClient client = SendMsgUtils.espClient;
        // A wrong secret makes the server's sign check fail with HTTP 400; espClient is put back
        // in finally so later tests keep working.
        SendMsgUtils.espClient = new DefaultEspClient(SendMsgUtils.SERVER_URL, SendMsgUtils.APP_ID, "wrong-secret");
        try {
            assertFalse(SendMsgUtils.sendImageByOpenId(image, "openid-alice"));
        } finally {
            SendMsgUtils.espClient = client;
        }
        // The failed upload must stop the image message, so alice's inbox stays as it was.
        assertEquals(received, stub.inbox("openid-alice").size());
    }

    @Test
    public void noServerGivesFalse() throws IOException {
        // Port 0 lets the system pick a free port; closing the socket leaves nothing listening
        // there, so the client's connection is refused.
        ServerSocket socket = new ServerSocket(0);
        int freePort = socket.getLocalPort();
        socket.close();
        DefaultEspClient client = SendMsgUtils.espClient;
        SendMsgUtils.espClient = new DefaultEspClient("http://localhost:" + freePort + "/esp/api", SendMsgUtils.APP_ID,
                SendMsgUtils.APP_SECRET);
        try {
            // A refused connection must give false rather than an exception out of sendTextToAll.
            assertFalse(SendMsgUtils.sendTextToAll("lost"));
        } finally {
            SendMsgUtils.espClient = client;
        }
    }
}
