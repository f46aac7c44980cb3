/*
 * Holds two URL strings, purlUrl and sureunbinderUrl, behind plain getters and setters with no
 * other logic; both stay null until set.
 */
package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.BaseVo;

public class UnWrapPhone extends BaseVo {
    private String purlUrl;
    private String sureunbinderUrl;

    public String getPurlUrl() {
        return purlUrl;
    }

    public void setPurlUrl(String purlUrl) {
        this.purlUrl = purlUrl;
    }

    public String getSureunbinderUrl() {
        return sureunbinderUrl;
    }

    public void setSureunbinderUrl(String sureunbinderUrl) {
        this.sureunbinderUrl = sureunbinderUrl;
    }
}
