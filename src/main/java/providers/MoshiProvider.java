package providers;

import com.squareup.moshi.Moshi;

public final class MoshiProvider implements ProviderFactory {
    // The generated *JsonAdapter classes are found by Moshi itself, so no adapter is added here.
    public static Moshi provideMoshi() {
        return new Moshi.Builder().build();
    }
}
