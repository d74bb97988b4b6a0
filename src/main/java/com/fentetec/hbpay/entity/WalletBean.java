/*
 * Holds a response with three wallet objects, each exposing withdrawAmount, withdrawDate and
 * withdrawLimit; only ProfitWalletBean adds withdrawFee. The three classes share no parent type,
 * so code that treats them alike must handle each type separately. There is no code or message
 * field in this reply.
 */
package com.fentetec.hbpay.entity;

public class WalletBean {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private ProfitWalletBean profitWallet;
        private EventWalletBean eventWallet;
        /**
         * Any of the three wallets can be null independently, so each getter's result needs its
         * own check.
         */
        private PatchWalletBean patchWallet;

        public ProfitWalletBean getProfitWallet() {
            return profitWallet;
        }

        public EventWalletBean getEventWallet() {
            return eventWallet;
        }

        public PatchWalletBean getPatchWallet() {
            return patchWallet;
        }

        public static class ProfitWalletBean {
            private String withdrawAmount;
            private String withdrawDate;
            /**
             * withdrawLimit and withdrawAmount are strings, so any check of an amount against the
             * limit must parse both first.
             */
            private String withdrawLimit;
            /**
             * withdrawFee exists only here; EventWalletBean and PatchWalletBean have no fee getter
             * at all.
             */
            private String withdrawFee;

            public String getWithdrawAmount() {
                return withdrawAmount;
            }

            public String getWithdrawDate() {
                return withdrawDate;
            }

            public String getWithdrawLimit() {
                return withdrawLimit;
            }

            public String getWithdrawFee() {
                return withdrawFee;
            }
        }

        public static class EventWalletBean {
            private String withdrawAmount;
            private String withdrawDate;
            private String withdrawLimit;

            public String getWithdrawAmount() {
                return withdrawAmount;
            }

            public String getWithdrawDate() {
                return withdrawDate;
            }

            public String getWithdrawLimit() {
                return withdrawLimit;
            }
        }

        public static class PatchWalletBean {
            private String withdrawAmount;
            private String withdrawDate;
            private String withdrawLimit;

            public String getWithdrawAmount() {
                return withdrawAmount;
            }

            public String getWithdrawDate() {
                return withdrawDate;
            }

            public String getWithdrawLimit() {
                return withdrawLimit;
            }
        }
    }
}
