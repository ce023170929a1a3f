package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Adapter for the minified name `androidx.compose.ui.platform.r_2`
 * (AndroidCompositionLocals_androidKt): b_5 = LocalContext.
 */
object r_2 {
    @JvmField
    val b_5: ProvidableCompositionLocal<Context> = LocalContext
}
