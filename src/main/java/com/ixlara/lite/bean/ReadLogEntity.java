/*
 * Plain record of a reading-log entry, tied to the ReadLogEntity table through the core library's
 * Table annotation. Each field has a getter and a setter and no other logic. It holds book and
 * chapter identity, reading position, charge details, upload and review flags, and local-file data
 * such as path, size and link path.
 */
package com.ixlara.lite.bean;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;

@Table(name = "ReadLogEntity")
public class ReadLogEntity {
	/**
	 * The fields in this first block are package-private, so other classes in this package can
	 * read and write them directly without the accessors.
	 */
	long current_read_time;
	int charge_type;
	String charge_fee;
	String source_content_id;
	String source_id;
	/**
	 * chapter_offest and the later chapter_offset are two separate fields with separate accessors,
	 * and writing one never changes the other.
	 */
	int chapter_offest;
	String read_time;
	String chapter_name;
	String chapter_id;
	int playorder;
	String content_id;
	/**
	 * Zero on a fresh instance; within this class only setId assigns it.
	 */
	int id;
	String current_chapterid;
	String current_time;
	int is_upload;
	int chapter_offset;
	/**
	 * Starts at 1 on a new instance, unlike the other int fields, which start at 0.
	 */
	int content_type = 1;

	/**
	 * Fields from here on are private and reachable only through the accessors.
	 */
	private String book_path;
	private long bookSize;
	private String linkFilePath;
	/**
	 * Both are set to 0 explicitly, the same as the Java default, so a new entry reads 0 until a
	 * setter runs.
	 */
	private int review_status = 0;
	private int isLocal = 0;
	/**书籍文件的扩展名*/
	private String extension;

	public long getBookSize() {
		return bookSize;
	}

	public String getBook_path() {
		return book_path;
	}

	public String getChapter_id() {
		return chapter_id;
	}

	public String getChapter_name() {
		return chapter_name;
	}

	/**
	 * Reads chapter_offest, not chapter_offset; the two can hold different values.
	 */
	public int getChapter_offest() {
		return chapter_offest;
	}

	public int getChapter_offset() {
		return chapter_offset;
	}

	public String getCharge_fee() {
		return charge_fee;
	}

	public int getCharge_type() {
		return charge_type;
	}

	public String getContent_id() {
		return content_id;
	}

	public int getContent_type() {
		return content_type;
	}

	public String getCurrent_chapterid() {
		return current_chapterid;
	}

	public long getCurrent_read_time() {
		return current_read_time;
	}

	public String getCurrent_time() {
		return current_time;
	}

	public String getExtension() {
		return extension;
	}

	public int getId() {
		return id;
	}

	public int getIsLocal() {
		return isLocal;
	}

	public int getIs_upload() {
		return is_upload;
	}

	public String getLinkFilePath() {
		return linkFilePath;
	}

	public int getPlayorder() {
		return playorder;
	}

	public String getRead_time() {
		return read_time;
	}

	public int getReview_status() {
		return review_status;
	}

	public String getSource_content_id() {
		return source_content_id;
	}

	public String getSource_id() {
		return source_id;
	}

	public void setBookSize(long bookSize) {
		this.bookSize = bookSize;
	}

	public void setBook_path(String book_path) {
		this.book_path = book_path;
	}

	public void setChapter_id(String chapter_id) {
		this.chapter_id = chapter_id;
	}

	public void setChapter_name(String chapter_name) {
		this.chapter_name = chapter_name;
	}

	public void setChapter_offest(int chapter_offest) {
		this.chapter_offest = chapter_offest;
	}

	public void setChapter_offset(int chapter_offset) {
		this.chapter_offset = chapter_offset;
	}

	public void setCharge_fee(String charge_fee) {
		this.charge_fee = charge_fee;
	}

	public void setCharge_type(int charge_type) {
		this.charge_type = charge_type;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setContent_type(int content_type) {
		this.content_type = content_type;
	}

	public void setCurrent_chapterid(String current_chapterid) {
		this.current_chapterid = current_chapterid;
	}

	public void setCurrent_read_time(long current_read_time) {
		this.current_read_time = current_read_time;
	}

	public void setCurrent_time(String current_time) {
		this.current_time = current_time;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsLocal(int isLocal) {
		this.isLocal = isLocal;
	}

	public void setIs_upload(int is_upload) {
		this.is_upload = is_upload;
	}

	public void setLinkFilePath(String linkFilePath) {
		this.linkFilePath = linkFilePath;
	}

	public void setPlayorder(int playorder) {
		this.playorder = playorder;
	}

	public void setRead_time(String read_time) {
		this.read_time = read_time;
	}

	public void setReview_status(int review_status) {
		this.review_status = review_status;
	}

	public void setSource_content_id(String source_content_id) {
		this.source_content_id = source_content_id;
	}

	public void setSource_id(String source_id) {
		this.source_id = source_id;
	}
}
