/*
 * Draws two pieces of match UI in Jetpack Compose. drawScoreDelta turns two team scores into a
 * pill that shows the absolute gap between them, coloured and flanked by icons according to which
 * score is larger. drawMatchHistory stacks a header, a performance section and one row per matchup
 * in a lazy column, and hands the caller's Summoner callback to every matchup row.
 */
package app.ui.match

import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lol.model.Summoner
import app.theme2.AppColors
import app.ui.matchstate.LOLMatchDetailsHeader as LolMatchDetailsHeader
import app.ui.matchstate.LOLMatchDetailsMatchup as LolMatchDetailsMatchup
import app.ui.matchstate.LOLMatchDetailsPerformance as LolMatchDetailsPerformance
import app.ui.util.roundTo
import com.solvirex.tacter.tft.R
import kotlin.math.abs

@Composable
fun drawScoreDelta(team1Score: Double, team2Score: Double, modifier: Modifier = Modifier) {
    // The gap has no sign, so only the colour and icons show which team leads. For scores of 12.3
    // and 10.0 the gap passed to roundTo is 2.3, which is shown as "2.3K".
    val delta = roundTo(abs(team1Score - team2Score), 1)
    // A tie falls to the else branch and takes palette27, the same colour as a team2 lead.
    val color = if (team1Score > team2Score) AppColors.palette26 else AppColors.palette27

    Row(
        modifier = modifier
            .border(BorderStroke(2.dp, color), RoundedCornerShape(100.dp))
            .background(AppColors.background, RoundedCornerShape(100.dp))
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The gold icon sits on the side of the leading score, a chevron on the other side.
        if (team1Score < team2Score) {
            Image(
                painter = painterResource(R.drawable.ic_gold),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(12.dp),
                colorFilter = ColorFilter.tint(color),
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_chevron_left),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 6.dp, end = 6.dp, bottom = 6.dp)
                    .size(5.dp, 8.dp),
            )
        }

        // The same colour tints the text, the border and both gold icons, so the whole pill stays
        // in one colour.
        Text("${delta}K", style = TextStyle(color = color, fontSize = 12.sp))

        // The two checks are strict and independent of each other, so equal scores draw a chevron
        // on both sides and no gold icon.
        if (team2Score < team1Score) {
            Image(
                painter = painterResource(R.drawable.ic_gold),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(12.dp),
                colorFilter = ColorFilter.tint(color),
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 6.dp, top = 6.dp, bottom = 6.dp)
                    .size(5.dp, 8.dp),
            )
        }
    }
}

@Composable
fun drawMatchHistory(
    header: LolMatchDetailsHeader,
    performance: LolMatchDetailsPerformance,
    matchUps: List<LolMatchDetailsMatchup>,
    callback: (Summoner) -> Unit,
) {
    // The header and performance section are fixed single items ahead of the matchups, so the
    // matchups always start at the third position in the list.
    LazyColumn(modifier = Modifier.fillMaxWidth().background(AppColors.background)) {
        item { MatchHeader(header) }
        item { MatchPerformanceSection(performance, i0.g_2(currentComposer), 0) }
        // Items are keyed only by position, so each row is looked up by index in matchUps and gets
        // the same callback.
        items(matchUps.size) { index ->
            MatchUp(matchUps[index], callback)
        }
    }
}
