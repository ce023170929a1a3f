/*
 * Shows a tappable Lottie logo that calls onRetry when tapped and plays half of its animation each
 * time activity.logoState emits. The collector job is kept in a one-slot array that is remembered
 * across recompositions. Each update cancels the previous collection before launching a new one on
 * the passed-in scope, and disposal cancels the last one.
 */
package app.home.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.SectionsComposeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun SectionsScreenContent(
    onRetry: () -> Unit,
    activity: SectionsComposeActivity,
    scope: CoroutineScope
) {
    // Writing a new job into this plain array does not trigger recomposition, and the slot stays
    // null until the first update runs.
    val logoJob = remember { arrayOfNulls<Job>(1) }
    DisposableEffect(Unit) {
        // The collector runs on the outer scope, so without this it would keep driving the view
        // after the composable leaves.
        onDispose { logoJob[0]?.cancel() }
    }
    Column(
        modifier = Modifier
    ) {

        AndroidView(
            factory = { context ->

                LottieAnimationView(context).apply {
                    setAnimation(R.raw.tacter_menu_logo)
                }
            },
            modifier = Modifier
                .padding(start = 12.dp)
                .size(36.dp)
                .clickable(onClick = onRetry),
            update = {
                // Plays the first or the second half of the logo animation as the state flips
                logoJob[0]?.cancel()
                logoJob[0] = activity.logoState
                    .onEach { isAdRequested ->

                        if (isAdRequested) {
                            // A true value limits playback to progress 0 to 0.5, and false limits
                            // it to 0.5 to 1.0.
                            it.setMinAndMaxProgress(0f, 0.5f)
                        } else {
                            it.setMinAndMaxProgress(0.5f, 1.0f)
                        }
                        // This is called after the range is set, so playback stays within the half
                        // chosen for this emission.
                        it.playAnimation()
                    }
                    .launchIn(scope)
            }
        )
    }
}
