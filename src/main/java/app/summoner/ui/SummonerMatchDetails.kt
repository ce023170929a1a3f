/*
 * Draws one summary card for a played match and calls the supplied callback with the match id when
 * the card is tapped. Everything comes from a single LOLSummonerMatch, read top to bottom: a
 * result header with game mode and role, then a row of champion, spell, rune, KDA, farm and item
 * panels, then a footer with champion name, duration and badges. One outcome-based background
 * color is picked first and reused by small overlays so they blend into the card. The composable
 * holds no state of its own, so it redraws purely from the match it is given.
 */
package app.summoner.ui

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.champion.view.ColoredText
import app.champion.view.PainterImage
import app.lol.model.gameModeName
import app.lol.model.kda
import app.lol.model.multiKillName
import app.lol.model.perMinute
import app.lol.model.roleName
import app.theme2.AppColors
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.LOLItem
import com.solvirex.tacter.tft.lol.model.LOLSummonerMatch
import com.solvirex.tacter.tft.lol.model.Role

/**
 * Stateless card for a single match; matchDetailsCallback receives match.id on tap, so the caller
 * decides what opening details means.
 */
@Composable
fun MatchDetails(match: LOLSummonerMatch, matchDetailsCallback: (String) -> Unit) {
    // The placement check runs before the victory check, so placement 1 wins even on a defeat:
    // placement 1 with victory false still gets palette15, placement 3 with victory true gets
    // palette14, anything else palette12.
    val cardColor = if (match.placement == 1) AppColors.palette15
    else if (match.victory) AppColors.palette14
    else AppColors.palette12
    // The click modifier is applied after the padding, so the 16dp and 8dp outer margins are not
    // part of the tappable area.
    Surface(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable { matchDetailsCallback(match.id) },
        shape = RoundedCornerShape(8.dp),
        color = cardColor
    ) {
        // The card has a thin accent strip on the left and the main column beside it; the strip's
        // color follows the same placement-then-victory order as cardColor.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Left side color bar
            Box(
                modifier = Modifier
                    .size(width = 6.dp, height = 136.dp)
                    .fillMaxHeight()
                    .background(
                        color = if (match.placement == 1) AppColors.palette05
                        else if (match.victory) AppColors.palette13
                        else AppColors.palette11
                    )
            )

            // Main match info
            Column(
                modifier = Modifier.padding(horizontal = 7.5.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // match rating
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The header text and its color both depend only on victory, not on placement,
                    // so an MVP defeat still reads as a defeat here.
                    Text(
                        text = if (match.victory) stringResource(id = R.string.LOLSummonerDetails_Match_VictoryTitle) else stringResource(id = R.string.LOLSummonerDetails_Match_DefeatTitle),

                        style = if (match.victory) AppColors.palette13.createBoldFontStyle(15.sp) else AppColors.palette11.createBoldFontStyle(15.sp)
                    )

                    // match type
                    Row (horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                        // gameModeName maps the match type to a string resource id, which
                        // stringResource resolves for the current locale.
                        Text(text = stringResource(id = match.type.gameModeName), style=AppColors.palette04.createNormalFontStyle(12.sp))

                        // Matches without an assigned role skip both the dot separator and the
                        // role label, leaving only the game mode text.
                        if (match.role != Role.NO_ROLE) {
                            // A 4dp filled circle acting as a bullet between the mode and role
                            // labels.
                            Box(
                                modifier = Modifier.padding(horizontal = 6.dp)
                                    .size(4.dp)
                                    .background(
                                        AppColors.palette03,
                                        CircleShape // Make it a circle
                                    )
                            )

                            // The small end padding keeps the role label from touching the card's
                            // right edge, since this row is pushed to the end by SpaceBetween.
                            Text(
                                modifier = Modifier.padding(end = 2.dp),
                                text = stringResource(
                                    id = match.role.roleName
                                ), style=AppColors.palette04.createNormalFontStyle(12.sp)
                            )
                        }
                    }
                }

                // player info: champion, spells, runes, KDA and items
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weights 2, 3 and 3 share the row's width in the ratio 2:3:3, so this
                    // champion and rune group gets a quarter and each of the next two columns gets
                    // three eighths.
                    Row(
                        modifier = Modifier.weight(2f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Stacks the champion portrait above the summoner spells so the spells
                        // center under the portrait.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // BottomEnd alignment puts the level badge over the lower right corner
                            // of the portrait.
                            Box(
                                modifier = Modifier.padding(top = 3.5.dp),
                                contentAlignment = Alignment.BottomEnd
                            ) {
                                // The placeholder drawable is shown until the remote icon loads,
                                // or if loading fails.
                                PainterImage(
                                    painter = rememberAsyncPainter(
                                        model = match.champion.iconUrl,
                                        placeholderRes = R.drawable.img_lux
                                    ),
                                    modifier = Modifier.size(45.dp).padding(2.5.dp).clip(RoundedCornerShape(4.dp))
                                )
                                // champion level badge
                                Box(
                                    modifier = Modifier
                                        .background(cardColor, RoundedCornerShape(topStart = 4.dp))
                                        .padding(end = 2.5.dp, bottom = 2.5.dp)
                                ) {
                                    // The badge sits on a cardColor box that is rounded only at
                                    // its top start corner, so it looks cut out of the portrait
                                    // rather than floating on it.
                                    Text(
                                        text = match.champion.level.toString(),
                                        modifier = Modifier.padding(horizontal = 2.5.dp, vertical = 2.dp),
                                        style = Color.White.createBoldFontStyle(9.sp)
                                    )
                                }
                            }
                            // summoner spells
                            Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                // One 16dp icon per entry, in list order; the row's width grows
                                // with however many spell icons the match carries.
                                match.spellsIcons.forEach { icon ->
                                    PainterImage(
                                        painter = rememberAsyncPainter(
                                            model = icon,
                                            placeholderRes = R.drawable.img_lux
                                        ),
                                        modifier = Modifier.padding(horizontal = 1.dp).size(16.dp).clip(RoundedCornerShape(4.dp))
                                    )
                                }
                            }
                        }
                        // runes: the primary one with the secondary one on its corner
                        Box(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            contentAlignment = Alignment.BottomEnd
                        ) {
                            // first() throws NoSuchElementException on an empty list, so
                            // runesIcons must hold at least one entry for this card to render.
                            PainterImage(
                                painter = rememberAsyncPainter(
                                    model = match.runesIcons.first(),
                                    placeholderRes = R.drawable.img_pengu
                                ),
                                modifier = Modifier.size(32.dp)
                            )
                            // The secondary rune is drawn only when there are exactly two icons; a
                            // list of one or of three or more shows only the primary.
                            if (match.runesIcons.size == 2) {
                                // The cardColor circle behind the small rune separates it from the
                                // primary icon it overlaps in the bottom right corner.
                                Box(modifier = Modifier.background(cardColor, CircleShape)) {
                                    PainterImage(
                                        painter = rememberAsyncPainter(
                                            model = match.runesIcons[1],
                                            placeholderRes = R.drawable.img_neeko_excited
                                        ),
                                        modifier = Modifier.padding(2.dp).size(12.dp)
                                    )
                                }
                            }
                        }
                    }

                    // Center column for combat and farm numbers, vertically centered against the
                    // taller champion group.
                    Column(
                        modifier = Modifier.weight(3f).align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // kda stats
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Kills, deaths and assists are separate Text nodes so each can have
                            // its own color; deaths use palette11, the same color as the defeat
                            // title.
                            Text(
                                text = match.performance.kills.toString(),
                                style = Color.White.createBoldFontStyle(15.sp))
                            // The slashes are thinner and muted so the three numbers stand out.
                            Text(
                                text = "/",
                                modifier = Modifier.padding(horizontal = 2.dp),
                                style = AppColors.palette06.createNormalFontStyle(15.sp))
                            Text(
                                text = match.performance.deaths.toString(),
                                style = AppColors.palette11.createBoldFontStyle(15.sp))
                            Text(
                                text = "/",
                                modifier = Modifier.padding(horizontal = 2.dp),
                                style = AppColors.palette06.createNormalFontStyle(15.sp))
                            Text(
                                text = match.performance.assists.toString(),
                                style = Color.White.createBoldFontStyle(15.sp))
                        }
                        // kda is an extension on the performance data; its value is interpolated
                        // as is, so its rounding comes from that extension, and colorForValue
                        // picks the label color from the same number.
                        Text(
                            // kda stats
                            text = "${match.performance.kda}" + " KDA",
                            modifier = Modifier.padding(top = 2.dp),
                            style=colorForValue(match.performance.kda).createBoldFontStyle(12.sp),)
                        // farm stats
                        Row(
                            modifier = Modifier.padding(top = 2.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // A static local drawable, so painterResource is used here instead of
                            // the async loader.
                            PainterImage(
                                painter = painterResource(id = R.drawable.ic_summoner),
                                modifier = Modifier.size(16.dp)
                            )
                            // Shows total creep score with the per-minute value from the perMinute
                            // extension in parentheses.
                            Text(
                                text = "${match.performance.creepScore} CS (${
                                    match.performance.perMinute
                                })",
                                style=Color.White.createBoldFontStyle(12.sp)
                            )
                        }
                    }

                    // Right column, aligned to the end so the item grid and trinkets hug the
                    // card's right side.
                    Column(
                        modifier = Modifier.weight(3f).align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        // Places the item grid and the trinket column side by side.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // items in rows of three, empty slots stay null
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Trinkets are removed so they don't take a grid slot; they are
                                // drawn separately in the column beside the grid.
                                val items = match.items.filter { !it.isTrinket }
                                // A fixed six-slot list keeps the grid at two full rows however
                                // many items were bought; assigning a seventh non-trinket item
                                // would throw IndexOutOfBoundsException.
                                val slots = MutableList<LOLItem?>(6) { null }
                                // Items fill slots in list order from index 0, leaving trailing
                                // slots null.
                                items.forEachIndexed { index, item ->
                                    slots[index] = item
                                }
                                // chunked(3) splits the six slots into two rows; with four items
                                // the rows are [a, b, c] and [d, null, null].
                                slots.chunked(3).forEach { rowItems ->
                                    Row {
                                        // Every slot, filled or empty, gets the same padded and
                                        // bordered box so the grid cells stay the same size.
                                        rowItems.forEach { item ->
                                            val shape = RoundedCornerShape(4.dp)
                                            // Mythic items get a palette05 border; ordinary items
                                            // and empty slots get black.
                                            val borderColor = if (item != null && item.isMythic) AppColors.palette05 else Color.Black
                                            Box(
                                                modifier = Modifier
                                                    .padding(1.dp)
                                                    .border(1.dp, borderColor, shape)
                                                    .padding(1.dp)
                                            ) {
                                                // Filled slots load the item icon; null slots fall
                                                // to the branch below.
                                                if (item != null) {
                                                    PainterImage(
                                                        painter = rememberAsyncPainter(
                                                            model = item.iconUrl,
                                                            placeholderRes = R.drawable.img_lux
                                                        ),
                                                        modifier = Modifier.size(24.dp).clip(RoundedCornerShape(2.dp))
                                                    )
                                                } else {
                                                    // An empty slot is a plain 24dp tinted square, the
                                                    // same size as an icon, so the row keeps its width.
                                                    Box(
                                                        modifier = Modifier
                                                            .size(24.dp)
                                                            .background(AppColors.emptySlotColor, RoundedCornerShape(2.dp))
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // trinkets
                            Column(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Every trinket found is drawn, one per line, as a 20dp circular
                                // icon; with no trinkets the column is empty and takes no width.
                                match.items.filter { it.isTrinket }.forEach { item ->
                                    PainterImage(
                                        painter = rememberAsyncPainter(
                                            model = item.iconUrl,
                                            placeholderRes = R.drawable.img_lux
                                        ),
                                        modifier = Modifier.padding(start = 6.dp, end = 12.dp).size(20.dp).clip(CircleShape)
                                    )
                                }
                            }
                        }
                    }
                }

                // champion name, match length and placement badges
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Footer text block on the left, with the badges pushed to the right by
                    // SpaceBetween.
                    Column(
                        modifier = Modifier.padding(start = 2.dp, top = 4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The champion name is shown as stored in the match data.
                        Text(
                            text = match.champion.name,
                            style = Color.White.createBoldFontStyle(12.sp))
                        // formatElapsedTime treats its argument as seconds, so a length of 1865
                        // shows as 31:05.
                        Text(
                            text = DateUtils.formatElapsedTime(match.length.toLong()),
                            style=AppColors.palette06.createNormalFontStyle(12.sp),)
                    }
                    // Optional multikill badge followed by the placement badge, which is always
                    // shown.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Shown only for two or more kills in a streak; multiKillName supplies the
                        // label for the recorded maximum.
                        if (match.performance.maxMultiKill > 1) {
                            ColoredText(
                                match.performance.multiKillName,
                                AppColors.multiKillColor,
                                Modifier.padding(top = 2.dp, end = 8.dp).align(Alignment.CenterVertically)
                            )
                        }
                        // Placement 1 shows MVP in palette05, the same color as the winner strip;
                        // any other placement shows its number, so 3 becomes #3 in palette06.
                        ColoredText(
                            if (match.placement == 1) "MVP" else "#${match.placement}",
                            if (match.placement == 1) AppColors.palette05 else AppColors.palette06,
                            Modifier.padding(top = 2.dp, end = 12.dp)
                        )
                    }
                }
            }
        }
    }
}
