/*
 * Collapses the cached LocalCountryOperaterModel entries into one NetworkOperatorModel per
 * country, carrying flag, code and name. Only Canada and UnitedStates also get their full
 * dialing-code list. The result is returned as Object and is an ArrayList of NetworkOperatorModel.
 */
package com.quarizo.oskzay.utils.mobilevalidation;

import com.quarizo.oskzay.application.MyApplication;
import com.seltatra.paymentgateway.authenticate.model.NetworkOperatorModel;
import com.quarizo.oskzay.ui.AppConstant;

import java.util.ArrayList;

public class LocalCountryParser {

    public Object parseNetworkCountry() {
        // [->[COUNTRY AND ITS OPERATOR, ETC
        ArrayList<LocalCountryOperaterModel> modelList =
                (ArrayList<LocalCountryOperaterModel>)
                        MyApplication.getAppContext().getCachedObject(CACHEDKEY.COUNTRYOPERATOR);

        ArrayList<NetworkOperatorModel> listOfCountryCodeFlag = new ArrayList<>(modelList.size());
        String previousCountryCode = "";
        int counter = -1;

        // Each entry is compared only with the previously kept code, so only consecutive
        // duplicates merge and the cached list must be grouped by country code.
        for (LocalCountryOperaterModel map : modelList) {

            // counter counts skipped rows too, so flags are indexed by position in the full list:
            // for entries A, A, B, A gets listOfFlags[0] and B gets listOfFlags[2].
            counter++;

            if (previousCountryCode.equalsIgnoreCase(map.getCountryCode())) {
                continue;
            }

            NetworkOperatorModel networkOperatorModel = new NetworkOperatorModel();

            // Only these two names get a dialing-code list; LocalNumberParse matches numbers
            // against such a list instead of against the country code.
            if (map.getCountryName().equalsIgnoreCase("Canada")) {
                ArrayList<String> listOfCountryDictCanada = new ArrayList<>(map.getDialingCodes().size());
                for (DialingCode code : map.getDialingCodes()) {
                    listOfCountryDictCanada.add(code.getCode());
                }
                networkOperatorModel.setListOfDialingCodes(listOfCountryDictCanada);
                listOfCountryDictCanada.clear();
            }

            if (map.getCountryName().equalsIgnoreCase("UnitedStates")) {
                ArrayList<String> listOfCountryDictUSA = new ArrayList<>(map.getDialingCodes().size());
                for (DialingCode code : map.getDialingCodes()) {
                    listOfCountryDictUSA.add(code.getCode());
                }
                networkOperatorModel.setListOfDialingCodes(listOfCountryDictUSA);
                listOfCountryDictUSA.clear();
            }

            networkOperatorModel.setCountryImageId(AppConstant.listOfFlags[counter]);
            networkOperatorModel.setCountryCode(map.getCountryCode());
            networkOperatorModel.setCountryName(map.getCountryName());
            listOfCountryCodeFlag.add(networkOperatorModel); // << Flag/Name/Code
            previousCountryCode = networkOperatorModel.getCountryCode();
        }

        return listOfCountryCodeFlag;
    }
}
