/*
 * Wraps a no-argument callback as a Function0 that simply runs it when invoked.
 */
package app.summoner.ui

import kotlin.jvm.internal.Lambda

internal class ArrowActionAdapter(
    private val action: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        action.invoke()
    }
}
