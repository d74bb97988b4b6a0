/*
 * Collects the data for one upload in an object with setters only: the strings frsfz_z, frsfz_f,
 * jsyhk_z and jsyhk_f, agent and bank details, four typed fee lists, two debt lists, and a patch
 * list held as text. With no getters, values leave only through reflective serialization. The
 * nested PatchListBean shows Gson in use, and under Gson each field name becomes a JSON key and
 * null fields are left out. Every field starts null, and each setter stores its argument as given,
 * with no copy or check.
 */
package com.fentetec.hbpay.entity;

import com.google.gson.Gson;
import java.util.List;

public class ManageAgentDetailUploadBean {
    private String frsfz_z;
    private String frsfz_f;
    private String jsyhk_z;
    private String jsyhk_f;
    /**
     * agentNum and updataAgentNum are separate fields; setting one does not fill the other.
     */
    private String agentNum;
    private String updataAgentNum;
    private String banksysnumber;
    private String corporationPhone;
    private String clrMerc;
    /**
     * bankpro and bankcity sit beside the combined bankProvinceCity, and nothing here joins or
     * splits them or keeps the three in step.
     */
    private String bankpro;
    private String bankcity;
    private String bankProvinceCity;
    private String headquartersbank;
    private String bankname;
    /**
     * Four fee lists, each with its own element type; a list left unset stays null rather than
     * empty, and Gson leaves it out of the output.
     */
    private List<MovePayListBean> movePayList;
    private List<WrntListBean> wrntList;
    private List<WitListBean> witList;
    private List<PosFeeList> posFeeList;
    /**
     * Held as a String rather than a list, so patch data must already be text; Gson writes it as
     * one quoted string value with its inner quotes escaped.
     */
    private String patchList;
    /**
     * isDebtFee is a string, not a boolean, so it holds whatever value the caller sends.
     */
    private String isDebtFee;
    /**
     * Both debt lists use the nested ResponseBean of MinusProfitBean as their element type, so
     * each entry has that class's fields.
     */
    private List<MinusProfitBean.ResponseBean> agentDebtList;
    private List<MinusProfitBean.ResponseBean> mercDebtList;

    public void setFrsfz_z(String frsfz_z) {
        this.frsfz_z = frsfz_z;
    }

    public void setFrsfz_f(String frsfz_f) {
        this.frsfz_f = frsfz_f;
    }

    public void setJsyhk_z(String jsyhk_z) {
        this.jsyhk_z = jsyhk_z;
    }

    public void setJsyhk_f(String jsyhk_f) {
        this.jsyhk_f = jsyhk_f;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
    }

