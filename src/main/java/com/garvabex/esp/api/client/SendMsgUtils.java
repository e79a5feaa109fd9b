package com.garvabex.esp.api.client;

import com.garvabex.esp.api.DefaultEspClient;
import com.garvabex.esp.api.request.fs.UploadFileEspRequest;
import com.garvabex.esp.api.request.msg.AppDataEspMsg;
import com.garvabex.esp.api.request.msg.ArticleEsp;
import com.garvabex.esp.api.request.msg.AttachEsp;
import com.garvabex.esp.api.request.msg.EimEspMsg;
import com.garvabex.esp.api.request.msg.ImageEspMsg;
import com.garvabex.esp.api.request.msg.MsgEspRequest;
import com.garvabex.esp.api.request.msg.PendingDataEsp;
import com.garvabex.esp.api.request.msg.RichTextEspMsg;
import com.garvabex.esp.api.request.msg.TextEspMsg;
import com.garvabex.esp.api.request.msg.WebPageEspMsg;
import com.garvabex.esp.api.request.user.AuthCodeGetInfoRequest;
import com.garvabex.esp.api.response.CompositeResponse;
import com.garvabex.esp.api.response.ErrorResponse;
import com.garvabex.esp.api.response.fs.UploadFileEspResponse;
import com.garvabex.esp.api.response.msg.MsgEspResponse;
import com.garvabex.esp.api.response.user.AuthCodeGetInfoResponse;
import com.garvabex.esp.api.util.ConnectConfig;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * ESP消息发送工具类
 */
public class SendMsgUtils {
    /**
     * These are read once when the class loads. The client below is built from them, so later
     * config changes do not reach it.
     */
    public static final String SERVER_URL = ConnectConfig.getValue("ESP_SERVER_URL");
    public static final String APP_ID = ConnectConfig.getProperty("APP_ID");
    public static final String APP_SECRET = ConnectConfig.getProperty("APP_SECRET");
    public static DefaultEspClient espClient =  new DefaultEspClient(SERVER_URL, APP_ID,APP_SECRET);
    
    /**
     * 方法名
     */
    private static String PS_METHOD_NAME = "message.send"; 
    /**
     * Text, image, rich-text and web-page sends use PS_METHOD_NAME, and app data uses
     * APP_METHOD_NAME. Saving a pending item and marking it read share PENDING_METHOD_NAME, and
     * revoke has its own name.
     */
    private static String APP_METHOD_NAME = "message.app.send";
    private static String PENDING_METHOD_NAME = "message.pending.send";
    private static String PENDING_REVOKE_METHOD_NAME = "message.pending.revoke";	
	
    /**
     * 推送文本消息（to all People）
     * @param content（消息内容）
     * @return
     */
    public static boolean sendTextToAll(String content) {
        TextEspMsg msg = new TextEspMsg();
        msg.setContent(content);
        // Only the recipient setup differs among the send methods; the message body and method
        // name stay the same.
        msg.toAllAccepter();        
        return doMsgEspReq(msg, PS_METHOD_NAME);
    }    
    
    /**
     *推送文本消息（to People by openId ）
     * @param content（消息内容）
     * @param openId（OpenID）
     * @return
     */
    public static boolean sendTextByOpenId(String content, String openId) {
        TextEspMsg msg = new TextEspMsg();
        msg.setContent(content);
        msg.setAccepter(openId);
        return doMsgEspReq(msg, PS_METHOD_NAME);
    }
    
    /**
     *推送文本消息（to People by userId ）
     * @param content（消息内容）
     * @param userId（用户ID）
     * @return
     */
    public static boolean sendTextByUserId(String content, String userId) {
        TextEspMsg msg = new TextEspMsg();
        msg.setContent(content);
        msg.setAccepter(userId);
        // isTurn "false" is the only difference from sendTextByOpenId. Every ...ByUserId and
        // ...ByUserIds method in this class sets it.
        msg.setIsTurn("false");
        return doMsgEspReq(msg, PS_METHOD_NAME);
    }
    
    /**
     *推送文本消息（to many People by openId ）
     * @param content（消息内容）
     * @param toOpenIds（OpenID列表）
     * @return
     */
    public static boolean sendTextByOpenIds(String content, List<String> toOpenIds) {
        TextEspMsg textMsg = new TextEspMsg();
        textMsg.setContent(content);
        textMsg.setAcceptersByOpenId(toOpenIds);
        return doMsgEspReq(textMsg, PS_METHOD_NAME);
    }
  
