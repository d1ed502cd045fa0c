/*
 * Holds one transaction's data: mobile number, destination, amount, types, id, time, secure token,
 * password, balance, result code and description, mode, comments, kickback and bonus points.
 * Amount and Balance are kept as strings with no parsing. BonusPoint is the only value converted
 * between int and string by its accessors. Unlike the neighbouring model classes, it does not
 * implement Serializable.
 */
package com.seltatra.paymentgateway.authenticate.model;

public class Trans_Transactions  {
        private String MobileNumber = "";
        private String Destination = "";
        private String Amount = "";
        private String TransactionType = "";
        private String LocalTransactionType = "";
        private String TransactionID = "";
        private String TransactionTime = "";
        private String SecureToken = "";
        private String Password = "";
        private String Balance = "";
        /**
         * 0 is the default result code; this class gives no meaning to particular codes.
         */
        private int ResultCode = 0 ;
        private String ResultDescription = "";
        /**
         * Boxed Boolean defaulting to true; setMode can store null.
         */
        private Boolean Mode = true;
        private String Comments = "";

        /**
         * KickBack and BonusPoint are public, so they can be changed directly as well as through
         * getKickback/setKickback and getBonus/setBonus.
         */
        public String KickBack = "";
        public int BonusPoint = 0;

    public String getSecureToken() {
        return SecureToken;
    }

    public void setSecureToken(String secureToken) {
        this.SecureToken = secureToken;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        this.Password = password;
    }

    public String getLocalTransactionType() {
        return LocalTransactionType;
    }

    public void setLocalTransactionType(String localTransactionType) {
        this.LocalTransactionType = localTransactionType;
    }

    /**
     * Converts the int by string concatenation, e.g. 25 becomes "25", and the default 0 becomes
     * "0".
     */
    public String getBonus() {
        return BonusPoint + "";
    }

    /**
     * Parses with Integer.parseInt, so "25" stores 25. An argument of "", null, "2.5" or a value
     * beyond int range throws NumberFormatException and leaves BonusPoint unchanged.
     */
    public void setBonus(String bonus) {
        this.BonusPoint = Integer.parseInt(bonus);
    }

    public String getKickback() {
        return KickBack;
    }

    public void setKickback(String kickBack) {
        this.KickBack = kickBack;
    }

        public Trans_Transactions() {

        }

        public String getMobileNumber() {
                return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
                this.MobileNumber = mobileNumber;
        }

        public String getDestination() {
                return Destination;
        }

        public void setDestination(String destination) {
                this.Destination = destination;
        }

        public String getAmount() {
                return Amount;
        }

        public void setAmount(String amount) {
                this.Amount = amount;
        }

        public String getTransactionType() {
                return TransactionType;
        }

        public void setTransactionType(String transactionType) {
                this.TransactionType = transactionType;
        }

        public String getTransactionID() {
                return TransactionID;
        }

        public void setTransactionID(String transactionID) {
                this.TransactionID = transactionID;
        }

        public String getTransactionTime() {
                return TransactionTime;
        }

        public void setTransactionTime(String transactionTime) {
                this.TransactionTime = transactionTime;
        }

        public String getBalance() {
                return Balance;
        }

        public void setBalance(String balance) {
                this.Balance = balance;
        }

        public int getResultCode() {
                return ResultCode;
        }

        public void setResultCode(int resultCode) {
                this.ResultCode = resultCode;
        }

        public String getResultDescription() {
                return ResultDescription;
        }

        public void setResultDescription(String resultDescription) {
                this.ResultDescription = resultDescription;
        }

        public Boolean getMode() {
                return Mode;
        }

        public void setMode(Boolean mode) {
                this.Mode = mode;
        }

        /**
         * get_Comments and set_Comments just delegate to getComments and setComments, so both name
         * pairs read and write the same Comments field.
         */
        public String get_Comments() {
                return getComments();
        }

        public void set_Comments(String Comments) {
                this.setComments(Comments);
        }

        public String getComments() {
                return Comments;
        }

        public void setComments(String comments) {
                this.Comments = comments;
        }
}
