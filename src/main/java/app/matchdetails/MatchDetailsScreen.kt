/*
 * Renders the match details screen from the view model's uiState flow, inside a Scaffold whose top
 * bar sends back and share actions to the view model. Content is drawn as one lazy list: the
 * owner's summary header first, then one card per participant, then a progress row while
 * loadingCount is above zero. A Loading state shows a centred spinner, and any other state leaves
 * the body empty. Tapping a card passes that participant's summoner id, puuid and name to
 * navigateToSummonerDetails. The two shared text styles keep captions and stat values consistent
 * between the header and the cards.
 */
package app.matchdetails

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.champion.view.ColoredText
import app.champion.view.PainterImage
import app.champion.view.ShareTopBar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.match.entity.MatchParticipant
import app.ui.util.RankIconMapper
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import app.theme2.AppColors
import app.theme2.AppFonts
import app.summoner.details.ViewUtils
import com.solvirex.tacter.tft.R
import com.google.accompanist.coil.rememberCoilPainter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Muted style shared by stat captions, the game duration and the played-at date in both the header
 * and the cards.
 */
private val secondaryTextStyle = TextStyle(
    color = AppColors.palette08,
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = AppFonts.fontFamily
)

/**
 * Bold white style used only for the stat values drawn by StatRow.
 */
private val primaryTextStyle = TextStyle(
    color = Color.White,
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = AppFonts.fontFamily
)

/**
 * Each new value emitted by uiState recomposes the screen through collectAsState. The view model
 * is the single owner of navigation and sharing, and this composable only forwards clicks to it.
 */
@Composable
fun MatchDetailsScreen(matchDetailsViewModel: MatchDetailsViewModel) {
    val uiState by matchDetailsViewModel.uiState.collectAsState()

    // The share coroutine is launched in viewModelScope, not a composition scope. It therefore
    // keeps running if this screen leaves composition, and ends only when the view model's scope
    // is cancelled.
    Scaffold(
        topBar = {
            ShareTopBar(
                titleRes = R.string.MatchDetails_Title,
                navigationIcon = {
                    IconButton(onClick = { matchDetailsViewModel.navigateBack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                shareClick = { matchDetailsViewModel.viewModelScope.launch { matchDetailsViewModel.shareMatchDetailsCoroutine() } }
            )
        }
    ) {
        // uiState is a delegated local, so Kotlin cannot smart-cast it inside the branch. That is
        // why the Content branch casts it explicitly before passing it on.
        when (uiState) {
            is MatchDetailsViewModel.UiState.Content -> MatchContent(
                uiState as MatchDetailsViewModel.UiState.Content,
                matchDetailsViewModel::navigateToSummonerDetails
            )
            is MatchDetailsViewModel.UiState.Loading -> Box(
                Modifier
                    .fillMaxSize()
                    .background(AppColors.palette06)) {
                // The spinner is aligned in a Box that fills the whole body, so it sits in the
                // centre of the screen below the top bar.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.palette05
                )
            }
            else -> {}
        }
    }
}

/**
 * The same three-argument callback is handed to every participant card. Each card supplies
 * summonerId, puuid and summonerName in that order.
 */
@Composable
fun MatchContent(content: MatchDetailsViewModel.UiState.Content, summonerCallback: (String, String, String) -> Unit) {
    Row(modifier = Modifier.fillMaxSize().background(AppColors.palette06)) {
        LazyColumn {
            item {
                // The header always takes the first list slot, ahead of every participant card,
                // and is built from the owner participant.
                ParticipantHeader(content.content.owner)
            }
            // Cards are emitted by index in list order. A card is marked as the owner's when its
            // participant is == to content.owner, which gives that card the white edge stripe.
            items(content.content.participants.size) {participantIndex ->
                ParticipantCard(participant = content.content.participants[participantIndex],
                    content.content.participants[participantIndex] == content.content.owner,
                    summonerCallback)
            }

            // The progress row is appended as the last item only while loadingCount is positive. A
            // value of zero or below hides it completely.
            if (content.loadingCount > 0) {
                item {
                    LoadingState(content.loadingCount)
                }
            }
        }
    }
}

/**
 * Lays out three rows: placement and queue label at the top, then the owner's icon and name, then
 * duration, date and four labelled stats.
 */
@Composable
fun ParticipantHeader(owner: MatchParticipant) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Placements 1, 2 and 3 each get their own palette colour, and every other placement
            // falls back to palette04. For example, placement 5 is drawn in palette04.
            ColoredText(
                stringResource(id = R.string.MatchDetails_Placement, owner.participant.placement),
                when (owner.participant.placement) {
                    1 -> AppColors.palette19
                    2 -> AppColors.palette20
                    3 -> AppColors.palette21
                    else -> AppColors.palette04
                },
                Modifier.padding(start = 16.dp),
            )
            // SpaceBetween pushes this label to the right edge, opposite the placement text.
            QueueLabel(ViewUtils.queueDisplayName(owner.participant.queueType), Modifier.padding(end = 16.dp))
        }
        Row(modifier = Modifier.padding(top = 16.dp)) {
            // When the owner has no summoner, this row draws nothing but still adds its 16dp of
            // top padding.
            owner.summoner?.let { summoner ->
                PainterImage(
                    painter = rememberCoilPainter(summoner.summoner.profileIconURL),
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                )
                Text(
                    text = summoner.summoner.summonerName,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Text(
                    text = DateUtils.formatElapsedTime(owner.participant.gameLength.toDouble().toLong()),
                    style = secondaryTextStyle
                )

                // The same pattern both reads and writes playedAt, so only the leading
                // year-month-day part is shown. Anything after it in the source string, such as a
                // time, is dropped.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val date = sdf.parse(owner.participant.playedAt)
                Text(
                    text = if (date != null) sdf.format(date) else "",
                    style = secondaryTextStyle
                )
            }

            // The stats are right-aligned in the space left after the duration/date column. Only
            // the last stat gets extra end padding.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                StatRow(
                    R.drawable.ic_gold,
                    R.string.MatchDetails_GoldLeft,
                    owner.participant.goldLeft.toString())
                StatRow(
                    R.drawable.ic_summoner,
                    R.string.MatchDetails_Kills,
                    owner.participant.kills.toString())
                StatRow(
                    R.drawable.ic_sword,
                    R.string.MatchDetails_PlayerDamage,
                    owner.participant.damage.toString())
                StatRow(
                    R.drawable.ic_spatula,
                    R.string.MatchDetails_Rounds,
                    owner.participant.round.toString(),
                    Modifier.padding(end = 13.dp))
            }
        }
    }
}

