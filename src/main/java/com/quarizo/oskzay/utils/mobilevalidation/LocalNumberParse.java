/*
 * Splits phone numbers into country code, country name, flag image id and local number, and
 * converts between "+", "00" and leading-"0" forms. Recognition scans the NetworkOperatorModel
 * list cached under CACHEDKEY.NETWORKOPERATOR. +95 is handled by fixed rules and is also the
 * fallback country code. Number splitting goes through the private four-argument
 * getCountryCodeFlagNumber, whose String[] holds {code, name, flag id text, local number}, and the
 * class is reached through the lazily created getInstance singleton.
 */
package com.quarizo.oskzay.utils.mobilevalidation;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quarizo.oskzay.R;
import com.quarizo.oskzay.application.MyApplication;
import com.seltatra.paymentgateway.authenticate.model.NetworkOperatorModel;

import java.util.ArrayList;

public class LocalNumberParse {
    private static LocalNumberParse instance = null;
    private Context mContext = MyApplication.getAppContext();
    private LocalNumberParse() {
    }

    public static LocalNumberParse getInstance() {
        if (instance == null) {
            instance = new LocalNumberParse();
        }

        return instance;
    }


    // Returns {country code, country name, flag image id, local number}
    private String[] getCountryCodeFlagNumber(@NonNull String countryCode, @NonNull String operatorName, boolean defaultFlag) {
        String resultNumber = "";
        int countryFlagImageId = -1;
        String countryFlagImageIdText = "";
        String countryFlagName = "";

        ArrayList<NetworkOperatorModel> opeartorLists = (ArrayList<NetworkOperatorModel>)
                MyApplication.getAppContext().getCachedObject(CACHEDKEY.NETWORKOPERATOR);


        // For +95 the operator list is never consulted; getMyanmarData builds the whole result.
        String[] mmCountry = countryCode.equalsIgnoreCase("+95") ? getMyanmarData(countryCode, operatorName) : null;


        if (mmCountry != null) {
            return mmCountry;
        }

        try {
            operatorName = formatNumber(operatorName);

            int operatorListPosition = -1;

            String parseCheckNumber = "";
            if (operatorName.startsWith("+") || operatorName.startsWith("00")) {

                // Without a given country code, the first six characters are the prefix to match,
                // so "00447911123456" gives "004479"; with one, the code in 00 form is used, so
                // "+44" gives "0044".
                int lengthTocountryCode = 6;

                if (countryCode.isEmpty()) {
                    parseCheckNumber = operatorName.substring(0, lengthTocountryCode);
                } else {
                    parseCheckNumber = countryCode.replace("+", "00");
                }

                // The first entry whose code prefixes parseCheckNumber wins and stops the scan, so
                // list order decides between codes sharing leading digits.
                for (int counter = 0; counter < opeartorLists.size() && operatorListPosition == -1; counter++) {

                    ArrayList<String> listOfDial = opeartorLists.get(counter).getListOfDialingCodes();
                    if (listOfDial != null) {

                        for (int indexPlus = 0; indexPlus < listOfDial.size(); indexPlus++) {
                            String dialCode = listOfDial.get(indexPlus);
                            // The first character of each dialing code is dropped and "00" put in
                            // front, matching the 00 form the number was normalised to.
                            dialCode = "00" + dialCode.substring(1);

                            if (operatorName.length() >= 6 && parseCheckNumber.startsWith(dialCode)) {

                                operatorName = operatorName.replaceFirst(dialCode.replace("+", "00"), "");

                                countryCode = opeartorLists.get(counter).getCountryCode();
                                countryFlagName = opeartorLists.get(counter).getCountryName();
                                countryFlagImageId = opeartorLists.get(counter).getCountryImageId();
                                countryFlagImageIdText = String.valueOf(countryFlagImageId);
                                operatorListPosition = counter;
                                break;
                            }


                        }


                    } else {
                        String dialCode = opeartorLists.get(counter).getCountryCode();
                        dialCode = "00" + dialCode.substring(1);


                        // Entries without a dialing-code list match on their country code: "+44"
                        // becomes "0044", which prefixes "004479", so "00447911123456" is cut to
                        // "7911123456" and this entry's code, name and flag are taken.
                        if (parseCheckNumber.startsWith(dialCode)) {

                            operatorName = operatorName.replaceFirst(dialCode.replace("+", "00"), "");

                            countryCode = opeartorLists.get(counter).getCountryCode();
                            countryFlagName = opeartorLists.get(counter).getCountryName();
                            countryFlagImageId = opeartorLists.get(counter).getCountryImageId();
                            countryFlagImageIdText = String.valueOf(countryFlagImageId);
                            operatorListPosition = counter;
                            break;
                        }


                    }


                }


                if (parseCheckNumber.startsWith("0095")) {
                    operatorName = "0" + operatorName;
                }

            }
            // When no entry matched, a 0 is prepended, e.g. local "0912345678" becomes
            // "00912345678"; getNumberWithoutCountryInitials removes one 0 again.
            if (operatorListPosition == -1) {
                operatorName = "0" + operatorName;
            }


            // A bare "0" means no digits were left, so it is reported as an empty number.
            operatorName = operatorName.trim().equals("0") ? "" : operatorName;

            resultNumber = operatorName;
            return new String[]{countryCode, countryFlagName, countryFlagImageIdText, resultNumber};

        } catch (Exception e) {
            // On any exception the fields found so far are returned, with an unset flag reading
            // "-1".
            return new String[]{countryCode, countryFlagName, String.valueOf(countryFlagImageId), resultNumber};
        } finally {
            opeartorLists.clear();
        }
    }

