/*
 * Handles a tap on a composition row by navigating, through the given fragment's NavController, to
 * composition details. It passes compositionPk as teamPk and name as teamName.
 */
package app.brirafen

import androidx.navigation.fragment.findNavController
import extensions.navigateTo
import com.solvirex.tacter.tft.model.Composition

class CompositionClickHandler(
    private val fragment: CompositionsFragment
) : (Composition) -> Unit {

    override fun invoke(composition: Composition) {
        fragment.findNavController().navigateTo(
            ActionBriraFenFragmentToCompositionDetailsFragment(
                teamPk = composition.compositionPk,
                teamName = composition.name,
            )
        )
    }
}