    /**
     *推送文本消息（to many People by userId ）
     * @param content（消息内容）
     * @param toUserIds（用户ID列表）
     * @return
     */
    public static boolean sendTextByUserIds(String content, List<String> toUserIds) {
        TextEspMsg textMsg = new TextEspMsg();
        textMsg.setContent(content);
        // This is the same setter the openId variant uses. Only isTurn "false" on the next line
        // marks these entries as user IDs.
        textMsg.setAcceptersByOpenId(toUserIds);
        textMsg.setIsTurn("false");
        return doMsgEspReq(textMsg, PS_METHOD_NAME);
    }

    /**
     * 推送图片消息（to All People）
     * @param file
     * @return
     */
    public static boolean sendImageToAll(File file) {  
        // uploadImage runs outside doMsgEspReq's try block. Anything it throws reaches the caller
        // instead of becoming false; a refused upload gives false. Either way no message is sent.
        String fileId = uploadImage(file);
        if (fileId == null) {
            return false;
        }
        // The declared type comes from the file's name and the size is the file's length; fileId
        // comes from the upload.
        AttachEsp attach = new AttachEsp(URLConnection.guessContentTypeFromName(file.getName()), file.length(), fileId);        
        ImageEspMsg imageMsg = new ImageEspMsg();
        imageMsg.setAttach(attach);
        imageMsg.toAllAccepter();
        return doMsgEspReq(imageMsg, PS_METHOD_NAME);
    }
    
    /**
     * 推送图片消息（to People by openId）
     * @param file此处file为java.io.File
     * @param openId
     * @return
     */
    public static boolean sendImageByOpenId(File file, String openId) {  
        String fileId = uploadImage(file);
        if (fileId == null) {
            return false;
        }
        AttachEsp attach = new AttachEsp(URLConnection.guessContentTypeFromName(file.getName()), file.length(), fileId);     
        
        ImageEspMsg imageMsg = new ImageEspMsg();
        imageMsg.setAttach(attach);
        imageMsg.setAccepter(openId);
        return doMsgEspReq(imageMsg, PS_METHOD_NAME);
    }
    /**
     * 推送图片消息（to People by userId）
     * @param file
     * @param userId
     * @return
     */
    public static boolean sendImageByUserId(File file, String userId) {  
        String fileId = uploadImage(file);
        if (fileId == null) {
            return false;
        }
        AttachEsp attach = new AttachEsp(URLConnection.guessContentTypeFromName(file.getName()), file.length(), fileId);     
        
        ImageEspMsg imageMsg = new ImageEspMsg();
        imageMsg.setAttach(attach);
        imageMsg.setAccepter(userId);
        imageMsg.setIsTurn("false");
        return doMsgEspReq(imageMsg, PS_METHOD_NAME);
    }
    
    /**
     * 推送图片消息（to many People by OpenId）
     * @param file
     * @param toOpenIds
     * @return
     */
    public static boolean sendImageByOpenIds(File file, List<String> toOpenIds) {  
        String fileId = uploadImage(file);
        if (fileId == null) {
            return false;
        }
        AttachEsp attach = new AttachEsp(URLConnection.guessContentTypeFromName(file.getName()), file.length(), fileId);     
        
        ImageEspMsg imageMsg = new ImageEspMsg();
        imageMsg.setAttach(attach);
        imageMsg.setAcceptersByOpenId(toOpenIds);
        return doMsgEspReq(imageMsg, PS_METHOD_NAME);
    }
    
    /**
     * 推送图片消息（to many People by userId）
     * @param file
     * @param toUserIds
     * @return
     */
    public static boolean sendImageByUserIds(File file, List<String> toUserIds) {  
        String fileId = uploadImage(file);
        if (fileId == null) {
            return false;
        }
        AttachEsp attach = new AttachEsp(URLConnection.guessContentTypeFromName(file.getName()), file.length(), fileId);     
        
        ImageEspMsg imageMsg = new ImageEspMsg();
        imageMsg.setAttach(attach);
        imageMsg.setAcceptersByOpenId(toUserIds);
        imageMsg.setIsTurn("false");
        return doMsgEspReq(imageMsg, PS_METHOD_NAME);
    }

