package com.seltatra.paymentgateway.authenticate.model.bonus_point;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;

/**
 * Response model for the bonus points lookup. Every value, including points, amounts and dates, is
 * held as a String, so callers parse and null-check it themselves.
 */
@Element(name = "response")
public class ViewBonusPointsResponse {

    @SerializedName("agentcode")
    @Expose(deserialize = false, serialize = false)
    public String agentcode;

    @SerializedName("vendorcode")
    @Expose(deserialize = false, serialize = false)
    public String vendorcode;

    @SerializedName("transid")
    @Expose(deserialize = false, serialize = false)
    public String transid;

    @SerializedName("merchant")
    @Expose(deserialize = false, serialize = false)
    public String merchant;

    /**
     * Gson reads and writes the public fields directly, bypassing these accessors. A check added
     * to a setter is therefore never applied to parsed values.
     */
    public String getAgentcode() {
        return agentcode;
    }

    public void setAgentcode(String agentcode) {
        this.agentcode = agentcode;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

    public String getTransid() {
        return transid;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getLoyaltysummary() {
        return loyaltysummary;
    }

    public void setLoyaltysummary(String loyaltysummary) {
        this.loyaltysummary = loyaltysummary;
    }

    public String getRequestcts() {
        return requestcts;
    }

    public void setRequestcts(String requestcts) {
        this.requestcts = requestcts;
    }

    public String getResponsects() {
        return responsects;
    }

    public void setResponsects(String responsects) {
        this.responsects = responsects;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getClienttype() {
        return clienttype;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public String getSecuretoken() {
        return securetoken;
    }

    public void setSecuretoken(String securetoken) {
        this.securetoken = securetoken;
    }

    public String getResultcode() {
        return resultcode;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public String getResultdescription() {
        return resultdescription;
    }

    public void setResultdescription(String resultdescription) {
        this.resultdescription = resultdescription;
    }

    /**
     * Points arrive as text. Convert them before doing arithmetic, and expect null when the key
     * was absent or excluded.
     */
    public String getLoyaltypoints() {
        return loyaltypoints;
    }

    public void setLoyaltypoints(String loyaltypoints) {
        this.loyaltypoints = loyaltypoints;
    }

    public String getLoyaltydate() {
        return loyaltydate;
    }

    public void setLoyaltydate(String loyaltydate) {
        this.loyaltydate = loyaltydate;
    }

    /**
     * expirydate and expdate are separate JSON keys and separate fields. Filling one never fills
     * the other.
     */
    public String getExpirydate() {
        return expirydate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getDiscountamount() {
        return discountamount;
    }

    public void setDiscountamount(String discountamount) {
        this.discountamount = discountamount;
    }

    public String getDiscountsummary() {
        return discountsummary;
    }

    public void setDiscountsummary(String discountsummary) {
        this.discountsummary = discountsummary;
    }

    public String getExpdate() {
        return expdate;
    }

    public void setExpdate(String expdate) {
        this.expdate = expdate;
    }

    /**
     * These fields come after the accessors but carry the same annotations. Declaration order does
     * not affect how Gson matches keys.
     */
    @SerializedName("loyaltysummary")
    @Expose(deserialize = false, serialize = false)
    public String loyaltysummary;

    @SerializedName("requestcts")
    @Expose(deserialize = false, serialize = false)
    public String requestcts;

    @SerializedName("responsects")
    @Expose(deserialize = false, serialize = false)
    public String responsects;

    @SerializedName("comments")
    @Expose(deserialize = false, serialize = false)
    public String comments;

    @SerializedName("clienttype")
    @Expose(deserialize = false, serialize = false)
    public String clienttype;

    @SerializedName("securetoken")
    @Expose(deserialize = false, serialize = false)
    public String securetoken;

    @SerializedName("resultcode")
    @Expose(deserialize = false, serialize = false)
    public String resultcode;

    @SerializedName("resultdescription")
    @Expose(deserialize = false, serialize = false)
    public String resultdescription;

    @SerializedName("loyaltypoints")
    @Expose(deserialize = false, serialize = false)
    public String loyaltypoints;

    @SerializedName("loyaltydate")
    @Expose(deserialize = false, serialize = false)
    public String loyaltydate;

    @SerializedName("expirydate")
    @Expose(deserialize = false, serialize = false)
    public String expirydate;

    @SerializedName("merchantid")
    @Expose(deserialize = false, serialize = false)
    public String merchantid;

    @SerializedName("discountamount")
    @Expose(deserialize = false, serialize = false)
    public String discountamount;

    @SerializedName("discountsummary")
    @Expose(deserialize = false, serialize = false)
    public String discountsummary;

    @SerializedName("expdate")
    @Expose(deserialize = false, serialize = false)
    public String expdate;
}
