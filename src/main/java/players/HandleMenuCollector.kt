/*
 * Plays animationView from 0 to 0.5 when the menu becomes visible and from 0.5 to 1 when it hides;
 * binding!! throws unless the fragment's view binding exists.
 */
package players

import com.solvirex.tacter.tft.sections.players.PlayersFragment

class HandleMenuCollector(
    private val fragment: PlayersFragment
) {

    fun onVisibleChanged(isMenuVisible: Boolean) {
        if (isMenuVisible) {
            fragment.binding!!.animationView.setMinAndMaxProgress(0.0f, 0.5f)
            fragment.binding!!.animationView.playAnimation()
        } else {
            fragment.binding!!.animationView.setMinAndMaxProgress(0.5f, 1.0f)
            fragment.binding!!.animationView.playAnimation()
        }
    }

}
