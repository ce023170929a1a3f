package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppColors

/**
 * The onboarding progress bar beside the back arrow: one bar per step, the steps up to
 * currentStep (1-based) lit. The summoner step shows (2, 1), the game pick (2, 2).
 */
@Composable
fun OnBoardingStepIndicator(steps: Int, currentStep: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (step in 1..steps) {
            Row(
                modifier = Modifier
                    .width(24.dp)
                    .height(4.dp)
                    .background(
                        if (step <= currentStep) AppColors.palette05 else AppColors.palette03,
                        RoundedCornerShape(2.dp),
                    ),
            ) {}
        }
    }
}