    /**
     *验证富文本消息信息 
     * @param articles（ArticleEsp集合）
     * @return
     */
    public static boolean verifyRichArticles(List<ArticleEsp> articles) {   
        // Null and empty lists both fail, and the check runs before any message is built, so
        // nothing is sent.
        if (articles == null || articles.size() == 0) {  
            System.out.println("图文信息为空");
            return false;
        } 
        // Up to 8 articles pass. A list of 9 or more is refused with a console line and false.
        if (articles.size() > 8) {
            System.out.println("图文个数不能超过8个");
            return false;
        }
        return true;
    }
	
    /**
     * 推送富文本消息（to All People）
     * @param articles（ArticleEsp集合）
     * @return
     */
    public static boolean sendRichTextToAll(List<ArticleEsp> articles) {
        
        if (verifyRichArticles(articles)) {
           
          RichTextEspMsg richTextMsg = new RichTextEspMsg();
          richTextMsg.setArticles(articles);
          richTextMsg.toAllAccepter();
          return doMsgEspReq(richTextMsg, PS_METHOD_NAME);
        } else {
          return false;
        }
    }
    
    /**
     * 推送富文本消息（to People by OpenId）
     * @param articles
     * @param openId
     * @return
     */
    public static boolean sendRichTextByOpenId(List<ArticleEsp> articles, String openId) {        
        if (verifyRichArticles(articles)) {  
          
          RichTextEspMsg richTextMsg = new RichTextEspMsg();
          richTextMsg.setArticles(articles);
          // Single-recipient rich text uses setToOpenId, where the other message types use
          // setAccepter. The userId variant uses the same setter.
          richTextMsg.setToOpenId(openId);
          return doMsgEspReq(richTextMsg, PS_METHOD_NAME);
        } else {
          return false;
        }
    }

    /**
     * 推送富文本消息（to People by userId）
     * @param articles
     * @param userId
     * @return
     */
    public static boolean sendRichTextByUserId(List<ArticleEsp> articles, String userId) {        
        if (verifyRichArticles(articles)) {  
          
          RichTextEspMsg richTextMsg = new RichTextEspMsg();
          richTextMsg.setArticles(articles);
          richTextMsg.setToOpenId(userId);
          richTextMsg.setIsTurn("false");
          return doMsgEspReq(richTextMsg, PS_METHOD_NAME);
        } else {
          return false;
        }
    }
    
    /**
     * 推送富文本消息（to many People by OpenId）
     * @param articles
     * @param toOpenIds
     * @return
     */
    public static boolean sendRichTextByOpenIds(List<ArticleEsp> articles, List<String> toOpenIds) {        
        if (verifyRichArticles(articles)) {        
        
          RichTextEspMsg richTextMsg = new RichTextEspMsg();
          richTextMsg.setArticles(articles);
          richTextMsg.setAcceptersByOpenId(toOpenIds);
          return doMsgEspReq(richTextMsg, PS_METHOD_NAME);
        } else {
          return false;
        }
    }
    
    /**
     * 推送富文本消息（to many People by userId）
     * @param articles
     * @param toUserIds
     * @return
     */
    public static boolean sendRichTextByUserIds(List<ArticleEsp> articles, List<String> toUserIds) {        
        if (verifyRichArticles(articles)) {      
        
          RichTextEspMsg richTextMsg = new RichTextEspMsg();
          richTextMsg.setArticles(articles);
          richTextMsg.setAcceptersByOpenId(toUserIds);
          richTextMsg.setIsTurn("false");
          return doMsgEspReq(richTextMsg, PS_METHOD_NAME);
        } else {
          return false;
        }
    }

    /**
     * 推送网页消息（to All People）
     * @param title
     * @param type
     * @param img
     * @param webUrl
     * @param description
     * @param webmode
     * @return
     */
    public static boolean sendWebPageToAll(String title, String type, String img, String webUrl, String description, String webmode) {    
        
        WebPageEspMsg webPageMsg = new WebPageEspMsg();
        webPageMsg.addWebPageEsp(title, type, img, webUrl, description, webmode);
        webPageMsg.toAllAccepter();
        return doMsgEspReq(webPageMsg, PS_METHOD_NAME);
    }
    
