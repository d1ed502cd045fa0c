/*
 * Converts a raw phone number to international form by prefixing a country code. Local numbers
 * starting with "09" get an extra length check that can select the "+95" prefix instead.
 */
package com.quarizo.oskzay.contacts;

import com.quarizo.oskzay.utils.AppUtils;
import com.seltatra.paymentgateway.utils.Constant;

import java.util.ArrayList;

public class ContactsUtils implements Constant
{
    static ArrayList<String> vCard;

    /**
     * An empty country code, or a number of three characters or fewer, gives plain concatenation.
     * A leading "+" keeps the number unchanged, and a leading "00" becomes "+". A leading "0" is
     * replaced by the country code, so country code "+1" and "0812" give "+1812". A number with no
     * leading "0" simply gets the country code in front.
     */
    public static String formatMobileNumber(String countryCode, String mobileNo) {
        String formatNumber;
        if (!countryCode.equals("") && mobileNo.length() > 3) {
            if (mobileNo.startsWith("+")) {
                formatNumber = mobileNo;
            } else {
                if (mobileNo.startsWith("00")) {
                    formatNumber = mobileNo.replaceFirst("00", "+");
                } else {
                    if (mobileNo.startsWith("0")) {
                        if (mobileNo.startsWith("09")) {
                            if (mobileNo.startsWith("090") || mobileNo.startsWith("090")) {
                                formatNumber = countryCode + mobileNo.substring(1);
                            } else {
                                // If the number's length equals the length expected for its
                                // prefix, the leading 0 is replaced with "+95"; otherwise the
                                // given country code is used.
                                int msisdnLength = validateBurmaNumber(mobileNo);
                                if (msisdnLength == mobileNo.length()) {
                                    formatNumber = "+95" + mobileNo.substring(1);
                                } else {
                                    formatNumber = countryCode + mobileNo.substring(1);
                                }
                            }
                        } else {
                            formatNumber = countryCode + mobileNo.substring(1);
                        }
                    } else {
                        formatNumber = countryCode + mobileNo;
                    }
                }
            }
        } else {
            formatNumber = countryCode + mobileNo;
        }
        return formatNumber;
    }

    // Expected length of a local Myanmar number, including the leading 0.
    private static int validateBurmaNumber(String newNumber) {

        // Maps the number to 9, 10 or 11 using AppUtils checks and prefixes; anything unmatched
        // defaults to 11.
        if (AppUtils.mptNumber7digitsValidation(newNumber)) {
            return 9;
        } else if (AppUtils.mptNumber8digitsValidation(newNumber)) {
            return 10;
        } else if (newNumber.startsWith("0934") || newNumber.startsWith("0935")) {
            return 11;
        } else if (newNumber.toString().startsWith("0936")) {
            return 11;
        } else if (AppUtils.mptNumber8digitsValidation(newNumber) || newNumber.startsWith("093")) {
            return 10;
        } else {
            return 11;
        }
    }


}
