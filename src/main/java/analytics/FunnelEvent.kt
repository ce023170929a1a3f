/*
 * Models onboarding funnel analytics events in the same shape as the other event families. Each
 * data class has a fixed event name and a parameter map built from its constructor values. The
 * base class maps these onto BundleJsonModel's key and fields.
 */
package analytics

import android.os.Bundle
import app.bundle.BundleJsonModel
import com.solvirex.tacter.tft.platform.analytics.events.GameType
import org.json.JSONObject

sealed class FunnelEvent : BundleJsonModel {
    abstract val eventName: String
    abstract val params: Map<String, Any>
    override val key: String get() = eventName
    override val fields: Map<String, Any> get() = params

    protected val emptyParams = mapOf<String, Any>()

    data class WelcomeOnBoarding(
        val funnelId: String,
    ) : FunnelEvent() {
        override val eventName = "welcomeOnBoarding"
        // The key is the snake_case funnel_id, the spelling the match events also use, whereas the
        // composition events send funnelId.
        override val params: Map<String, Any> = emptyParams + mapOf(
            "funnel_id" to funnelId,
        )
    }

    data class WelcomeBackOnBoarding(
        val funnelId: String,
    ) : FunnelEvent() {
        override val eventName = "welcomeBackOnBoarding"
        override val params: Map<String, Any> = emptyParams + mapOf(
            "funnel_id" to funnelId,
        )
    }

    data class DidChooseStartingGame(
        val funnelId: String,
        val startingGame: GameType,
    ) : FunnelEvent() {
        override val eventName = "didChooseStartingGame"
        /**
         * The game is sent through its name property, not a value property. Its key startingGame
         * is camelCase, next to the snake_case funnel_id in the same map, so queries must use both
         * spellings.
         */
        override val params: Map<String, Any> = emptyParams + mapOf(
            "funnel_id" to funnelId,
            "startingGame" to startingGame.name,
        )
    }

    // BundleJsonModel defaults.

    override val isEnabled: Boolean
        get() = super.isEnabled
    override fun toJsonObject(): JSONObject = super.toJsonObject()
    override val bundle: Bundle get() = super.bundle
}
