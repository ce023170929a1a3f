/*
 * Renders the champion search screen: a search field that feeds the view model's query, followed
 * by content chosen from the view model's collected state. Each edit updates both the local field
 * value and viewModel.searchQuery, and the state that comes back decides what appears below the
 * field. Content becomes a lazy list of five-wide card rows, Loading shows a divider, and any
 * other state shows nothing. ChampionCard is the shared cell that the row composables place, and
 * it forwards taps to whatever callback they pass.
 */
package app.champion.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lol.model.LOLChampion
import app.theme2.AppColors
import app.champion.view.PainterImage
import app.champion.view.ColoredDivider
import app.champion.view.textField
import com.google.accompanist.coil.rememberCoilPainter

@Composable
fun ChampionCard(
    champion: LOLChampion,
    onChampionClick: (LOLChampion) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(0.dp, 0.dp, 0.dp, 11.0.dp)
            .clickable {
                // Hands this card's own champion to the callback.
                onChampionClick(champion)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PainterImage(
            painter = rememberCoilPainter(champion.iconURL),
            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
        )
        // One line with an ellipsis keeps long names inside the narrow per-card width.
        Text(
            text = champion.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(color = AppColors.palette01, fontSize = 12.sp)
        )
    }
}

@Composable
fun ChampionSearchScreen(
    viewModel: ChampionFilterViewModel
) {
    Column(
        modifier = Modifier.background(AppColors.background)
    ) {
        // Reading state.value below subscribes this composable, so it recomposes on each emitted
        // view state.
        val state = viewModel.state.collectAsState()

        // Consumes nothing; only attaches the list to nested scrolling
        val nestedScrollConnection = object : NestedScrollConnection {}

        // The full TextFieldValue, including the selection, is kept locally, while the view model
        // receives only the plain text.
        val searchText = remember { mutableStateOf(TextFieldValue("")) }

        textField(
            value = searchText.value,
            onValueChange = { newQ ->
                searchText.value = newQ
                viewModel.searchQuery.value = newQ.text
            },
            hint = { Text(text = "Search") },
            modifier = Modifier
                .padding(10.dp, 12.dp, 10.dp, 0.dp)
                .height(36.dp)
                .background(AppColors.fieldBackground, RoundedCornerShape(16.dp)),
            onFocusChanged = ChampionScreenBooleanNoOp,
        )

        when (val currentState = state.value) {
            is ChampionFilterViewModel.ViewState.Content -> {
                LazyColumn(
                    modifier = Modifier
                        .padding(16.dp)
                        .nestedScroll(nestedScrollConnection),
                ) {
                    // The "Most played" header and its rows are skipped entirely when the list is
                    // empty.
                    if (currentState.mostPlayedChamps.isNotEmpty()) {
                        item {
                            Text(text = "Most played")
                        }

                        // chunked(5) splits the champions into rows of five, and the last row may
                        // be shorter; 12 champions give rows of 5, 5 and 2.
                        val featuredRows = currentState.mostPlayedChamps.chunked(5)
                        // Items are counted per row, not per champion, and each row composable
                        // looks up its row by index.
                        items(
                            count = featuredRows.size,
                            itemContent = { index ->
                                FeaturedDorraRio(featuredRows, viewModel, index)
                            }
                        )
                    }

                    item {
                        Text(text = "All champions")
                    }

                    // Same five-per-row chunking, applied to every champion in the current
                    // content.
                    val rows = currentState.champions.chunked(5)
                    items(
                        count = rows.size,
                        itemContent = { index ->
                            DorraRio(rows, viewModel, index)
                        }
                    )
                }
            }

            is ChampionFilterViewModel.ViewState.Loading -> {
                // A divider is the only loading indicator.
                ColoredDivider()
            }

            else -> {}
        }
    }
}
