package app.summoner.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.image.rememberUrlPainter
import typography.createRegularFontStyle

/** Colour-first forms of the typography styles, as the summoner rows call them. */
fun Color.createBoldFontStyle(fontSize: TextUnit) = typography.createBoldFontStyle(this, fontSize)

fun Color.createNormalFontStyle(fontSize: TextUnit) = createRegularFontStyle(this, fontSize)

/** A remote image painter with a placeholder, under the names the summoner rows use. */
@Composable
fun rememberAsyncPainter(model: String?, @DrawableRes placeholderRes: Int): Painter = rememberUrlPainter(model, placeholderRes)

/** The text styles the summoner rows take from one holder. */
object SummonerTextStyles {
    fun textStyle(color: Color, fontSize: TextUnit) = style.textStyle(color, fontSize)
    fun labelTextStyle(color: Color, fontSize: TextUnit) = app.ui.util.labelTextStyle(color, fontSize)
}

/** A role's wins over its wins plus losses, in whole percent; no games gives 0. */
fun getWinRate(performance: lol.stats.LOLRolePerformance): Int =
    if (performance.wins + performance.losses == 0) 0 else performance.wins * 100 / (performance.wins + performance.losses)

/** The role's win rate as the row shows it, e.g. "60%". */
fun getRoleLabel(performance: lol.stats.LOLRolePerformance): String = "${getWinRate(performance)}%"

/** The summoner's level as a small caption beside the name. */
@Composable
fun SummonerLevel(level: Int, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    androidx.compose.material.Text(level.toString(), modifier, style = typography.captionTextStyle(app.theme2.AppColors.secondaryText, 12.sp))
}
