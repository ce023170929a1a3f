package ads;

/** Stand-in for a Google Mobile Ads SDK flag: a name and its default. */
public final class AdsFlagKey<T> {
    public final String name;
    public final T defaultValue;

    public AdsFlagKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
