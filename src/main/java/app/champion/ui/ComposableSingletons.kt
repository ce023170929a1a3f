/*
 * Defines three reusable composable lambdas for the champion search and list screens: placeholder
 * text for a search field, and two header rows for a lazy list, one with a star icon and a "most
 * played" label, the other with a summoner icon and an "all champions" label. Both rows share one
 * layout: a full-width row with 16dp bottom padding, a 24dp icon tinted with palette06, and bold
 * white 15sp text set 8dp after the icon. As top-level vals, the lambdas are created once and
 * passed wherever a matching composable slot is expected.
 */
package app.champion.ui

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solvirex.tacter.tft.R
import app.champion.view.PainterImage
import app.theme2.AppColors
import typography.TextStyles

/**
 * Normal-weight 15sp text in palette06, the same color used to tint the row icons.
 */
val composable_StatiSearchPlaceholder: @Composable () -> Unit = {
    Text(
      text = stringResource(R.string.SearchChampionByNamePlaceholder),
      style = TextStyles.createNormalFontStyle(AppColors.palette06, 15.sp)
    )
  }
/**
 * The LazyItemScope receiver means this lambda can only run where such a scope exists, such as an
 * item block of a lazy list.
 */
val composable_ChampionsListMostPlayedItem: @Composable LazyItemScope.() -> Unit = {
    // Tints the icon with SrcIn, using the blend-mode filter where the platform supports it
    val filter = if (Build.VERSION.SDK_INT >= 29) {
      // SRC_IN keeps the icon's alpha shape and replaces all of its colors with palette06.
      BlendModeColorFilter(AppColors.palette06.toArgb(), BlendMode.SRC_IN)
    } else {
      // BlendModeColorFilter only exists from API 29, so older devices get the equivalent
      // PorterDuff mode.
      PorterDuffColorFilter(AppColors.palette06.toArgb(), PorterDuff.Mode.SRC_IN)
    }
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
      verticalAlignment = Alignment.CenterVertically) {
      // asComposeColorFilter wraps the platform filter so the Compose image API can take it.
      PainterImage(
        painter = painterResource(R.drawable.ic_star),
        modifier = Modifier.size(24.dp),
        colorFilter = filter.asComposeColorFilter()
      )
      Text(
        text = stringResource(R.string.LOLSummonerDetails_ChampionsFilterMostPlayed),
        modifier = Modifier.padding(start = 8.dp),
        style = TextStyles.createBoldFontStyle(Color.White, 15.sp)
      )
    }
  }
/**
 * Matches the row above except for its icon and label, so layout changes to one usually need
 * mirroring in the other.
 */
val composable_ChampionsListAllChampionsItem: @Composable LazyItemScope.() -> Unit = {
    // Tints the icon with SrcIn, using the blend-mode filter where the platform supports it
    val filter = if (Build.VERSION.SDK_INT >= 29) {
      BlendModeColorFilter(AppColors.palette06.toArgb(), BlendMode.SRC_IN)
    } else {
      PorterDuffColorFilter(AppColors.palette06.toArgb(), PorterDuff.Mode.SRC_IN)
    }
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
      verticalAlignment = Alignment.CenterVertically) {
      PainterImage(
        painter = painterResource(R.drawable.ic_summoner),
        modifier = Modifier.size(24.dp),
        colorFilter = filter.asComposeColorFilter()
      )
      Text(
        text = stringResource(R.string.LOLSummonerDetails_ChampionsFilterAllChampions),
        modifier = Modifier.padding(start = 8.dp),
        style = TextStyles.createBoldFontStyle(Color.White, 15.sp)
      )
    }
  }
