package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.BaseVO;

public class CMBindEntity extends BaseVO {
    private String binderPhone;
    private String unbinderUrl;

    public String getBinderPhone() {
        return binderPhone;
    }

    public String getUnbinderUrl() {
        return unbinderUrl;
    }

    public void setBinderPhone(String binderPhone) {
        this.binderPhone = binderPhone;
    }

    public void setUnbinderUrl(String unbinderUrl) {
        this.unbinderUrl = unbinderUrl;
    }
}
