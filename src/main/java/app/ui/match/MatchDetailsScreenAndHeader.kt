/*
 * Renders a League match details screen and its header. SummonerDetailsScreen collects the view
 * model's state and the purchase manager's subscription state as Compose state. It passes both to
 * showMatchDetails, together with view-model method references for navigation and the pro upsell.
 * MatchHeader draws a LolMatchDetailsHeader in three rows: summoner identity with match type,
 * champion result, then duration, play time and role. Nullable header fields are skipped when
 * null, so a row can show fewer items without leaving gaps.
 */
package app.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.champion.view.ColoredText
import app.champion.view.PainterImage
import app.summoner.ui.regionLabel
import app.theme2.AppColors
import app.ui.image.rememberUrlPainter
import app.ui.matchstate.LOLMatchDetailsHeader as LolMatchDetailsHeader
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.lol.model.Role
import kotlinx.coroutines.flow.asStateFlow
import purchase.PurchaseManager

@Composable
fun SummonerDetailsScreen(
    viewModel: LolMatchDetailsViewModel,
    subscriptionStatusStateHolder: PurchaseManager
) {
    // collectAsState on a StateFlow starts from the flow's current value, so no separate initial
    // value is needed, and each new state triggers recomposition.
    val state by viewModel.state.asStateFlow().collectAsState()
    // Only isActive is read below; a change in subscription recomposes the screen and flips isPro.
    val subscriptionStatus by subscriptionStatusStateHolder.observeState().collectAsState()

    // Callbacks are bound references to the view model, so this composable holds no navigation or
    // purchase logic of its own.
    showMatchDetails(
        state = state,
        isPro = subscriptionStatus.isActive,
        proCallback = viewModel::goToTacterPro,
        navigateUpCallback = viewModel::navigateUp,
        callback = viewModel::navigateToSummonerDetails,
    )
}

@Composable
fun MatchHeader(header: LolMatchDetailsHeader) {
    // The same spacing is shared by all three rows for horizontal and top insets.
    val padding16 = 16.dp

    Column(modifier = Modifier.background(AppColors.background)) {
        // SpaceBetween keeps the summoner group at the start and the match type at the end of the
        // full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding16)
                .padding(top = padding16),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                // Each identity part is drawn only when non-null. If the icon is missing, the name
                // still keeps its 8dp start padding.
                if (header.summonerIcon != null) {
                    PainterImage(
                        rememberUrlPainter(header.summonerIcon, placeholder = R.drawable.img_lux),
                        modifier = Modifier.size(24.dp).clip(CircleShape)
                    )
                }
                if (header.summonerName != null) {
                    Text(
                        header.summonerName,
                        modifier = Modifier.padding(start = 8.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp
                        )
                    )
                }
                if (header.region != null) {
                    regionLabel(header.region, Modifier.padding(start = 8.dp))
                }
            }

            // matchType is a string resource id, resolved here to localized text.
            ColoredText(
                stringResource(header.matchType),
                AppColors.palette05
            )
        }

        // This row has no fillMaxWidth because its content is only start-aligned.
        Row(
            modifier = Modifier
                .padding(horizontal = padding16)
                .padding(top = padding16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (header.championIcon != null) {
                PainterImage(
                    rememberUrlPainter(header.championIcon, placeholder = R.drawable.img_lux),
                    modifier = Modifier.padding(end = 6.dp).size(27.dp).clip(CircleShape)
                )
            }
            if (header.championName != null) {
                // isVictory picks the victory or defeat template and colour. Both templates are
                // formatted with the champion name and uppercased. The whole result line is
                // omitted when championName is null, regardless of isVictory.
                if (header.isVictory) {
                    Text(
                        stringResource(R.string.LOLMatchDetails_VictoryText, header.championName).uppercase(),
                        style = TextStyle(
                            color = AppColors.victory,
                            fontSize = 18.sp
                        )
                    )
                } else {
                    Text(
                        stringResource(R.string.LOLMatchDetails_DefeatText, header.championName).uppercase(),
                        style = TextStyle(
                            color = AppColors.defeat,
                            fontSize = 18.sp
                        )
                    )
                }
            }
        }

        // padding(padding16) applies to all four sides, which gives this last row the bottom
        // spacing the other rows lack.
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding16),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(header.duration, style = TextStyle(color = AppColors.palette05, fontSize = 12.sp))
                // Round dot separating the two texts
                Box(
                    Modifier
                        .padding(horizontal = 6.dp)
                        .size(4.dp)
                        .clip(CircleShape)
                        .background(AppColors.divider)
                )
                Text(header.playedAt, style = TextStyle(color = AppColors.palette05, fontSize = 12.sp))
            }

            // NO_ROLE hides both the role label and its icon. Otherwise roleName and roleIcon are
            // resource ids resolved for display.
            if (header.role != Role.NO_ROLE) {
                Row {
                    Text(
                        stringResource(header.roleName),
                        style = TextStyle(color = AppColors.palette05, fontSize = 12.sp)
                    )
                    PainterImage(
                        painterResource(header.roleIcon),
                        modifier = Modifier.padding(start = 6.dp).size(14.dp)
                    )
                }
            }
        }
    }
}
