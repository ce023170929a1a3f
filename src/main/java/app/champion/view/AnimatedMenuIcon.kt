/*
 * Shows a tappable Lottie animation as a menu icon that plays toward its open or closed pose
 * depending on isOpen. Compose reruns the update block after recomposition, so each new isOpen
 * value picks a half of the animation and plays it. Taps only call menuCallback, so the caller
 * must hold the open state and flip it for the icon to change.
 */
package app.champion.view

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.solvirex.tacter.tft.R

/**
 * Kept in an object so every AnimatedMenuIcon hands AndroidView the same factory lambda.
 */
object LottieViewFactory {
    val factory: (Context) -> LottieAnimationView = { context ->
        LottieAnimationView(context).apply {
            setAnimation(R.raw.tacter_menu_logo)
        }
    }
}

@Composable
fun AnimatedMenuIcon(
    isOpen: Boolean,
    menuCallback: () -> Unit
) {
    Row (
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The update block also runs right after the view is first created, so the icon plays its
        // current half once when it first appears.
        AndroidView(
            factory = LottieViewFactory.factory,
            modifier = Modifier
                .padding(start = 12.dp)
                .size(36.dp)
                .clickable (
                    onClick = { menuCallback() }
                ),
            // First half of the animation opens the menu icon, second half closes it
            update = { lottieView ->
                if (isOpen) {
                    lottieView.setMinAndMaxProgress(0f, 0.5f)
                    lottieView.playAnimation()
                } else {
                    lottieView.setMinAndMaxProgress(0.5f, 1f)
                    lottieView.playAnimation()
                }
            }
        )
    }
}
