/*
 * Composable function object that renders the activity's tab host, passing the saved bundle
 * through.
 */
package com.solvirex.tacter.tft.sections

import android.os.Bundle
import androidx.compose.runtime.Composable

class SectionsBodyContent(
    private val activity: SectionsComposeActivity,
    private val bundle: Bundle?
): @Composable () -> Unit{
    @Composable
    override fun invoke() = activity.TabHostContent(bundle)
}
