/*
 * Shows a landing screen of composition guides driven by a StateFlow of list state: an error view
 * with a retry action, a spinner while loading, or three guide sections once loaded. Each section
 * has a header whose "see more" link opens a tabbed list of one type, and a horizontal row of
 * summary cards that open a composition's details. Each card is built from nested composables: a
 * dimmed splash backdrop with traits, patch and age, a champion grid, and a tier and like counter.
 * Like taps go straight up through onClickLike, so the liked icon and count change only when the
 * flow emits a new state.
 */
package app.guides

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.model.Composition
import com.solvirex.tacter.tft.model.CompositionChampion
import com.solvirex.tacter.tft.model.Tier
import com.solvirex.tacter.tft.model.TraitCount
import com.solvirex.tacter.tft.sections.compositions.compositionTabs.CompositionsTabsViewPagerAdapter
import app.champion.view.PainterImage
import app.ui.util.NavigationHelper
import app.functional.fromHex
import app.functional.leagueIconRes
import app.ui.util.toTftSummoner
import app.theme2.AppColors
import app.ui.util.bodyTextStyle
import app.ui.util.labelTextStyle
import app.ui.util.leagueColor
import kotlinx.coroutines.flow.StateFlow

@Composable
fun GuidesLandingScreen(
    viewStateFlow: StateFlow<GuideListFragment.GuideListState>,
    navController: NavController,
    onClickLike: (Composition) -> Unit,
    onRetry: () -> Unit,
) {
    // collectAsState recomposes this function on each emission, and the when below picks which of
    // the three views to draw from the current value.
    val viewState by viewStateFlow.collectAsState()
    // Remembered before the when, so the same scroll state is kept across recompositions while the
    // state stays Loaded.
    val scrollState = rememberScrollState()

    when (viewState) {
        GuideListFragment.GuideListState.ErrorState -> {
            Box(modifier = Modifier.fillMaxWidth()) {
                LoadingError(
                    onRetry = { onRetry() },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 16.dp)
                )
            }
        }

        GuideListFragment.GuideListState.LoadingState -> {
            Box(modifier = Modifier.fillMaxWidth()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.palette06
                )
            }
        }

        is GuideListFragment.GuideListState.Loaded -> {
            // The three sections stack in one vertically scrolling column with 32dp between them.
            // viewState is a delegated property, so Kotlin cannot smart-cast it, and each section
            // repeats the explicit cast to Loaded.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // Only this first section gets the extra 24dp top padding. Its "see more" link
                // opens the FEATURED tab, and a card tap passes the guide's compositionPk and name
                // to the details destination.
                GuidesSection(
                    iconRes = R.drawable.ic_star,
                    titleRes = R.string.GuidesLanding_FeaturedCategoryTitle,
                    subtitleRes = R.string.GuidesLanding_FeaturedCategorySubtitle,
                    guides = (viewState as GuideListFragment.GuideListState.Loaded).featuredComps,
                    onSeeMoreClicked = {
                        NavigationHelper.navigate(
                            navController,
                            ActionToGuidesTabs(CompositionsTabsViewPagerAdapter.CompositionTabsType.FEATURED)
                        )
                    },
                    onClickLike = onClickLike,
                    onClickGuide = { guide ->
                        NavigationHelper.navigate(
                            navController, ActionToCompositionDetails(
                                teamPk = guide.compositionPk,
                                teamName = guide.name
                            )
                        )
                    },
                    modifier = Modifier.padding(top = 24.dp)
                )

                // Uses the same card navigation as the featured section, but its "see more" link
                // opens the TRY_HARDING tab type.
                GuidesSection(
                    iconRes = R.drawable.ic_sword,
                    titleRes = R.string.GuidesLanding_MetaCategoryTitle,
                    subtitleRes = R.string.GuidesLanding_MetaCategorySubtitle,
                    guides = (viewState as GuideListFragment.GuideListState.Loaded).metaComps,
                    onSeeMoreClicked = {
                        NavigationHelper.navigate(
                            navController,
                            ActionToGuidesTabs(CompositionsTabsViewPagerAdapter.CompositionTabsType.TRY_HARDING)
                        )
                    },
                    onClickLike = onClickLike,
                    onClickGuide = { guide ->
                        NavigationHelper.navigate(
                            navController, ActionToCompositionDetails(
                                teamPk = guide.compositionPk,
                                teamName = guide.name
                            )
                        )
                    },
                )

                // Uses the same card navigation again, with "see more" opening the FOR_FUN tab
                // type.
                GuidesSection(
                    iconRes = R.drawable.ic_spatula,
                    titleRes = R.string.GuidesLanding_4FunCategoryTitle,
                    subtitleRes = R.string.GuidesLanding_4FunCategorySubtitle,
                    guides = (viewState as GuideListFragment.GuideListState.Loaded).funComps,
                    onSeeMoreClicked = {
                        NavigationHelper.navigate(
                            navController,
                            ActionToGuidesTabs(CompositionsTabsViewPagerAdapter.CompositionTabsType.FOR_FUN)
                        )
                    },
                    onClickLike = onClickLike,
                    onClickGuide = { guide ->
                        NavigationHelper.navigate(
                            navController, ActionToCompositionDetails(
                                teamPk = guide.compositionPk,
                                teamName = guide.name
                            )
                        )
                    },
                )
            }
        }
    }
}
/**
 * Passes all three callbacks through unchanged, so the section itself holds no state. An empty
 * guides list still draws the header, followed by an empty row.
 */
