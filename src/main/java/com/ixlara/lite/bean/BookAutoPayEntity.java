/*
 * Record mapped to a local database table named BookAutoPayEntity through the corelibrary Table
 * annotation. It stores a book id, a source id, an int auto-pay value and an int id, with getters
 * and setters and no validation.
 */
package com.ixlara.lite.bean;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;

/**
 * 保存书籍 自动购买
 */
@Table(name="BookAutoPayEntity")
public class BookAutoPayEntity {
    String book_id;
    int is_auto_pay;
    int id;
    String source_id;

    public String getBook_id() {
        return book_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_auto_pay() {
        return is_auto_pay;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_auto_pay(int is_auto_pay) {
        this.is_auto_pay = is_auto_pay;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }
}
