package json;

/** Stands for Moshi's {@code com.squareup.moshi.internal.Util} under the name the adapters import: the members of jsonutil.JsonErrors. */
public final class JsonUtils extends jsonutil.JsonErrors {
    private JsonUtils() {}
}
