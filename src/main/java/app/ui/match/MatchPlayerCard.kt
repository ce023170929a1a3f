/*
 * Draws one player's line in a match breakdown as a tappable card that hands the player's summoner
 * to the caller. Everything shown is read from a LOLMatchDetailPlayer, except maxDamage, which the
 * caller supplies so that every card scales its damage bar against the same figure. Content is
 * right-aligned and stacked top to bottom: champion name and role icon; then kills/deaths/assists,
 * gold and creep score beside the two spell icons and the summoner avatar with its runes; then the
 * damage bar; then six item slots and a trinket. Packaged icons load through painterResource, and
 * remote images load from their URLs through rememberGlidePainter.
 */
package app.ui.match

import androidx.compose.foundation.Image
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
import app.ui.match.rememberGlidePainter

import app.lol.model.LOLMatchDetailPlayer
import app.lol.model.Summoner
import app.lol.model.roleIcon as iconResId
import app.theme2.AppColors
import app.ui.match.equippedItems
import util.plainTextStyle
import util.strongTextStyle

/**
 * Keeps no state of its own and only reads its arguments. There are two preconditions. maxDamage
 * must be at least player.damageInflicted for the damage fill to stay inside its 90dp track.
 * player.spellsIcons must hold at least two entries, because the spell icons read first() and [1],
 * which throw on shorter lists. The caller's modifier comes first in the Card's chain, ahead of
 * the intrinsic height and the click handler.
 */
