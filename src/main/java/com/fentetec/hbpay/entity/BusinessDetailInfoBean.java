/*
 * Describes one merchant's detail reply: a code and a message around a single record. The record
 * groups the merchant's main data, a list of path entries, a list of POS fee entries and a list of
 * MovePayListBean entries. The four parts are independent objects with no links between them
 * beyond sitting in the same record. All values are strings read through getters, and nothing in
 * these classes assigns them, so an absent part reads as null.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class BusinessDetailInfoBean {
    private String code;
    private String msg;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * Holds a single object, not a list, so each reply describes exactly one merchant.
         */
        private MercInfoBean mercInfo;
        /**
         * getImageList returns the stored list itself, which may be null, so looping over it needs
         * a null check first.
         */
        private List<ImageListBean> imageList;
        private List<MercPosFeeListBean> mercPosFeeList;
        private List<MovePayListBean> movePayList;

        public MercInfoBean getMercInfo() {
            return mercInfo;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public List<MercPosFeeListBean> getMercPosFeeList() {
            return mercPosFeeList;
        }

        public List<MovePayListBean> getMovePayList() {
            return movePayList;
        }

        public static class ImageListBean {
            private String path;

            public String getPath() {
                return path;
            }
        }

        /**
         * Holds a flat set of merchant fields: mercNum and the mcc fields, event names and numbers
         * with their child counterparts, business location, corporation data with card dates,
         * contact, and settlement bank.
         */
        public static class MercInfoBean {
            /**
             * Carried inside the merchant record, apart from the outer msg; the class does not
             * relate the two.
             */
            private String retMessage;
            private String mercNum;
            private String naturebusiness;
            private String mccName;
            /**
             * Kept as a string here, whereas AgentOutBean holds its merchant id as a long.
             */
            private String id;
            private String mccCd;
            /**
             * Names and numbers are separate fields, so nothing here looks up a name from its
             * number; either may be set without the other.
             */
            private String eventName;
            private String childEventName;
            private String childEventNum;
            private String eventNum;
            /**
             * Named like the matching fields of AgentManageDetailBean.ResponseBean, so the same
             * names apply to both agent and merchant bank data.
             */
            private String bankProvinceCity;
            private String shortName;
            private String headBankID;
            private String businessPro;
            private String businessCity;
            private String businessArea;
            private String busAddr;
            private String crpIdNo;
            private String corporationName;
            /**
             * Uses camelCase, while BankSubmitRequestDTO writes the same dates as card_startdate
             * and card_enddate; both are unparsed text.
             */
            private String cardStartdate;
            private String cardEnddate;
            private String clrMerc;
            private String corporationPhone;
            private String settlementname;
            private String linkMan;
            private String phone;
            private String bankpro;
            private String headquartersbank;
            private String bankname;
            private String bankcity;

            public String getRetMessage() {
                return retMessage;
            }

            public String getMercNum() {
                return mercNum;
            }

            public String getNaturebusiness() {
                return naturebusiness;
            }

            public String getMccName() {
                return mccName;
            }

            public String getId() {
                return id;
            }

            public String getMccCd() {
                return mccCd;
            }

            public String getEventName() {
                return eventName;
            }

            public String getChildEventName() {
                return childEventName;
            }

            public String getChildEventNum() {
                return childEventNum;
            }

            public String getEventNum() {
                return eventNum;
            }

            public String getBankProvinceCity() {
                return bankProvinceCity;
            }

            public String getShortName() {
                return shortName;
            }

            public String getHeadBankID() {
                return headBankID;
            }

            public String getBusinessPro() {
                return businessPro;
            }

            public String getBusinessCity() {
                return businessCity;
            }

            public String getBusinessArea() {
                return businessArea;
            }

            public String getBusAddr() {
                return busAddr;
            }

            public String getCrpIdNo() {
                return crpIdNo;
            }

            public String getCorporationName() {
                return corporationName;
            }

            public String getCardStartdate() {
                return cardStartdate;
            }

            public String getCardEnddate() {
                return cardEnddate;
            }

            public String getClrMerc() {
                return clrMerc;
            }

            public String getCorporationPhone() {
                return corporationPhone;
            }

            public String getSettlementname() {
                return settlementname;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public String getPhone() {
                return phone;
            }

            public String getBankpro() {
                return bankpro;
            }

            public String getHeadquartersbank() {
                return headquartersbank;
            }

            public String getBankname() {
                return bankname;
            }

            public String getBankcity() {
                return bankcity;
            }
        }

        /**
         * Holds one fee entry per productType: a T1 credit card fee, a T1 debit card fee and fixed
         * part, and a T0 fee. It shares the T1 names of AgentManageDetailBean's OneYardListBean
         * but has no profit ratio or id.
         */
        public static class MercPosFeeListBean {
            private String productType;
            private String t1CreditCardFee;
            private String t1DebitCardFixed;
            private String t1DebitCardFee;
            /**
             * Has no counterpart in the agent-side fee lists of AgentManageDetailBean, none of
             * which holds a T0 fee.
             */
            private String t0Fee;

            public String getProductType() {
                return productType;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public String getT1DebitCardFixed() {
                return t1DebitCardFixed;
            }

            public String getT1DebitCardFee() {
                return t1DebitCardFee;
            }

            public String getT0Fee() {
                return t0Fee;
            }
        }

        /**
         * Differs from AgentManageDetailBean.ResponseBean.MovePayListBean: it holds payType,
         * mercT1Fee and productStatus instead of productType, id and agentT1Fee. The two nested
         * classes are therefore not interchangeable despite sharing a simple name.
         */
        public static class MovePayListBean {
            private String payType;
            private String mercT1Fee;
            private String productStatus;

            public String getPayType() {
                return payType;
            }

            public String getMercT1Fee() {
                return mercT1Fee;
            }

            /**
             * Returned as raw text; any status test is a string comparison made by the caller.
             */
            public String getProductStatus() {
                return productStatus;
            }
        }
    }
}
