/*
 * Stores a search keyword with an int id and a long time, tied to the SearchKeywordEntity table
 * via the Table annotation. It has accessors only and no checks, so null keywords and zero times
 * pass through unchanged.
 */
package com.ixlara.lite.bean;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;

@Table(name = "SearchKeywordEntity")
public class SearchKeywordEntity {
    private int id;
    private String keyword;
    private long time;

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getTime() {
        return time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
