/*
 * Carries a picture URL and a submit URL as a BaseVo subclass, through plain getters and setters
 * with no checks.
 */
package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.BaseVo;

public class AnswerEntity extends BaseVo {
    private String PicUrl;
    private String submitUrl;

    public String getPicUrl() {
        return PicUrl;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public void setPicUrl(String picUrl) {
        PicUrl = picUrl;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }
}
