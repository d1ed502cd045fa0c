/*
 * One vendor row, mapped by Gson, in which only Verify has a setter and the other fields are
 * read-only to callers.
 */
package com.quarizo.oskzay.model.venderlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {

    @SerializedName("CustomProperties")
    private CustomProperties customProperties;

    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    private int id;

    /**
     * A boxed Boolean that is null when the Verify key is absent, so unboxing it without a null
     * check throws NullPointerException.
     */
    @SerializedName("Verify")
    private Boolean Verify;

    public Boolean getVerify() {
        return Verify;
    }

    public void setVerify(Boolean verify) {
        Verify = verify;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CustomProperties getCustomProperties() {
        return customProperties;
    }

}
