/*
 * Price block of a product as decoded from JSON, holding display flags (call for price, hidden
 * prices, customer-entered price, rental, tax and shipping info), a currency code, discount
 * details and the prices themselves. Prices appear both as Strings (Price, OldPrice,
 * PriceWithDiscount) and as doubles (PriceValue, PriceWithDiscountValue). Every setter writes only
 * its own field, so this class does not keep the two forms in step. Nested custom properties come
 * from the products view package.
 */
package com.quarizo.oskzay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.products.view.model.CustomProperties;

import java.io.Serializable;

public class ProductPrice implements Serializable {
    @SerializedName("CallForPrice")
    @Expose
    private boolean CallForPrice;

    @SerializedName("CurrencyCode")
    @Expose
    private String CurrencyCode;

    @SerializedName("DisplayTaxShippingInfo")
    @Expose
    private boolean DisplayTaxShippingInfo;

    /**
     * Typed as Object, like Form and RentalPrice, so Gson fills it with whatever the JSON holds (a
     * String, a Double, a Boolean, a List, a map for a nested object, or null), and callers must
     * check the runtime type before casting.
     */
    @SerializedName("BasePricePAngV")
    @Expose
    private Object BasePricePAngV;

    public Object getForm() {
        return Form;
    }

    public void setForm(Object form) {
        Form = form;
    }

    @SerializedName("Form")
    @Expose
    private Object Form;

    /**
     * Primitive double, so an absent key leaves 0.0, which cannot be told apart from a real zero
     * price; the same holds for PriceValue.
     */
    @SerializedName("PriceWithDiscountValue")
    @Expose
    private double PriceWithDiscountValue;

    @SerializedName("PriceValue")
    @Expose
    private double PriceValue;

    /**
     * Primitive boolean like the other flags here, so any flag missing from the JSON reads as
     * false.
     */
    @SerializedName("HidePrices")
    @Expose
    private boolean HidePrices;

    @SerializedName("ProductId")
    @Expose
    private int ProductId;

    /**
     * Decoded as int, so Gson rejects a fractional JSON number such as 12.5 with an exception
     * instead of rounding it, and an absent key leaves 0.
     */
    @SerializedName("DiscountPercentage")
    @Expose
    private int DiscountPercentage;

    @SerializedName("DiscountOfferName")
    @Expose
    private String DiscountOfferName;

    @SerializedName("CustomerEntersPrice")
    @Expose
    private boolean CustomerEntersPrice;

    /**
     * Text form of the discounted price, kept apart from PriceWithDiscountValue; it is null when
     * the key is absent, while the numeric field is 0.0.
     */
    @SerializedName("PriceWithDiscount")
    @Expose
    private String PriceWithDiscount;

    public CustomProperties getCustomProperties() {
        return customProperties;
    }

    public void setCustomProperties(CustomProperties customProperties) {
        this.customProperties = customProperties;
    }

    /**
     * Decoded as the CustomProperties type from the products view package; null when the key is
     * missing.
     */
    @SerializedName("CustomProperties")
    @Expose
    private CustomProperties customProperties;

    @SerializedName("IsRental")
    @Expose
    private boolean IsRental;

    @SerializedName("RentalPrice")
    @Expose
    private Object RentalPrice;

    @SerializedName("OldPrice")
    @Expose
    private String OldPrice;

    @SerializedName("Price")
    @Expose
    private String Price;

    public boolean isCustomerEntersPrice() {
        return CustomerEntersPrice;
    }

    public void setCustomerEntersPrice(boolean customerEntersPrice) {
        CustomerEntersPrice = customerEntersPrice;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public Object getRentalPrice() {
        return RentalPrice;
    }

    public void setRentalPrice(Object rentalPrice) {
        RentalPrice = rentalPrice;
    }

    public String getDiscountOfferName() {
        return DiscountOfferName;
    }

    public void setDiscountOfferName(String discountOfferName) {
        DiscountOfferName = discountOfferName;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public boolean isDisplayTaxShippingInfo() {
        return DisplayTaxShippingInfo;
    }

    public void setDisplayTaxShippingInfo(boolean displayTaxShippingInfo) {
        DisplayTaxShippingInfo = displayTaxShippingInfo;
    }

    public String getPriceWithDiscount() {
        return PriceWithDiscount;
    }

    public void setPriceWithDiscount(String priceWithDiscount) {
        PriceWithDiscount = priceWithDiscount;
    }

    public boolean isHidePrices() {
        return HidePrices;
    }

    public void setHidePrices(boolean hidePrices) {
        HidePrices = hidePrices;
    }

    public int getDiscountPercentage() {
        return DiscountPercentage;
    }

    public void setDiscountPercentage(int discountPercentage) {
        DiscountPercentage = discountPercentage;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public boolean isCallForPrice() {
        return CallForPrice;
    }

    public void setCallForPrice(boolean callForPrice) {
        CallForPrice = callForPrice;
    }

    public Object getBasePricePAngV() {
        return BasePricePAngV;
    }

    public void setBasePricePAngV(Object basePricePAngV) {
        BasePricePAngV = basePricePAngV;
    }

    public double getPriceWithDiscountValue() {
        return PriceWithDiscountValue;
    }

    public void setPriceWithDiscountValue(double priceWithDiscountValue) {
        PriceWithDiscountValue = priceWithDiscountValue;
    }

    public double getPriceValue() {
        return PriceValue;
    }

    public void setPriceValue(double priceValue) {
        PriceValue = priceValue;
    }

    public boolean isRental() {
        return IsRental;
    }

    public void setRental(boolean rental) {
        IsRental = rental;
    }

    public String getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(String oldPrice) {
        OldPrice = oldPrice;
    }
}
