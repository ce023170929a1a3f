package app.launch

import android.content.Context
import android.content.Intent

object ActivityLauncher {

    fun launchIfExported(
        context: Context, intent: Intent,
        onError: () -> Unit = {}
    ) {
        // Only start the activity when it resolves to an exported component
        when (intent.resolveActivityInfo(context.packageManager, intent.flags)?.exported) {
            // A null result, when nothing resolves, is handled the same as false.
            true -> context.startActivity(intent)
            else -> onError()
        }
    }

    fun start(context: Context, intent: Intent) = launchIfExported(context, intent)
}

/** Starts [intent] only when it resolves to an exported activity (see ActivityLauncher). */
fun Context.launchIfExported(intent: Intent) = ActivityLauncher.launchIfExported(this, intent)
