package com.garvabex.esp.api.request.msg;

public class EventTypeEsp {
	/**
	 * Only this literal value is carried, so editing it changes the event value sent.
	 */
	public static final String EVENT_TYPE_STOP_SHARE_LOCATION = "sotp_share_location";	// 停止接收共享位置消息
}