    public String[] getCountryCodeFlagNumber(@NonNull String countryCode, @NonNull String operatorName) {
        return getCountryCodeFlagNumber(countryCode, operatorName, false);

    }

    /**
     * countryName carries the number, expected to start with the four characters "0095", so
     * "0095912345678" yields "0912345678"; shorter text throws and gives an empty number.
     */
    private String[] getMyanmarData(String countryCode, String countryName) {
        if (countryCode.equals("+95")) {
            int countryFlagImageId = R.drawable.myanmar_flag;
            String countryFlagName = "Myanmar";
            try {
                String countryCodeNew = "00" + countryCode.substring(1);
                String resultNumber = "0" + countryName.substring(countryCodeNew.length());
                resultNumber = resultNumber.trim().equals("0") ? "" : resultNumber;
                return new String[]{countryCode, countryFlagName, String.valueOf(countryFlagImageId), resultNumber};
            } catch (Exception e) {
                return new String[]{countryCode, countryFlagName, String.valueOf(countryFlagImageId), ""};
            }
        } else {
            return null;
        }
    }

    /**
     * Turns every "+" into "00" and removes spaces and dashes, so "+44 7911-123456" becomes
     * "00447911123456".
     */
    private String formatNumber(String number) {
        if (number.contains("+")) {
            number = number.replace("+", "00");
        }

        if (number.contains(" ")) {
            number = number.replace(" ", "");
        }

        if (number.contains("-")) {
            number = number.replace("-", "");
        }

        return number;
    }

    private String[] getCountryCodeFlagNumber(@NonNull String phonenumber) {
        return getCountryCodeFlagNumber("", phonenumber, false);
    }

    public String[] getCountryCodeFlagNumber(@NonNull String phonenumber, boolean defaultFlag) {
        return getCountryCodeFlagNumber("", phonenumber, defaultFlag);
    }


    //No Country Initials
    public String removeCountryCode(String number) {
        try {
            String countryCode = "";

            // Myanmar numbers skip the operator lookup and get the trunk 0 in place of the code,
            // e.g. "0095912345678" becomes "0912345678".
            if (number.startsWith("+95")) {
                return number.replace("+95", "0");
            } else if (number.startsWith("0095")) {
                return number.replaceFirst("0095", "0");
            } else if (number.startsWith("+") || number.startsWith("00")) {
                String[] parseData = getCountryCodeFlagNumber(number);
                countryCode = parseData[0];

                number = parseData[3];

                number = number.contains(" ") ? number.trim().replace(" ", "") : number;

                // Drops the country code if the split number still begins with it; any exception
                // gives an empty string.
                number = number.startsWith(countryCode) ? number.substring(countryCode.length()) : number;
                return number;
            } else {
                return number;
            }
        } catch (Exception w) {
            w.printStackTrace();
            return "";
        }


    }

    /**
     * Takes the text before the operator part and turns "00" into "+", so "00447911123456" with
     * "7911123456" gives "+44". For 0095 numbers, a leading 0 in opername is dropped first so it
     * matches; empty input or an exception leaves "+95".
     */
    public String getCountryCodeFromNumber(String number, String opername) {
        String countryCode = "+95";

        try {
            if (!number.equals("") && !opername.equals("")) {
                String operatorPart = number.startsWith("0095") && opername.startsWith("0") ? opername.substring(1) : opername;

                String[] parseData = number.split(operatorPart);

                countryCode = parseData[0].replaceAll("00", "+");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return countryCode;
    }

    private String formatUniversal(String number, String countryCode) {
        String fullNumber = "";


        if (number.isEmpty() && number.length() > 3) {
            return fullNumber;
        }

        number = countryCode.equalsIgnoreCase("+95") && number.startsWith("0") ? number.substring(1) : number;

        fullNumber = "00" + countryCode.substring(1) + number;
        return fullNumber;
    }

    public String getFormatedNumber(String code, String number) {
        String fullNumber = "";

        // An empty number gives an empty string; for +95 a leading 0 is dropped, so "+95" with
        // "0912345678" gives "+95912345678".
        if (number.isEmpty() && number.length() < 3) {
            return fullNumber;
        }

        fullNumber = code.equalsIgnoreCase("+95") && number.startsWith("0") ? code + number.substring(1) : code + number;


        return fullNumber;
    }

    /**
     * Assumes a two-character "00" prefix without checking: "0044..." becomes "+44..."; strings of
     * two characters or fewer are returned unchanged.
     */
    public String addPlus(String fullNumber) {
        return (!fullNumber.isEmpty() && fullNumber.length() > 2) ? "+" + fullNumber.substring(2) : fullNumber;

    }

    /**
     * Replaces the first character with "00", so "+44..." becomes "0044...".
     */
    public String replacePlus(String fullNumber) {
        return (!fullNumber.isEmpty() && fullNumber.length() > 2) ? "00" + fullNumber.substring(1) : fullNumber;
    }

    /**
     * E.g. "+95" and "0912345678" give "+95912345678", then "0095912345678".
     */
    public String getFormatedNumberForRequest(String countryCode, String number) {
        return replacePlus(getFormatedNumber(countryCode, number));
    }

    public String getNumberWithoutCountryInitials(String number) {
        number = getCountryCodeFlagNumber(number)[3];
        // Removes one leading 0, undoing the 0 the parser prepends when no country matched.
        return number.startsWith("0") && number.length() > 0 ? number.substring(1, number.length()) : number;
    }

}
