/*
 * Composable pieces for a summoner profile screen: a row showing a role's icon, its label coloured
 * by win rate and its win and loss counts; a region badge; a role filter chip; and a mapping from
 * a number to one of six accent colours. Each composable draws only from its parameters and keeps
 * no state of its own. The filter chip reports taps through two callbacks, so the caller decides
 * what opening or clearing the filter does.
 */
package app.summoner.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lol.model.roleIcon
import app.lol.model.roleName
import app.theme2.AppColors
import app.summoner.ui.SummonerTextStyles as UiHelpers
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion
import lol.stats.LOLRolePerformance as RolePerformance
import lol.stats.SearchSelection
import app.summoner.ui.getRoleLabel
import app.summoner.ui.getWinRate

@Composable
fun rolePerformance(rolePerformance: RolePerformance) {
    Row(
        modifier = Modifier.padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = rolePerformance.role.roleIcon),
            contentDescription = null, // decorative
            modifier = Modifier
                .size(16.dp)
                .align(Alignment.CenterVertically)
        )

        val roleLabel = getRoleLabel(rolePerformance)
        // Only a win rate strictly below 50 is red, so exactly 50 shows green.
        val roleColor = if (getWinRate(rolePerformance) < 50) AppColors.RED else AppColors.GREEN
        Text(
            text = roleLabel,
            modifier = Modifier.padding(start = 4.dp),
            style = UiHelpers.textStyle(roleColor, 12.sp)
        )

        // Wins and losses appear as separate grey texts after the label, such as "7W" then "3L".
        Text(
            text = "${rolePerformance.wins}W",
            modifier = Modifier.padding(start = 2.dp),
            style = UiHelpers.textStyle(AppColors.GREY, 12.sp)
        )
        Text(
            text = "${rolePerformance.losses}L",
            modifier = Modifier.padding(start = 2.dp),
            style = UiHelpers.textStyle(AppColors.GREY, 12.sp)
        )
    }
}

@Composable
fun regionLabel(region: SummonerRegion, modifier: Modifier = Modifier) {
    // The region's value is upper-cased for display, so "na" shows as "NA".
    val regionLabel = region.value.uppercase()
    Text(
        text = regionLabel,
        modifier = modifier
            .background(AppColors.GREY_DARK, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = UiHelpers.labelTextStyle(Color.Gray, 12.sp)
    )
}

/**
 * Draws a rounded chip showing the selected role, or the "all roles" text when none is selected.
 * Tapping the chip passes the filter to openRoleFilterCallback. When a role is set, a cancel icon
 * also appears, and tapping it passes the filter to removeRoleFilterCallback.
 */
@Composable
fun roleFilter(
    roleFilter: SearchSelection.Role,
    openRoleFilterCallback: (SearchSelection) -> Unit,
    removeRoleFilterCallback: (SearchSelection) -> Unit
) {
    // Corner radius in dp, used for the Surface's rounded shape.
    val shape = 8
    // The clickable sits on the whole Surface, so a tap on the label or the arrow opens the filter
    // too.
    Surface(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .height(40.dp)
            .clickable { openRoleFilterCallback(roleFilter) },
        shape = RoundedCornerShape(shape.dp),
        color = AppColors.GREY_DARK
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null selected means no role filter is set, and the label falls back to the "all
            // roles" string.
            val text = roleFilter.selected?.let { role ->
                stringResource(role.roleName)
            } ?: stringResource(R.string.LOLSummonerDetails_RoleFilterAllRoles)
            Text(text, modifier = Modifier.padding(start = 15.dp), style = UiHelpers.textStyle(Color.Gray, 15.sp))
            Image(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(8.dp),
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null, // decorative
                colorFilter = ColorFilter.tint(AppColors.GREY)
            )
            // The cancel icon exists only while a role is selected, and it has its own clickable
            // for removing the filter.
            if (roleFilter.selected != null) {
                Image(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(16.dp)
                        .clickable { removeRoleFilterCallback(roleFilter) },
                    painter = painterResource(id = R.drawable.ic_cancel),
                    contentDescription = null // decorative
                )
            }
        }
    }
}

/**
 * Passes value straight to colorForValue.
 */
fun valueColor(value: Double): Color = colorForValue(value)

/**
 * Values fall into unit-wide bands that start at 0 and include their lower bound, so 2.5 gives
 * ACCENT03 and exactly 3.0 gives ACCENT04. Anything matching no band goes to ACCENT06: values of 5
 * or more, negatives such as -0.3, and NaN, since every comparison with NaN is false.
 */
fun colorForValue(value: Double): Color = when {
    value >= 0.0 && value < 1.0 -> AppColors.ACCENT01
    value >= 1.0 && value < 2.0 -> AppColors.ACCENT02
    value >= 2.0 && value < 3.0 -> AppColors.ACCENT03
    value >= 3.0 && value < 4.0 -> AppColors.ACCENT04
    value >= 4.0 && value < 5.0 -> AppColors.ACCENT05
    else -> AppColors.ACCENT06
}
