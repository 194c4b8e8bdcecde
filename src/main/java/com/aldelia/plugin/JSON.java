package com.aldelia.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON value of the plugin system: an object whose members are read with get, or a single value.
 * An absent member is a JSON whose string value is null.
 */
public class JSON {
    private final Object mValue;

    /**
     * Throws JSONException unless the text parses as a JSON object.
     */
    public JSON(String text) throws JSONException {
        this(new JSONObject(text));
    }

    private JSON(Object value) {
        mValue = value;
    }

    public JSON get(String key) {
        // A missing key, or get on a non-object, gives a null JSON, so chained gets never throw.
        return new JSON(mValue instanceof JSONObject ? ((JSONObject) mValue).opt(key) : null);
    }

    public String getStringValue() {
        // JSON null reads as null; numbers and booleans read as their text.
        return mValue == null || mValue == JSONObject.NULL ? null : mValue.toString();
    }
}
