/*
 * Image attachment whose MIME type, size and file id are fixed at construction and read through
 * getters, one of them named getfId.
 */
package com.garvabex.esp.api.request.msg;

/**
 * 图片消息的附件，fId为上传后得到的文件id
 */
public class AttachEsp {
	private String mimeType;
	private long size;
	private String fId;

	public AttachEsp(String mimeType, long size, String fId){
		this.mimeType=mimeType;
		this.size=size;
		this.fId=fId;
	}
	public String getMimeType() {
		return mimeType;
	}
	public long getSize() {
		return size;
	}
	public String getfId() {
		return fId;
	}
}