    /**
     * 推送网页消息(to People by openId)
     * @param title
     * @param type
     * @param img
     * @param webUrl
     * @param description
     * @param webmode
     * @param openId
     * @return
     */
    public static boolean sendWebPageByOpenId(String title, String type, String img, String webUrl, String description,
            String webmode, String openId) {
        
        WebPageEspMsg webPageMsg = new WebPageEspMsg();
        webPageMsg.addWebPageEsp(title, type, img, webUrl, description, webmode);
        webPageMsg.setAccepter(openId);
        return doMsgEspReq(webPageMsg, PS_METHOD_NAME);
    }
    
    /**
     * 推送网页消息(to People by userId)
     * @param title
     * @param type
     * @param img
     * @param webUrl
     * @param description
     * @param webmode
     * @param userId
     * @return
     */
    public static boolean sendWebPageByUserId(String title, String type, String img, String webUrl, String description,
            String webmode, String userId) {
        
        WebPageEspMsg webPageMsg = new WebPageEspMsg();
        webPageMsg.addWebPageEsp(title, type, img, webUrl, description, webmode);
        webPageMsg.setAccepter(userId);
        webPageMsg.setIsTurn("false");
        return doMsgEspReq(webPageMsg, PS_METHOD_NAME);
    }
    
    /**
     * 推送网页消息(to many People by openIds)
     * @param title
     * @param type
     * @param img
     * @param webUrl
     * @param description
     * @param webmode
     * @param toOpenIds
     * @return
     */
    public static boolean sendWebPageByOpenIds(String title, String type, String img, String webUrl, String description,
            String webmode, List<String> toOpenIds) {
        WebPageEspMsg webPageMsg = new WebPageEspMsg();
        webPageMsg.addWebPageEsp(title, type, img, webUrl, description, webmode);
        webPageMsg.setAcceptersByOpenId(toOpenIds);
        return doMsgEspReq(webPageMsg, PS_METHOD_NAME);
    }
    
    /**
     * 推送网页消息(to many People by userIds)
     * @param title
     * @param type
     * @param img
     * @param webUrl
     * @param description
     * @param webmode
     * @param toUserIds
     * @return
     */
    public static boolean sendWebPageByUserIds(String title, String type, String img, String webUrl, String description,
            String webmode, List<String> toUserIds) {
        WebPageEspMsg webPageMsg = new WebPageEspMsg();
        webPageMsg.addWebPageEsp(title, type, img, webUrl, description, webmode);
        webPageMsg.setAcceptersByOpenId(toUserIds);
        webPageMsg.setIsTurn("false");
        return doMsgEspReq(webPageMsg, PS_METHOD_NAME);
    }
    
    /**
     * app推送消息(to All People)
     * @param mediatitle（标题）
     * @param mediadescription（描述）
     * @param parameter（Map类型，格式为key -> value）
     * @param webappurl （WEB）
     * @return
     */
    public static boolean sendAppMsgToAll(String mediatitle, String mediadescription, Map<String, Object> parameter, String webappurl) {
       
        AppDataEspMsg appMsg = new AppDataEspMsg();
        // App messages go to APP_METHOD_NAME, not to the message.send name used by the other
        // message kinds.
        appMsg.addAppData(mediatitle, mediadescription, parameter, webappurl);
        appMsg.toAllAccepter();
        return doMsgEspReq(appMsg,APP_METHOD_NAME);
    }   
    
    /**
     * app推送消息(to People by openId)
     * @param mediatitle
     * @param mediadescription
     * @param parameter
     * @param webappurl
     * @param openId
     * @return
     */
    public static boolean sendAppMsgByOpenId(String mediatitle, String mediadescription, Map<String, Object> parameter, String webappurl, String openId) {
       
        AppDataEspMsg appMsg = new AppDataEspMsg();
        appMsg.addAppData(mediatitle, mediadescription, parameter, webappurl);
        appMsg.setAccepter(openId);
        return doMsgEspReq(appMsg,APP_METHOD_NAME);
    }
    
    /**
     * app推送消息(to People by userId)
     * @param mediatitle
     * @param mediadescription
     * @param parameter
     * @param webappurl
     * @param userId
     * @return
     */
    public static boolean sendAppMsgByUserId(String mediatitle, String mediadescription, Map<String, Object> parameter, String webappurl, String userId) {
       
        AppDataEspMsg appMsg = new AppDataEspMsg();
        appMsg.addAppData(mediatitle, mediadescription, parameter, webappurl);
        appMsg.setAccepter(userId);
        appMsg.setIsTurn("false");
        return doMsgEspReq(appMsg,APP_METHOD_NAME);
    }

