package com.seltatra.paymentgateway.authenticate.model;

import android.text.TextUtils;

import org.json.JSONObject;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;
import org.simpleframework.xml.transform.RegistryMatcher;

/**
 * This class to perform the parsing of JSONObject, XML object etc .
 */
public class Parse {
    /**
     * One matcher is shared by every Persister that createPersister builds.
     */
    private static final RegistryMatcher REGISTRY_MATCHER = new RegistryMatcher();

    /**
     * This method to pass the key of JSONObject, after received the value parsed to be cleared.
     *
     * @param response : JSONObject response after to be parsed.
     * @param key      : pass the key to parsed the key already found the parsed it.
     * @return $        The trimmed value of the key, else "".
     */
    public static String parseDataFromKey(String response, String key) {
        // Invalid JSON, null input or a missing key all give "". A present value is trimmed, so "
        // ab " becomes "ab".
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(key)) {
                return jsonObject.getString(key).trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * This method parse the XML to object.
     *
     * @param xml   : pass of XML to response.
     * @param clazz : respond to the parsed.
     * @return The parsed object, or null if parsing fails.
     */
    public static <T> T xmlToObject(String xml, Class<T> clazz) {
        Persister simpleXML = createPersister(0);
        T response = null;
        try {
            response = simpleXML.read(clazz, xml);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     * This method reads the string value of a key from a JSON response.
     *
     * @param response   : JSON response to be parsed.
     * @param key        : key of the value to be fetched.
     * @return $         The value as string, else "".
     */
    public static String getDataFromKey(String response, String key) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Unlike parseDataFromKey, the value is not trimmed. A missing key throws inside
            // getString and so yields "".
            return jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True only when both Code and Msg exist and Code matches ignoring case. {"Code":"ok"} checked
     * against "OK" gives false because Msg is absent.
     */
    public static boolean isRequestedSuccess(String responseText, String Code) {
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            String codeV = jsonObject.getString("Code");
            jsonObject.getString("Msg");
            if (codeV.equalsIgnoreCase(Code)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Code must also be present; without it the result is "" even when Msg exists.
     */
    public static String getMsg(String responseText) {
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            jsonObject.getString("Code");
            String msg = jsonObject.getString("Msg");
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static Persister createPersister(int indentation) {
        return new Persister(new AnnotationStrategy(),REGISTRY_MATCHER, new Format(indentation));
    }

    /**
     * This method determines the auth to parsed.
     *
     * @param auth      : pass of authenticaion response to be parsed.
     * @param isRaw     : determines the raw of xml to be true or false.
     * @return $        return the parsed value to be response else return null.
     */
    public static AuthDto validateResponse(String auth,boolean isRaw) {
        // With isRaw set, auth is the XML itself. Otherwise auth is JSON whose EstelResponse holds
        // the XML. Both paths remove every double quote before parsing. Empty or null input, or a
        // parse failure, gives null.
        AuthDto authDto = null;
        try {
            if (!TextUtils.isEmpty(auth)) {
                if(isRaw) {
                    auth = auth.replace("\"", "");
                    authDto = (AuthDto) Parse.xmlToObject(
                            auth, AuthDto.class);
                }else{
                    // A missing EstelResponse key gives "", which then fails XML parsing and
                    // leaves authDto null.
                    auth = parseDataFromKey(auth, "EstelResponse");
                    auth = auth.replace("\"", "");
                    authDto = (AuthDto) Parse.xmlToObject(
                            auth, AuthDto.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authDto;
    }
    /**
     * This method to determines the JSONObject have key or not.
     *
     * @param response  : JSONObject to be parsed.
     * @param key       : pass of key to be found in JSONObject.
     * @return $        : return the boolean value to be true or false.
     */
    public static boolean hasKey(String response, String key) {
        // The return in finally overrides the catch. Any parse error therefore yields false, and
        // the method never throws.
        boolean hasKey = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            hasKey = jsonObject.has(key);
        } catch (Exception e) {
            e.printStackTrace();
            return hasKey;
        }finally {
            return hasKey;
        }
    }

    public static boolean validateResponseKeyBoolean(String response, String key) {
        boolean value = false;
        if (!TextUtils.isEmpty(response)) {
            value = Parse.getBooleanFromKey(response, key);
        }
        return value;
    }

    /**
     * A missing key, bad JSON or a non-boolean value yield false. org.json getBoolean also accepts
     * the strings "true" and "false" ignoring case.
     */
    public static boolean getBooleanFromKey(String jsonObject, String key) {
        boolean data = false;
        try {
            JSONObject json = new JSONObject(jsonObject);
            if (json.has(key)) {
                data = Boolean.valueOf(json.getBoolean(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }finally {
            return data;
        }

    }



    /**
     * The response is parsed twice, but the result equals a single getTokenDateFromKey call. It is
     * "" when the response is empty or the key is missing.
     */
    public static String validateResponseKey(String response, String key) {
        String value = "";

        if (!TextUtils.isEmpty(response)) {
            if(!TextUtils.isEmpty(Parse.getTokenDateFromKey(response, key)))
            {
                value = Parse.getTokenDateFromKey(response, key);
            }
        }
        return value;
    }

    /**
     * A missing key or invalid JSON returns "". The return in finally means this never throws.
     */
    public static String getTokenDateFromKey(String jsonObject, String key) {
        String data = "";
        try {
            JSONObject json = new JSONObject(jsonObject);
            if (json.has(key)) {
                data = json.getString(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }finally {
            return data;
        }
    }



}
