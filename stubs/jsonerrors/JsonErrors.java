package jsonerrors;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/** Stands for Moshi's {@code com.squareup.moshi.internal.Util} (the error helpers of generated adapters), under the name the adapters import. */
public final class JsonErrors {
    private JsonErrors() {}


    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader);
    }
}
