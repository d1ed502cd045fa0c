package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

/**
 * The card the customer pays this checkout with through Authorize.Net.
 */
public class AuthorizePayment {

    @SerializedName("CreditCardType")
    private String creditCardType;

    @SerializedName("CardholderName")
    private String cardholderName;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("ExpireMonth")
    private String expireMonth;

    @SerializedName("ExpireYear")
    private String expireYear;

    @SerializedName("CardCode")
    private String cardCode;

    public void setCreditCardType(String creditCardType) {
        this.creditCardType = creditCardType;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setExpireMonth(String expireMonth) {
        this.expireMonth = expireMonth;
    }

    public void setExpireYear(String expireYear) {
        this.expireYear = expireYear;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }
}
