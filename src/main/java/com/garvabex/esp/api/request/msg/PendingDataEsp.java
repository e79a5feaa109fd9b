/*
 * Pending-item message whose toJson hands the whole object to JsonUtils. It holds an id, a
 * description, a web URL, a processed flag, a map of extra parameters and a list of receiving user
 * ids, each with a plain getter and setter.
 */
package com.garvabex.esp.api.request.msg;

import com.garvabex.esp.api.internal.util.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * 待办：保存(isProcessed "0")、已阅(isProcessed "1")与撤销共用
 */
public class PendingDataEsp extends EimEspMsg {
	private String pendingId;
	private String desc;
	private String webUrl;
	/**
	 * Kept as a String, so the flag is sent as the text "0" or "1", not as a boolean.
	 */
	private String isProcessed;
	private Map<String, String> parameters;
	private List<String> toUserIds;

	@Override
	public String toJson() {
		// Serializes this object, its inherited message properties included, rather than a
		// separate body.
		return JsonUtils.objectToJson(this);
	}
	public String getPendingId() {
		return pendingId;
	}
	public void setPendingId(String pendingId) {
		this.pendingId = pendingId;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getWebUrl() {
		return webUrl;
	}
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}
	public String getIsProcessed() {
		return isProcessed;
	}
	public void setIsProcessed(String isProcessed) {
		this.isProcessed = isProcessed;
	}
	public Map<String, String> getParameters() {
		return parameters;
	}
	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}
	public List<String> getToUserIds() {
		return toUserIds;
	}
	public void setToUserIds(List<String> toUserIds) {
		this.toUserIds = toUserIds;
	}
}
