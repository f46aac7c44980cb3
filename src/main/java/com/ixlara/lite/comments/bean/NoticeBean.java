package com.ixlara.lite.comments.bean;

import java.util.List;

public final class NoticeBean {


    private int code;
    private List<NoticeBean$ContentBean> content;

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final List<NoticeBean$ContentBean> getContent() {
        return content;
    }

    public final void setContent(List<NoticeBean$ContentBean> list) {
        this.content = list;
    }
}