    /**
     * app推送消息(to many People by openIds)
     * @param mediatitle
     * @param mediadescription
     * @param parameter
     * @param webappurl
     * @param toOpenIds
     * @return
     */
    public static boolean sendAppMsgByOpenIds(String mediatitle, String mediadescription, Map<String, Object> parameter,
            String webappurl, List<String> toOpenIds) {
        AppDataEspMsg appMsg = new AppDataEspMsg();
        appMsg.addAppData(mediatitle, mediadescription, parameter, webappurl);
        appMsg.setAcceptersByOpenId(toOpenIds);
        return doMsgEspReq(appMsg, APP_METHOD_NAME);
    }

    /**
     * app推送消息(to many People by userIds)
     * @param mediatitle
     * @param mediadescription
     * @param parameter
     * @param webappurl
     * @param toUserIds
     * @return
     */
    public static boolean sendAppMsgByUserIds(String mediatitle, String mediadescription, Map<String, Object> parameter,
            String webappurl, List<String> toUserIds) {
        AppDataEspMsg appMsg = new AppDataEspMsg();
        appMsg.addAppData(mediatitle, mediadescription, parameter, webappurl);
        appMsg.setAcceptersByOpenId(toUserIds);
        appMsg.setIsTurn("false");
        return doMsgEspReq(appMsg, APP_METHOD_NAME);
    }
    
    /**
     * 负责人待办保存
     * @param pendingId （待办id）
     * @param desc（待办主题）
     * @param webUrl（WebPage）
     * @param parameters（Map类型，格式为key -> value）
     * @param toOpenIds（OpenIDs）
     * @return
     */
    public static boolean savePendingByOpenIds(String pendingId, String desc, String webUrl, Map<String, String> parameters, List<String> toOpenIds) {
        
        PendingDataEsp pendingMsg = new PendingDataEsp();
        pendingMsg.setPendingId(pendingId);
        pendingMsg.setDesc(desc);
        pendingMsg.setWebUrl(webUrl);
        // "0" marks a new, unprocessed pending item. The haveToDo methods use the same method name
        // with "1".
        pendingMsg.setIsProcessed("0");
        pendingMsg.setParameters(parameters);
        // OpenIds are passed to setToUserIds. The by-user variant passes user IDs to the same
        // setter and adds isTurn "false".
        pendingMsg.setToUserIds(toOpenIds);
        return doMsgEspReq(pendingMsg, PENDING_METHOD_NAME);
    }
    
    /**
     * 负责人待办保存
     * @param pendingId
     * @param desc
     * @param webUrl
     * @param parameters
     * @param toUserIds
     * @return
     */
    public static boolean savePendingByUserIds(String pendingId, String desc, String webUrl, Map<String, String> parameters, List<String> toUserIds) {
        PendingDataEsp pendingMsg = new PendingDataEsp();
        pendingMsg.setPendingId(pendingId);
        pendingMsg.setDesc(desc);
        pendingMsg.setWebUrl(webUrl);
        pendingMsg.setIsProcessed("0");
        pendingMsg.setParameters(parameters);
        pendingMsg.setToUserIds(toUserIds);
        pendingMsg.setIsTurn("false");
        return doMsgEspReq(pendingMsg, PENDING_METHOD_NAME);
    }

    /**
     * 更新待办为已阅
     * @param pendingId
     * @param toOpenIds（OpenIDs）
     * @return
     */
    public static boolean haveToDoByOpenIds(String pendingId, List<String> toOpenIds) {

        PendingDataEsp pendingMsg = new PendingDataEsp();
        pendingMsg.setPendingId(pendingId);
        // Uses the same method name as saving. This request differs only by isProcessed "1" and by
        // leaving desc, URL and parameters unset.
        pendingMsg.setIsProcessed("1");
        pendingMsg.setToUserIds(toOpenIds);
        return doMsgEspReq(pendingMsg, PENDING_METHOD_NAME);
    }
    
    /**
     * 更新待办为已阅
     * @param pendingId
     * @param toUserIds（UserIds）
     * @return
     */
    public static boolean haveToDoByUserIds(String pendingId, List<String> toUserIds) {

        PendingDataEsp pendingMsg = new PendingDataEsp();
        pendingMsg.setPendingId(pendingId);
        pendingMsg.setIsProcessed("1");
        pendingMsg.setToUserIds(toUserIds);
        pendingMsg.setIsTurn("false");
        return doMsgEspReq(pendingMsg, PENDING_METHOD_NAME);
    }

