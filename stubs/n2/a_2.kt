package n2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * Adapter for the minified name `n2.a_2`: androidx.core.content.ContextCompat.
 * b = getColor; a_3.b = startActivity (its API-level helper).
 */
object a_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    object a_3 {
        @JvmStatic
        fun b(context: Context, intent: Intent, options: Bundle?) = ContextCompat.startActivity(context, intent, options)
    }
}
