/*
 * Function object that toggles the activity's expanded state each time it runs.
 */
package com.solvirex.tacter.tft.sections

class OpenMenuAction(
    private val activity: SectionsComposeActivity
) : () -> Unit{
    override fun invoke() {
        activity.toggleExpanded()
    }

}
