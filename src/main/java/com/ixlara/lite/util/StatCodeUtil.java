/*
 * Builds dot-separated codes by joining identifiers in the fixed order of the parameters.
 */
package com.ixlara.lite.util;

public final class StatCodeUtil {

	public static String getSCM(int pageId, String sCode){
		return pageId+"."+sCode;
	}
	
	/**
	 * For example, ("home", "top", 2, 5) gives "home.top.2.5"; a null string becomes "null".
	 */
	public static String getSPM(String pageId, String blockId,int layoutIndex,int contentIdex) {
		return pageId+"."+blockId+"."+layoutIndex+"."+contentIdex;
	}

	
}