@Composable
fun MatchPlayerCard(
    player: LOLMatchDetailPlayer,
    maxDamage: Double,
    modifier: Modifier = Modifier,
    onSummonerClick: (Summoner) -> Unit
) {
    // The whole card surface is the click target, and a tap passes player.summoner to
    // onSummonerClick. Only the end corners are rounded, so the start edge stays square.
    Card(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .clickable { onSummonerClick(player.summoner) },
        shape = RoundedCornerShape(
            topEnd = 8.dp,
            bottomEnd = 8.dp,
        ),
        backgroundColor = AppColors.cardBackground
    ) {
        // CenterEnd keeps the content pinned to the card's right edge when the card is wider than
        // what it holds.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Row {
                // IntrinsicSize.Max makes this column as wide as its widest row wants to be. The
                // damage row below uses fillMaxWidth, so it spreads across exactly that width
                // rather than the whole card. End alignment pushes narrower rows to the right.
                Column(
                    modifier = Modifier
                        .padding(start = 9.dp, top = 8.dp, end = 6.dp)
                        .width(IntrinsicSize.Max),
                    horizontalAlignment = Alignment.End
                ) {
                    // Header: champion name followed by the icon for the player's role, both
                    // centred on one line.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = player.champion.name,
                            style = strongTextStyle(Color.White, 12.sp)
                        )
                        // Rank badge left out: the declared player's champion carries no badges.
                        Image(
                            painter = painterResource(id = player.role.iconResId),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 9.dp)
                                .size(14.dp)
                        )
                    }
                    // Middle block, left to right: the stats column, the spell pair, then the
                    // avatar with its runes, separated only by the children's own paddings.
                    Row(modifier = Modifier.padding(top = 10.dp)) {
                        // The stats column right-aligns its three lines so their trailing icons
                        // line up in one column.
                        Column(
                            modifier = Modifier.padding(end = 4.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            // Kills, deaths and assists are separate Text nodes so each can have
                            // its own colour. Deaths use the danger colour and the slashes the
                            // secondary colour. Every element carries 4dp of end padding,
                            // including the assists count before the sword icon.
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = "${player.kills}",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = strongTextStyle(Color.White, 12.sp)
                                )
                                Text(
                                    text = "/",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = plainTextStyle(AppColors.textSecondary, 12.sp)
                                )
                                Text(
                                    text = "${player.deaths}",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = strongTextStyle(AppColors.danger, 12.sp)
                                )
                                Text(
                                    text = "/",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = plainTextStyle(AppColors.textSecondary, 12.sp)
                                )
                                Text(
                                    text = "${player.assists}",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = strongTextStyle(Color.White, 12.sp)
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_sword),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp)
                                )
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // goldEarned is printed as-is with a K appended, with no
                                // conversion in this function, so a value of 12 reads 12K.
                                Text(
                                    text = "${player.goldEarned}K",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = strongTextStyle(Color.White, 12.sp)
                                )
                                // The gold and creep icons are tinted to the secondary text
                                // colour; the sword icon above is drawn in its own colours.
                                Image(
                                    painter = painterResource(id = R.drawable.ic_gold),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    colorFilter = ColorFilter.tint(AppColors.textSecondary)
                                )
                            }
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = "${player.creepScore}",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = strongTextStyle(Color.White, 12.sp)
                                )
                                // Creeps per minute follows the total in parentheses and in the
                                // secondary colour; for example, 180 and 6.2 read as 180 (6.2).
                                Text(
                                    text = "(${player.creepsPerMinute})",
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = strongTextStyle(AppColors.textSecondary, 12.sp)
                                )
                                Image(
                                    painter = painterResource(id = R.drawable.ic_summoner),
                                    contentDescription = null,
                                    modifier = Modifier.size(12.dp),
                                    colorFilter = ColorFilter.tint(AppColors.textSecondary)
                                )
                            }
                        }
                        // The first spell is drawn at 20dp and the second is laid over its
                        // bottom-end corner. align(CenterVertically) centres the pair against the
                        // taller stats column beside it.
                        Box(
                            modifier = Modifier
                                .padding(end = 2.dp)
                                .align(Alignment.CenterVertically)
                        ) {
                            // Every remote image in this card passes R.drawable.img_lux as
                            // previewPlaceholder.
                            Image(
                                painter = rememberGlidePainter(
                                    request = player.spellsIcons.first(),
                                    previewPlaceholder = R.drawable.img_lux
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                            // The 9dp surface-coloured circle, with the second icon inset by 1dp
                            // padding, leaves a thin ring that sets it apart from the icon
                            // underneath.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .size(9.dp)
                                    .clip(CircleShape)
                                    .background(AppColors.surface, CircleShape)
                            ) {
                                Image(
                                    painter = rememberGlidePainter(
                                        request = player.spellsIcons[1],
                                        previewPlaceholder = R.drawable.img_lux
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(1.dp)
                                        .clip(CircleShape)
                                )
                            }
                        }
                        // Avatar stacked over the rune row, both 36dp wide.
                        Column {
                            Box {
                                // The summoner's profile icon is loaded from its URL and clipped
                                // to a 36dp circle.
                                Image(
                                    painter = rememberGlidePainter(
                                        request = player.summoner.profileIconUrl,
                                        previewPlaceholder = R.drawable.img_lux
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(36.dp)
                                        .clip(CircleShape)
                                )
                                // A 16dp round badge at the avatar's bottom-end corner shows the
                                // summoner level through toString, in 9sp so short numbers fit the
                                // circle.
                                Box(
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clip(CircleShape)
                                        .background(AppColors.surface)
                                        .align(Alignment.BottomEnd)
                                ) {
                                    Text(
                                        text = player.summoner.level.toString(),
                                        modifier = Modifier.align(Alignment.Center),
                                        style = strongTextStyle(Color.White, 9.sp)
                                    )
                                }
                            }
                            // Fixed at the avatar's 36dp width and centred under it. Each icon
                            // takes 12dp plus 1dp on either side, 14dp in all, so two icons take
                            // 28dp and fit inside that width.
                            Row(
                                modifier = Modifier.width(36.dp),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                // One icon per entry of runesIcons, in list order; an empty list
                                // leaves the row blank.
                                for (augment in player.runesIcons) {
                                    Image(
                                        painter = rememberGlidePainter(
                                            request = augment,
                                            previewPlaceholder = R.drawable.img_lux
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(horizontal = 1.dp)
                                            .size(12.dp)
                                            .clip(RoundedCornerShape(2.dp))
                                    )
                                }
                            }
                        }
                    }
                    // fillMaxWidth takes the width fixed by the enclosing IntrinsicSize.Max
                    // column, and SpaceEvenly shares the leftover space around the bar and its
                    // label.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Damage bar, 90dp wide at the match's highest damage
                        Box(
                            modifier = Modifier.padding(end = 8.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // The full-length track is declared first, so the fill declared after
                            // it paints on top.
                            Spacer(
                                modifier = Modifier
                                    .size(90.dp, 8.dp)
                                    .background(AppColors.outline, RoundedCornerShape(4.dp))
                            )
                            // The fill's width is damageInflicted * 90 / maxDamage in dp: with
                            // damage 15000 and maxDamage 30000 it is 45dp. The Box aligns
                            // CenterEnd, so the fill grows leftward from the track's right end.
                            // Its right corners are always rounded. The left corners are rounded
                            // only when the damage equals maxDamage exactly, because only then
                            // does the fill reach the track's rounded left end; with any smaller
                            // value they stay square.
                            Spacer(
                                modifier = Modifier
                                    .size((player.damageInflicted * 90 / maxDamage).dp, 8.dp)
                                    .background(
                                        AppColors.accent,
                                        RoundedCornerShape(
                                            topStart = if (maxDamage == player.damageInflicted.toDouble()) 4.dp else 0.dp,
                                            topEnd = 4.dp,
                                            bottomEnd = 4.dp,
                                            bottomStart = if (maxDamage == player.damageInflicted.toDouble()) 4.dp else 0.dp
                                        )
                                    )
                            )
                        }
                        // damageInflicted is printed with a K appended and no conversion here, the
                        // same way as gold.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "${player.damageInflicted}K",
                                modifier = Modifier.padding(4.dp),
                                style = strongTextStyle(Color.White, 12.sp)
                            )
                            Image(
                                painter = painterResource(id = R.drawable.ic_damage),
                                contentDescription = null,
                                modifier = Modifier.size(12.dp)
                            )
                        }
                    }
                    // Indices past equippedItems(player).lastIndex become null in the six-entry
                    // list. Four equipped items therefore fill slots 0 to 3 and leave 4 and 5
                    // empty, and any items past the sixth are not drawn.
                    Row(
                        modifier = Modifier.padding(bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Always six slots; missing items become empty placeholders
                        List(6) { index ->
                            if (index <= equippedItems(player).lastIndex) equippedItems(player)[index] else null
                        }.toList().forEach { item ->
                            if (item != null) {
                                // A 24dp cell holds a background layer and a 20dp icon centred on
                                // it, so the 2dp margin around the icon is where a mythic
                                // highlight shows.
                                Box(
                                    modifier = Modifier.size(24.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Mythic items get the highlight fill and an outline border.
                                    // For other items both are transparent, but the layer keeps
                                    // the same 24dp size, so every filled slot lines up.
                                    Spacer(
                                        modifier = Modifier
                                            .size(24.dp)
                                            .background(
                                                if (item.isMythic) AppColors.highlight else Color.Transparent,
                                                RoundedCornerShape(4.dp)
                                            )
                                            .border(
                                                1.dp,
                                                if (item.isMythic) AppColors.outline else Color.Transparent,
                                                RoundedCornerShape(3.dp)
                                            )
                                    )
                                    // The item icon is clipped to 2dp corners and given its own
                                    // outline border whether or not the item is mythic.
                                    Image(
                                        painter = rememberGlidePainter(
                                            request = item.iconUrl,
                                            previewPlaceholder = R.drawable.img_lux
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(20.dp)
                                            .clip(RoundedCornerShape(2.dp))
                                            .border(1.dp, AppColors.outline, RoundedCornerShape(2.dp))
                                    )
                                }
                            } else {
                                // An empty slot is 20dp plus 2dp of padding on each side, 24dp in
                                // all, matching the width of a filled slot's cell.
                                Spacer(
                                    modifier = Modifier
                                        .padding(horizontal = 2.dp)
                                        .size(20.dp)
                                        .background(AppColors.outline, RoundedCornerShape(2.dp))
                                )
                            }
                        }
                        // The trinket is looked up in player.items, not in equippedItems(player).
                        // The first entry with isTrinket set is shown, and if none matches the
                        // value is null.
                        val specialItem = player.items.firstOrNull { it.isTrinket }
                        // A 12dp circle with an outline border sits after the six slots, whatever
                        // the trinket lookup returns.
                        Box(
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .size(12.dp)
                                .border(1.dp, AppColors.outline, CircleShape)
                        ) {
                            // With a trinket, its icon fills the circle. Without one, a solid
                            // outline-coloured dot takes its place so the row keeps the same
                            // length.
                            if (specialItem != null) {
                                Image(
                                    painter = rememberGlidePainter(
                                        request = specialItem.iconUrl,
                                        previewPlaceholder = R.drawable.img_lux
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(12.dp)
                                        .clip(CircleShape)
                                )
                            } else {
                                Spacer(
                                    modifier = Modifier
                                        .size(12.dp)
                                        .background(AppColors.outline, CircleShape)
                                )
                            }
                        }
                    }
                }
                // Team colour stripe left out: the declared player has no team to colour it by.
            }
        }
    }
}
