/*
 * Mutable record holding one int type and four strings (image URL, grade name, grade value and
 * content), each exposed through a getter and setter with no checks or defaults beyond Java's.
 */
package com.ixlara.lite.bean;

public class AchieveEntity {
	private int type;
	private String image_url;
	private String grade_name;
	private String grade_value;
	private String content;
	
	public String getContent() {
		return content;
	}
	public String getGrade_name() {
		return grade_name;
	}
	public String getGrade_value() {
		return grade_value;
	}
	public String getImage_url() {
		return image_url;
	}
	public int getType() {
		return type;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setGrade_name(String grade_name) {
		this.grade_name = grade_name;
	}
	public void setGrade_value(String grade_value) {
		this.grade_value = grade_value;
	}
	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}
	public void setType(int type) {
		this.type = type;
	}
}
