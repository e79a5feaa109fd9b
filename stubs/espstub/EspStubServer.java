/*
 * Stand-in for the ESP server, which can't be had here: a small working replacement that serves
 * ESP_SERVER_URL with the APP_ID and APP_SECRET of eimconnectionconfig.properties, checks each
 * form as DefaultEspClient posts it (appKey, sign, method), keeps messages in the inboxes of the
 * users of stubs/users.properties (authCode=openId,userId,account), keeps their pending items,
 * workbench items and the uploaded files, keeps the application's menu, and looks users up by auth
 * code. What it keeps is readable from a test. The code names no method for the workbench or the
 * menu, so the stub serves them under names of its own: workbench.send and menu.create.
 */
package espstub;

import com.garvabex.esp.api.DefaultEspClient;
import com.garvabex.esp.api.domain.UploadFile;
import com.garvabex.esp.api.internal.util.JsonUtils;
import com.garvabex.esp.api.internal.util.UploadFileUtils;
import com.garvabex.esp.api.internal.util.XmlUtils;
import com.garvabex.esp.api.internal.util.json.JSONReader;
import com.garvabex.esp.api.request.menu.MenuBean;
import com.garvabex.esp.api.request.workbench.WorkbenchBean;
import com.garvabex.esp.api.request.workbench.WorkbenchMessage;
import com.garvabex.esp.api.util.ConnectConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class EspStubServer {

    private final String appKey = ConnectConfig.getProperty("APP_ID");

    private final String appSecret = ConnectConfig.getProperty("APP_SECRET");

    /** authCode -> {openId, userId, account} */
    private final Map<String, String[]> users = new LinkedHashMap<String, String[]>();

    private final Map<String, List<Map<String, Object>>> inboxes = new HashMap<String, List<Map<String, Object>>>();

    private final Map<String, Map<String, Map<String, Object>>> pendingItems = new HashMap<String, Map<String, Map<String, Object>>>();

    private final Map<String, UploadFile> files = new HashMap<String, UploadFile>();

    private final Map<String, Map<String, WorkbenchMessage>> workbenches = new HashMap<String, Map<String, WorkbenchMessage>>();

    private MenuBean menu;

    private Map<String, String> lastRequest;

    private HttpServer server;

    public EspStubServer(Properties users) {
        for (String authCode : users.stringPropertyNames()) {
            this.users.put(authCode, users.getProperty(authCode).split(","));
        }
    }

    public static void main(String[] args) throws IOException {
        new EspStubServer(readUsers()).start();
        System.out.println("ESP stub server at " + ConnectConfig.getValue("ESP_SERVER_URL"));
    }

    /** The users of stubs/users.properties. */
    public static Properties readUsers() throws IOException {
        Properties users = new Properties();
        InputStream in = new FileInputStream("stubs/users.properties");
        users.load(in);
        in.close();
        return users;
    }

    public void start() throws IOException {
        URL url = new URL(ConnectConfig.getValue("ESP_SERVER_URL"));
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The messages that reached the user with this openId, oldest first. */
    public synchronized List<Map<String, Object>> inbox(String openId) {
        return new ArrayList<Map<String, Object>>(inboxOf(openId));
    }

    /** The pending items kept for the user with this openId, by pendingId. */
    public synchronized Map<String, Map<String, Object>> pendingItems(String openId) {
        return new HashMap<String, Map<String, Object>>(pendingOf(openId));
    }

    /** The items on the workbench of the user with this openId, by bussId. */
    public synchronized Map<String, WorkbenchMessage> workbench(String openId) {
        return new HashMap<String, WorkbenchMessage>(workbenchOf(openId));
    }

    /** The application's menu, as the last menu.create set it. */
    public synchronized MenuBean menu() {
        return menu;
    }

    public synchronized UploadFile file(String fileId) {
        return files.get(fileId);
    }

    /** The parameters of the last form posted. */
    public synchronized Map<String, String> lastRequest() {
        return lastRequest;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        lastRequest = new HashMap<String, String>();
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            String[] nameValue = pair.split("=", 2);
            lastRequest.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        int status = 200;
        Map<String, Object> answer;
        try {
            answer = answer(lastRequest);
        } catch (Refused e) {
            status = e.asError ? 400 : 200;
            answer = e.asError ? map("code", "400", "message", e.getMessage()) : state("1", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            answer = map("code", "400", "message", "malformed request: " + e.getMessage());
        }
        byte[] body = JsonUtils.objectToJson(answer).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private Map<String, Object> answer(Map<String, String> form) {
        if (!appKey.equals(form.get("appKey"))) {
            throw new Refused(true, "invalid appKey " + form.get("appKey"));
        }
        if (!DefaultEspClient.sign(form, appSecret).equals(form.get("sign"))) {
            throw new Refused(true, "invalid sign");
        }
        String method = String.valueOf(form.get("method"));
        switch (method) {
            case "message.send":
            case "message.app.send":
                return send(json(form.get("message")));
            case "message.pending.send":
            case "message.pending.revoke":
                return pending(json(form.get("message")), method.endsWith("revoke"));
            case "workbench.send":
                return workbench((WorkbenchBean) XmlUtils.xmlToObject(WorkbenchBean.class, form.get("workbenchBean")));
            case "menu.create":
                return menu((MenuBean) XmlUtils.xmlToObject(MenuBean.class, form.get("menu")));
            case "file.upload":
                return upload(form.get("fileItemEsp"));
            case "user.authCode.getInfo":
                return userInfo(form.get("authCode"));
            default:
                throw new Refused(true, "unknown method " + method);
        }
    }

    private Map<String, Object> send(Map<String, Object> msg) {
        List<String[]> to = recipients(msg);
        String type = String.valueOf(msg.get("msgType"));
        boolean complete;
        switch (type) {
            case "text":
                complete = msg.get("content") != null && !"".equals(msg.get("content"));
                break;
            case "image":
                Map<?, ?> attach = (Map<?, ?>) msg.get("attach");
                complete = attach != null && files.containsKey(attach.get("fId"));
                break;
            case "appmsg":
                complete = msg.get("articles") != null && !((List<?>) msg.get("articles")).isEmpty();
                break;
            case "webpage":
                complete = msg.get("webpage") != null;
                break;
            case "newappmsg":
            case "event":
                complete = msg.get("appdata") != null;
                break;
            default:
                throw new Refused(false, "unknown msgType " + type);
        }
        if (!complete) {
            throw new Refused(false, type + " message is incomplete");
        }
        for (String[] user : to) {
            inboxOf(user[0]).add(msg);
            System.out.println("ESP stub: " + type + " message to " + user[0] + ": " + JsonUtils.objectToJson(msg));
        }
        return state("0", "sent to " + to.size() + " user(s)");
    }

    private Map<String, Object> pending(Map<String, Object> item, boolean revoke) {
        List<String[]> to = recipients(item);
        String pendingId = String.valueOf(item.get("pendingId"));
        boolean save = !revoke && "0".equals(item.get("isProcessed"));
        if (!revoke && !save && !"1".equals(item.get("isProcessed"))) {
            throw new Refused(false, "isProcessed must be 0 or 1");
        }
        for (String[] user : to) {
            if (!save && !pendingOf(user[0]).containsKey(pendingId)) {
                throw new Refused(false, "unknown pendingId " + pendingId + " for " + user[0]);
            }
        }
        for (String[] user : to) {
            if (save) {
                pendingOf(user[0]).put(pendingId, new LinkedHashMap<String, Object>(item));
            } else if (revoke) {
                pendingOf(user[0]).remove(pendingId);
            } else {
                pendingOf(user[0]).get(pendingId).put("isProcessed", "1");
            }
            System.out.println("ESP stub: pending item " + pendingId + (save ? " saved" : revoke ? " revoked" : " read")
                    + " for " + user[0]);
        }
        return state("0", "pending item " + pendingId + " done for " + to.size() + " user(s)");
    }

    /**
     * Each message of the bean, with its bussId and msgCode, goes to every user where toAllUser is
     * true, else to the openIds of toOpenIds: DEL_FLAG_DELETE takes its bussId off their
     * workbenches, any other delFlag keeps it there.
     */
    private Map<String, Object> workbench(WorkbenchBean bean) {
        List<WorkbenchMessage> msgs = bean.getMsgs() == null ? new ArrayList<WorkbenchMessage>() : bean.getMsgs();
        List<List<String[]>> recipients = new ArrayList<List<String[]>>();
        for (WorkbenchMessage msg : msgs) {
            if (msg.getBussId() == null || msg.getMsgCode() == null) {
                throw new Refused(false, "workbench message needs its bussId and msgCode");
            }
            List<String[]> to = new ArrayList<String[]>();
            if (Boolean.TRUE.equals(msg.getToAllUser())) {
                to.addAll(users.values());
            } else if (msg.getToOpenIds() != null) {
                for (String openId : msg.getToOpenIds().split(",")) {
                    to.add(user(0, openId.trim()));
                }
            }
            if (to.isEmpty()) {
                throw new Refused(false, "no recipient for workbench message " + msg.getBussId());
            }
            recipients.add(to);
        }
        for (int i = 0; i < msgs.size(); i++) {
            WorkbenchMessage msg = msgs.get(i);
            boolean delete = WorkbenchMessage.DEL_FLAG_DELETE.equals(msg.getDelFlag());
            for (String[] user : recipients.get(i)) {
                if (delete) {
                    workbenchOf(user[0]).remove(msg.getBussId());
                } else {
                    workbenchOf(user[0]).put(msg.getBussId(), msg);
                }
                System.out.println("ESP stub: workbench item " + msg.getBussId() + (delete ? " taken off" : " kept")
                        + " for " + user[0]);
            }
        }
        return state("0", msgs.size() + " workbench message(s) done");
    }

    private Map<String, Object> menu(MenuBean menu) {
        if (menu.getMenuItems() == null || menu.getMenuItems().isEmpty()) {
            throw new Refused(false, "menu has no item");
        }
        this.menu = menu;
        System.out.println("ESP stub: menu created: " + XmlUtils.objectToXml(menu));
        return state("0", "menu of " + menu.getMenuItems().size() + " item(s) created");
    }

    /**
     * toAll "true": every user; else toOpenId, filter/toOpenIds and toUserIds, as userIds where isTurn
     * is "false", and filter/toAccounts by account.
     */
    private List<String[]> recipients(Map<String, Object> msg) {
        if ("true".equals(msg.get("toAll"))) {
            return new ArrayList<String[]>(users.values());
        }
        List<Object> ids = new ArrayList<Object>();
        if (msg.get("toOpenId") != null) {
            ids.add(msg.get("toOpenId"));
        }
        Map<?, ?> filter = (Map<?, ?>) msg.get("filter");
        if (filter != null && filter.get("toOpenIds") != null) {
            ids.addAll((List<?>) filter.get("toOpenIds"));
        }
        if (msg.get("toUserIds") != null) {
            ids.addAll((List<?>) msg.get("toUserIds"));
        }
        List<?> accounts = filter == null || filter.get("toAccounts") == null ? new ArrayList<Object>()
                : (List<?>) filter.get("toAccounts");
        if (ids.isEmpty() && accounts.isEmpty()) {
            throw new Refused(false, "no recipient");
        }
        int kind = "false".equals(msg.get("isTurn")) ? 1 : 0;
        List<String[]> to = new ArrayList<String[]>();
        for (Object id : ids) {
            to.add(user(kind, id));
        }
        for (Object account : accounts) {
            to.add(user(2, account));
        }
        return to;
    }

    /** The user whose openId (kind 0), userId (1) or account (2) this is. */
    private String[] user(int kind, Object id) {
        for (String[] user : users.values()) {
            if (user[kind].equals(id)) {
                return user;
            }
        }
        throw new Refused(false, "no user has " + new String[] {"openId ", "userId ", "account "}[kind] + id);
    }

    private Map<String, Object> upload(String fileItem) {
        if (fileItem == null) {
            throw new Refused(true, "fileItemEsp is missing");
        }
        String fileId = "file-" + (files.size() + 1);
        files.put(fileId, new UploadFile(UploadFileUtils.getFileType(fileItem), UploadFileUtils.decode(fileItem)));
        return map("fileId", fileId);
    }

    private Map<String, Object> userInfo(String authCode) {
        String[] user = users.get(authCode);
        if (user == null) {
            throw new Refused(true, "unknown authCode " + authCode);
        }
        return map("openId", user[0], "userId", user[1]);
    }

    private List<Map<String, Object>> inboxOf(String openId) {
        if (!inboxes.containsKey(openId)) {
            inboxes.put(openId, new ArrayList<Map<String, Object>>());
        }
        return inboxes.get(openId);
    }

    private Map<String, WorkbenchMessage> workbenchOf(String openId) {
        if (!workbenches.containsKey(openId)) {
            workbenches.put(openId, new HashMap<String, WorkbenchMessage>());
        }
        return workbenches.get(openId);
    }

    private Map<String, Map<String, Object>> pendingOf(String openId) {
        if (!pendingItems.containsKey(openId)) {
            pendingItems.put(openId, new HashMap<String, Map<String, Object>>());
        }
        return pendingItems.get(openId);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> json(String text) {
        if (text == null) {
            throw new Refused(true, "message is missing");
        }
        return (Map<String, Object>) new JSONReader().read(text);
    }

    private static Map<String, Object> state(String state, String message) {
        return map("state", state, "message", message);
    }

    /** A JSON object of these names and values. */
    private static Map<String, Object> map(String... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), "UTF-8");
    }

    /** A refused request: an HTTP 400 error, or state "1" in the answer. */
    private static class Refused extends RuntimeException {

        private static final long serialVersionUID = 1L;

        private final boolean asError;

        Refused(boolean asError, String message) {
            super(message);
            this.asError = asError;
        }
    }
}
