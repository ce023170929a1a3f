/*
 * Draws a horizontal pager of images loaded from URLs through Coil, with a page indicator below
 * it, and reports the current page to the caller. One pager state is shared by the pager, the
 * indicator and an effect that forwards page changes, so all three stay in step.
 */
package app.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.champion.view.PainterImage
import app.theme2.AppColors
import com.google.accompanist.coil.rememberCoilPainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.flow.collect

@Composable
private fun showUrlImage(url: String) {
    PainterImage(
        rememberCoilPainter(url)
    )
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun showShareImagePager(
    urls: List<String>,
    pageCallback: (Int) -> Unit
) {
    val pagerState = rememberPagerState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The count equals urls.size, so each page index maps to one URL, and an empty list shows
        // no pages.
        HorizontalPager(
            count = urls.size,
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .aspectRatio(0.75f),
            itemSpacing = 32.dp
        ) {
            showUrlImage(urls[it])
        }

        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(16.dp),
            activeColor = x0.q_2.e,
            inactiveColor = AppColors.palette03
        )

        // Keyed on pagerState, so the collector starts once and restarts only if the state object
        // changes. snapshotFlow emits the first page, then each distinct new page.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }.collect {
                pageCallback(it)
            }
        }
    }
}
