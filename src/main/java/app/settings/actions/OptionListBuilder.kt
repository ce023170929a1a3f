/*
 * Fills a lazy list with one full-width, clickable text row per navigation section; tapping a row
 * passes that row's section to the supplied callback.
 */
package app.settings.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.settings.NavSection
import app.theme2.AppFonts
import x0.q_2

class OptionListBuilder(
    private val options: List<NavSection>,
    private val onOptionClick: (NavSection) -> Unit,
    private val failureException: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Rows are created by index, so the row count equals options.size, and an empty list shows
        // no rows.
        scope.items(options.size) { index ->
            val section = options[index]
            // The padding follows clickable in the modifier chain, so the whole padded, full-width
            // row responds to taps; the title comes from the section's string resource id.
            Text(
                text = stringResource(section.sectionTitleResId()),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onOptionClick(section) }
                    .padding(12.dp),
                style = TextStyle(
                    color = q_2.e,
                    fontWeight = s1.i_2.z,
                    fontFamily = AppFonts.fontFamily,
                ),
            )
        }
    }
}
