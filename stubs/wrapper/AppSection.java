package wrapper;

/** Stand-in for the Google Mobile Ads SDK's object wrapper: holds one value. */
public final class AppSection<T> {
    public final T value;

    public AppSection(T value) {
        this.value = value;
    }
}