@Composable
fun GuidesSection(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    guides: List<Composition>,
    onSeeMoreClicked: () -> Unit,
    onClickLike: (Composition) -> Unit,
    onClickGuide: (Composition) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SeeMoreFooter(
            iconRes = iconRes,
            titleRes = titleRes,
            footerRes = subtitleRes,
            onSeeMoreClicked = onSeeMoreClicked
        )

        // The 16dp content padding on every side keeps the first and last cards off the screen
        // edges while they scroll.
        LazyRow(
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Items are created by index, and each index reads its Composition from the guides
            // list.
            items(guides.size) { index ->
                GuideSummaryCard(
                    guide = guides[index],
                    onClickLike = onClickLike,
                    onClickGuide = onClickGuide
                )
            }
        }
    }
}
/**
 * Lays out a header row (tinted icon, title, right-aligned "see more" text) with the subtitle text
 * beneath it.
 */
@Composable
fun SeeMoreFooter(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes footerRes: Int,
    onSeeMoreClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PainterImage(
                painter = painterResource(id = iconRes),
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(AppColors.palette41)
            )
            Text(
                text = stringResource(titleRes),
                style = labelTextStyle(Color.White, 15.sp)
            )

            // The weighted spacer takes all the width left in the row, which pushes the "see more"
            // text to the far end.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(id = R.string.GuidesLanding_SeeMoreButton),
                modifier = Modifier.clickable { onSeeMoreClicked() },
                style = labelTextStyle(AppColors.palette06, 12.sp)
            )
        }

        Text(
            text = stringResource(id = footerRes),
            style = bodyTextStyle(AppColors.palette41, 15.sp)
        )
    }
}

/**
 * Centres an illustration, an explanatory message and an outlined retry button in a column. The
 * button only forwards the tap to onRetry.
 */
@Composable
fun LoadingError(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PainterImage(
            painter = painterResource(id = R.drawable.img_sona_yikes),
            modifier = Modifier.size(92.dp)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.LoadingErrorText),
                textAlign = TextAlign.Center,
                style = bodyTextStyle(Color.White, 15.sp)
            )

            OutlinedButton(
                onClick = { onRetry() },
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, AppColors.palette06),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = AppColors.buttonBackground,
                    contentColor = AppColors.palette06
                )
            ) {
                Text(
                    text = stringResource(id = R.string.RetryButton),
                    color = AppColors.palette04
                )
            }
        }
    }
}

/**
 * The whole column is clickable and opens the guide. The like row inside TierSummary has its own
 * clickable, and because the innermost clickable consumes the tap, tapping it likes the guide
 * instead of opening it.
 */
