package com.ixlara.lite.personaldata.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 艾豆余额和充值档位：{success:{balance, content:[{payType, list:[…]}]}}
 */
public class NewAidouModel {

    private SuccessBean success;

    public SuccessBean getSuccess() {
        return success;
    }

    public void setSuccess(SuccessBean success) {
        this.success = success;
    }

    public static class SuccessBean {
        private int balance;
        private List<ContentBean> content = new ArrayList<ContentBean>();

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /** 一种支付方式的充值档位 */
        public static class ContentBean {
            private int payType;
            private List<ListBean> list = new ArrayList<ListBean>();

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private int productId;
                private String productDesc;
                private String presentPrice;
                private int fee;

                public int getProductId() {
                    return productId;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public String getProductDesc() {
                    return productDesc;
                }

                public void setProductDesc(String productDesc) {
                    this.productDesc = productDesc;
                }

                public String getPresentPrice() {
                    return presentPrice;
                }

                public void setPresentPrice(String presentPrice) {
                    this.presentPrice = presentPrice;
                }

                public int getFee() {
                    return fee;
                }

                public void setFee(int fee) {
                    this.fee = fee;
                }
            }
        }
    }
}