    /**
     * 更新为撤销待办
     * @param pendingId
     * @param toOpenIds（OpenIDs）
     * @return
     */
    public static boolean revokePendingByOpenIds(String pendingId, List<String> toOpenIds) {

        // Revoke sets no isProcessed value; only the separate method name sets it apart from save
        // and mark-read.
        PendingDataEsp pendingMsg = new PendingDataEsp();
        pendingMsg.setPendingId(pendingId);
        pendingMsg.setToUserIds(toOpenIds);
        return doMsgEspReq(pendingMsg, PENDING_REVOKE_METHOD_NAME);
    }

    /**
     * 更新为撤销待办
     * @param pendingId
     * @param toUserIds（UserIds）
     * @return
     */
    public static boolean revokePendingByUserIds(String pendingId, List<String> toUserIds) {

        PendingDataEsp pendingMsg = new PendingDataEsp();
        pendingMsg.setPendingId(pendingId);
        pendingMsg.setToUserIds(toUserIds);
        pendingMsg.setIsTurn("false");
        return doMsgEspReq(pendingMsg, PENDING_REVOKE_METHOD_NAME);
    }
      
    /**
     * 查询用户信息
     * @param authCode
     * @return
     */
    public static AuthCodeGetInfoResponse userInfo(String authCode) {
        AuthCodeGetInfoResponse userInfo = null;
        AuthCodeGetInfoRequest userRequest = new AuthCodeGetInfoRequest();
        userRequest.setAuthCode(authCode);
        CompositeResponse<AuthCodeGetInfoResponse> userResponse = espClient.buildClientRequest().post(userRequest, AuthCodeGetInfoResponse.class,
                "user.authCode.getInfo", "1.0");
        // Returns null when there is no response or the call did not succeed. An exception from
        // post is not caught here and reaches the caller.
        if (userResponse != null && userResponse.isSuccessful()) {
            userInfo = userResponse.getSuccessResponse();
        }
        return userInfo;
    }
    
    /**
     * 上传图片
     * @param file(file为java.io.File)
     */
    public static String uploadImage(File file){       
        UploadFileEspRequest uploadRequest = new UploadFileEspRequest();
        uploadRequest.add(file);       
        CompositeResponse<UploadFileEspResponse> uploadFileEspResponse = espClient.buildClientRequest().post(uploadRequest, UploadFileEspResponse.class,
                "file.upload", "1.0");
        // Returns null when the upload did not succeed, as userInfo does.
        if (!uploadFileEspResponse.isSuccessful()) {
            return null;
        }
        return uploadFileEspResponse.getSuccessResponse().getFileId();
    }
    

    /**
     * 消息发送
     * @param message(消息)
     * @param methodName(方法名)
     * @return是否成功
     */
    private static boolean doMsgEspReq(EimEspMsg message,String methodName) {
        // Every failure ends as false. A thrown exception, including one from a null response, is
        // caught here and printed with a console line, so callers cannot tell a network fault
        // from a refused message.
        try { 
             
            MsgEspRequest request = new MsgEspRequest();
            request.setMessage(message);          
            // Every call in this class uses API version "1.0".
            CompositeResponse<MsgEspResponse> response = espClient.buildClientRequest().post(request, MsgEspResponse.class,
                    methodName, "1.0"); 

            if (response.isSuccessful()) {               
                // State "1" is the only refusal that is logged, with the server's message, before
                // returning false.
                if("1".equals(response.getSuccessResponse().getState())){
                    System.out.println("错误码：" + response.getSuccessResponse().getState() + "->错误信息：" + response.getSuccessResponse().getMessage());
                    return false;
                }
                // Only state "0" counts as sent. Any other state, including null, returns false
                // without a log line.
                return "0".equals(response.getSuccessResponse().getState());
            } else {
                // This branch runs when the call itself did not succeed. The code and message come
                // from the error response, not from the success body.
                ErrorResponse resp = response.getErrorResponse();
                System.out.println("错误码：" + resp.getCode() + "->错误信息：" + resp.getMessage());
                return false;
            }
        } catch(Exception e) {
            System.out.println("请求出现异常,请检查服务地址！");                       
            e.printStackTrace();
        }        
        return false;
    }      

}