@Composable
fun GuideSummaryCard(
    guide: Composition,
    onClickLike: (Composition) -> Unit,
    onClickGuide: (Composition) -> Unit
) {
    Column(
        modifier = Modifier.clickable { onClickGuide(guide) },
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        GuideCard(guide = guide, onClickLike = onClickLike)

        Column(
            modifier = Modifier.width(208.dp),
            verticalArrangement = Arrangement.spacedBy(if (guide.author != null) 8.dp else 4.dp)
        ) {
            Text(
                text = guide.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelTextStyle(Color.White, 20.43.sp)
            )

            if (guide.author != null) {
                // Re-reads author with a non-null assertion, which relies on the check just above.
                // A null summoner makes league null, and the row then falls back to unranked.
                val summoner = guide.author!!.summoner?.toTftSummoner()
                // Only the first league is used. A null or empty league list yields the unranked
                // icon, label and colour.
                val league = summoner?.leagues?.firstOrNull()

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PainterImage(
                        painter = painterResource(
                            id = if (league == null) R.drawable.img_rank_unranked else leagueIconRes(league)
                        ),
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Crop
                    )

                    Column {
                        Text(
                            text = guide.author!!.username,
                            style = labelTextStyle(Color.White, 16.34.sp)
                        )

                        // The tier string is lowercased and its first letter capitalised, so
                        // "GOLD" becomes "Gold". With no league the localised unranked label is
                        // used instead.
                        val rankName = league?.tier?.lowercase()?.capitalize()
                            ?: stringResource(R.string.LOLRank_UNRANKED)
                        // The name label is coloured with leagueColor for the league, or with the
                        // unranked colour when there is none.
                        val rankColor = league?.let { leagueColor(it) } ?: AppColors.unrankedColor
                        Text(
                            text = rankName,
                            style = labelTextStyle(rankColor, 9.sp)
                        )
                    }
                }
            } else {
                // A guide with no author gets a fixed two-colour attribution built by
                // concatenating two AnnotatedStrings, each carrying its own span colour.
                Text(
                    text = AnnotatedString("By ", spanStyle = SpanStyle(color = Color.White)) +
                        AnnotatedString("Teamforge", spanStyle = SpanStyle(color = AppColors.palette06)),
                    style = labelTextStyle(Color.White, 12.sp)
                )
            }
        }
    }
}

