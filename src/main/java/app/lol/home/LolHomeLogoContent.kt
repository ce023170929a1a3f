/*
 * Draws the menu logo as a Lottie view wrapped for Compose. A click toggles the menu state, and
 * the update callback plays the animation segment that matches isOpen.
 */
package app.lol.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.region.ToggleState
import i0.z1_2

@Composable
fun LolHomeLogoContent(isOpen: z1_2<Boolean>, menuState: ToggleState) {
    Column {
        // The factory builds the Lottie view once; update runs afterwards to set its animation
        // segment.
        AndroidView(
            factory = LottieMenuLogoFactory,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(36.dp)
                .clickable(onClick = OnRetryAction(menuState)),
            update = remember(isOpen) { LottieSegmentPlayer(isOpen) },
        )
    }
}
