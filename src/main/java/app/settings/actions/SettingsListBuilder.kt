/*
 * Fills a LazyListScope with one tile per language, and every index draws from one shared
 * SettingsTileItem.
 */
package app.settings.actions

import androidx.compose.foundation.lazy.LazyListScope
import app.settings.Language

class SettingsListBuilder(
    private val tiles: List<Language>,
    private val onTileClick: (Language) -> Unit,
    private val itemFlags: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Built once per call, outside the per-item lambdas.
        val tileItem = SettingsTileItem(tiles, onTileClick, itemFlags)
        scope.items(tiles.size) { i ->
            with(tileItem) { invoke(i) }
        }
    }
}
