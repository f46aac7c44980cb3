package com.ixlara.lite.personaldata.model;

/**
 * 我的标签：已选的标签
 */
public class SelectedTag {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
