/*
 * Checks a typed mobile number against per-country operator number series and reports input limits
 * to a listener. getInstance keeps one shared instance but re-parses the series JSON and
 * re-selects the country on every call. setCountry picks the country entry, and
 * validateMobileNumber then matches the number's prefix against that entry's operators. Both
 * methods share the selected entry and the overseas flag.
 */
package com.quarizo.oskzay.utils.mobileNumberValidation;

import android.app.Activity;

import com.quarizo.oskzay.utils.mobilevalidation.FileParser;

public class MobileNumberValidation {

    private static MobileNumberValidation mobileNumberValidation;
    private NumberSeriesModel mNumberSeries = null;
    private NumberModel mSeriesModel = new NumberModel();
    private boolean overseasCountry = false;

    public static MobileNumberValidation getInstance(Activity context, String countryCode) {

        if (mobileNumberValidation == null) {
            mobileNumberValidation = new MobileNumberValidation();
        }
        // Runs on every call, so the series data is reloaded even when the instance already
        // exists.
        mobileNumberValidation.mNumberSeries = new FileParser(context).parseFile("number_series.json", NumberSeriesModel.class);
        mobileNumberValidation.setCountry(countryCode);
        return mobileNumberValidation;
    }

    public void setCountry(String countryCode) {

        countryCode = countryCode.replace("+", "");
        overseasCountry = !countryCode.equals("95");
        // Country codes are matched by substring containment, so the current entry is kept when
        // its code already contains the requested one.
        if (mSeriesModel.getCountryCode().contains(countryCode)) return;

        if (mNumberSeries.getValidations() == null) return;
        for (NumberModel model1 : mNumberSeries.getValidations()) {

            if (model1.getCountryCode().contains(countryCode)) {
                mSeriesModel = model1;
                break;
            }
            // This runs for each entry that does not match. If no entry matches, the last
            // assignment leaves an entry with no operators, so validation falls through to the
            // not-found defaults.
            mSeriesModel = new NumberModel(countryCode);
        }
    }

    public void validateMobileNumber(Boolean displayOverseasMsg, String countryCode, String phoneNumber, MobileValidationListener frontListener) {

        if (phoneNumber.isEmpty() || frontListener == null) return;
        // This check reads the overseas flag from the most recent setCountry call, before this
        // call's countryCode is applied.
        if (overseasCountry && displayOverseasMsg) {
            frontListener.onSelectedOtherCountry(true);
            return;
        }

        setCountry(countryCode);
        String operatorName = "";
        String operatorColor = "";
        int minLength = 0;
        int maxLength = 0;
        boolean isActive = true;
        boolean numberFound = false;

        // The first operator that has a series prefixing the number wins. For example, series "09"
        // matches "0912345678".
        for (OperatorsModel model2 : mSeriesModel.getOperators()) {

            for (String series : model2.getNumberSeries()) {

                if (!phoneNumber.startsWith(series)) continue;
                // A matched but inactive operator reports isActive false with zero lengths and an
                // empty name and color.
                if (!model2.getIsActive()) {
                    isActive = false;
                } else {
                    minLength = model2.getMinLength();
                    maxLength = model2.getMaxLenth();
                    operatorName = model2.getOperatorName();
                    operatorColor = model2.getOperatorColor();
                    isActive = true;
                }
                numberFound = true;
                break;
            }

            if (numberFound) break;
        }

        if (!numberFound) {

            // When no prefix matches, overseas numbers get 4 to 13 digits and other numbers get a
            // fixed 11-digit limit.
            if (overseasCountry) {
                maxLength = 13;
                isActive = true;
                minLength = 4;
            } else {

                operatorColor = "#013d84";
                isActive = true;
                minLength = 11;
                operatorName = "Mpt";
                maxLength = 11;
            }
        }
        frontListener.onSetValidationLimit(isActive, minLength, maxLength, operatorName, operatorColor);
    }

    /**
     * Receives either the input limits for the number or a notice that another country is
     * selected.
     */
    public interface MobileValidationListener {

        void onSetValidationLimit(boolean isActive, int inputMinLength, int inputMaxLength, String OperatorName, String color);

        void onSelectedOtherCountry(boolean isOtherCountry);
    }
}