    public void setUpdataAgentNum(String updataAgentNum) {
        this.updataAgentNum = updataAgentNum;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public void setCorporationPhone(String corporationPhone) {
        this.corporationPhone = corporationPhone;
    }

    public void setClrMerc(String clrMerc) {
        this.clrMerc = clrMerc;
    }

    public void setBankpro(String bankpro) {
        this.bankpro = bankpro;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public void setBankProvinceCity(String bankProvinceCity) {
        this.bankProvinceCity = bankProvinceCity;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up when this
     * object is serialized.
     */
    public void setMovePayList(List<MovePayListBean> movePayList) {
        this.movePayList = movePayList;
    }

    public void setWrntList(List<WrntListBean> wrntList) {
        this.wrntList = wrntList;
    }

    public void setWitList(List<WitListBean> witList) {
        this.witList = witList;
    }

    public void setPosFeeList(List<PosFeeList> posFeeList) {
        this.posFeeList = posFeeList;
    }

    public void setPatchList(String patchList) {
        this.patchList = patchList;
    }

    public void setIsDebtFee(String isDebtFee) {
        this.isDebtFee = isDebtFee;
    }

    public void setAgentDebtList(List<MinusProfitBean.ResponseBean> agentDebtList) {
        this.agentDebtList = agentDebtList;
    }

    public void setMercDebtList(List<MinusProfitBean.ResponseBean> mercDebtList) {
        this.mercDebtList = mercDebtList;
    }

    /**
     * Holds one agentT1Fee row; agentNum and agentNumber both exist and are set independently.
     */
    public static class MovePayListBean {
        private String id;
        private String agentNum;
        private String agentNumber;
        private String productType;
        private String agentT1Fee;

        public void setId(String id) {
            this.id = id;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setAgentT1Fee(String agentT1Fee) {
            this.agentT1Fee = agentT1Fee;
        }
    }

    /**
     * Has the same seven fields as WitListBean; only the case of the letter after set differs in
     * the two fee setters, and Gson reads fields, so the output keys match.
     */
    public static class WrntListBean {
        private String id;
        private String agentNum;
        private String agentNumber;
        private String productType;
        private String t1CreditCardFee;
        private String t1DebitCardFee;
        private String profitRatio;

        public void setId(String id) {
            this.id = id;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void sett1CreditCardFee(String t1CreditCardFee) {
            this.t1CreditCardFee = t1CreditCardFee;
        }

        public void sett1DebitCardFee(String t1DebitCardFee) {
            this.t1DebitCardFee = t1DebitCardFee;
        }

        public void setprofitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
        }
    }

    /**
     * Has the same fields as WrntListBean but is kept in its own list, witList, so the two sets
     * are sent apart.
     */
    public static class WitListBean {
        private String id;
        private String agentNum;
        private String agentNumber;
        private String productType;
        private String t1CreditCardFee;
        private String t1DebitCardFee;
        private String profitRatio;

        public void setId(String id) {
            this.id = id;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setT1CreditCardFee(String t1CreditCardFee) {
            this.t1CreditCardFee = t1CreditCardFee;
        }

        public void setT1DebitCardFee(String t1DebitCardFee) {
            this.t1DebitCardFee = t1DebitCardFee;
        }

        public void setprofitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
        }
    }

    /**
     * Adds eventNum, mercType and t1DebitCardFixed to the seven fields of WitListBean.
     */
    public static class PosFeeList {
        private String id;
        private String agentNum;
        private String agentNumber;
        private String eventNum;
        private String productType;
        private String mercType;
        private String t1DebitCardFee;
        private String t1DebitCardFixed;
        private String t1CreditCardFee;
        private String profitRatio;

        public void setId(String id) {
            this.id = id;
        }

        public void setAgentNum(String agentNum) {
            this.agentNum = agentNum;
        }

        public void setAgentNumber(String agentNumber) {
            this.agentNumber = agentNumber;
        }

        public void setEventNum(String eventNum) {
            this.eventNum = eventNum;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setMercType(String mercType) {
            this.mercType = mercType;
        }

        public void setT1DebitCardFee(String t1DebitCardFee) {
            this.t1DebitCardFee = t1DebitCardFee;
        }

        public void setT1DebitCardFixed(String t1DebitCardFixed) {
            this.t1DebitCardFixed = t1DebitCardFixed;
        }

        public void setT1CreditCardFee(String t1CreditCardFee) {
            this.t1CreditCardFee = t1CreditCardFee;
        }

        public void setProfitRatio(String profitRatio) {
            this.profitRatio = profitRatio;
        }
    }

    /**
     * Carries cashAmount and eventNum for one event; no field of this class stores a list of
     * these, since patchList above is a String.
     */
    public static class PatchListBean {
        private String cashAmount;
        private String eventNum;

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setEventNum(String eventNum) {
            this.eventNum = eventNum;
        }

        /** The list of these is sent as its toString, so each element writes itself as JSON. */
        @Override
        public String toString() {
            // A new Gson is built on each call, and by default it skips null fields: a bean with
            // only eventNum "E1" renders as {"eventNum":"E1"}, and one with both fields set gives
            // {"cashAmount":"10","eventNum":"E1"}.
            return new Gson().toJson(this);
        }
    }
}
