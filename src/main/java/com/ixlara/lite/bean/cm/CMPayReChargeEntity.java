/*
 * Holds one recharge option: an int amount, an int id and a selection flag exposed as isClick and
 * setClick. All three default to 0 or false until set.
 */
package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.BaseVo;

public class CMPayReChargeEntity extends BaseVo {

    private int recharge;
    private int rechargeId;
    private boolean isClick;

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public int getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(int rechargeId) {
        this.rechargeId = rechargeId;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

}
