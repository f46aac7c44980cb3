package com.ixlara.lite.cmpay.content;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求结果：内容类型、页面代码，以及从页面代码解析出的 JSON 和 source_id
 */
public final class ContentResult {
	private int contentType;
	private JSONObject pageObject;
	private String pageCode;
	private String sourceId;
	private String achieveObj;

	public final String getAchieveobj() {
		return achieveObj;
	}

	public final int getContentType() {
		return contentType;
	}

	public final String getPageCode() {
		return pageCode;
	}

	public final JSONObject getPageObject() {
		return pageObject;
	}

	public final String getSourceId() {
		return sourceId;
	}

	public final void setAchieveobj(String achieveobj) {
		achieveObj = achieveobj;
	}

	public final void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public final void setPageCode(String paramString) {
		pageCode = paramString;
		if (TextUtils.isEmpty(paramString))
			return;
		try {
			JSONObject localJSONObject = new JSONObject(paramString);
			setPageObject(localJSONObject);
			if (localJSONObject.has("source_id"))
				setSourceId(localJSONObject.getString("source_id"));
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	public final void setPageObject(JSONObject paramJSONObject) {
		pageObject = paramJSONObject;
	}

	public final void setSourceId(String paramString) {
		sourceId = paramString;
	}
}
