/*
 * Holds the status code and error list that a JSON response body carries, read by Gson through the
 * serialized names, and can render the errors as numbered lines for display.
 */
package com.quarizo.oskzay.networking;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class BaseResponse implements Serializable
{
    @SerializedName("StatusCode")
    private int StatusCode;
    @SerializedName("ErrorList")
    private String[] ErrorList;



    public int getStatusCode()
    {
        return StatusCode;
    }

    public void setStatusCode(int statusCode)
    {
        StatusCode = statusCode;
    }

    public String[] getErrorList()
    {
        return ErrorList;
    }

    public void setErrorList(String[] errorList)
    {
        ErrorList = errorList;
    }

    /**
     * Numbers errors from 1. For example ["A","B"] gives "  1: A \n  2: B \n", and an empty list
     * gives "".
     */
    public String getErrorsAsFormattedString()
    {
        String value = "";
        if (this.getErrorList().length > 0)
        {
            for (int i = 0; i < this.getErrorList().length; i++)
            {
                value = value + "  " + (i + 1) + ": " + this.getErrorList()[i] + " \n";
            }
        }
        return value;
    }

    @Override
    public String toString()
    {
        return "StatusCode=" + StatusCode + ", ErrorList=" + Arrays.toString(ErrorList);
    }
}
