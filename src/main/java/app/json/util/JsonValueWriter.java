package app.json.util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

public final class JsonValueWriter {

    /**
     * Writes {@code value} to the {@link JsonWriter sink} through {@code moshi}, then passes {@code name} to the sink.
     *
     * @param value int value to write into the sink.
     * @param moshi writer handed the sink and the value.
     * @param sink  sink object handle to write the value to.
     * @param name  string passed to the sink after the value.
     */
    public static void writeNamedInt(int value, JsonAdapter<Integer> moshi, JsonWriter sink, String name) throws java.io.IOException {
        // The value is handed to moshi before name reaches the sink. Swapping these two calls
        // changes what the sink receives.
        moshi.toJson(sink, value);
        sink.name(name);
    }

}
