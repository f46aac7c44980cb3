package com.ixlara.corelibrary.widget.tag;

import java.io.Serializable;

/**
 * 标签
 */
public class Tag implements Serializable {

    private int id;
    private String title;
    private boolean isChecked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
