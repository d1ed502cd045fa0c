/*
 * Decides which length limits and operator label apply to a typed mobile number, using an operator
 * table read from number_series.json. getInstance keeps one shared object, reparses the table on
 * every call and applies the country. setCountry picks the table entry whose country code contains
 * the given code, and validateMobileNumber matches the number's prefix against that entry's
 * operators and reports the result through MobileValidationListener. Country state persists
 * between calls, so the overseas check at the start of validateMobileNumber sees the country from
 * the previous setCountry, before the new countryCode is applied.
 */
package com.seltatra.paymentgateway.utils.mobileNumberValidation;

import android.app.Activity;

import com.quarizo.oskzay.utils.mobilevalidation.FileParser;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.model.NumberModel;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.model.NumberSeriesModel;
import com.seltatra.paymentgateway.utils.mobileNumberValidation.model.OperatorsModel;

public class MobileNumberValidation {

    /**
     * Shared instance, created on the first getInstance call and reused by every later call.
     */
    public static MobileNumberValidation mobileNumberValidation = null;
    private NumberSeriesModel mNumberSeries = null;
    private NumberModel mSeriesModel = new NumberModel();
    /**
     * True for any country code other than "95" once "+" is stripped; it switches both the early
     * edit-text exit and the fallback limits.
     */
    private boolean overseasCountry = false;


    public static MobileNumberValidation getInstance(Activity context, String country) {
        if (mobileNumberValidation == null) {
            mobileNumberValidation = new MobileNumberValidation();
        }
        // The table is reparsed on each call, even when the instance already exists, so setCountry
        // below always searches the newest parse.
        mobileNumberValidation.mNumberSeries = (NumberSeriesModel) new FileParser(context).parseFile("number_series.json", NumberSeriesModel.class);
        mobileNumberValidation.setCountry(country);
        return mobileNumberValidation;
    }


    /**
     * Set Country
     */
    public void setCountry(String country) {
        String mCountry = country.replace("+", "");
        overseasCountry = !mCountry.equals("95");

        // Skips the search when the current entry's code already contains the given one; for
        // example "+95" contains "95". The initial placeholder has an empty code, which only
        // contains an empty string.
        if (mSeriesModel.getCountryCode().contains(mCountry)) {
            return;
        }

        if (mNumberSeries.getValidations() != null) {
            // Each non-matching entry met before a match resets the model to a placeholder with
            // the given code and no operators, so if nothing matches, validation falls through to
            // the default limits. If the table has no validations list, the previous entry is
            // kept.
            for (NumberModel seriesModel : mNumberSeries.getValidations()) {
                if (seriesModel.getCountryCode().contains(mCountry)) {
                    mSeriesModel = seriesModel;
                    break;
                } else {
                    mSeriesModel = new NumberModel(mCountry);
                }
            }
        }
    }


    public void validateMobileNumber(Boolean fromEditText, String countryCode, String mobileNumber, MobileValidationListener isValid) {

        // An empty number or a missing listener ends validation without any callback.
        if (mobileNumber.isEmpty() || isValid == null) {
            return;
        } else {
            // Uses the country left by the previous call; from the edit text, an overseas country
            // gets only onSelectedOtherCountry and no limits.
            if (overseasCountry) {
                if (fromEditText) {
                    isValid.onSelectedOtherCountry(true);
                    return;
                }
            }
        }

        setCountry(countryCode);


        String operatorName = "";
        String operatorColor = "";
        int minLength = 0;
        int maxLength = 0;
        Boolean mValid = true;
        Boolean mFound = false;

        // The first operator owning a prefix of the number wins and both loops stop there.
        // Example: with an active operator for series "09" and limits 8 to 11, "0912345" reports
        // true, 8, 11 and that operator's name and color. An inactive match reports false with
        // limits 0 and empty labels.
        for (OperatorsModel keys : mSeriesModel.getOperators()) {
            boolean isFound = false;
            for (String series : keys.getNumberSeries()) {

                if (mobileNumber.startsWith(series)) {

                    if (!keys.getIsActive()) {
                        mValid = false;

                    } else {

                        minLength = keys.getMinLength();
                        maxLength = keys.getMaxLenth();
                        operatorName = keys.getOperatorName();
                        operatorColor = keys.getOperatorColor();
                    }

                    isFound = true;
                    mFound = true;
                    break;
                }
            }

            if (isFound) {
                break;
            }
        }



        // Without a prefix match, overseas numbers get 4 to 13 digits and other numbers exactly
        // 11, with a fixed operator label and color.
        if (!mFound) {
            if (overseasCountry) {
                minLength = 4;
                maxLength = 13;
            } else {
                minLength = 11;
                maxLength = 11;
                operatorName = "Mpt";
                operatorColor = "#013d84";
            }
        }

        isValid.onSetValidationLimit(mValid, minLength, maxLength, operatorName, operatorColor);

    }


    /**
     * Receives the result: onSelectedOtherCountry for the overseas edit-text case,
     * onSetValidationLimit otherwise.
     */
    public interface MobileValidationListener {

        void onSelectedOtherCountry(boolean isSet);

        void onSetValidationLimit(boolean isValid, int minLenth, int maxLength, String operator, String color);

    }

}
