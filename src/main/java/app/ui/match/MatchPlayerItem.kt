/*
 * Draws one player's row in a match breakdown as a clickable card: role, rank badge and name;
 * champion portrait with level, spells and runes; kills/deaths/assists, gold and creep score; a
 * damage bar; and a trinket plus six item slots. It keeps no state of its own, so every value is
 * read from the passed LOLMatchDetailPlayer on each recomposition. The caller supplies maxDamage,
 * which should be the same for every row so their damage bars can be compared. Clicking anywhere
 * on the card passes the player's Summoner to the callback.
 */
package app.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.LOLItem
import app.lol.model.LOLMatchDetailPlayer
import app.lol.model.Summoner
import app.lol.model.roleIcon
import app.theme2.AppColors
import util.plainTextStyle
import util.strongTextStyle
import app.champion.view.PainterImage
import app.ui.image.rememberUrlPainter

/**
 * player supplies all displayed data. maxDamage is the reference value for the damage bar, which
 * reaches full length when it equals player.damageInflicted. modifier is applied to the outer Card
 * before its own height and click modifiers. callback receives player.summoner when the card is
 * tapped.
 */
@Composable
fun MatchPlayerItem(
    player: LOLMatchDetailPlayer,
    maxDamage: Double,
    modifier: Modifier = Modifier,
    callback: (Summoner) -> Unit
) {
    // IntrinsicSize.Max gives the Row a definite height equal to its tallest content, so the
    // fillMaxHeight colour strip stretches to the card's full height instead of collapsing. Only
    // the left corners are rounded.
    Card(
        modifier = modifier.height(IntrinsicSize.Max).clickable { callback(player.summoner) },
        shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp),
        backgroundColor = AppColors.cardBackground
    ) {
        Row {
            // Team colour strip: this card draws the blue side (team 1)
            Spacer(
                Modifier.width(6.dp).fillMaxHeight()
                    .background(AppColors.primary)
            )
            // Width IntrinsicSize.Max makes this column as wide as its widest child. The
            // fillMaxWidth damage row below then spans exactly that width, so SpaceBetween pushes
            // the bar to the right edge of the widest content rather than of the whole screen.
            Column(Modifier.padding(start = 6.dp, top = 8.dp, end = 9.dp).width(IntrinsicSize.Max)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The role icon is a local drawable resolved through the roleIcon mapping on
                    // player.role.
                    PainterImage(
                        painter = painterResource(player.role.roleIcon),
                        modifier = Modifier.padding(end = 9.dp).size(14.dp)
                    )
                    // Only the first league entry is shown. When the summoner has no leagues,
                    // firstOrNull passes null to RankBadge.
                    RankBadge(player.summoner.leagues.firstOrNull(), Modifier.padding(end = 8.dp))
                    Text(
                        player.summoner.name,
                        style = strongTextStyle(Color.White, 12.sp)
                    )
                }
                Row(Modifier.padding(top = 10.dp)) {
                    Column {
                        // Box stacks its children, so the level badge declared second is drawn
                        // over the lower-right corner of the 36dp portrait.
                        Box {
                            PainterImage(
                                painter = rememberUrlPainter(player.champion.iconUrl, placeholder = R.drawable.img_lux),
                                modifier = Modifier.size(36.dp).clip(CircleShape)
                            )
                            // A 16dp filled circle aligned BottomEnd holds the champion level at
                            // 9sp, centred inside it.
                            Box(
                                Modifier.size(16.dp).clip(CircleShape).background(AppColors.surface)
                                    .align(Alignment.BottomEnd)
                            ) {
                                Text(
                                    player.champion.level.toString(),
                                    Modifier.align(Alignment.Center),
                                    style = strongTextStyle(Color.White, 9.sp)
                                )
                            }
                        }
                        // Fixing the width to the portrait's 36dp keeps the spell icons centred
                        // under the portrait. Each icon takes 14dp including its horizontal
                        // padding, so two icons take 28dp.
                        Row(Modifier.width(36.dp), horizontalArrangement = Arrangement.Center) {
                            for (url in player.spellsIcons) {
                                PainterImage(
                                    painter = rememberUrlPainter(url, placeholder = R.drawable.img_lux),
                                    modifier = Modifier.padding(horizontal = 1.dp).size(12.dp)
                                        .clip(RoundedCornerShape(2.dp))
                                )
                            }
                        }
                    }
                    // player.runesIcons must hold at least two URLs: first() and [1] throw on a
                    // shorter list. The first rune is drawn at 20dp, and the second sits in a
                    // small circle at its lower-right corner.
                    Box(Modifier.padding(start = 2.dp).align(Alignment.CenterVertically)) {
                        PainterImage(
                            painter = rememberUrlPainter(player.runesIcons.first(), placeholder = R.drawable.img_lux),
                            modifier = Modifier.size(20.dp)
                        )
                        // The circle is 9dp and the icon inside has 1dp padding, leaving a 7dp
                        // image. The surface-coloured background separates it from the larger rune
                        // behind it.
                        Box(
                            Modifier.align(Alignment.BottomEnd).size(9.dp).clip(CircleShape)
                                .background(AppColors.surface, CircleShape)
                        ) {
                            PainterImage(
                                painter = rememberUrlPainter(player.runesIcons[1], placeholder = R.drawable.img_lux),
                                modifier = Modifier.padding(1.dp).clip(CircleShape)
                            )
                        }
                    }
                    // Three stat rows stack here: kills/deaths/assists, gold, and creep score with
                    // its per-minute rate.
                    Column(Modifier.padding(start = 4.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            PainterImage(
                                painter = painterResource(R.drawable.ic_sword),
                                modifier = Modifier.size(12.dp)
                            )
                            // Kills, deaths and assists are separate Text elements with muted
                            // slashes between them, so each can carry its own colour. Only deaths
                            // use the alert colour.
                            Text(
                                player.kills.toString(),
                                Modifier.padding(start = 4.dp),
                                style = strongTextStyle(Color.White, 12.sp)
                            )
                            Text(
                                "/",
                                Modifier.padding(start = 4.dp),
                                style = plainTextStyle(AppColors.muted, 12.sp)
                            )
                            Text(
                                player.deaths.toString(),
                                Modifier.padding(start = 4.dp),
                                style = strongTextStyle(AppColors.alert, 12.sp)
                            )
                            Text(
                                "/",
                                Modifier.padding(start = 4.dp),
                                style = plainTextStyle(AppColors.muted, 12.sp)
                            )
                            Text(
                                player.assists.toString(),
                                Modifier.padding(start = 4.dp),
                                style = strongTextStyle(Color.White, 12.sp)
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            PainterImage(
                                painter = painterResource(R.drawable.ic_gold),
                                modifier = Modifier.size(12.dp),
                                colorFilter = ColorFilter.tint(AppColors.muted)
                            )
                            // The K suffix is appended to goldEarned exactly as the model stores
                            // it; no scaling happens here.
                            Text(
                                "${player.goldEarned}K",
                                Modifier.padding(start = 4.dp),
                                style = strongTextStyle(Color.White, 12.sp)
                            )
                        }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            PainterImage(
                                painter = painterResource(R.drawable.ic_summoner),
                                modifier = Modifier.size(12.dp),
                                colorFilter = ColorFilter.tint(AppColors.muted)
                            )
                            // Total creep score is followed by creepsPerMinute in parentheses, in
                            // muted colour.
                            Text(
                                player.creepScore.toString(),
                                Modifier.padding(start = 4.dp),
                                style = strongTextStyle(Color.White, 12.sp)
                            )
                            // creepsPerMinute is interpolated with its default toString, so any
                            // rounding has to come from the model.
                            Text(
                                "(${player.creepsPerMinute})",
                                Modifier.padding(start = 4.dp),
                                style = strongTextStyle(AppColors.muted, 12.sp)
                            )
                        }
                    }
                }
                // SpaceBetween puts the damage figure at the left and the bar at the right edge of
                // the column's width.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        PainterImage(
                            painter = painterResource(R.drawable.ic_damage),
                            modifier = Modifier.size(12.dp)
                        )
                        // Like gold, the K is appended to damageInflicted unchanged. This Text
                        // pads 4dp on every side rather than only at the start.
                        Text(
                            "${player.damageInflicted}K",
                            Modifier.padding(4.dp),
                            style = strongTextStyle(Color.White, 12.sp)
                        )
                    }
                    // Damage bar scaled against the highest damage in the match
                    Box(Modifier.padding(start = 8.dp)) {
                        // The full 90dp outline-coloured track is drawn first, and the coloured
                        // bar is drawn over it from the left. The bar's right corners are rounded
                        // only when maxDamage exactly equals this player's damage as a Double. For
                        // example, 40 damage with maxDamage 40.0 fills all 90dp with both ends
                        // rounded, while 20 against 40.0 gives 45dp with a square right end.
                        Spacer(
                            Modifier.size(90.dp, 8.dp)
                                .background(AppColors.outline, RoundedCornerShape(4.dp))
                        )
                        // Width is damage scaled onto the 90dp track, e.g. 20 damage against a
                        // maxDamage of 40 gives 45dp. maxDamage should be positive and at least
                        // player.damageInflicted; otherwise the bar overruns the track, or the width
                        // becomes NaN or infinite when maxDamage is 0.
                        Spacer(
                            Modifier.size((player.damageInflicted * 90 / maxDamage).toFloat().dp, 8.dp)
                                .background(
                                    AppColors.secondary,
                                    RoundedCornerShape(
                                        4.dp,
                                        if (maxDamage == player.damageInflicted.toDouble()) 4.dp else 0.dp,
                                        if (maxDamage == player.damageInflicted.toDouble()) 4.dp else 0.dp,
                                        4.dp
                                    )
                                )
                        )
                    }
                }
                // The last row shows the trinket in a small circle, then the item slots.
                Row(Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The first item flagged isTrinket is the one shown. If there is none, item is
                    // null.
                    val item: LOLItem? = player.items.firstOrNull { it.isTrinket }
                    Box(
                        Modifier.padding(end = 2.dp).size(12.dp)
                            .border(1.dp, AppColors.outline, CircleShape)
                    ) {
                        // With a trinket, its icon is clipped to the 12dp outlined circle.
                        // Otherwise a filled outline-coloured circle keeps the same size so the
                        // slots that follow do not shift.
                        if (item != null) {
                            PainterImage(
                                painter = rememberUrlPainter(item.iconUrl, placeholder = R.drawable.img_lux),
                                modifier = Modifier.size(12.dp).clip(CircleShape)
                            )
                        } else {
                            Spacer(Modifier.size(12.dp).background(AppColors.outline, CircleShape))
                        }
                    }
                    // Six item slots; empty slots get a placeholder
                    for (index in 0..5) {
                        // Every index from 0 to 5 is compared with
                        // equippedItems(player).lastIndex. Indexes past the end of that list fall
                        // to the placeholder branch, so the row always has six slots.
                        if (index <= equippedItems(player).lastIndex) {
                            val slotItem = equippedItems(player)[index]
                            Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                                // Mythic items get a primary-coloured 24dp background with an
                                // outline border. Other items get transparent ones, which keeps
                                // the slot size unchanged.
                                Spacer(
                                    Modifier.size(24.dp)
                                        .background(
                                            if (slotItem.isMythic) AppColors.primary else Color.Transparent,
                                            RoundedCornerShape(4.dp)
                                        )
                                        .border(
                                            1.dp,
                                            if (slotItem.isMythic) AppColors.outline else Color.Transparent,
                                            RoundedCornerShape(3.dp)
                                        )
                                )
                                // The 20dp icon sits centred in the 24dp slot, leaving a 2dp rim
                                // where the mythic highlight shows.
                                PainterImage(
                                    painter = rememberUrlPainter(
                                        equippedItems(player)[index].iconUrl,
                                        placeholder = R.drawable.img_lux
                                    ),
                                    modifier = Modifier.size(20.dp).clip(RoundedCornerShape(2.dp))
                                        .border(1.dp, AppColors.outline, RoundedCornerShape(2.dp))
                                )
                            }
                        } else {
                            // An empty slot is a 20dp outline-coloured square with 2dp horizontal
                            // padding, which also makes it 24dp wide. Filled and empty slots
                            // therefore line up.
                            Spacer(
                                Modifier.padding(horizontal = 2.dp).size(20.dp)
                                    .background(AppColors.outline, RoundedCornerShape(2.dp))
                            )
                        }
                    }
                }
            }
        }
    }
}
