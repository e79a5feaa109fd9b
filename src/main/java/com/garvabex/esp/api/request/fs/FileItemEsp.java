/*
 * Builds an upload file from a file on disk, reading all of its bytes in the constructor and
 * taking the type from the name.
 */
package com.garvabex.esp.api.request.fs;

import com.garvabex.esp.api.EspException;
import com.garvabex.esp.api.domain.UploadFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 上传的文件项：文件格式取自文件扩展名，内容为文件字节
 */
public class FileItemEsp extends UploadFile {

	public FileItemEsp(File file) {
		// The type is the text after the last dot: "note.txt" gives "txt", and a name with no dot
		// gives index 0, so "README" stays "README".
		super(file.getName().substring(file.getName().lastIndexOf('.') + 1), read(file));
	}

	private static byte[] read(File file) {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			throw new EspException(e);
		}
	}
}
