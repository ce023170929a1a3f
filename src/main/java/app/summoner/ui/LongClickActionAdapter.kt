/*
 * Wraps a callback as a Function0 whose invoke runs that callback directly.
 */
package app.summoner.ui

import kotlin.jvm.internal.Lambda

internal class LongClickActionAdapter(
    private val action: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
