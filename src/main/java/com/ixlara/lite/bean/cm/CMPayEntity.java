/*
 * Carries the data for a purchase or recharge page: two fixed price tiers with their messages and
 * URLs, order and verification-code URLs, market and VIP prices, a list of answer-image choices
 * and several display strings. It is filled through the setters or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order and matching types,
 * because doubles, strings, a list and an int are mixed in one stream. Apart from the Parcel
 * handling there is no logic, so numeric fields default to zero and the rest to null until set.
 */
package com.ixlara.lite.bean.cm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseVo;

import java.util.ArrayList;
import java.util.List;

public class CMPayEntity extends BaseVo implements Parcelable {
    /**
     * Price for the ten tier, held as a double, unlike marketPrice and marketVipPrice, which are
     * strings. It is 0.0 when never set.
     */
    private double  tenPrice;
    private String  buyTenMsg;
    private String  buyTenUrl;
    private double  twentyPrice;
    private String  buyTwentyMsg;
    private String  buyTwentyUrl;
    private String  showName;
    private String  orderMsg;
    private String  ChapterName;
    /**
     * Kept as text, so any caller that compares or adds balances has to parse it first.
     */
    private String  ticketBalance;//余额
    private String  orderUrl;
    private String  fascOrderMsg;
    private String  fascOrderUrl;
    private String  verifyCodePicUrl;
    private String  chargeUrl;//确认充值Url
    private String  marketPrice;//原价
    private String  marketVipPrice;//VIP价格
    /**
     * Held as a string rather than a boolean, so its values are whatever the source supplies; this
     * class does not interpret them.
     */
    private String  isVip;//是否VIP
    private String  monthId;//包月Id
    private String  pageType;
    /**
     * Null until setAnswerList is called; after a round trip through a Parcel it is a non-null
     * ArrayList.
     */
    private List<AnswerListBean> answerList;
    private String  buyMsg;//購買 Msg
    private String  name;
    /**
     * Plain int whose meaning is not defined in this class; it defaults to 0 and is parcelled
     * last, after name.
     */
    private int     cmccNewType;

    /**
     * Holds four picture URLs and four submit URLs, numbered 1 to 4, as separate fields rather
     * than an array, so code that works by index has to call the getter for each number. It has no
     * Parcel methods of its own.
     */
    public static class AnswerListBean {

        private String PicUrl1;
        private String PicUrl2;
        private String PicUrl3;
        private String PicUrl4;
        private String submitUrl1;
        private String submitUrl2;
        private String submitUrl3;
        private String submitUrl4;

        public String getPicUrl1() {
            return PicUrl1;
        }

        public void setPicUrl1(String PicUrl1) {
            this.PicUrl1 = PicUrl1;
        }

        public String getPicUrl2() {
            return PicUrl2;
        }

        public void setPicUrl2(String PicUrl2) {
            this.PicUrl2 = PicUrl2;
        }

        public String getPicUrl3() {
            return PicUrl3;
        }

        public void setPicUrl3(String PicUrl3) {
            this.PicUrl3 = PicUrl3;
        }

        public String getPicUrl4() {
            return PicUrl4;
        }

        public void setPicUrl4(String PicUrl4) {
            this.PicUrl4 = PicUrl4;
        }

        public String getSubmitUrl1() {
            return submitUrl1;
        }

        public void setSubmitUrl1(String submitUrl1) {
            this.submitUrl1 = submitUrl1;
        }

        public String getSubmitUrl2() {
            return submitUrl2;
        }

        public void setSubmitUrl2(String submitUrl2) {
            this.submitUrl2 = submitUrl2;
        }

        public String getSubmitUrl3() {
            return submitUrl3;
        }

        public void setSubmitUrl3(String submitUrl3) {
            this.submitUrl3 = submitUrl3;
        }

        public String getSubmitUrl4() {
            return submitUrl4;
        }

        public void setSubmitUrl4(String submitUrl4) {
            this.submitUrl4 = submitUrl4;
        }
    }

    /**
     * Empty instance for setter-based filling; fields keep their Java defaults, which are 0.0 for
     * the two prices and 0 for cmccNewType.
     */
    public CMPayEntity() {
    }

    public double getTenPrice() {
        return tenPrice;
    }

    public void setTenPrice(double tenPrice) {
        this.tenPrice = tenPrice;
    }

    public String getBuyTenMsg() {
        return buyTenMsg;
    }

    public void setBuyTenMsg(String buyTenMsg) {
        this.buyTenMsg = buyTenMsg;
    }

    public String getBuyTenUrl() {
        return buyTenUrl;
    }

    public void setBuyTenUrl(String buyTenUrl) {
        this.buyTenUrl = buyTenUrl;
    }

    public double getTwentyPrice() {
        return twentyPrice;
    }

    public void setTwentyPrice(double twentyPrice) {
        this.twentyPrice = twentyPrice;
    }

    public String getBuyTwentyMsg() {
        return buyTwentyMsg;
    }

    public void setBuyTwentyMsg(String buyTwentyMsg) {
        this.buyTwentyMsg = buyTwentyMsg;
    }

    public String getBuyTwentyUrl() {
        return buyTwentyUrl;
    }

