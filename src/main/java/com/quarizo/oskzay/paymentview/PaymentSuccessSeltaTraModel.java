/*
 * Holds the payment reply that PaymentGateWay parses with Gson from the page's JSON, each field
 * bound to the JSON key in its SerializedName. It is Serializable so the parsed object can travel
 * back to the caller as an intent extra. Keys missing from the JSON leave their field null, and
 * the class offers only getters, so instances are read-only once parsed.
 */
package com.quarizo.oskzay.paymentview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSuccessSeltaTraModel implements Serializable {

    @SerializedName("Source")
    private String source;

    @SerializedName("Comments")
    private String comments;

    @SerializedName("Destination")
    private String destination;

    /**
     * Echo of the RefNumber sent in the request; PaymentGateWay attaches the reply only when this
     * equals its own value.
     */
    @SerializedName("MerRefNo")
    private String merRefNo;

    /**
     * Fields typed Object take whatever Gson builds for the JSON value: a String, a Double for
     * numbers, a map for objects, a list for arrays, or null.
     */
    @SerializedName("Kickvalue")
    private Object kickvalue;

    @SerializedName("MerchantUrl")
    private Object merchantUrl;

    @SerializedName("TransactionId")
    private String transactionId;

    @SerializedName("ResponseCode")
    private String responseCode;

    @SerializedName("Loyaltypoints")
    private Object loyaltypoints;

    @SerializedName("Description")
    private String description;

    /**
     * Declared as a String even though the request sends Amount as a JSON number; Gson reads a
     * number into a String field as its text.
     */
    @SerializedName("Amount")
    private String amount;

    @SerializedName("AgentName")
    private String agentName;

    @SerializedName("TransactionRequestedDateAndTime")
    private Object transactionRequestedDateAndTime;

    @SerializedName("TransactionTime")
    private String transactionTime;

    @SerializedName("TransactionResponseDateAndTime")
    private Object transactionResponseDateAndTime;

    @SerializedName("InitiatorOkAccNumber")
    private Object initiatorOkAccNumber;

    public String getDestination(){
        return destination;
    }

    public String getResponseCode(){
        return responseCode;
    }

    public String getDescription(){
        return description;
    }

    public Object getMerchantUrl(){
        return merchantUrl;
    }

    public String getComments(){
        return comments;
    }

    public String getAmount(){
        return amount;
    }

    public Object getTransactionResponseDateAndTime(){
        return transactionResponseDateAndTime;
    }

    public String getSource(){
        return source;
    }

    public String getTransactionId(){
        return transactionId;
    }

    public String getTransactionTime(){
        return transactionTime;
    }

    public String getMerRefNo(){
        return merRefNo;
    }

    public Object getInitiatorOkAccNumber(){
        return initiatorOkAccNumber;
    }

    public Object getLoyaltypoints(){
        return loyaltypoints;
    }

    public Object getKickvalue(){
        return kickvalue;
    }

    public String getAgentName(){
        return agentName;
    }

    public Object getTransactionRequestedDateAndTime(){
        return transactionRequestedDateAndTime;
    }

}
