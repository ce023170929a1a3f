/*
 * Builds a Compose game-selection screen: a header row with a back arrow and an onboarding step
 * indicator, a title with a claim line, and two tappable game cards. GameSelectionScreen holds no
 * state and only forwards taps to the caller's lambdas: onBack for the arrow, onClickTFT and
 * onClickLOL for the cards. Navigation therefore stays with the caller. GameCard is reused for
 * both cards and takes resource ids, which are resolved into a painter and a string during
 * composition.
 */
package app.gameselection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import typography.TextStyles
import app.champion.view.PainterImage
import app.onboarding.OnBoardingStepIndicator
import app.theme2.AppColors
import com.solvirex.tacter.tft.R

/**
 * Draws one full-width card, 120dp tall, with the image on the left and the title 24dp to its
 * right, both centred vertically. The whole row is the tap target. background comes after clip in
 * the chain, so the palette colour fills only the rounded 8dp shape.
 */
@Composable
fun GameCard(drawableId: Int, titleId: Int, onClick: () -> Unit) {
    Row(
        modifier = androidx.compose.ui.Modifier
            .clickable(onClick = onClick)
            .shadow(4.dp, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .height(120.dp)
            .fillMaxWidth()
            .background(AppColors.palette02),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image height matches the card's fixed 120dp height, so the picture fills the card
        // from top to bottom.
        PainterImage(
            painter = painterResource(drawableId),
            modifier = androidx.compose.ui.Modifier.height(120.dp),
            contentScale = i1.d_2.a_2.d,
        )
        Text(
            text = androidx.compose.ui.res.stringResource(titleId),
            style = TextStyles.createBoldFontStyle(
                x0.q_2.e,
                17.sp
            )

        )
    }

}


@Composable
fun GameSelectionScreen(onBack: () -> Unit, onClickTFT: () -> Unit, onClickLOL: () -> Unit) {
    Column(
        modifier = androidx.compose.ui.Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(22.dp),

            modifier = Modifier.padding(top = 16.dp)
        ) {
            // The arrow is a plain 21dp image made clickable rather than a button, so its touch
            // area is only the 21dp icon itself.
            PainterImage(
                painter = painterResource(id = R.drawable.ic_arrow_back),
                modifier = Modifier
                    .size(21.dp)
                    .clickable {
                        onBack()
                    })
            OnBoardingStepIndicator(2, 2)
        }
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = stringResource(id = R.string.GeneralOnBoarding_SelectGameToStartTitle),
                style = TextStyles.createBoldFontStyle(
                    x0.q_2.e,
                    23.5.sp
                )
            )
            Text(
                text = stringResource(id = R.string.GeneralOnBoarding_SelectGameToStartClaim),
                style = TextStyles.createNormalFontStyle(
                    AppColors.palette38,
                    17.5.sp
                )
            )
        }
        // Each card passes its lambda through unchanged, so a tap calls straight back to the
        // caller with no handling on this screen.
        Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
            GameCard(
                drawableId = R.drawable.game_card_tft,
                titleId = R.string.GameName_TFT,
                onClick = onClickTFT
            )

            GameCard(
                drawableId = R.drawable.game_card_lol,
                titleId = R.string.GameName_LOL,
                onClick = onClickLOL
            )
        }
    }

}
