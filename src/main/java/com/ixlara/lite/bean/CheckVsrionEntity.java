/*
 * Holds a result code and a nested UpgradeInfoEntity describing an app package: its id, name,
 * size, change text, version code and name, download URL and a force flag. Both classes only store
 * values through getters and setters. No comparison or validation happens here, and neither class
 * is Parcelable.
 */
package com.ixlara.lite.bean;

public class CheckVsrionEntity {
	private int code;
	/**
	 * Null until setUpgrade_info is called; getUpgrade_info then returns null, so callers must
	 * check it.
	 */
	private UpgradeInfoEntity upgrade_info;

	public int getCode() {
		return code;
	}

	public UpgradeInfoEntity getUpgrade_info() {
		return upgrade_info;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setUpgrade_info(UpgradeInfoEntity upgrade_info) {
		this.upgrade_info = upgrade_info;
	}

	/**
	 * Static, so it can be created without an enclosing CheckVsrionEntity instance.
	 */
	public static class UpgradeInfoEntity {
		private int app_force_upgrade;
		private int app_id;
		private String app_name;
		/**
		 * Kept as a string, so this class does no size arithmetic.
		 */
		private String app_size;
		private String app_upgrade_content;
		/**
		 * The numeric code and display name are stored independently. Nothing here keeps them
		 * consistent.
		 */
		private int upgrade_version_code;
		private String upgrade_version_name;
		private String url;

		public int getApp_force_upgrade() {
			return app_force_upgrade;
		}

		public int getApp_id() {
			return app_id;
		}

		public String getApp_name() {
			return app_name;
		}

		public String getApp_size() {
			return app_size;
		}

		public String getApp_upgrade_content() {
			return app_upgrade_content;
		}

		public int getUpgrade_version_code() {
			return upgrade_version_code;
		}

		public String getUpgrade_version_name() {
			return upgrade_version_name;
		}

		public String getUrl() {
			return url;
		}

		public void setApp_force_upgrade(int app_force_upgrade) {
			this.app_force_upgrade = app_force_upgrade;
		}

		public void setApp_id(int app_id) {
			this.app_id = app_id;
		}

		public void setApp_name(String app_name) {
			this.app_name = app_name;
		}

		public void setApp_size(String app_size) {
			this.app_size = app_size;
		}

		public void setApp_upgrade_content(String app_upgrade_content) {
			this.app_upgrade_content = app_upgrade_content;
		}

		public void setUpgrade_version_code(int upgrade_version_code) {
			this.upgrade_version_code = upgrade_version_code;
		}

		public void setUpgrade_version_name(String upgrade_version_name) {
			this.upgrade_version_name = upgrade_version_name;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
