/*
 * Draws one language tile in a lazy list. The language at the index is shown by its localized name
 * as clickable text, and a click calls onClick with that language.
 */
package app.settings.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.settings.Language
import app.theme2.AppFonts

class SettingsTileItem(
    private val items: List<Language>,
    private val onClick: (Language) -> Unit,
    itemFlags: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        // Throws if index is outside items.
        val lang = items[index]
        val titleStr = stringResource(lang.languageNameResId())
        val style = TextStyle(
            color = x0.q_2.e,
            fontFamily = AppFonts.fontFamily,
            fontWeight = s1.i_2.z
        )
        // The click action is remembered per callback and language, so recomposition reuses the
        // same object.
        Text(
            text = titleStr,
            modifier = f.h_2.n(
                a0.j1_2.h(Modifier, 0f, 1).clickable(
                    onClick = remember(onClick, lang) { SettingsTileClickAction(onClick, lang) }
                ),
                12
            ),
            style = style
        )
    }
}
