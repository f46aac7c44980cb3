/*
 * Plain mutable holder for an id, an amount, a change type, creation and invalid times, remarks
 * and a view type. Values are set and read with no checks or conversion, and the class has no
 * Parcel support.
 */
package com.ixlara.lite.bean;

public class ParticularEntity {

    /**
     * Kept as a String, so any numeric parsing or sign handling is left to callers.
     */
    private String change_amount;

    private int change_type;

    private String create_time;

    private String id;

    private String invalid_time;

    private String remarks;

    /**
     * Starts at 1 rather than the int default 0, so a new instance reports view type 1 until
     * setView_type changes it.
     */
    private int view_type = 1;

    public String getChange_amount() {
        return change_amount;
    }

    public int getChange_type() {
        return change_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getInvalid_time() {
        return invalid_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getView_type() {
        return view_type;
    }

    public void setChange_amount(String change_amount) {
        this.change_amount = change_amount;
    }

    public void setChange_type(int change_type) {
        this.change_type = change_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvalid_time(String invalid_time) {
        this.invalid_time = invalid_time;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

}
