/*
 * Draws a small colored rank badge for a League summary, and a two-column match-up that compares a
 * blue and a red player. RankBadge gets both its fill color and its short label from the summary's
 * tier and rank strings. MatchUp puts the two player views side by side and overlays a
 * gold-difference indicator on their bottom edge. It passes the same summoner callback to both
 * sides.
 */
package app.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppColors
import typography.createBoldFontStyle
import app.lol.model.LOLLeagueSummary
import app.lol.model.Summoner
import app.ui.matchstate.LOLMatchDetailsMatchup as LolMatchDetailsMatchup
import java.util.Locale

@Composable
fun RankBadge(tier: LOLLeagueSummary?, modifier: Modifier = Modifier) {
    // Clipping comes before the background, so the fill is drawn inside the rounded 2dp shape;
    // swapping the two would paint square corners.
    val modifier2 = modifier.clip(RoundedCornerShape(2.dp))
    val tr = tier?.tier?.uppercase(Locale.ROOT) ?: "UNRANKED"
    // A null summary and any tier name not listed here both fall back to palette41.
    val color = when (tr) {
        "CHALLENGER" -> AppColors.palette40
        "GRANDMASTER" -> AppColors.palette39
        "MASTER" -> AppColors.palette38
        "DIAMOND" -> AppColors.palette37
        "PLATINUM" -> AppColors.palette35
        "GOLD" -> AppColors.palette34
        "SILVER" -> AppColors.palette33
        "BRONZE" -> AppColors.palette32
        "IRON" -> AppColors.palette31
        "UNRANKED" -> AppColors.palette41
        else -> AppColors.palette41
    }
    val modifier3 = modifier2.background(color = color)
    // Short label: tier letter(s) followed by the division number, "_" when there is no league entry
    val trKey = if (tier == null) {
        "_"
    } else {
        val trLetter = when (tier.tier.uppercase()) {
            "CHALLENGER" -> "C"
            "GRANDMASTER" -> "GM"
            "MASTER" -> "M"
            "DIAMOND" -> "D"
            "PLATINUM" -> "P"
            "GOLD" -> "G"
            "SILVER" -> "S"
            "BRONZE" -> "B"
            "IRON" -> "I"
            else -> ""
        }
        // The Roman division becomes a digit, so tier "Gold" with rank "II" gives "G2". An
        // unrecognized tier keeps only the digit, and an unrecognized rank keeps only the letters.
        trLetter + (when (tier.rank.uppercase()) {
            "I" -> "1"
            "II" -> "2"
            "III" -> "3"
            "IV" -> "4"
            "V" -> "5"
            "VI" -> "6"
            else -> ""
        })
    }
    val s3 = createBoldFontStyle(AppColors.palette02, 12.sp)
    Box(modifier = modifier3, contentAlignment = Alignment.Center) {
        Text(
            text = trKey,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            style = s3
        )
    }
}

@Composable
fun MatchUp(
    matchUp: LolMatchDetailsMatchup,
    callback: (Summoner) -> Unit,
) {
    // BottomCenter makes the score delta overlap the lower edge of the player row instead of
    // stacking below it.
    Box(
        modifier = Modifier.padding(8.dp),
        contentAlignment = Alignment.BottomCenter
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Both sides get weight 1f and the same maxDamage, so the two columns are equal in
            // width.
            MatchPlayerItem(
                player = matchUp.bluePlayer,
                maxDamage = matchUp.maxDamage,
                modifier = Modifier.weight(1f),
                callback = callback,
            )
            Spacer(modifier = Modifier.width(4.dp))
            MatchPlayerCard(
                player = matchUp.redPlayer,
                maxDamage = matchUp.maxDamage,
                modifier = Modifier.weight(1f),
                onSummonerClick = callback,
            )
        }
        // Gold earned is passed blue first, red second. The 14dp bottom padding lifts the
        // indicator off the Box's bottom edge.
        drawScoreDelta(
            team1Score = matchUp.bluePlayer.goldEarned,
            team2Score = matchUp.redPlayer.goldEarned,
            modifier = Modifier.padding(bottom = 14.dp),
        )
    }
}
