/*
 * Holds one shopping-cart line as a mutable bean filled from JSON: product and price text,
 * quantities, vendor contact details, a rating overview and a nested Picture. Fields with
 * @SerializedName map to the named keys; the rest carry capitalised names, which Gson's default
 * naming matches to keys spelled the same way. Some accessor pairs share one field:
 * isFromSelection and getSelectedCount both use fromSelection, and getRatingModel and
 * getProductReviewOverview both use ProductReviewOverview, so a write through one name shows
 * through the other.
 */
package com.quarizo.oskzay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.oskzay.model.ratingreview.RatingModel;

import java.util.ArrayList;
import java.util.List;

public class CartProduct {

    /**
     * Primitive int fields such as Id, ProductId, Quantity and AvailableQuantity read 0, not null,
     * when never set.
     */
    private int Id;
    private int ProductId;
    private String ProductName;
    private String ProductSeName;
    /**
     * Money figures are kept as String, so this class does no arithmetic or currency handling on
     * them; callers get back exactly the text that was stored.
     */
    private String UnitPrice;
    private String SubTotal;
    private String Discount;
    private int Quantity;
    /**
     * Starts as an empty list, so the getter returns a list rather than null unless a setter or
     * the JSON replaces it; elements are Object, so under Gson's Object handling a JSON 3 comes
     * back as the Double 3.0.
     */
    private List<Object> AllowedQuantities = new ArrayList<>();
    private String AttributeInfo;
    private boolean AllowItemEditing;
    /**
     * Same empty-list default as AllowedQuantities, with entries also kept untyped.
     */
    private List<Object> Warnings = new ArrayList<>();
    private Picture Picture;
    /**
     * Verify and VendorId are boxed, so they stay null when absent, and unboxing them into boolean
     * or int at the call site would throw a NullPointerException.
     */
    private Boolean Verify;
    private Integer VendorId;
    private String VendorName;
    private String VendorShopName;
    private String VendorMobileNumber;
    private String VendorAddress;
    private String ViberNumber;
    private String WhatsappNumber;
    private String FacebookId;

    public String getColorSquaresRgb() {
        return ColorSquaresRgb;
    }

    public void setColorSquaresRgb(String colorSquaresRgb) {
        ColorSquaresRgb = colorSquaresRgb;
    }

    private String ColorSquaresRgb;
    /**
     * fromSelection, whichViewClick and isMacCount all start false; fromSelection is also read and
     * written by getSelectedCount and setSelectedCount further down.
     */
    private boolean fromSelection = false;
    private boolean whichViewClick;
    /**
     * The field is named isMacCount, while its accessors follow the boolean-bean pattern as
     * isMacCount and setMacCount.
     */
    private boolean isMacCount = false;


    public String getVendorAddress() {
        return VendorAddress;
    }

    public void setVendorAddress(String vendorAddress) {
        VendorAddress = vendorAddress;
    }

    public Boolean getVerify() {
        return Verify;
    }

    public void setVerify(Boolean verify) {
        Verify = verify;
    }

    public Integer getVendorId() {
        return VendorId;
    }

