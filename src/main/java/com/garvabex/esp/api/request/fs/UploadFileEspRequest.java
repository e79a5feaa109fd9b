/*
 * Request that carries one file to upload. Each call to add builds a FileItemEsp from the given
 * File and replaces any earlier item, because only one field holds it.
 */
package com.garvabex.esp.api.request.fs;

import com.garvabex.esp.api.request.EspRequest;

import java.io.File;

public class UploadFileEspRequest extends EspRequest{

	private FileItemEsp fileItemEsp;

	public FileItemEsp getFileItemEsp() {
		return fileItemEsp;
	}

	public void setFileItemEsp(FileItemEsp fileItemEsp) {
		this.fileItemEsp = fileItemEsp;
	}
	
	public void add(File file){
		this.fileItemEsp=new FileItemEsp(file);
	}
	
}
