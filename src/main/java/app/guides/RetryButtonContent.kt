/*
 * Supplies a composable RowScope lambda that renders the RetryLoadingErrorButton string, shaped to
 * be passed as button content.
 */
package app.guides

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.solvirex.tacter.tft.R

object RetryButtonContent {
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.RetryLoadingErrorButton))
    }
}
