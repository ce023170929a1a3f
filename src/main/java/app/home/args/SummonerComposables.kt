/*
 * Shows the linked summoners held in a view model's UI state. summonerScreen reads that state:
 * while it is loading it shows a divider, and once it has content it passes the summoners and the
 * selected id to summonerList. summonerList builds a lazy column of summoner rows and ends it with
 * an add button. Each row sends its summoner to the select or delete callback and is highlighted
 * when its id matches the selected id. Any other state shows nothing.
 */
package app.home.args

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import app.champion.view.ColoredDivider
import app.champion.view.PainterImage
import app.lol.model.Summoner
import app.theme2.AppColors
import app.theme2.AppFonts
import app.home.args.SummonerListViewModel
import app.home.args.SummonerListViewModel.SummonerListUiState
import com.solvirex.tacter.tft.R
import com.google.accompanist.coil.rememberCoilPainter
import java.util.Locale
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun addSummonerButton(addSummonerCallback: () -> Unit) {
    // clickable comes before padding, so the padded area is also part of the tap target. The 66dp
    // bottom padding leaves space below the last item of the list.
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = addSummonerCallback).padding(start = 22.dp, top = 16.dp, end = 22.dp, bottom = 66.dp)) {
        PainterImage(painter = painterResource(R.drawable.ic_add_gray), contentDescription = null, modifier = Modifier.padding(end = 22.dp).size(20.dp))
        Text(text = stringResource(R.string.TFTHomeEmptyView_AddAnotherSummonerButton), style = TextStyle(color = AppColors.palette32, fontSize = 15.sp, fontWeight = FontWeight.Normal, fontFamily = AppFonts.fontFamily))
    }
}

@Composable
fun summonerRow(summoner: Summoner, isSelected: Boolean, selectSummonerCallback: (Summoner) -> Unit, deleteSummonerCallback: (Summoner) -> Unit) {
    // Here padding comes before clickable, so the outer 16dp margin does not respond to taps. A
    // tap inside it passes this summoner to the select callback.
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp).clickable(onClick = { selectSummonerCallback(summoner) })) {
        PainterImage(painter = rememberCoilPainter(summoner.profileIconUrl), contentDescription = null, modifier = Modifier.padding(end = 16.dp).size(32.dp).clip(CircleShape))
        // The name and the badge group share the width left after the icon by weights of 20 and
        // 14. For example, 340dp left over gives the name 200dp and the group 140dp. A selected
        // name is drawn in palette24 instead of white.
        Text(text = summoner.name, modifier = Modifier.padding(end = 16.dp).weight(20f).align(Alignment.CenterVertically), style = TextStyle(color = if (isSelected) AppColors.palette24 else Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily))
        Row(modifier = Modifier.weight(14f).align(Alignment.CenterVertically)) {
            // Region badge
            Box(modifier = Modifier.padding(end = 16.dp).background(AppColors.regionBadgeBackground, RoundedCornerShape(4.dp))) {
                // Uppercasing with Locale.ROOT keeps the badge text the same whatever the device's
                // locale is.
                Text(text = summoner.region.value.uppercase(Locale.ROOT), modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp), style = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily))
            }
            // The trash icon has its own clickable inside the row's clickable. The innermost
            // handler takes the tap, so it calls delete rather than select.
            PainterImage(painter = painterResource(R.drawable.ic_trash_delete), contentDescription = null, modifier = Modifier.padding(end = 18.dp).size(24.dp).clickable(onClick = { deleteSummonerCallback(summoner) }))
            // Only the selected row shows the check icon.
            if (isSelected) {
                PainterImage(painter = painterResource(R.drawable.ic_subscription_selected), contentDescription = null, modifier = Modifier.size(24.dp))
            }
        }
    }
}

@Composable
fun summonerList(
    linkedSummoners: List<Summoner>,
    currentSummonerId: String,
    selectSummonerCallback: (Summoner) -> Unit,
    deleteSummonerCallback: (Summoner) -> Unit,
    addSummonerCallback: () -> Unit,
) {
    LazyColumn(modifier = Modifier.background(AppColors.palette01)) {
        // Rows are built by index and no key is given, so list items are identified by their
        // position.
        items(linkedSummoners.size) { index: Int ->
            val summoner: Summoner = linkedSummoners.get(index)
            // A row is marked selected by id equality. If no id matches currentSummonerId, no row
            // is highlighted.
            summonerRow(summoner, summoner.id == currentSummonerId, selectSummonerCallback, deleteSummonerCallback)
        }
        // The add button is a single item after all the rows, so it still shows when the list is
        // empty.
        item { addSummonerButton(addSummonerCallback) }
    }
}

@Composable
fun summonerScreen(
    viewModel: SummonerListViewModel,
    selectSummonerCallback: (Summoner) -> Unit,
    addSummonerCallback: () -> Unit,
    deleteSummonerCallback: (Summoner) -> Unit,
) {
    // collectAsState subscribes to the read-only view of the flow. Each new state value recomposes
    // this screen.
    val state: SummonerListUiState = viewModel.state.asStateFlow().collectAsState().value

    // While loading, only the divider is drawn and no callbacks can be reached.
    if (state is SummonerListUiState.Loading) {
        ColoredDivider()
    } else if (state is SummonerListUiState.Content) {
        summonerList(state.summoners, state.selectedSummoner, selectSummonerCallback, deleteSummonerCallback, addSummonerCallback)
    }
}
