package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.a_2;

public class UnWrapPhone extends a_2 {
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
