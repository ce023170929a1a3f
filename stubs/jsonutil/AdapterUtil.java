package jsonutil;

/** Stands for Moshi's {@code com.squareup.moshi.internal.Util} under the name the adapters import: the members of jsonutil.JsonErrors. */
public final class AdapterUtil extends jsonutil.JsonErrors {
    private AdapterUtil() {}
}
