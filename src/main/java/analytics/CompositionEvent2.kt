/*
 * Describes composition-sharing analytics events as immutable values for BundleJsonModel. Each
 * subclass fixes an event name and builds its parameter map once, at construction, and the base
 * class exposes these as key and fields. Any Bundle or JSON output comes from the BundleJsonModel
 * defaults, which are called explicitly at the bottom.
 */
package analytics

import android.os.Bundle
import app.bundle.BundleJsonModel
import com.solvirex.tacter.tft.platform.analytics.events.CompSection
import com.solvirex.tacter.tft.platform.analytics.events.DeckType
import org.json.JSONObject

sealed class CompositionEvent2 : BundleJsonModel {
    abstract val eventName: String
    abstract val params: Map<String, Any>
    override val key: String get() = eventName
    override val fields: Map<String, Any> get() = params

    /**
     * A superclass initializes before its subclass, so this empty map already exists when each
     * subclass's params initializer adds to it. The sum is a new map that keeps the entries in
     * insertion order.
     */
    protected val emptyParams = mapOf<String, Any>()

    data class WillShareComposition(
        val trigger: CompSection,
        val funnelId: String,
        val authorId: String,
        val compPk: String,
        val compType: DeckType,
    ) : CompositionEvent2() {
        override val eventName = "willShareComposition"
        // This map is declared in the class body, so the data class's equals, hashCode and
        // toString leave it out and use only the five constructor fields. Keys are camelCase, such
        // as funnelId, unlike the funnel_id used by the other event families.
        override val params: Map<String, Any> = emptyParams + mapOf(
            "trigger" to trigger.value,
            "funnelId" to funnelId,
            "authorId" to authorId,
            "compPk" to compPk,
            "compType" to compType.value,
        )
    }

    data class DidShareComposition(
        val action: String,
        val funnelId: String,
        val authorId: String,
        val compPk: String,
        val compType: DeckType,
    ) : CompositionEvent2() {
        override val eventName = "didShareComposition"
        /**
         * action is passed through as a raw string, while compType is reduced to its value
         * property, as in WillShareComposition.
         */
        override val params: Map<String, Any> = emptyParams + mapOf(
            "action" to action,
            "funnelId" to funnelId,
            "authorId" to authorId,
            "compPk" to compPk,
            "compType" to compType.value,
        )
    }

    // BundleJsonModel defaults.

    override val isEnabled: Boolean
        get() = super.isEnabled
    override fun toJsonObject(): JSONObject = super.toJsonObject()
    override val bundle: Bundle get() = super.bundle
}
