package navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import extensions.navigateTo

/**
 * Navigates only when the current destination knows the action (see extensions.navigateTo).
 */
fun NavController.safeNavigate(directions: NavDirections) = navigateTo(directions)
