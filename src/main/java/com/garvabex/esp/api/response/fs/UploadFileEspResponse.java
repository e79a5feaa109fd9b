/*
 * Upload answer carrying the id of the stored file, filled in from the response body.
 */
package com.garvabex.esp.api.response.fs;

/**
 * 文件上传应答对象
 * 
 */
public class UploadFileEspResponse {
    private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
