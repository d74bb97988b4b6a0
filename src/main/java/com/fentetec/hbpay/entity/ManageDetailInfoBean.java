/*
 * Read-only holder for one merchant's detail. The response wraps the merchant's basic info, its
 * POS fee rows, its per-pay-type T1 fees, an image list and two picture strings, each paired with
 * a numeric ID. Every field outside ImageListBean has only a getter, so those fields can be set
 * only through reflection; absent values stay null, or 0 for the two long IDs. ImageListBean alone
 * has setters, so a caller can rewrite an image entry's merchant, type, paths or base64 text after
 * it is read.
 */
package com.fentetec.hbpay.entity;

import java.util.List;

public class ManageDetailInfoBean {
    private String code;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private MercInfoBean mercInfo;
        /**
         * Each row carries its own productType; every fee in it is a String, so any arithmetic on
         * it needs parsing by the caller.
         */
        private List<MercPosFeeListBean> mercPosFeeList;
        private List<MovePayListBean> movePayList;
        private List<ImageListBean> imageList;
        private String jsyhk_zPicture;
        /**
         * Primitive long, so a missing value reads as 0 rather than null, and callers cannot tell
         * an absent ID from a real 0.
         */
        private long jsyhk_zPictureID;
        private String jsyhk_fPicture;
        private long jsyhk_fPictureID;

        public MercInfoBean getMercInfo() {
            return mercInfo;
        }

        public List<MercPosFeeListBean> getMercPosFeeList() {
            return mercPosFeeList;
        }

        public List<MovePayListBean> getMovePayList() {
            return movePayList;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public String getJsyhk_zPicture() {
            return jsyhk_zPicture;
        }

        public long getJsyhk_zPictureID() {
            return jsyhk_zPictureID;
        }

        public String getJsyhk_fPicture() {
            return jsyhk_fPicture;
        }

        public long getJsyhk_fPictureID() {
            return jsyhk_fPictureID;
        }

        /**
         * createTime is a plain String, so ordering or formatting it is left to the caller.
         */
        public static class MercInfoBean {
            private String mercNum;
            private String mercName;
            private String phone;
            private String createTime;
            private String eventNum;

            public String getMercNum() {
                return mercNum;
            }

            public String getMercName() {
                return mercName;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getEventNum() {
                return eventNum;
            }
        }

        /**
         * All six values are Strings with no numeric check, so a fee such as "0.6" is stored and
         * returned as text.
         */
        public static class MercPosFeeListBean {
            private String productType;
            private String t1DebitCardFee;
            private String t1DebitCardFixed;
            private String t1CreditCardFee;
            private String t0Fee;
            private String addCardFee;

            public String getProductType() {
                return productType;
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

            public String getT0Fee() {
                return t0Fee;
            }

            public String getAddCardFee() {
                return addCardFee;
            }
        }

        /**
         * Pairs a payType with its merchant T1 fee, both as Strings.
         */
        public static class MovePayListBean {
            private String payType;
            private String mercT1Fee;

            public String getPayType() {
                return payType;
            }

            public String getMercT1Fee() {
                return mercT1Fee;
            }
        }

        /**
         * The only nested type here with setters. id has just a getter, so an entry's id cannot be
         * changed through this class, while its merchant, type, type name, paths and base64 value
         * can.
         */
        public static class ImageListBean {
            private String id;
            private String mercId;
            private String mercImgType;
            private String typeName;
            private String path;
            private String imgPath;
            /**
             * Stored as a plain String with no decoding or size check here.
             */
            private String base64;

            public String getId() {
                return id;
            }

            public String getMercId() {
                return mercId;
            }

            public void setMercId(String mercId) {
                this.mercId = mercId;
            }

            public String getMercImgType() {
                return mercImgType;
            }

            public void setMercImgType(String mercImgType) {
                this.mercImgType = mercImgType;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public String getBase64() {
                return base64;
            }

            public void setBase64(String base64) {
                this.base64 = base64;
            }
        }
    }
}
