/*
 * Describes one highlighted passage: its id, owning book and chapter, start and end indexes within
 * the chapter, the text, a colour and a timestamp. It is a Serializable bean tied to the
 * HighLightTextEntity table through the corelibrary SQLite @Table annotation.
 */
package com.ixlara.reader.model.book;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;

import java.io.Serializable;

@Table(name = "HighLightTextEntity")
public class HighLightTextEntity implements Serializable {
  /**
   * With a fixed serialVersionUID, serialized instances stay readable after compatible field
   * changes. Changing this number makes earlier serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = 1761169933322633030L;

  /** 高亮id*/
  int id;
  /** 高亮文字所属的章节id*/
  String chapter_id;
  /** 高亮文字所属书籍id*/
  String book_id;
  /** 高亮文字在章节中的开始索引*/
  int start_index;
  /** 高亮文字在章节中的结束索引*/
  int end_index;
  /** 高亮文字本身*/
  String text;
  /** 颜色*/
  int color;
  /** 时间戳*/
  long timestemp;

  public String getBook_id() {
    return book_id;
  }

  public String getChapter_id() {
    return chapter_id;
  }

  public int getColor() {
    return color;
  }

  public int getEnd_index() {
    return end_index;
  }

  public int getId() {
    return id;
  }

  /**
   * Start and end indexes are stored exactly as given. Their order and range are not checked here.
   */
  public int getStart_index() {
    return start_index;
  }

  public String getText() {
    return text;
  }

  public long getTimestemp() {
    return timestemp;
  }

  public void setBook_id(String book_id) {
    this.book_id = book_id;
  }

  public void setChapter_id(String chapter_id) {
    this.chapter_id = chapter_id;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setEnd_index(int end_index) {
    this.end_index = end_index;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setStart_index(int start_index) {
    this.start_index = start_index;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setTimestemp(long timestemp) {
    this.timestemp = timestemp;
  }

}