/**
 * Header calls pass a caption resource, which is drawn above the icon and value. Card calls pass
 * null, so cards show only the icon and value. The 8dp end padding is chained after the caller's
 * modifier, so both paddings add up: the rounds stat ends up with 13 + 8 = 21dp of end spacing.
 */
@Composable
fun StatRow(iconRes: Int, textRes: Int?, value: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(end = 8.dp),
    ) {
        if (textRes != null) {
            Text(text = stringResource(id = textRes), style = secondaryTextStyle)
        }
        Row {
            PainterImage(
                painter = painterResource(id = iconRes),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp)
            )
            Text(text = value, style = primaryTextStyle)
        }
    }
}

/**
 * loadingCount is passed as the format argument of the loading string, so the message shows that
 * count next to a 20dp spinner.
 */
@Composable
fun LoadingState(loadingCount: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Uses the same palette05 colour as the full-screen spinner, so the two loading indicators
        // look alike.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = AppColors.palette05
        )
        Spacer(Modifier.width(8.dp))
        Text(text = stringResource(id = R.string.TFTMatchDetails_Loading, loadingCount),
            style = TextStyle(
                color = AppColors.palette08,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily
            ))
    }
}

/**
 * Draws a fixed 132dp-high row for one participant. The whole card is clickable, but the click
 * does nothing when the participant has no summoner.
 */
