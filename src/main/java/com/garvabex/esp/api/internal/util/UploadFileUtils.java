/*
 * Packs an upload file into text of the form type, '@', Base64 content, and unpacks that text.
 * Encoding combines the file type with the Base64 content. getFileType and decode each split at
 * the first '@' and throw IllegalUploadFileFormatException if none is present.
 */
package com.garvabex.esp.api.internal.util;

import com.garvabex.esp.api.domain.UploadFile;
import com.garvabex.esp.api.internal.IllegalUploadFileFormatException;
import com.garvabex.esp.api.internal.util.codec.Base64;

import java.nio.charset.Charset;

/**
 * 文件内容的工具栏，在发送时需要编码，接受的时候需要解码
 * 
 */
public class UploadFileUtils {

    /** UTF-8 */
    private static final String UTF_8 = "UTF-8";
    
    /** 编码与解密的分割码  */
    public static final char SEPARATOR = '@';

    /**
     * 获取文件类型
     * 
     * @param encodeFile 编码的字符串，格式为：*
     * @return 文件扩展名
     */
    public static final String getFileType(String encodeFile) {
        // The first '@' marks the end of the type, e.g. "JPG@..." gives "jpg".
        int separatorIndex = encodeFile.indexOf(SEPARATOR);
        if (separatorIndex > -1) {
            String fileType = encodeFile.substring(0, separatorIndex);
            return fileType.toLowerCase();
        }
        throw new IllegalUploadFileFormatException("文件格式不对，正确格式为：<文件格式>@<文件内容>");
    }

    /**
     * 解码文件
     * 
     * @param encodeFile 编码的字符串，格式为：*
     * @return 解码文件
     */
    public static final byte[] decode(String encodeFile) {
        int separatorIndex = encodeFile.indexOf(SEPARATOR);
        if (separatorIndex > -1) {
            // Everything after the first '@' is treated as Base64 text. The standard Base64
            // alphabet has no '@', so splitting at the first one keeps the content whole.
            String content = encodeFile.substring(separatorIndex + 1);        
            return new Base64().decode(content.getBytes(Charset.forName(UTF_8)));
        }
        throw new IllegalUploadFileFormatException("文件格式不对，正确格式为：<文件格式>@<文件内容>");
    }

    /**
     * 编码
     * 
     * @param bytes 文件字节流
     * @return 编码内容
     */
    public static final String encode(byte[] bytes) {
        byte[] encodeBytes = new Base64().encode(bytes);      
        // A null result from the codec is passed on as null instead of being turned into a string.
        return encodeBytes == null ? null : new String(encodeBytes, Charset.forName(UTF_8));
    }

    /**
     * 编码
     * 
     * @param uploadFile 文件
     * @return 编码字符串
     */
    public static final String encode(UploadFile uploadFile) {
        StringBuilder sb = new StringBuilder();
        // The type is appended as given, not lowercased. Only getFileType lowercases it when
        // reading.
        sb.append(uploadFile.getFileType());
        sb.append(SEPARATOR);
        sb.append(encode(uploadFile.getContent()));
        return sb.toString();
    }

}