@Composable
fun GuideCard(
    guide: Composition,
    onClickLike: (Composition) -> Unit
) {
    // The backdrop uses the first champion holding exactly three items, or else the first
    // champion. With an empty champion list there is no backdrop.
    val champion = guide.champions.firstOrNull { it.items.size == 3 } ?: guide.champions.firstOrNull()

    // Fixed at 208 by 248dp, matching the 208dp text column below it in GuideSummaryCard, so every
    // card in the row has the same size.
    Box(modifier = Modifier.size(width = 208.dp, height = 248.dp)) {
        if (champion != null) {
            // The splash is drawn at 20% alpha, clipped to rounded corners and cropped to fill the
            // width.
            PainterImage(
                painter = rememberAsyncImagePainter(model = champion.splashURL),
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(0.2f)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }

        Column(modifier = Modifier.padding(16.dp)) {
            // Traits are ordered by the weight of their current effect, highest first. Traits with
            // no effect sort last, and TraitRow drops them anyway.
            TraitRow(traits = guide.traits.sortedByDescending { it.currentEffect?.weight })

            PatchInfo(
                code = guide.patch.patchCode,
                updatedAt = guide.updatedAt,
                modifier = Modifier.padding(top = 8.dp)
            )

            ChampionGrid(champions = guide.champions)

            // Inside the fixed-height box this spacer absorbs the leftover height, which pins the
            // tier summary to the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))

            // isLiked is passed as isHealthy, which picks the filled or outlined icon. The like
            // callback is wrapped to pass this guide.
            TierSummary(
                tier = guide.tier,
                count = guide.likes,
                isHealthy = guide.isLiked,
                onClickLike = {
                    onClickLike(guide)
                },
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }
}

/**
 * Draws the tier name in a pill whose background is the tier's hex colour at 20% alpha, with the
 * text in the full colour.
 */
@Composable
fun TierDisclosureText(tier: Tier) {
    Text(
        text = stringResource(
            R.string.TierDisclosure,
            tier.name
        ),
        modifier = Modifier
            .background(Color.fromHex(tier.color).copy(alpha = 0.2f), RoundedCornerShape(percent = 100))
            .padding(horizontal = 9.dp, vertical = 4.dp),
        style = labelTextStyle(Color.fromHex(tier.color), 12.sp)
    )
}
/**
 * A null tier leaves only the like counter, still pushed to the right by the weighted spacer.
 */
@Composable
fun TierSummary(
    tier: Tier?,
    count: Int,
    isHealthy: Boolean,
    onClickLike: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        tier?.let {
            TierDisclosureText(tier = it)
        }

        Spacer(modifier = Modifier.weight(1f))

        Row(
            modifier = Modifier.clickable { onClickLike() },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A liked guide shows the filled icon tinted palette06, and an unliked one shows the
            // outline tinted palette04. The count text uses the same colour rule.
            val iconRes = if (isHealthy) R.drawable.ic_health else R.drawable.ic_health_outline
            val color = AppColors.run { if (isHealthy) palette06 else palette04 }
            PainterImage(
                painter = painterResource(id = iconRes),
                colorFilter = ColorFilter.tint(color)
            )

            // Counts of 10000 or more are shown in whole thousands using integer division, so
            // 12345 becomes "12K". Smaller counts, such as 9999, are shown in full.
            val formattedCount = if (count >= 10000) "${count / 1000}K" else "$count"
            Text(
                text = formattedCount,
                style = labelTextStyle(if (isHealthy) AppColors.palette06 else AppColors.palette04, 12.sp)
            )
        }
    }
}

@Composable
fun PatchInfo(
    code: String,
    updatedAt: String,
    modifier: Modifier = Modifier
) {
    // The timestamp must match the exact pattern, including milliseconds. If parse yields null,
    // the current time is used, and the label then reads as today.
    val dateStr = updatedAt
    // The 'Z' in the pattern is matched as literal text, not as a zone. The formatter's zone is
    // therefore set to UTC explicitly. The DAY_IN_MILLIS resolution means spans shorter
    // than a day are not reported in hours or minutes.
    val relativeTime = android.text.format.DateUtils.getRelativeTimeSpanString(
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.parse(dateStr)?.time ?: java.util.Date().time,
        System.currentTimeMillis(),
        android.text.format.DateUtils.DAY_IN_MILLIS
    )

    // Shows the patch label and the relative age, separated by a 4dp circular dot.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.PatchIndicator, code),
            style = labelTextStyle(AppColors.palette41, 12.sp)
        )

        Box(
            modifier = Modifier
                .size(4.dp)
                .clip(CircleShape)
                .background(AppColors.separatorColor)
        )

        Text(
            text = relativeTime.toString(),
            style = labelTextStyle(AppColors.palette41, 12.sp)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChampionGrid(
    champions: List<CompositionChampion>
) {
    // The grid always has eight slots, two rows of four. With more than eight champions only seven
    // are drawn and the eighth slot shows a "+N" box. For example, 10 champions show indexes 0 to 6.
    // With eight or fewer champions, every one is shown.
    val visibleCount = if (champions.size > 8) 7 else 8

    // Four fixed columns over eight items lay the slots out as two rows.
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        contentPadding = PaddingValues(horizontal = 12.dp)
    ) {
        // Each of the eight slot indexes is handed to DorraRioLambda together with the champion
        // list and visibleCount.
        items(8) { index -> DorraRioLambda(champions, visibleCount)(this, index) }
    }
}

/**
 * Each of the three parts has a fixed height (8dp stars, 36dp portrait, 12dp items) inside a 60dp
 * column, so cards stay aligned whether or not they have stars or items.
 */
@Composable
fun ChampionCard(
    champion: CompositionChampion,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.height(60.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.height(8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Stars appear only above level 1, one per level, so level 3 draws three stars. Level
            // 1 or lower keeps an empty 8dp spacer instead.
            if (champion.level > 1) {
                (1..champion.level).forEach { _ ->
                    PainterImage(
                        painter = painterResource(id = R.drawable.ic_star),
                        modifier = Modifier.size(8.dp),
                        colorFilter = ColorFilter.tint(AppColors.starColor)
                    )
                }
            } else {
                Spacer(modifier = Modifier.size(8.dp))
            }
        }

        // The portrait gets a 2dp rounded border in the champion's cost colour, parsed from hex,
        // and is clipped to the same 8dp corners.
        PainterImage(
            painter = rememberAsyncImagePainter(model = champion.imageURL),
            modifier = Modifier
                .size(36.dp)
                .border(2.dp, Color.fromHex(champion.costColor), RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
        )

        Row(modifier = Modifier.height(12.dp)) {
            // Every item gets a 12dp icon with no cap on how many are drawn. With no items, a
            // spacer holds the row height.
            if (champion.items.isNotEmpty()) {
                champion.items.forEach { item ->
                    PainterImage(
                        painter = rememberAsyncImagePainter(model = item.iconRef),
                        modifier = Modifier.size(12.dp)
                    )
                }
            } else {
                Spacer(modifier = Modifier.size(12.dp))
            }
        }
    }
}

@Composable
fun TraitRow(
    traits: List<TraitCount>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Only traits with an active effect are drawn, at most nine, in the order the caller
        // gives. The non-null assertion on the next line relies on this filter, and each icon is
        // tinted with its effect's hex colour.
        traits.filter { it.currentEffect != null }.take(9).forEach { trait ->
            val tint = Color.fromHex(trait.currentEffect!!.color)

            PainterImage(
                painter = rememberAsyncImagePainter(model = trait.iconURL),
                colorFilter = ColorFilter.tint(tint),
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