    public void setVendorId(Integer vendorId) {
        VendorId = vendorId;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getVendorShopName() {
        return VendorShopName;
    }

    public void setVendorShopName(String vendorShopName) {
        VendorShopName = vendorShopName;
    }

    public String getVendorMobileNumber() {
        return VendorMobileNumber;
    }

    public void setVendorMobileNumber(String vendorMobileNumber) {
        VendorMobileNumber = vendorMobileNumber;
    }

    public String getWhatsappNumber() {
        return WhatsappNumber;
    }

    public void setWhatsappNumber(String whatsappNumber) {
        WhatsappNumber = whatsappNumber;
    }

    public String getViberNumber() {
        return ViberNumber;
    }

    public void setViberNumber(String viberNumber) {
        ViberNumber = viberNumber;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

    public boolean isMacCount() {
        return isMacCount;
    }

    public void setMacCount(boolean macCount) {
        isMacCount = macCount;
    }

    /**
     * Backs two accessor pairs: get/setProductReviewOverview and get/setRatingModel both read and
     * write this field.
     */
    private RatingModel ProductReviewOverview;

    public RatingModel getProductReviewOverview() {
        return ProductReviewOverview;
    }

    public void setProductReviewOverview(RatingModel productReviewOverview) {
        ProductReviewOverview = productReviewOverview;
    }

    public boolean isFromSelection() {
        return fromSelection;
    }

    public void setFromSelection(boolean fromSelection) {
        this.fromSelection = fromSelection;
    }

    /**
     * Maps the JSON key MaxItemQuantity; Gson builds CartProduct through its implicit no-argument
     * constructor, which runs this initializer, so JSON with MaxItemQuantity 5 gives 5 while JSON
     * without the key leaves 99.
     */
    @SerializedName("MaxItemQuantity")
    private int maxItemQuantity = 99;

    public int getMaxItemQuantity() {
        return maxItemQuantity;
    }

    public void setMaxItemQuantity(int maxItemQuantity) {
        this.maxItemQuantity = maxItemQuantity;
    }

    public boolean isWhichViewClick() {
        return whichViewClick;
    }

    public void setWhichViewClick(boolean whichViewClick) {
        this.whichViewClick = whichViewClick;
    }

    private String Price;
    private int AvailableQuantity;
    private String Rating;
    private String RatingCount;
    private String DiscountPercentage;
    private String DiscountAmount;
    private String DiscountOfferName;
    private String PriceAfterDiscount;

    /**
     * Returns the boolean fromSelection, the same value isFromSelection gives; after
     * setSelectedCount(true), isFromSelection() also returns true.
     */
    public boolean getSelectedCount() {
        return fromSelection;
    }

    public void setSelectedCount(boolean selectedCount) {
        this.fromSelection = selectedCount;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public int getAvailableQuantity() {
        return AvailableQuantity;
    }

    public void setAvailableQuantity(int availableQuantity) {
        AvailableQuantity = availableQuantity;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public String getRatingCount() {
        return RatingCount;
    }

    public void setRatingCount(String ratingCount) {
        RatingCount = ratingCount;
    }

    public String getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public void setPriceAfterDiscount(String priceAfterDiscount) {
        PriceAfterDiscount = priceAfterDiscount;
    }

    public String getOldPrice() {
        return OldPrice;
    }

    public void setOldPrice(String oldPrice) {
        OldPrice = oldPrice;
    }

    public String getActualPrice() {
        return ActualPrice;
    }

    public void setActualPrice(String actualPrice) {
        ActualPrice = actualPrice;
    }

    private String OldPrice;
    private String ActualPrice;

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    private String DiscountPrice;

    public String getDeliveryDays() {
        return DeliveryDays;
    }

    public void setDeliveryDays(String deliveryDays) {
        DeliveryDays = deliveryDays;
    }

    private String DeliveryDays;

    /**
     * The return type is the nested CartProduct.Picture written in full; the field named Picture
     * holds it and stays null when the JSON carries no picture.
     */
    public com.quarizo.oskzay.model.CartProduct.Picture getPicture() {
        return Picture;
    }

    public void setPicture(com.quarizo.oskzay.model.CartProduct.Picture picture) {
        Picture = picture;
    }

    /**
     * Returns the same ProductReviewOverview field as getProductReviewOverview, and setRatingModel
     * below writes that same field.
     */
    public RatingModel getRatingModel() {
        return ProductReviewOverview;
    }

    public void setRatingModel(RatingModel ratingModel) {
        this.ProductReviewOverview = ratingModel;
    }

    public String getDiscountPercentage() {
        return DiscountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        DiscountPercentage = discountPercentage;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getDiscountOfferName() {
        return DiscountOfferName;
    }

    public void setDiscountOfferName(String discountOfferName) {
        DiscountOfferName = discountOfferName;
    }

    /**
     * Sku is typed Object, so it keeps whatever JSON value arrives, such as a string, a number as
     * Double or a map, instead of one fixed type.
     */
    public Object getSku() {
        return Sku;
    }

    public void setSku(Object sku) {
        Sku = sku;
    }

    private Object Sku;

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductSeName() {
        return ProductSeName;
    }

    public void setProductSeName(String productSeName) {
        ProductSeName = productSeName;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public List<Object> getAllowedQuantities() {
        return AllowedQuantities;
    }

    public void setAllowedQuantities(List<Object> allowedQuantities) {
        AllowedQuantities = allowedQuantities;
    }

    public String getAttributeInfo() {
        return AttributeInfo;
    }

    public void setAttributeInfo(String attributeInfo) {
        AttributeInfo = attributeInfo;
    }

    public boolean isAllowItemEditing() {
        return AllowItemEditing;
    }

    public void setAllowItemEditing(boolean allowItemEditing) {
        AllowItemEditing = allowItemEditing;
    }

    public List<Object> getWarnings() {
        return Warnings;
    }

    public void setWarnings(List<Object> warnings) {
        Warnings = warnings;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        this.Id = id;
    }

    public class Picture {
        @SerializedName("ImageUrl")
        @Expose
        private String imageUrl;
        /**
         * Typed Object rather than String, so a string, null or any other JSON value here is
         * accepted without a type mismatch.
         */
        @SerializedName("FullSizeImageUrl")
        @Expose
        private Object fullSizeImageUrl;
        @SerializedName("Title")
        @Expose
        private String title;
        @SerializedName("AlternateText")
        @Expose
        private String alternateText;
        /**
         * Boxed Integer, so a picture without an Id reads null rather than 0.
         */
        @SerializedName("Id")
        @Expose
        private Integer id;
        @SerializedName("Form")
        @Expose
        private Object form;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Object getFullSizeImageUrl() {
            return fullSizeImageUrl;
        }

        public void setFullSizeImageUrl(Object fullSizeImageUrl) {
            this.fullSizeImageUrl = fullSizeImageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAlternateText() {
            return alternateText;
        }

        public void setAlternateText(String alternateText) {
            this.alternateText = alternateText;
        }

        public Object getForm() {
            return form;
        }

        public void setForm(Object form) {
            this.form = form;
        }

    }
}
