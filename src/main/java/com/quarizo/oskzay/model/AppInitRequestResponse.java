/*
 * Holds a status code and an error list, and formats the errors as a numbered block.
 */
package com.quarizo.oskzay.model;

public class AppInitRequestResponse {

    private int StatusCode;

    private String[] ErrorList;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public String[] getErrorList() {
        return ErrorList;
    }

    public void setErrorList(String[] errorList) {
        ErrorList = errorList;
    }

    public String getErrorsAsFormattedString() {

        String errorString = "";
        // ErrorList must be set. An empty array yields "", and ["a","b"] yields "  1: a \n  2: b
        // \n".
        if (getErrorList().length > 0) {
            for (int i = 0; i < getErrorList().length; i++) {
                errorString = errorString + "  " + (i + 1) + ": " + getErrorList()[i] + " \n";
            }
        }

        return errorString;
    }

}
