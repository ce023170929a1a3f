/*
 * Draws a stateless onboarding page centered on the screen: a logo block, a row of three game
 * cards and two buttons, stacked 48dp apart. The logo is a Lottie view that AndroidView gets from
 * LogoAnimationFactory and then passes to LogoAnimationConfigurer, which plays only its first
 * half. The buttons just forward clicks to the caller's callbacks.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.champion.view.PainterImage
import app.champion.view.TextButton
import app.champion.view.ToggleTextButton
import app.theme2.AppFonts
import com.solvirex.tacter.tft.R

/**
 * Both callbacks run only from button clicks, never during composition, so the caller can navigate
 * or change state inside them.
 */
@Composable
fun OnboardingScreen(continueCallback : () -> Unit, comebackCallback : () -> Unit) {
    Box (
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Groups the logo, title and claim with a tighter 24dp gap than the 48dp between the
            // three main groups.
            Column (
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The factory builds the Lottie view once, and the update function then runs
                // against that view, clamping progress to 0..0.5 and calling playAnimation. Only
                // the width is fixed, so the height follows the view's own measurement.
                AndroidView(
                    factory = LogoAnimationFactory,
                    modifier = Modifier.width(200.dp),
                    update = LogoAnimationConfigurer
                )
                Text(
                    "Example App",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )
                )
                // Horizontal padding plus centered alignment keep a long claim string from
                // wrapping flush against the screen edges.
                Text(
                    stringResource(R.string.GeneralOnboarding_TacterClaim),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.fontFamily
                    )
                )
            }
            Row (
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each card is fixed at 120dp high. FillHeight scales the image to that height so
                // its width follows the aspect ratio, and the clip rounds the corners at 8dp.
                PainterImage(
                    painter = painterResource(id = R.drawable.game_card_tft),
                    modifier = Modifier.height(120.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillHeight
                )
                PainterImage(
                    painter = painterResource(id = R.drawable.game_card_lol),
                    modifier = Modifier.height(120.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillHeight
                )
                PainterImage(
                    painter = painterResource(id = R.drawable.game_card_axie),
                    modifier = Modifier.height(120.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.FillHeight
                )
            }
            // Start alignment lines the two buttons up on their left edges inside this column,
            // while the outer column still centers the column as a whole.
            Column (
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Forwards the tap to continueCallback; the screen does nothing else on click.
                ToggleTextButton(
                    text = stringResource(R.string.GeneralOnboarding_StartButton),
                    onClick = { continueCallback() }
                )
                TextButton(
                    text = stringResource(R.string.GeneralOnboarding_ComebackButton),
                    onClick = { comebackCallback() }
                )
            }
        }
    }
}
