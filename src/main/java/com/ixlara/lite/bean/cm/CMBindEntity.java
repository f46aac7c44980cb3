/*
 * Holds a bound phone number and an unbind URL on top of BaseVo, with plain accessors that store
 * whatever strings they receive, including null.
 */
package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.BaseVo;

public class CMBindEntity extends BaseVo {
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
