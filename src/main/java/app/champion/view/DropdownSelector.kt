/*
 * Renders a tappable label with a down arrow, plus a dropdown menu whose entries the caller builds
 * from itemList. The caller owns the open state. Tapping the box calls openCallback, and the menu
 * shows only while the caller passes enabled as true. A dismiss calls closeCallback, and nothing
 * here changes enabled itself.
 */
package app.champion.view

import androidx.compose.runtime.Composable
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts
import com.solvirex.tacter.tft.R

@Composable
internal fun <T> dropdownSelector(
    enabled: Boolean,
    itemList: List<T>,
    items: @Composable (List<T>) -> Unit,
    selectedItem: String,
    modifier: Modifier = Modifier,
    openCallback: () -> Unit,
    closeCallback: () -> Unit
) {
    Box(
        modifier = modifier.clickable(onClick = openCallback),
        contentAlignment = s0.a_2.a_3.f
    ) {
        // The menu is anchored to this Box, so it pops up at the selector's position.
        DropdownMenu(
            expanded = enabled,
            onDismissRequest = closeCallback,
            modifier = Modifier.background(AppColors.palette03)
        ) {
            // The lambda gets the whole list and must emit its own menu entries and handle any
            // selection.
            items(itemList)
        }

        Row(
            modifier = Modifier.height(48.dp),
            verticalAlignment = s0.a_2.a_3.k
        ) {
            Text(
                text = selectedItem.uppercase(),
                modifier = Modifier.padding(
                    end = 8.dp
                ),
                color = x0.q_2.e,
                fontSize = 15.sp,
                fontFamily = AppFonts.fontFamily,
                fontWeight = s1.i_2.z
            )

            PainterImage(
                painter = painterResource(R.drawable.ic_arrow_down),
                modifier = Modifier
                    .size(8.dp, 4.dp),
                colorFilter = ColorFilter.tint(AppColors.palette06)
            )
        }
    }
}
