package com.quarizo.oskzay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The list fields start empty so that a missing key reads as an empty list. otherLanguageDataUnicode
 * is expected to be a JSON string, which ProductDetailFragment parses as a ProductModel.
 */
public class ProductDetail extends ProductModel {

    @SerializedName("ProductCategoryId")
    private Integer productCategoryId;

    @SerializedName("ProductCategoryName")
    private String productCategoryName;

    @SerializedName("AvailableEndDateTimeUtc")
    private String availableEndDateTimeUtc;

    @SerializedName("FullDescription")
    private String fullDescription;

    @SerializedName("StockAvailability")
    private String stockAvailability;

    @SerializedName("UOM")
    private String uom;

    @SerializedName("OtherLanguageDataUnicode")
    private Object otherLanguageDataUnicode;

    @SerializedName("Quantity")
    private Quantity quantity;

    @SerializedName("AddToCart")
    private AddToCart addToCart;

    @SerializedName("VendorModel")
    private VenderResponceModel venderResponceModel;

    @SerializedName("PictureModels")
    private List<PictureModel> pictureModels = new ArrayList<>();

    @SerializedName("VideoModels")
    private List<VideoModel> videoModels = new ArrayList<>();

    @SerializedName("ProductAttributes")
    private List<ProductAttribute> productAttributes = new ArrayList<>();

    @SerializedName("ProductSpecifications")
    private List<ProductSpecification> productSpecifications = new ArrayList<>();

    @SerializedName("AssociatedProducts")
    private List<ProductDetail> associatedProducts = new ArrayList<>();

    public Integer getProductCategoryId() {
        return productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getAvailableEndDateTimeUtc() {
        return availableEndDateTimeUtc;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public String getStockAvailability() {
        return stockAvailability;
    }

    public String getUOM() {
        return uom;
    }

    public Object getOtherLanguageDataUnicode() {
        return otherLanguageDataUnicode;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public AddToCart getAddToCart() {
        return addToCart;
    }

    public VenderResponceModel getVenderResponceModel() {
        return venderResponceModel;
    }

    public List<PictureModel> getPictureModels() {
        return pictureModels;
    }

    public List<VideoModel> getVideoModels() {
        return videoModels;
    }

    public List<ProductAttribute> getProductAttributes() {
        return productAttributes;
    }

    public List<ProductSpecification> getProductSpecifications() {
        return productSpecifications;
    }

    public List<ProductDetail> getAssociatedProducts() {
        return associatedProducts;
    }

    public static class AddToCart implements Serializable {

        @SerializedName("AllowedQuantities")
        private List<Object> allowedQuantities = new ArrayList<>();

        @SerializedName("IsWishList")
        private boolean wishList;

        public List<Object> getAllowedQuantities() {
            return allowedQuantities;
        }

        public boolean getWishList() {
            return wishList;
        }
    }
}
