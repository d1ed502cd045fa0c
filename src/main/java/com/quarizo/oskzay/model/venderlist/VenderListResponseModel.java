/*
 * Gson target for a vendor list reply, holding the DataItem rows, a status code, a page count and
 * loosely typed message and error fields; only PageCount can be changed after parsing.
 */
package com.quarizo.oskzay.model.venderlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VenderListResponseModel {

    @SerializedName("SuccessMessage")
    private Object successMessage;

    @SerializedName("ErrorList")
    private List<Object> errorList;

    /**
     * Null when the Data key is absent, since no default list is assigned.
     */
    @SerializedName("Data")
    private List<DataItem> data;

    @SerializedName("StatusCode")
    private int statusCode;

    /**
     * The only field with a setter; it reads 0 when PageCount is missing.
     */
    @SerializedName("PageCount")
    private int PageCount;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public Object getSuccessMessage() {
        return successMessage;
    }

    public List<Object> getErrorList() {
        return errorList;
    }

    public List<DataItem> getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
