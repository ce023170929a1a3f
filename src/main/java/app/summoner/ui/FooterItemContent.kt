/*
 * Renders the list footer by handing the retry callback to showMoreMatchesButton.
 */
package app.summoner.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.FooterItemContent(
    onRetry: () -> Unit
) {
    showMoreMatchesButton(onRetry, i0.g_2(currentComposer), 0)
}
