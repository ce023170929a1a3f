package jsonutil;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Stands for Moshi's {@code com.squareup.moshi.internal.Util} (the error helpers of generated adapters), under
 * the name the adapters import; json.JsonUtils, jsonerrors.JsonErrors, jsonutil.Util, jsonutil.AdapterUtil and
 * jsonsupport.AdapterUtil are the same helpers under the other names the adapters import (they inherit these).
 */
public class JsonErrors {
    protected JsonErrors() {}

    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader);
    }
}
