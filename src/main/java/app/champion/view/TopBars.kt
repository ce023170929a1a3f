/*
 * Provides two Compose top app bars that share the palette01 background, white content and the app
 * font family. TacterProTopBar stacks three full-size rows in a Box, so the navigation icon, a
 * centered title and an optional PRO caption overlap instead of pushing each other aside.
 * ShareTopBar uses the title, navigationIcon and actions slots of TopAppBar, reads its title from
 * a string resource, and adds a white share icon that calls shareClick.
 */
package app.champion.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import app.theme2.AppFonts
import com.solvirex.tacter.tft.R

/**
 * The title row fills the whole Box, so the title is centered across the full bar width whatever
 * the widths of the icon or caption.
 */
@Composable
fun TacterProTopBar(
    title: String,
    navigationIcon: @Composable () -> Unit,
    isTacterPro: Boolean,
    tacterProClick: () -> Unit,
) {
    // This overload takes a free content lambda instead of slots, so the Box below controls the
    // whole layout of the bar.
    TopAppBar(backgroundColor = AppColors.palette01, contentColor = Color.White) {
        // Overlaid rows: navigation icon, centered title and the PRO caption at the end
        Box(contentAlignment = Alignment.TopCenter) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                navigationIcon()
            }
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
            // The caption appears only when isTacterPro is false. It is drawn above the title row,
            // so a long title can run beneath it.
            if (!isTacterPro) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier
                            .padding(end = 14.dp)
                            .clickable(onClick = tacterProClick),
                        text = stringResource(R.string.TacterPROCaption),
                        style = TextStyle(
                            color = AppColors.palette05,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFonts.fontFamily,
                        ),
                    )
                }
            }
        }
    }
}

@Composable
fun ShareTopBar(
    titleRes: Int,
    navigationIcon: @Composable () -> Unit,
    shareClick: () -> Unit,
) {
    // With the slot overload, the full-width centered title is centered in the space between the
    // navigation icon and the actions, not across the whole bar. The share icon's 18 dp end
    // padding also comes before clickable, so that gap does not call shareClick.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.fontFamily,
                    textAlign = TextAlign.Center,
                ),
            )
        },
        navigationIcon = navigationIcon,
        actions = {
            Icon(
                painter = painterResource(id = R.drawable.ic_share),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 18.dp)
                    .clickable(onClick = shareClick),
                tint = Color.White,
            )
        },
        backgroundColor = AppColors.palette01,
        contentColor = Color.White,
    )
}
