/*
 * Empty base class extended by the message, menu and file-upload request types.
 */
package com.garvabex.esp.api.request;

public class EspRequest {
	
}
