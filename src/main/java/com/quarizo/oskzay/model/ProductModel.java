/*
 * Product record decoded from JSON through Gson annotations, adding verification, review, vendor
 * phone, price, listing and delivery fields on top of BaseProductModel. Each getter returns its
 * field as stored and each setter replaces it, with no checks and no derived values. The review
 * overview and the price object are nested models, decoded in the same pass as the rest.
 */
package com.quarizo.oskzay.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductModel extends BaseProductModel implements Serializable {

    @SerializedName("Verify")
    private boolean Verify;

    public boolean isVerify() {
        return Verify;
    }

    public void setVerify(boolean verify) {
        Verify = verify;
    }

    @SerializedName("ProductReviewOverview")
    @Expose
    private ReviewModel ProductReviewOverview;

    @SerializedName("VendorMobileNumber")
    private String vendorMobileNumber;

    /**
     * This pair and getReviewOverviewModel/setReviewOverviewModel both read and write the same
     * ProductReviewOverview field, so a value set through either pair is seen by both.
     */
    public ReviewModel getProductReviewOverview() {
        return ProductReviewOverview;
    }

    public void setProductReviewOverview(ReviewModel productReviewOverview) {
        ProductReviewOverview = productReviewOverview;
    }

    public String getVendorMobileNumber() {
        return vendorMobileNumber;
    }

    public void setVendorMobileNumber(String vendorMobileNumber) {
        this.vendorMobileNumber = vendorMobileNumber;
    }

    private String Url = "";
    @SerializedName("ShortDescription")
    @Expose
    private String ShortDescription = "";

    @SerializedName("DisplayOrder")
    @Expose
    private int displayOrder = 0;

    @SerializedName("CreatedOn")
    @Expose
    private String createdOn = "";

    @SerializedName("IsWishList")
    @Expose
    private Boolean isWishList = false;

    @SerializedName("MarkAsNew")
    @Expose
    private Boolean markAsNew = false;

    private String DeliveryDate = "";

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public Boolean getMarkAsNew() {
        return markAsNew;
    }

    public void setMarkAsNew(Boolean markAsNew) {
        this.markAsNew = markAsNew;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public Boolean getWishList() {
        return isWishList;
    }

    public void setWishList(Boolean wishList) {
        isWishList = wishList;
    }

    public String getShortDescription() {
        return ShortDescription;
    }

    public void setShortDescription(String shortDescription) {
        ShortDescription = shortDescription;
    }

    @SerializedName("ProductPrice")
    @Expose
    private ProductPrice ProductPrice;

    public ProductPrice getProductPrice() {
        return ProductPrice;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.ProductPrice = productPrice;
    }

    public ReviewModel getReviewOverviewModel() {
        return ProductReviewOverview;
    }

    public void setReviewOverviewModel(ReviewModel reviewOverviewModel) {
        this.ProductReviewOverview = reviewOverviewModel;
    }

    public String getDeliveryDate() {
        return DeliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        DeliveryDate = deliveryDate;
    }
}