@Composable
fun ParticipantCard(participant: MatchParticipant,
                    ownerCard: Boolean,
                    summonerCallback: (String, String, String) -> Unit) {
    Box(Modifier
        .fillMaxWidth()
        .height(132.dp)
        .background(AppColors.palette06, RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp))
        .clickable {
            // Without a summoner there are no ids to hand over, so the click is silently ignored.
            participant.summoner?.let {
                summonerCallback(it.summoner.summonerId, it.summoner.puuid, it.summoner.summonerName)
            }
        }) {
        Row {
            // Box stacks its children from the top-left corner in order: image, shade, edge
            // stripe, then the text column. Each one paints over the ones before it.
            Box {
                val shadeColor = Color(0xFF151719)
                // The Coil request uses FitImageConfig to load the image scaled to fit.
                // ContentScale.Crop then crops it on draw to fill the left half of the card at
                // 132dp high.
                PainterImage(
                    painter = rememberCoilPainter(
                        participant.participant.littleLegendUrl,
                        requestBuilder = FitImageConfig
                    ),
                    modifier = Modifier
                        .requiredHeight(132.dp)
                        .fillMaxWidth(0.5f),
                    contentScale = ContentScale.Crop
                )
                // Fades the image into the card background from left to right
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(0.5f)
                        .background(Brush.horizontalGradient(listOf(shadeColor.copy(alpha = 0.8f), shadeColor)))
                ) {}

                // A 6dp stripe on the left edge with the same rounded corners as the card. It is
                // white on the owner's card and gray on every other card.
                Spacer(
                    Modifier
                        .height(132.dp)
                        .width(6.dp)
                        .background(
                            if (ownerCard) Color.White else Color.Gray,
                            RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp)
                        )
                )

                // The text column starts at the card's left edge like the other layers, and relies
                // on its own start padding to clear the stripe.
                Column {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp)
                    ) {
                        // Weights split the top row 1:5:5. On an 11-part width the placement gets
                        // 1/11, and the summoner block and the traits get 5/11 each.
                        Text(
                            text = "#" + participant.participant.placement,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .weight(1f),
                            style = TextStyle(
                                color = AppColors.palette08,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.fontFamily
                            )
                        )

                        Row(modifier = Modifier.weight(5f)) {
                            // With no summoner, this block stays empty but keeps its weighted
                            // width, so the traits do not move left.
                            participant.summoner?.let { summoner ->
                                PainterImage(
                                    painter = rememberCoilPainter(summoner.summoner.profileIconURL),
                                    modifier = Modifier
                                        .size(16.dp)
                                        .clip(CircleShape)
                                )
                                // The name is ellipsized when it runs out of room, so the rank
                                // icon and tier after it stay inside the weighted block.
                                Text(
                                    text = summoner.summoner.summonerName,
                                    modifier = Modifier.padding(end = 6.dp),
                                    overflow = TextOverflow.Ellipsis,
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = AppFonts.fontFamily
                                    )
                                )
                                // Only the first league entry is shown. An empty leagues list
                                // hides both the rank icon and the tier text.
                                summoner.leagues.firstOrNull()?.let { rank ->
                                    PainterImage(
                                        painter = painterResource(id = RankIconMapper.getIconResId(rank)),
                                        modifier = Modifier
                                            .size(16.dp)
                                            .align(Alignment.CenterVertically)
                                            .padding(end = 2.dp)
                                    )
                                    Text(
                                        text = rank.tier,
                                        modifier = Modifier.align(Alignment.CenterVertically),
                                        style = TextStyle(
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Normal,
                                            fontFamily = AppFonts.fontFamily
                                        )
                                    )
                                }
                            }
                        }

                        // The trait icons are packed against the right end, with 22dp kept clear
                        // from the card edge.
                        Row(
                            modifier = Modifier
                                .weight(5f)
                                .padding(end = 22.dp),
                            horizontalArrangement = Arrangement.End
                        ) {
                            // Draws one 16dp icon per trait, in list order, with 4dp of start
                            // padding between icons.
                            for (count in participant.participant.traits) {
                                // effect.color is read with parseColor, so it must be in a form
                                // that method accepts, such as #RRGGBB. Any other string makes it
                                // throw.
                                val effect = count.currentEffect
                                // Traits without an active effect are shown in gray
                                val tint = if (effect != null) Color(android.graphics.Color.parseColor(effect.color)) else Color.Gray
                                PainterImage(
                                    painter = rememberCoilPainter(count.iconURL),
                                    modifier = Modifier
                                        .size(16.dp)
                                        .padding(start = 4.dp),
                                    colorFilter = ColorFilter.tint(tint)
                                )
                            }
                        }
                    }

                    // This row sits between the top row and the stats row, with a 16dp inset on
                    // both sides.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                    ) {
                        UnitList(participant.participant.champions, 9)
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 8.dp)
                    ) {
                        // Uses the same seconds formatting as the header, so a card and the header
                        // show the same duration for the owner.
                        Text(
                            text = DateUtils.formatElapsedTime(participant.participant.gameLength.toDouble().toLong()),
                            style = secondaryTextStyle
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End
                        ) {
                            // The captions are omitted here (null text resource), unlike the
                            // header, so the card stays within its fixed height.
                            StatRow(
                                R.drawable.ic_gold,
                                null,
                                participant.participant.goldLeft.toString())
                            StatRow(
                                R.drawable.ic_summoner,
                                null,
                                participant.participant.kills.toString())
                            StatRow(
                                R.drawable.ic_sword,
                                null,
                                participant.participant.damage.toString())
                            StatRow(
                                R.drawable.ic_spatula,
                                null,
                                participant.participant.round.toString(),
                                Modifier.padding(end = 13.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * The pill's background is applied after the caller's modifier, so padding passed by the caller
 * stays outside the pill. The header's 16dp end padding is therefore a margin, not part of the
 * pill.
 */
@Composable
fun QueueLabel(queue: String, modifier: Modifier = Modifier) {
    // The background is palette08 at 30% alpha, with the text in the same colour at full opacity,
    // so the label reads as a tinted chip of its own colour.
    Box(
        modifier = modifier.background(AppColors.palette08.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
    ) {
        Text(
            text = queue,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = TextStyle(
                color = AppColors.palette08,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily
            )
        )
    }
}
