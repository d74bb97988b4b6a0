/*
 * Describes one agent's detail reply: a code and a message around a single record. The record
 * carries the agent's identity, settlement bank fields, several lists of fee settings, a patchList
 * of event cash amounts, and the four strings frsfz_f, frsfz_z, jsyhk_z and jsyhk_f. Each list has
 * its own nested element type. OneYardListBean and PreferListBean declare the same seven fields,
 * and WitListBean and WrntListBean the same three. Only PatchListBean can change after filling,
 * through setCashAmount; every other value is read-only and stays null unless assigned
 * reflectively.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class AgentManageDetailBean {
    private String code;
    private String msg;
    /**
     * Holds one record, not a list, unlike AgentManageBean's response; it stays null until
     * assigned.
     */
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

    /**
     * Groups the identity, bank and fee data of one agent. Each getter returns the stored value as
     * is, with no copying or defaults, so a missing list comes back as null rather than as an
     * empty list.
     */
    public static class ResponseBean {
        private List<PatchListBean> patchList;
        private String agentNum;
        private String agentName;
        /**
         * Kept as raw text: nothing here parses it into a date, so any format check falls to the
         * caller.
         */
        private String creationdate;
        private String corporationName;
        private String crpIdNo;
        private String corporationPhone;
        private String settlementname;
        private String clrMerc;
        private String bankpro;
        private String bankcity;
        private String headquartersbank;
        /**
         * The bank fields bankname, banksysnumber, headBankID and bankProvinceCity are separate
         * strings, and nothing here keeps them consistent with one another.
         */
        private String bankname;
        private String banksysnumber;
        private String headBankID;
        private String bankProvinceCity;
        /**
         * Each fee list uses its own element type, even where two types share a layout, so
         * elements of different lists cannot be mixed in one list.
         */
        private List<MovePayListBean> movePayList;
        private List<TierListBean> tierList;
        private List<WitListBean> witList;
        private List<WrntListBean> wrntList;
        private List<OneYardListBean> oneYardList;
        private List<PreferListBean> preferList;
        private String frsfz_f;
        private String frsfz_z;
        private String jsyhk_z;
        private String jsyhk_f;

        /**
         * Returns the live list, so calling setCashAmount on an element changes the entry held by
         * this record.
         */
        public List<PatchListBean> getPatchList() {
            return patchList;
        }

        public String getAgentNum() {
            return agentNum;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getCreationdate() {
            return creationdate;
        }

        public String getCorporationName() {
            return corporationName;
        }

        public String getCrpIdNo() {
            return crpIdNo;
        }

        public String getCorporationPhone() {
            return corporationPhone;
        }

        public String getSettlementname() {
            return settlementname;
        }

        public String getClrMerc() {
            return clrMerc;
        }

        public String getBankpro() {
            return bankpro;
        }

        public String getBankcity() {
            return bankcity;
        }

        public String getHeadquartersbank() {
            return headquartersbank;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBanksysnumber() {
            return banksysnumber;
        }

        public String getHeadBankID() {
            return headBankID;
        }

        public String getBankProvinceCity() {
            return bankProvinceCity;
        }

        public List<MovePayListBean> getMovePayList() {
            return movePayList;
        }

        public List<TierListBean> getTierList() {
            return tierList;
        }

        public List<WitListBean> getWitList() {
            return witList;
        }

        public List<WrntListBean> getWrntList() {
            return wrntList;
        }

        public List<OneYardListBean> getOneYardList() {
            return oneYardList;
        }

        public List<PreferListBean> getPreferList() {
            return preferList;
        }

        public String getFrsfz_f() {
            return frsfz_f;
        }

        public String getFrsfz_z() {
            return frsfz_z;
        }

        public String getJsyhk_z() {
            return jsyhk_z;
        }

        public String getJsyhk_f() {
            return jsyhk_f;
        }

        public static class EventCashBackListBean {
        }

        /**
         * Holds one product entry: a productType, an id and agentT1Fee, all as strings. Any
         * arithmetic on the fee needs parsing by the caller first, for example new
         * BigDecimal(getAgentT1Fee()).
         */
        public static class MovePayListBean {
            private String productType;
            private String id;
            private String agentT1Fee;

            public String getProductType() {
                return productType;
            }

            public String getId() {
                return id;
            }

            public String getAgentT1Fee() {
                return agentT1Fee;
            }
        }

        /**
         * Has the same seven fields as PreferListBean. Because the two are separate types, a
         * List<OneYardListBean> cannot hold a PreferListBean.
         */
        public static class OneYardListBean {
            private String eventname;
            private String eventnum;
            private String t1DebitCardFee;
            private String t1DebitCardFixed;
            private String t1CreditCardFee;
            private String profitRatio;
            private String id;

            public String getEventname() {
                return eventname;
            }

            public String getEventnum() {
                return eventnum;
            }

            public String getT1DebitCardFee() {
                return t1DebitCardFee;
            }

            public String getT1DebitCardFixed() {
                return t1DebitCardFixed;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public String getProfitRatio() {
                return profitRatio;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Pairs an eventNum with a cashAmount. It is the only element type here with a setter, so
         * the amount can be replaced after filling while the event number cannot.
         */
        public static class PatchListBean {
            private String eventNum;
            private String cashAmount;

            public String getEventNum() {
                return eventNum;
            }

            public String getCashAmount() {
                return cashAmount;
            }

            /**
             * Overwrites the stored amount without any check; null or a non-numeric string is
             * stored as given.
             */
            public void setCashAmount(String cashAmount) {
                this.cashAmount = cashAmount;
            }
        }

        public static class PreferListBean {
            private String eventname;
            private String eventnum;
            private String t1DebitCardFee;
            private String t1DebitCardFixed;
            private String t1CreditCardFee;
            private String profitRatio;
            private String id;

            public String getEventname() {
                return eventname;
            }

            public String getEventnum() {
                return eventnum;
            }

            public String getT1DebitCardFee() {
                return t1DebitCardFee;
            }

            public String getT1DebitCardFixed() {
                return t1DebitCardFixed;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public String getProfitRatio() {
                return profitRatio;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * The fee fields use upper-case names, unlike the matching fields of OneYardListBean, and
         * the getters follow them: getT1DEBITCARDFEE rather than getT1DebitCardFee.
         */
        public static class TierListBean {
            private String selectName;
            private String T1DEBITCARDFEE;
            private String T1DEBITCARDFIXED;
            private String T1CREDITCARDFEE;
            private String RATIONEW;

            public String getSelectName() {
                return selectName;
            }

            public String getT1DEBITCARDFEE() {
                return T1DEBITCARDFEE;
            }

            public String getT1DEBITCARDFIXED() {
                return T1DEBITCARDFIXED;
            }

            public String getT1CREDITCARDFEE() {
                return T1CREDITCARDFEE;
            }

            public String getRATIONEW() {
                return RATIONEW;
            }
        }

        /**
         * Holds only an id, a credit card fee and a profit ratio, with no debit card fields.
         */
        public static class WitListBean {
            private String id;
            private String t1CreditCardFee;
            private String profitRatio;

            public String getId() {
                return id;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public String getProfitRatio() {
                return profitRatio;
            }
        }

        /**
         * Has the same three-field layout as WitListBean but is a separate type, so the two lists
         * cannot share elements.
         */
        public static class WrntListBean {
            private String id;
            private String t1CreditCardFee;
            private String profitRatio;

            public String getId() {
                return id;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public String getProfitRatio() {
                return profitRatio;
            }
        }
    }
}
