/*
 * Builds Compose UI for a summoner's search filters and a kills/deaths/assists line. filterRow
 * puts three items in a horizontal lazy list, each built from one of the three selections plus the
 * shared open and remove callbacks. championFilterItem draws a tappable card for a champion
 * selection, and kdaDisplay prints three stat values and a KDA figure. No state is kept here: data
 * comes in through parameters and taps leave through callbacks.
 */
package app.summoner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvirex.tacter.tft.R
import com.google.accompanist.coil.rememberCoilPainter
import app.champion.view.PainterImage as AppImage
import app.theme2.AppColors
import lol.stats.SearchSelection
import typography.primaryTextStyle
import typography.secondaryTextStyle

@Composable
fun filterRow(championFilter: SearchSelection.Champion, matchFilter: SearchSelection.Match, roleFilter: SearchSelection.Role, openFilterCallback: (SearchSelection) -> Unit, removeFilterCallback: (SearchSelection) -> Unit, modifier: Modifier = Modifier) {
    LazyRow(modifier) {
        item {
            // Each item invokes the value returned by its builder with the item scope as `this`;
            // all three get the same two callbacks, so the receiver tells them apart by the
            // SearchSelection it is given.
            TopSectionItem(championFilter, openFilterCallback, removeFilterCallback)(this)
        }
        item {
            MiddleSectionItem(matchFilter, openFilterCallback, removeFilterCallback)(this)
        }
        item {
            BottomSectionItem(roleFilter, openFilterCallback, removeFilterCallback)(this)
        }
    }
}

@Composable
fun championFilterItem(championFilter: SearchSelection.Champion, openChampionFilterCallback: (SearchSelection.Champion) -> Unit, removeChampionFilterCallback: (SearchSelection.Champion) -> Unit) {
    // A tap anywhere on the card passes the whole championFilter to the open callback, not just
    // the chosen champion.
    Surface(
        modifier = Modifier.padding(horizontal = 8.dp).height(40.dp).clickable { openChampionFilterCallback(championFilter) },
        shape = RoundedCornerShape(8.dp),
        color = AppColors.cardBackground
    ) {
        Row(Modifier.fillMaxHeight(), verticalAlignment = Alignment.CenterVertically) {
            val champion = championFilter.selected

            // A null selection means no champion is chosen: no icon, the "all champions" string as
            // label, and no cancel button.
            if (champion != null) {
                AppImage(
                    rememberCoilPainter(champion.iconURL, previewPlaceholder = R.drawable.img_lux),
                    modifier = Modifier.padding(start = 15.dp).size(27.dp).clip(CircleShape)
                )
            }

            val name = if (champion != null) {
                champion.name
            } else {
                stringResource(R.string.LOLSummonerDetails_ChampionsFilterAllChampions)
            }

            Text(name, Modifier.padding(start = 15.dp), style = primaryTextStyle(Color.White, 15.sp))

            AppImage(
                painterResource(R.drawable.ic_arrow_down),
                modifier = Modifier.padding(horizontal = 16.dp).size(8.dp),
                colorFilter = ColorFilter.tint(AppColors.secondaryText)
            )

            // The cancel icon has its own click handler and appears only when there is a selection
            // to clear, so it calls the remove callback rather than the card's open callback.
            if (champion != null) {
                AppImage(
                    painterResource(R.drawable.ic_cancel),
                    modifier = Modifier.padding(end = 16.dp).size(16.dp).clickable { removeChampionFilterCallback(championFilter) }
                )
            }
        }
    }
}

@Composable
fun kdaDisplay(kills: Double, deaths: Double, assists: Double, kda: Double, modifier: Modifier = Modifier) {
    Column(modifier) {
        Row {
            // Double.toString always shows a fractional part, so 5.0 kills prints "5.0" and an
            // average such as 2.3333333333333335 prints every digit.
            Text(kills.toString(), style = primaryTextStyle(Color.White, 15.sp))

            Text("/", Modifier.padding(horizontal = 2.dp), style = secondaryTextStyle(AppColors.secondaryText, 15.sp))

            // Only deaths use the negative colour; kills and assists stay white.
            Text(deaths.toString(), style = primaryTextStyle(AppColors.negative, 15.sp))

            Text("/", Modifier.padding(horizontal = 2.dp), style = secondaryTextStyle(AppColors.secondaryText, 15.sp))

            Text(assists.toString(), style = primaryTextStyle(Color.White, 15.sp))
        }

        // The KDA is printed as passed in, not worked out from the three values here; for kda 3.5
        // this shows "3.5 KDA" in the colour colorForValue returns for 3.5.
        Text("$kda KDA", style = primaryTextStyle(colorForValue(kda), 12.sp))
    }
}
