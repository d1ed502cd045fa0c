/*
 * Loads JSON text from the app's bundled assets through the Context's AssetManager and turns it
 * into objects with Gson: one object, an ArrayList, or the value under one top-level key. Every
 * public parse method first stores the requested Type in mType, and the private converters and
 * getTokenType read it from there. One instance therefore carries one target type at a time, and
 * interleaved calls on it would change each other's type. An asset that cannot be opened is logged
 * and read as an empty string.
 */
package com.quarizo.oskzay.utils.mobilevalidation;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileParser {

    private final Context mContext;
    private Type mType;

    public FileParser(Context c) {
        mContext = c;
    }

    public <T> T parseFile(String filepath, Type type) {
        mType = type;
        if (filepath == null || filepath.isEmpty()) return null;
        String fileContents = readFile(filepath);
        return convertSingle(fileContents);
    }

    /**
     * Takes the JSON text itself, not an asset path, and yields an ArrayList whose elements are of
     * the given type.
     */
    public <T> ArrayList<T> parseArray(String fileArrayData, Type type) {
        mType = type;
        if (fileArrayData == null || fileArrayData.isEmpty()) return null;
        return convertCollection(fileArrayData);
    }


    //Single Object
    @SuppressWarnings("unchecked")
    private <T> T convertSingle(String fileContents) {
        if (fileContents == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(fileContents, mType);
    }

    //Array of Data
    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> convertCollection(String fileContents) {
        if (fileContents == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(fileContents, getTokenType());
    }


    public <T> ArrayList<T> parseFileCollection(String filepath, Type type) {
        mType = type;
        if (filepath == null || filepath.isEmpty()) return null;
        String fileContents = readFile(filepath);

        return convertCollection(fileContents);
    }


    private String readFile(String filepath) {

        return readFileFromAsset(filepath);
    }

    /**
     * Builds ArrayList<mType> as a parameterized type, so a Foo class gives ArrayList<Foo> and
     * Gson can create typed elements.
     */
    public Type getTokenType() {
        return $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, mType);
    }


    /**
     * Parses the whole asset as a JSON object and converts only the value under searchKey: an
     * array becomes an ArrayList, a nested object becomes a single instance, and any other value
     * type gives null. A missing key or malformed text makes org.json throw JSONException, which
     * is logged and also gives null.
     */
    public Object parseKeyData(String filepath, String searchKey, Type type) {
        mType = type;
        String fileContents = readFile(filepath);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(fileContents);
            if (jsonObject.get(searchKey) instanceof JSONArray) {
                return convertCollection(jsonObject.getJSONArray(searchKey).toString());
            } else if (jsonObject.get(searchKey) instanceof JSONObject) {
                return convertSingle(jsonObject.get(searchKey).toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String readFileFromAsset(String filepath) {
        AssetManager assetManager = mContext.getAssets();
        InputStream in;
        try {
            in = assetManager.open(filepath);
            return streamToString(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An asset that cannot be opened or read gives an empty string rather than null.
        return "";
    }

    private String streamToString(InputStream in) {

        InputStreamReader is = new InputStreamReader(in);
        StringBuilder sb = new StringBuilder();

        try {
            // Reads in 10000-char chunks until read returns -1, decoding with the platform default
            // charset; a failure mid-stream keeps whatever text was already appended.
            char[] data = new char[10000];


            while (true) {
                int readSize = is.read(data);
                if (readSize == -1) {
                    break;
                }
                sb.append(data, 0, readSize);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                in.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
