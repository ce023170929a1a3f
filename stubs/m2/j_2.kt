package m2

import android.os.Bundle
import android.os.IBinder
import androidx.core.app.BundleCompat

/** Adapter for the minified name `m2.j_2`: androidx.core.app.BundleCompat; b = putBinder. */
object j_2 {
    @JvmStatic
    fun b(bundle: Bundle, key: String, binder: IBinder?) = BundleCompat.putBinder(bundle, key, binder)
}
