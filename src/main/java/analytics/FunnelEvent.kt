package analytics

import android.os.Bundle
import app.bundle.BundleJsonModel
import com.solvirex.tacter.tft.platform.analytics.events.GameType
import org.json.JSONObject

sealed class FunnelEvent : BundleJsonModel {
    /**
     * Lives in the base class so it is already set when a subtype's params initialiser reads it.
     */
    private val emptyParams = mapOf<String, Any>()

    data class WelcomeOnBoarding(
        val funnelId: String,
    ) : FunnelEvent() {
        // A fixed string per subtype; data class equality still covers only funnelId.
        override val eventName = "welcomeOnBoarding"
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
        override val params: Map<String, Any> = emptyParams + mapOf(
            "funnel_id" to funnelId,
            "startingGame" to startingGame.name,
        )
    }

    // BundleJsonModel defaults.

    override fun isEnabled(): Boolean {
        BundleJsonModel.Defaults.isSerializable(this)
        return true
    }
    override fun toJsonObject(): JSONObject = BundleJsonModel.Defaults.toJson(this)
    override fun getBundle(): Bundle = BundleJsonModel.Defaults.toBundle(this)
}
