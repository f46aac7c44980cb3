/*
 * Holds one bookmark: chapter id, index and name, an offset inside the chapter, the saved text and
 * the mark time. Each is reached through plain getters and setters with no checks or conversions.
 */
package com.ixlara.reader.model.book;

public class BookMark {
  String chapter_id;
  int chapter_index;
  int chapter_offset;
  String chapter_name;
  String text;
  /**
   * The mark time is kept as a string, so any ordering of bookmarks by time depends on the format
   * callers store.
   */
  String mark_time;

  public String getChapter_id() {
    return chapter_id;
  }

  public int getChapter_index() {
    return chapter_index;
  }

  public String getChapter_name() {
    return chapter_name;
  }

  public int getChapter_offset() {
    return chapter_offset;
  }

  public String getMark_time() {
    return mark_time;
  }

  /**
   * @return 书签保存的文字信息。
   */
  public String getText() {
    return text;
  }

  public void setChapter_id(String chapter_id) {
    this.chapter_id = chapter_id;
  }

  public void setChapter_index(int chapter_index) {
    this.chapter_index = chapter_index;
  }

  public void setChapter_name(String chapter_name) {
    this.chapter_name = chapter_name;
  }

  public void setChapter_offset(int chapter_offset) {
    this.chapter_offset = chapter_offset;
  }

  public void setMark_time(String mark_time) {
    this.mark_time = mark_time;
  }

  public void setText(String text) {
    this.text = text;
  }
}
