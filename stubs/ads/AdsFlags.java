package ads;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Google Mobile Ads SDK's flag store: flags read their default until set. */
public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final Store store = new Store();

    public static final class Store {
        private final Map<String, Object> values = new HashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> T read(AdsFlagKey<T> key) {
            return values.containsKey(key.name) ? (T) values.get(key.name) : key.defaultValue;
        }

        public synchronized <T> void write(AdsFlagKey<T> key, T value) {
            values.put(key.name, value);
        }
    }
}
