/*
 * Sends one service call as a UTF-8 form POST and turns the answer into a typed result. A caller
 * builds a ClientRequest from a client that holds the server URL, app key and secret. post
 * collects the four protocol parameters plus each non-static, non-null, non-Temporary field of the
 * request object, walking up its superclasses. It then signs all of these except the IgnoreSign
 * fields with the static sign method and passes the map to send. send writes the form, reads the
 * body from the input or error stream depending on the status, and wraps it in a Response holding
 * either a success object or an ErrorResponse.
 */
package com.garvabex.esp.api;

import com.garvabex.esp.api.domain.UploadFile;
import com.garvabex.esp.api.internal.MessageFormat;
import com.garvabex.esp.api.internal.annotation.IgnoreSign;
import com.garvabex.esp.api.internal.annotation.Temporary;
import com.garvabex.esp.api.internal.util.JsonUtils;
import com.garvabex.esp.api.internal.util.UploadFileUtils;
import com.garvabex.esp.api.internal.util.XmlUtils;
import com.garvabex.esp.api.request.EspRequest;
import com.garvabex.esp.api.response.CompositeResponse;
import com.garvabex.esp.api.response.ErrorResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * ESP服务客户端：每次调用以表单(UTF-8)POST到服务地址，并将应答读成响应对象
 * 
 */
public class DefaultEspClient {

    /** UTF-8 */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final String serverUrl;

    private final String appKey;

    private final String appSecret;

    /**
     * Nothing is checked here; a malformed URL only fails when send opens a connection, where it
     * surfaces as an EspException.
     */
    public DefaultEspClient(String serverUrl, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    /**
     * @return 发送请求的对象
     */
    public ClientRequest buildClientRequest() {
        // ClientRequest is an inner class, so each one reads serverUrl, appKey and appSecret from
        // the client that built it.
        return new ClientRequest();
    }

    /**
     * 签名：appSecret + 按名称排序的每个参数的名称与值(不含sign) + appSecret，取SHA-1的大写十六进制
     * 
     * @param params 参与签名的参数
     * @param appSecret 密钥
     * @return 签名
     */
    public static String sign(Map<String, String> params, String appSecret) {
        // The secret wraps the sorted name-value string on both ends: for params {b=2, a=1} and
        // secret S, the hashed text is "Sa1b2S".
        StringBuilder sb = new StringBuilder(appSecret);
        // Copying into a TreeMap sorts by case-sensitive String order and leaves the caller's map
        // untouched.
        for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
            // Skipping "sign" lets a received map that already holds its sign be re-signed for
            // comparison, as the tests do.
            if (!"sign".equals(entry.getKey())) {
                sb.append(entry.getKey()).append(entry.getValue());
            }
        }
        sb.append(appSecret);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(sb.toString().getBytes(UTF_8))) {
                // Each of the 20 SHA-1 bytes becomes two uppercase hex digits, so every sign has
                // 40 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this path is not expected; it is wrapped
            // as unchecked anyway.
            throw new EspException(e);
        }
    }

    /**
     * 一次请求
     */
    public class ClientRequest {

        /**
         * 发送请求
         * 
         * @param <T> 成功应答的类型
         * @param request 请求对象，其不为null且未标注{@link Temporary}的属性都作为参数发送
         * @param responseClass 成功应答的类
         * @param methodName 方法名
         * @param version 版本
         * @return HTTP 200时为成功应答，否则为错误应答
         * @throws EspException 服务无应答
         */
        public <T> CompositeResponse<T> post(EspRequest request, Class<T> responseClass, String methodName,
                String version) {
            // Insertion order is kept, so the form starts with method, v, appKey and format, then
            // the fields, with sign last; a field that reuses one of these names replaces its
            // value in place.
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("method", methodName);
            params.put("v", version);
            params.put("appKey", appKey);
            params.put("format", MessageFormat.json.name());
            Set<String> ignored = new HashSet<String>();
            try {
                // Walks from the request's own class up to Object, so inherited fields are sent
                // too; if a superclass field shares a name, its non-null value is put later and
                // wins.
                for (Class<?> c = request.getClass(); c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        // Static fields and Temporary fields are never sent and never signed.
                        if (Modifier.isStatic(field.getModifiers()) || field.isAnnotationPresent(Temporary.class)) {
                            continue;
                        }
                        // Needed to read private fields such as those of the request classes.
                        field.setAccessible(true);
                        Object value = field.get(request);
                        // Null fields are left out of both the form and the sign.
                        if (value != null) {
                            params.put(field.getName(), toParam(value));
                            // IgnoreSign fields are still sent; only their names are recorded so
                            // they can be dropped from the signed copy.
                            if (field.isAnnotationPresent(IgnoreSign.class)) {
                                ignored.add(field.getName());
                            }
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                throw new EspException(e);
            }
            // A copy is needed so that removing the ignored names does not also drop them from the
            // form.
            Map<String, String> signed = new HashMap<String, String>(params);
            signed.keySet().removeAll(ignored);
            params.put("sign", sign(signed, appSecret));
            return send(params, responseClass);
        }

        /**
         * UploadFile is checked before the XML test; anything else becomes String.valueOf, so a
         * List is sent as its toString text.
         */
        private String toParam(Object value) {
            if (value instanceof UploadFile) {
                return UploadFileUtils.encode((UploadFile) value);
            }
            if (value.getClass().isAnnotationPresent(XmlRootElement.class)) {
                return XmlUtils.objectToXml(value);
            }
            return String.valueOf(value);
        }

        private <T> CompositeResponse<T> send(Map<String, String> params, Class<T> responseClass) {
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // The separator goes before every pair except the first; names and values are
                    // URL-encoded as UTF-8, so a space becomes '+'.
                    form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                // A new connection is opened for every call.
                HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
                conn.setRequestMethod("POST");
                // Required before getOutputStream, or the connection cannot carry a body.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(form.toString().getBytes(UTF_8));
                // Closing the stream ends the body before the status is read.
                out.close();
                int status = conn.getResponseCode();
                // HttpURLConnection gives the body of a non-200 answer only through
                // getErrorStream, so the stream is chosen by status.
                String body = read(status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream());
                if (status == HttpURLConnection.HTTP_OK) {
                    // Only exactly 200 counts as success; any other status, including other 2xx
                    // codes, is parsed as an ErrorResponse.
                    return new Response<T>(responseClass.cast(JsonUtils.jsonToObject(responseClass, body)), null);
                }
                return new Response<T>(null, (ErrorResponse) JsonUtils.jsonToObject(ErrorResponse.class, body));
            } catch (IOException e) {
                throw new EspException(e);
            }
        }

        /**
         * Reads the whole stream in 4096-byte chunks and decodes it as UTF-8, whatever charset the
         * server declares.
         */
        private String read(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), UTF_8);
        }
    }

    /**
     * 成功应答或错误应答
     */
    private static class Response<T> implements CompositeResponse<T> {

        private final T successResponse;

        private final ErrorResponse errorResponse;

        Response(T successResponse, ErrorResponse errorResponse) {
            this.successResponse = successResponse;
            this.errorResponse = errorResponse;
        }

        @Override
        public ErrorResponse getErrorResponse() {
            return errorResponse;
        }

        @Override
        public T getSuccessResponse() {
            return successResponse;
        }

        @Override
        public boolean isSuccessful() {
            // Success depends only on the error side being null, so a 200 answer is successful
            // even when its body parses to null.
            return errorResponse == null;
        }
    }
}
