/*
 * Turns the fields map from JsonSerializable into an Android Bundle, storing each value with the
 * put method that matches its primitive or String type.
 */
package app.bundle

import android.os.Bundle

interface BundleSerializable : JsonSerializable {

    // Values of unsupported types are left out of the bundle
    val bundle: Bundle
        get() {
            // A new Bundle is built on each read of the property; null values match no branch and
            // are dropped as well.
            val bundle = Bundle()
            fields.forEach { (k, v) ->
                when (v) {
                    is Int -> bundle.putInt(k, v)
                    is Long -> bundle.putLong(k, v)
                    is String -> bundle.putString(k, v)
                    is Double -> bundle.putDouble(k, v)
                    is Float -> bundle.putFloat(k, v)
                    is Boolean -> bundle.putBoolean(k, v)
                }
            }

            return bundle
        }
}