    public void setBuyTwentyUrl(String buyTwentyUrl) {
        this.buyTwentyUrl = buyTwentyUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public String getChapterName() {
        return ChapterName;
    }

    /**
     * Assigns the capitalised field ChapterName directly; the parameter and the field differ only
     * in the case of the first letter.
     */
    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getTicketBalance() {
        return ticketBalance;
    }

    public void setTicketBalance(String ticketBalance) {
        this.ticketBalance = ticketBalance;
    }

    public String getOrderUrl() {
        return orderUrl;
    }

    public void setOrderUrl(String orderUrl) {
        this.orderUrl = orderUrl;
    }

    public String getFascOrderMsg() {
        return fascOrderMsg;
    }

    public void setFascOrderMsg(String fascOrderMsg) {
        this.fascOrderMsg = fascOrderMsg;
    }

    public String getFascOrderUrl() {
        return fascOrderUrl;
    }

    public void setFascOrderUrl(String fascOrderUrl) {
        this.fascOrderUrl = fascOrderUrl;
    }

    public String getVerifyCodePicUrl() {
        return verifyCodePicUrl;
    }

    public void setVerifyCodePicUrl(String verifyCodePicUrl) {
        this.verifyCodePicUrl = verifyCodePicUrl;
    }

    public String getChargeUrl() {
        return chargeUrl;
    }

    public void setChargeUrl(String chargeUrl) {
        this.chargeUrl = chargeUrl;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMarketVipPrice() {
        return marketVipPrice;
    }

    public void setMarketVipPrice(String marketVipPrice) {
        this.marketVipPrice = marketVipPrice;
    }

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getMonthId() {
        return monthId;
    }

    public void setMonthId(String monthId) {
        this.monthId = monthId;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public String getBuyMsg() {
        return buyMsg;
    }

    public void setBuyMsg(String buyMsg) {
        this.buyMsg = buyMsg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCmccNewType() {
        return cmccNewType;
    }

    public void setCmccNewType(int cmccNewType) {
        this.cmccNewType = cmccNewType;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position and of the same type in the Parcel
        // constructor. Writing a double where a string is read, or reordering lines, throws every
        // later field out of step.
        dest.writeDouble(this.tenPrice);
        dest.writeString(this.buyTenMsg);
        dest.writeString(this.buyTenUrl);
        dest.writeDouble(this.twentyPrice);
        dest.writeString(this.buyTwentyMsg);
        dest.writeString(this.buyTwentyUrl);
        dest.writeString(this.showName);
        dest.writeString(this.orderMsg);
        dest.writeString(this.ChapterName);
        dest.writeString(this.ticketBalance);
        dest.writeString(this.orderUrl);
        dest.writeString(this.fascOrderMsg);
        dest.writeString(this.fascOrderUrl);
        dest.writeString(this.verifyCodePicUrl);
        dest.writeString(this.chargeUrl);
        dest.writeString(this.marketPrice);
        dest.writeString(this.marketVipPrice);
        dest.writeString(this.isVip);
        dest.writeString(this.monthId);
        dest.writeString(this.pageType);
        // The list is written with writeList, which records each element through Parcel's generic
        // value writing; the constructor reads it back with readList.
        dest.writeList(this.answerList);
        dest.writeString(this.buyMsg);
        dest.writeString(this.name);
        dest.writeInt(this.cmccNewType);
    }

    protected CMPayEntity(Parcel in) {
        this.tenPrice = in.readDouble();
        this.buyTenMsg = in.readString();
        this.buyTenUrl = in.readString();
        this.twentyPrice = in.readDouble();
        this.buyTwentyMsg = in.readString();
        this.buyTwentyUrl = in.readString();
        this.showName = in.readString();
        this.orderMsg = in.readString();
        this.ChapterName = in.readString();
        this.ticketBalance = in.readString();
        this.orderUrl = in.readString();
        this.fascOrderMsg = in.readString();
        this.fascOrderUrl = in.readString();
        this.verifyCodePicUrl = in.readString();
        this.chargeUrl = in.readString();
        this.marketPrice = in.readString();
        this.marketVipPrice = in.readString();
        this.isVip = in.readString();
        this.monthId = in.readString();
        this.pageType = in.readString();
        // A fresh ArrayList is created first because readList appends into an existing list
        // instead of returning one. As a result, a list written as null comes back empty, not
        // null, and a list of two beans comes back as a two-element ArrayList.
        this.answerList = new ArrayList<AnswerListBean>();
        // The nested class's class loader is passed to readList so that the elements can be
        // resolved when they are read back.
        in.readList(this.answerList, AnswerListBean.class.getClassLoader());
        this.buyMsg = in.readString();
        this.name = in.readString();
        // Read last as an int, matching the final writeInt in writeToParcel.
        this.cmccNewType = in.readInt();
    }

    /**
     * This public static CREATOR is the hook Android uses to rebuild CMPayEntity from a Parcel.
     * createFromParcel calls the protected constructor, and newArray returns an array of the given
     * size with null slots.
     */
    public static final Parcelable.Creator<CMPayEntity> CREATOR = new Parcelable
            .Creator<CMPayEntity>() {
        @Override
        public CMPayEntity createFromParcel(Parcel source) {return new CMPayEntity(source);
        }

        @Override
        public CMPayEntity[] newArray(int size) {return new CMPayEntity[size];}
    };
}
