/*
 * Gson target for the township list reply, holding a status code, the TownShipDetailsItem entries,
 * and message and error fields typed as Object and List<Object>, so Gson accepts any JSON shape in
 * them.
 */
package com.quarizo.oskzay.model.townshipslist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TownShipListResponse{

    @SerializedName("SuccessMessage")
    private Object successMessage;

    @SerializedName("ErrorList")
    private List<Object> errorList;

    /**
     * No default list is assigned, so this is null when the TownShipDetails key is absent, and a
     * caller must check before iterating.
     */
    @SerializedName("TownShipDetails")
    private List<TownShipDetailsItem> townShipDetails;

    /**
     * 0 when StatusCode is missing from the reply.
     */
    @SerializedName("StatusCode")
    private int statusCode;

    public void setSuccessMessage(Object successMessage){
        this.successMessage = successMessage;
    }

    public Object getSuccessMessage(){
        return successMessage;
    }

    public void setErrorList(List<Object> errorList){
        this.errorList = errorList;
    }

    public List<Object> getErrorList(){
        return errorList;
    }

    public void setTownShipDetails(List<TownShipDetailsItem> townShipDetails){
        this.townShipDetails = townShipDetails;
    }

    public List<TownShipDetailsItem> getTownShipDetails(){
        return townShipDetails;
    }

    public void setStatusCode(int statusCode){
        this.statusCode = statusCode;
    }

    public int getStatusCode(){
        return statusCode;
    }
}
