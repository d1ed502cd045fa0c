/*
 * Holds one sub-category listing response: a status code, an error list, an optional success
 * message, a list of featured products and a list of sub-categories. Each SubCategory carries an
 * id, a name, counts and a PictureModel that describes its image. All types are plain get/set
 * holders with no validation or logic. Every field may be null except the two int fields,
 * StatusCode and Id, which default to 0.
 */
package com.quarizo.oskzay.model.SubCategoryProductDetails;

import java.util.ArrayList;

public class SubCategoryProduct {

    private ArrayList<Object> ErrorList;
    private ArrayList<Object> FeaturedProducts;
    /**
     * Boxed, so it stays null until set; unboxing the getter result into a boolean throws when
     * nothing was assigned.
     */
    private Boolean IsVendorListShow;
    /**
     * Primitive, so an unset status reads as 0 rather than null.
     */
    private int StatusCode;
    private ArrayList<SubCategory> SubCategories;
    /**
     * Typed as Object, so callers must check or cast the runtime type before treating it as text.
     */
    private Object SuccessMessage;

    public Boolean getVendorListShow() {
        return IsVendorListShow;
    }

    public void setVendorListShow(Boolean vendorListShow) {
        IsVendorListShow = vendorListShow;
    }

    public ArrayList<SubCategory> getSubCategories() {
        return SubCategories;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        SubCategories = subCategories;
    }

    public ArrayList<Object> getFeaturedProducts() {
        return FeaturedProducts;
    }

    public void setFeaturedProducts(ArrayList<Object> featuredProducts) {
        FeaturedProducts = featuredProducts;
    }

    public Object getSuccessMessage() {
        return SuccessMessage;
    }

    public void setSuccessMessage(Object successMessage) {
        SuccessMessage = successMessage;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public ArrayList<Object> getErrorList() {
        return ErrorList;
    }

    public void setErrorList(ArrayList<Object> errorList) {
        ErrorList = errorList;
    }

    /**
     * Static nested, so it can be created without a SubCategoryProduct instance; only ImageUrl is
     * typed as String, and the other image fields are plain Object.
     */
    public static class PictureModel {
        private String ImageUrl;
        private Object ThumbImageUrl;
        private Object FullSizeImageUrl;
        private Object Title;
        private Object AlternateText;
        private Object Form;
        /**
         * This type resolves to the nested SubCategoryProduct.CustomProperties declared below. It
         * is not the Serializable CustomProperties in the featureproduct package, because that
         * class is not imported here.
         */
        private CustomProperties CustomProperties;

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public Object getThumbImageUrl() {
            return ThumbImageUrl;
        }

        public void setThumbImageUrl(Object thumbImageUrl) {
            ThumbImageUrl = thumbImageUrl;
        }

        public Object getFullSizeImageUrl() {
            return FullSizeImageUrl;
        }

        public void setFullSizeImageUrl(Object fullSizeImageUrl) {
            FullSizeImageUrl = fullSizeImageUrl;
        }

        public Object getTitle() {
            return Title;
        }

        public void setTitle(Object title) {
            Title = title;
        }

        public Object getAlternateText() {
            return AlternateText;
        }

        public void setAlternateText(Object alternateText) {
            AlternateText = alternateText;
        }

        public Object getForm() {
            return Form;
        }

        public void setForm(Object form) {
            Form = form;
        }

        public CustomProperties getCustomProperties() {
            return CustomProperties;
        }

        public void setCustomProperties(CustomProperties customProperties) {
            CustomProperties = customProperties;
        }
    }

    /**
     * Non-static inner class, so each instance needs an enclosing SubCategoryProduct to be
     * constructed; it declares no members.
     */
    public class CustomProperties {
    }

    public static class SubCategory {
        private int Id;
        private String Name;
        /**
         * The field and its type share the name PictureModel; Java tells them apart by context, so
         * the getter and setter below still refer to the nested type.
         */
        private SubCategoryProduct.PictureModel PictureModel;
        private Boolean IsVendorListShow;
        /**
         * ProductCount, ChildProductCount and count are independent nullable values; nothing here
         * derives one from another or keeps them in step.
         */
        private Integer ProductCount;
        private Integer ChildProductCount;
        private Integer count;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getProductCount() {
            return ProductCount;
        }

        public void setProductCount(Integer productCount) {
            ProductCount = productCount;
        }

        public Integer getChildProductCount() {
            return ChildProductCount;
        }

        public void setChildProductCount(Integer childProductCount) {
            ChildProductCount = childProductCount;
        }

        public Boolean getVendorListShow() {
            return IsVendorListShow;
        }

        public void setVendorListShow(Boolean vendorListShow) {
            IsVendorListShow = vendorListShow;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public PictureModel getPictureModel() {
            return PictureModel;
        }

        public void setPictureModel(PictureModel pictureModel) {
            PictureModel = pictureModel;
        }
    }
}
