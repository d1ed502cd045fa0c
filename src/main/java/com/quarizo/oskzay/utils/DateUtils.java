/*
 * Converts date text between SimpleDateFormat patterns in the English locale and maps small
 * integer codes to pattern strings. getDateString and the Object form of getDate share the private
 * parse, which reads the input with inputType and writes it with outputType. getDate then parses
 * that output back into a Date, so any field the output pattern lacks is lost. getInputType and
 * getOutputType return an empty pattern for any unknown code.
 */
package com.quarizo.oskzay.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils
{
    public static String getDateString(Object dateString,String inputType,String outputType)
    {
        // The object's toString is what gets parsed, and when parsing fails, parse returns an
        // empty string, so this returns empty text.
        String date = parse(false,dateString,inputType,outputType).toString();
        return date == null ? "" : date;
    }

    public static Date getDate(Object dateString,String inputType,String outputType)
    {
        Date date = (Date) parse(true,dateString,inputType,outputType);
        return date;
    }

    private static Object parse(boolean isDate,Object dateString,String inputType,String outputType)
    {
        SimpleDateFormat spf = new SimpleDateFormat(inputType, Locale.ENGLISH);
        SimpleDateFormat spf1 = new SimpleDateFormat(outputType, Locale.ENGLISH);

        try
        {
            if(isDate)
            {
                // The round trip through the output pattern drops what it does not hold; with
                // outputType yyyy, a full timestamp becomes midnight on 1 January of its year.
                return spf1.parse(spf1.format(spf.parse(dateString.toString())));
            }
            return spf1.format(spf.parse(dateString.toString()));
        }
        catch (ParseException e)
        {
            // A parse failure gives an empty string in both modes.
            return "";
        }
    }

    /**
     * Here a parse failure returns the current time instead of an empty value.
     */
    public static Date getDate(String dateString,String inputType)
    {
        DateFormat spf = new SimpleDateFormat(inputType, Locale.ENGLISH);
        try
        {
            return spf.parse(dateString);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return new Date();
    }

    /**
     * The caller must pass a non-null Date.
     */
    public static String parseDate(Date date,String outputType)
    {
        SimpleDateFormat spf1 = new SimpleDateFormat(outputType,Locale.ENGLISH);
        return spf1.format(date);
    }

    /**
     * Codes 1 to 5 select an input pattern, and code 4 matches the default Date.toString form.
     */
    public static String getInputType(int selectedType) {
        if(selectedType == 1) {
            return "yyyy-MM-dd'T'HH:mm:ss";
        } else if(selectedType == 2) {
            return "yyyy-MM-dd'T'HH:mm:ss.SSS";
        } else if(selectedType == 3) {
            return "yyyy-MM-dd HH:mm:ss";
        } else if(selectedType == 4) {
            return "EEE MMM dd HH:mm:ss zzz yyyy";
        } else if(selectedType == 5) {
            return "dd-MMM-yyyy";
        } else {
            return "";
        }
    }

    /**
     * Codes 1 to 17 select an output pattern, and codes 12 and 14 use a 12-hour clock with an
     * AM/PM marker.
     */
    public static String getOutputType(int selectedType) {
        if(selectedType == 1) {
            return "E, dd-MMM-yyyy HH:mm:ss";
        } else if(selectedType == 2) {
            return "yyyy";
        } else if(selectedType == 3) {
            return "E, dd-MMM-yyyy";
        } else if(selectedType == 4) {
            return "EEE,dd-MMM-yyyy";
        } else if(selectedType == 5) {
            return "MMM yyyy";
        } else if(selectedType == 6) {
            return "dd-MM-yyyy";
        } else if(selectedType == 7) {
            return "MM dd yyyy";
        } else if(selectedType == 8) {
            return "dd-MMM-yyyy HH:mm:ss";
        } else if(selectedType == 9) {
            return "yyyy-MM-dd HH:mm:ss";
        } else if(selectedType == 10) {
            return "yyyy-MM-dd";
        } else if(selectedType == 11) {
            return "dd-MMM-yyyy";
        } else if(selectedType == 12) {
            return "hh:mm a";
        } else if(selectedType == 13) {
            return "HH:mm:ss a";
        } else if(selectedType == 14) {
            return "dd-MM-yyyy hh:mm a";
        } else if(selectedType == 15) {
            return "dd-MMM-yyyy hh:mm:ss a";
        } else if(selectedType == 16) {
            return "HH:mm:ss";
        }  else if(selectedType == 17) {
            // This is the same pattern as input code 2, so text formatted with it can be read back
            // as input.
            return "yyyy-MM-dd'T'HH:mm:ss.SSS";
        } else {
            return "";
        }
    }

}
