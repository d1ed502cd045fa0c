package com.quarizo.oskzay.model.filter.selected;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A picked option of the older filter screen with its filter and product ids.
 */
public class ItemsItem implements Serializable {

    @SerializedName("SubItme")
    @Expose
    private String subItme;

    @SerializedName("Id")
    @Expose
    private int id;

    @SerializedName("ProductId")
    @Expose
    private int productId;

    public void setSubItme(String subItme) {
        this.subItme = subItme;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
