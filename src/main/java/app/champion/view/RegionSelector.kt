/*
 * Builds a search row that pairs a summoner text field with a region dropdown. Typed text is held
 * locally and forwarded on every change through onSummonerTextInput. A progress spinner fades in
 * and out as the caller's visibleState directs. The dropdown lists every SummonerRegion value and
 * reports a pick through changeRegion; whether it is open is tracked only inside this composable.
 */
package app.champion.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import java.util.Locale
import app.theme2.AppColors
import theme.appFontFamily

/**
 * The opt-in covers the experimental animation API that the visibleState-driven AnimatedVisibility
 * relies on.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SummonerRegionField(
    selectedRegion: SummonerRegion,
    onSummonerTextInput: (String) -> Unit,
    changeRegion: (SummonerRegion) -> Unit,
    modifier: Modifier = Modifier,
    focusManager: FocusManager = LocalFocusManager.current,
    onDismissed: (Boolean) -> Unit = {},
    visibleState: MutableTransitionState<Boolean> = MutableTransitionState(false)
) {
    // Stored as a TextFieldValue so the cursor and selection persist across recompositions, while
    // callers receive only the plain text.
    var fieldValue by remember { mutableStateOf(TextFieldValue("")) }

    // The row keeps 16dp on each side, and the two weights split what remains 2.5 to 1. For
    // example, a 366dp row leaves 334dp, giving the field about 239dp and the dropdown about 95dp.
    Row(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp),
    ) {
        Box(
            modifier = Modifier
                .weight(2.5f)
                .height(48.dp)
                .background(AppColors.inputBackground, RoundedCornerShape(8.dp))
        ) {
            // Focus changes are forwarded unchanged to onDismissed, so the caller decides what
            // losing or gaining focus means.
            textField(
                value = fieldValue,
                onValueChange = {
                    fieldValue = it
                    onSummonerTextInput(it.text)
                },
                hint = { Icon(Icons.Default.Search, contentDescription = null) },
                focusManager = focusManager,
                onFocusChanged = onDismissed
            )
            // Resolves to the RowScope overload of the outer Row
            androidx.compose.animation.AnimatedVisibility(
                visibleState = visibleState,
                enter = fadeIn(initialAlpha = 0f),
                exit = fadeOut(targetAlpha = 0f)
            ) {
                // The spinner is shown while visibleState targets true and fades fully between
                // alpha 0 and 1, so a caller can toggle loading without recomposing this function.
                CircularProgressIndicator()
            }
        }

        // Set to true by openCallback and reset to false by closeCallback or by choosing a region,
        // so the menu never stays open after a pick.
        var isDropdownExpanded by remember { mutableStateOf(false) }

        // The dropdown's padding is applied before its background, so the 16dp start gap stays
        // unpainted and separates the two rounded boxes.
        dropdownSelector(
            enabled = isDropdownExpanded,
            itemList = SummonerRegion.values().toList(),
            items = { regions ->
                for (region in regions) {
                    // Clicking an item reports the region first and then collapses the menu, so
                    // the caller sees the change even though the menu closes.
                    DropdownMenuItem(
                        onClick = {
                            changeRegion(region)
                            isDropdownExpanded = false
                        }
                    ) {
                        Text(
                            text = region.value.uppercase(Locale.ROOT),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily
                            )
                        )
                    }
                }
            },
            selectedItem = selectedRegion.value,
            modifier = Modifier
                .weight(1f)
                .height(48.dp)
                .padding(start = 16.dp)
                .background(AppColors.inputBackground, RoundedCornerShape(8.dp)),
            openCallback = { isDropdownExpanded = true },
            closeCallback = { isDropdownExpanded = false }
        )
    }
}
