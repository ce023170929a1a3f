package zi;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Stands for Moshi's {@code com.squareup.moshi.internal.Util} under its minified name {@code zi.b_2}:
 * {@code k} = unexpectedNull, {@code e} = missingProperty, {@code c} = DEFAULT_CONSTRUCTOR_MARKER.
 */
public final class b_2 {
    private b_2() {}

    public static final Class<?> c = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

    public static JsonDataException k(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException e(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader);
    }
}
