/*
 * Holds a file's type (its extension) and its raw bytes. DefaultEspClient turns an instance into a
 * form value with UploadFileUtils.encode.
 */
package com.garvabex.esp.api.domain;

/**
 * 上传文件：文件格式与文件内容
 * 
 */
public class UploadFile {

    /** 文件格式(扩展名) */
    private String fileType;

    /** 文件内容 */
    private byte[] content;

    public UploadFile(String fileType, byte[] content) {
        this.fileType = fileType;
        this.content = content;
    }

    public String getFileType() {
        return fileType;
    }

    public byte[] getContent() {
        return content;
    }
}
