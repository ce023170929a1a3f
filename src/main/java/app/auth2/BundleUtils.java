/*
 * Checks whether a bundle holds a key after setting the bundle's class loader to the given class's
 * loader, so parcelable values of app classes can be restored when the bundle unparcels.
 */
package app.auth2;

import android.os.Bundle;

import interop.Intrinsics;

public final class BundleUtils {
    public static boolean hasKey(Bundle bundle, String paramName, Class clazz, String key) {
        Intrinsics.f(bundle, paramName);
        bundle.setClassLoader(clazz.getClassLoader());
        return bundle.containsKey(key);
    }
}
