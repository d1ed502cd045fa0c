/*
 * Builds the country list from the bundled asset "mcc_mnc.txt", which must hold a JSON envelope
 * with a status object (code, msg) and a data array. verifyArrayResponse checks the envelope and
 * returns the array. getListOfNetworkOperatorModel turns each entry into a new model carrying its
 * code, name, a flag id from Constant.listOfFlags and, for two countries, dialing codes. While
 * looping, it writes countryCode, countryName and listOfDialingCodes into the instance it is
 * called on. After a call, that instance holds the last entry's values.
 */
package com.seltatra.paymentgateway.authenticate.model;

import android.content.Context;

import com.seltatra.paymentgateway.utils.Constant;
import com.seltatra.paymentgateway.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkOperatorModel {

    /**
     * Created once at class load; getInstance returns this same object on every call.
     */
    public static NetworkOperatorModel networkOperatorModel = new NetworkOperatorModel();
    ArrayList<String> listOfDialingCodes;
    String countryCode = "";
    String countryName = "";
    String MCC = "";
    String MNC = "";
    String networkName = "";
    String operatorName = "";
    String status = "";
    String countryFlagCode = "";
    /**
     * -1 means no flag image id has been assigned.
     */
    int countryImageId = -1;

    public static NetworkOperatorModel getInstance() {
        return networkOperatorModel;
    }

    public int getCountryImageId() {
        return countryImageId;
    }

    public void setCountryImageId(int countryImageId) {
        this.countryImageId = countryImageId;
    }

    public void setListOfDialingCodes(ArrayList<String> listOfDialingCodes) {
        this.listOfDialingCodes = listOfDialingCodes;
    }

    public ArrayList<String> getListOfDialingCodes() {
        return listOfDialingCodes;
    }


    /**
     * Returns the "data" array when status.code is 200 and the key exists, and null for 200
     * without data or any unlisted code. Codes 400, 401, 402 and 405 throw an Exception carrying
     * the server's msg, e.g. {"status":{"code":401,"msg":"x"}} throws "x". Malformed JSON, or a
     * missing status, msg or code, throws "Invalid response format." instead.
     */
    public JSONArray verifyArrayResponse(String response) throws Exception {
        final String ERROR_RESPONSE_FORMAT = "Invalid response format.";
        JSONArray jsonArray = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject statusObject = jsonObject.getJSONObject("status");
            String responseMsg = statusObject.getString("msg");
            int statusCode = statusObject.getInt("code");
            switch (statusCode) {
                case 200:
                    if (jsonObject.has("data")) {
                        jsonArray = jsonObject.getJSONArray("data");
                    }
                    break;
                case 400:
                case 401:
                case 405:
                case 402:
                    throw new Exception(responseMsg);
                default:
                    break;
            }
        } catch (JSONException ignored) {
            throw new Exception(ERROR_RESPONSE_FORMAT);
        }
        return jsonArray;
    }

    public ArrayList<NetworkOperatorModel> getListOfNetworkOperatorModel(Context context) {
        ArrayList<NetworkOperatorModel> listBeans = new ArrayList<>();
        try {
            String fileString = Utils.readTextFileFromAssets(context, "mcc_mnc.txt");
            // A null result here makes jsonArray.length() throw, which the catch below turns into
            // a null return.
            JSONArray jsonArray = verifyArrayResponse(fileString);
            // Holds the previous entry's country code, so only adjacent duplicates are skipped,
            // e.g. codes "1","1","44" yield two entries.
            String tempCountry = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                NetworkOperatorModel networkOperatorModel = new NetworkOperatorModel();
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                // These assignments update this instance's fields, not the new entry; the new
                // entry gets its values through the setters further down.
                countryCode = jsonObject.getString("CountryCode");

                countryName = jsonObject.getString("CountryName");
                // Only names equal to "Canada" or "UnitedStates" (ignoring case) read
                // DialingCodes, an array of objects with a "Code" key. A missing key aborts the
                // whole load with null. All other entries keep a null dialing-code list.
                if (countryName.equalsIgnoreCase("Canada")) {
                    listOfDialingCodes = new ArrayList<>();
                    JSONArray codeArray = jsonObject.getJSONArray("DialingCodes");
                    for (int count = 0; count < codeArray.length(); count++) {
                        JSONObject codeObject = (JSONObject) codeArray.get(count);
                        String code = codeObject.getString("Code");
                        listOfDialingCodes.add(code);
                    }
                    networkOperatorModel.setListOfDialingCodes(listOfDialingCodes);
                }
                if (countryName.equalsIgnoreCase("UnitedStates")) {
                    listOfDialingCodes = new ArrayList<>();
                    JSONArray codeArray = jsonObject.getJSONArray("DialingCodes");
                    for (int count = 0; count < codeArray.length(); count++) {
                        JSONObject codeObject = (JSONObject) codeArray.get(count);
                        String code = codeObject.getString("Code");
                        listOfDialingCodes.add(code);
                    }
                    networkOperatorModel.setListOfDialingCodes(listOfDialingCodes);
                }
                // Indexed by raw array position i, including entries later skipped as duplicates.
                // The flag table must be at least as long as the data array, or the index
                // exception ends the load with null.
                networkOperatorModel.setCountryImageId(Constant.listOfFlags[i]);
                networkOperatorModel.setCountryCode(countryCode);
                networkOperatorModel.setCountryName(countryName);
                if (!tempCountry.equalsIgnoreCase(countryCode)) {
                    listBeans.add(networkOperatorModel);
                }
                // Updated after every entry, skipped or not, so each comparison is against the
                // immediately preceding entry.
                tempCountry = countryCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return listBeans;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getMNC() {
        return MNC;
    }

    public void setMNC(String MNC) {
        this.MNC = MNC;
    }

    public String getMCC() {
        return MCC;
    }

    public void setMCC(String MCC) {
        this.MCC = MCC;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
