/*
 * Defines the analytics events for League of Legends summoner actions as a sealed hierarchy of
 * BundleJsonModel types. Each subclass takes its data as constructor values, fixes a camelCase
 * event key and builds a flat map of snake_case parameters. Enum-like values go into that map by
 * their `name` and regions by their `value`, so the map holds only strings, numbers and booleans.
 * The base class exposes that map as `fields`, and each subclass writes its own equals, hashCode
 * and toString over all of its constructor properties.
 */
package analytics2

import app.bundle.BundleJsonModel
import com.solvirex.tacter.tft.platform.analytics.events.lol.LOLSummonerDetailsTrigger
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolEntryScreen
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolNavSource
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchScreen
import com.solvirex.tacter.tft.platform.analytics.events.lol.LolSearchSource
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

/**
 * Base of the sealed hierarchy: it supplies `fields` to BundleJsonModel and leaves `key` and the
 * parameter map to each subclass.
 */
public sealed class LolSummonerEvent : BundleJsonModel {
    /**
     * Empty default. Every subclass shown overrides it with its own parameter map.
     */
    public open val params: Map<String, Any?> =
        emptyMap()
    /**
     * A getter rather than a stored copy, so each read goes through virtual dispatch and returns
     * the subclass's overridden `params`, not the base default.
     */
    override val fields: Map<String, Any?> get() = params

    /**
     * Event for opening a summoner's details. It records who was opened, whether it is the user's
     * own or a favourited summoner, and what triggered the action.
     */
    public class DidClickLolSummonerDetails(
        public val summonerId: String,
        public val summonerName: String,
        public val region: SummonerRegion,
        public val itsMe: Boolean,
        public val isFaved: Boolean,
        public val trigger: LOLSummonerDetailsTrigger
    ) : LolSummonerEvent() {
        /**
         * Kept private and returned through `key`, so the event name cannot vary per instance.
         */
        private val eventName: String = "didClickLOLSummonerDetails"
        override val key: String get() = eventName

        /**
         * Adding to `emptyMap()` yields a new map with the entries in the listed order.
         * `region.value` and `trigger.name` reduce the typed values to plain strings for the
         * payload.
         */
        override val params: Map<String, Any?> = emptyMap<String, Any?>() + mapOf(
            "summoner_id" to summonerId,
            "summoner_name" to summonerName,
            "region" to region.value,
            "its_me" to itsMe,
            "is_faved" to isFaved,
            "trigger" to trigger.name
        )

        /**
         * Value equality over all six constructor properties, checked in declaration order. Two
         * clicks with the same data are therefore equal even if they are different objects.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidClickLolSummonerDetails) return false

            if (summonerId != other.summonerId) return false
            if (summonerName != other.summonerName) return false
            if (region != other.region) return false
            if (itsMe != other.itsMe) return false
            if (isFaved != other.isFaved) return false
            if (trigger != other.trigger) return false

            return true
        }

        /**
         * Folds the fields with a multiplier of 31. Booleans contribute 1 or 0, and the last field
         * is added without a further multiply. Overflow simply wraps, which is acceptable for a
         * hash. It uses the same fields as equals, so equal events hash equally.
         */
        override fun hashCode(): Int {
            var result = summonerId.hashCode() * 31
            result = (result + summonerName.hashCode()) * 31
            result = (result + region.hashCode()) * 31
            result = (result + if (itsMe) 1 else 0) * 31
            result = (result + if (isFaved) 1 else 0) * 31
            result = result + trigger.hashCode()
            return result
        }

        /**
         * Uses the "LOL" spelling of the event key rather than the Kotlin class name.
         */
        override fun toString(): String {
            return "DidClickLOLSummonerDetails(summonerId=$summonerId, summonerName=$summonerName, region=$region, itsMe=$itsMe, isFaved=$isFaved, trigger=$trigger)"
        }
    }

    /**
     * Event for removing one of the user's own summoners. `countAfter` is passed through unchanged
     * as an Int.
     */
    public class DidRemoveOwnLolSummoner(
        public val summonerName: String,
        public val summonerId: String,
        public val region: SummonerRegion,
        public val countAfter: Int,
    ) : LolSummonerEvent() {
        private val eventName: String = "didRemoveOwnLOLSummoner"
        override val key: String get() = eventName

        override val params: Map<String, Any?> = emptyMap<String, Any?>() + mapOf(
            "summoner_name" to summonerName,
            "summoner_id" to summonerId,
            "region" to region.value,
            "count_after" to countAfter,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidRemoveOwnLolSummoner) return false

            if (summonerName != other.summonerName) return false
            if (summonerId != other.summonerId) return false
            if (region != other.region) return false
            if (countAfter != other.countAfter) return false

            return true
        }

        /**
         * `countAfter.hashCode()` is the Int value itself, so it enters the hash as a plain
         * number.
         */
        override fun hashCode(): Int {
            var result = summonerName.hashCode() * 31
            result = (result + summonerId.hashCode()) * 31
            result = (result + region.hashCode()) * 31
            result = result + countAfter.hashCode()
            return result
        }

        override fun toString(): String {
            return "DidRemoveOwnLOLSummoner(summonerName=$summonerName, summonerId=$summonerId, region=$region, countAfter=$countAfter)"
        }
    }

    /**
     * Event with a single navigation-source value, sent under the key "trigger".
     */
    public class DidChangeOwnLolSummoner(
        public val trigger: LolNavSource,
    ) : LolSummonerEvent() {
        private val eventName: String = "didChangeOwnLOLSummoner"
        override val key: String get() = eventName

        override val params: Map<String, Any?> = emptyMap<String, Any?>() + mapOf(
            "trigger" to trigger.name,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DidChangeOwnLolSummoner) return false

            if (trigger != other.trigger) return false

            return true
        }

        /**
         * With one field, the hash is just the trigger's hash, which stays consistent with equals.
         */
        override fun hashCode(): Int {
            val result = trigger.hashCode()
            return result
        }

        override fun toString(): String {
            return "DidChangeOwnLOLSummoner(trigger=$trigger)"
        }
    }


    /**
     * Event raised before an own summoner is added. It shares the `funnel_id` and `section` keys
     * with OwnLolSummonerAdded, so both events carry the same funnel identifier.
     */
    public class WillAddOwnLolSummoner(
        public val funnelId: String,
        public val section: LolEntryScreen,
    ) : LolSummonerEvent() {
        private val eventName: String = "willAddOwnLOLSummoner"
        override val key: String get() = eventName

        override val params: Map<String, Any?> = emptyMap<String, Any?>() + mapOf(
            "funnel_id" to funnelId,
            "section" to section.name,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WillAddOwnLolSummoner) return false

            if (funnelId != other.funnelId) return false
            if (section != other.section) return false

            return true
        }

        /**
         * Example: if funnelId hashes to 2 and section hashes to 5, the result is 2 * 31 + 5 = 67.
         */
        override fun hashCode(): Int {
            var result = funnelId.hashCode() * 31
            result = result + section.hashCode()
            return result
        }

        override fun toString(): String {
            return "WillAddOwnLOLSummoner(funnelId=$funnelId, section=$section)"
        }
    }


    /**
     * Event for a completed own-summoner addition and the widest event here, with eight
     * parameters. It combines the funnel fields, the search source, the summoner's identity and
     * region, the own-summoner count after adding, and the login state.
     */
    public class OwnLolSummonerAdded(
        public val funnelId: String,
        public val section: LolEntryScreen,
        public val trigger: LolSearchSource,
        public val summonerId: String,
        public val summonerName: String,
        public val region: SummonerRegion,
        public val ownSummonersAfterAddition: Int,
        public val isLoggedIn: Boolean
    ) : LolSummonerEvent() {
        private val eventName: String = "ownLOLSummonerAdded"
        override val key: String get() = eventName

        /**
         * `section` and `trigger` are sent by enum name, and `region` by its value. The two
         * numeric and boolean fields go in as they are.
         */
        override val params: Map<String, Any?> = emptyMap<String, Any?>() + mapOf(
            "funnel_id" to funnelId,
            "section" to section.name,
            "trigger" to trigger.name,
            "summoner_id" to summonerId,
            "summoner_name" to summonerName,
            "region" to region.value,
            "own_summoners_after_addition" to ownSummonersAfterAddition,
            "is_logged_in" to isLoggedIn,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OwnLolSummonerAdded) return false

            if (funnelId != other.funnelId) return false
            if (section != other.section) return false
            if (trigger != other.trigger) return false
            if (summonerId != other.summonerId) return false
            if (summonerName != other.summonerName) return false
            if (region != other.region) return false
            if (ownSummonersAfterAddition != other.ownSummonersAfterAddition) return false
            if (isLoggedIn != other.isLoggedIn) return false

            return true
        }

        /**
         * The count is added directly as an Int. `isLoggedIn` adds 1 or 0 at the end without the
         * final multiply by 31.
         */
        override fun hashCode(): Int {
            var result = funnelId.hashCode() * 31
            result = (result + section.hashCode()) * 31
            result = (result + trigger.hashCode()) * 31
            result = (result + summonerId.hashCode()) * 31
            result = (result + summonerName.hashCode()) * 31
            result = (result + region.hashCode()) * 31
            result = (result + ownSummonersAfterAddition) * 31
            result = result + if (isLoggedIn) 1 else 0
            return result
        }

        override fun toString(): String {
            return "OwnLOLSummonerAdded(funnelId=$funnelId, section=$section, trigger=$trigger, summonerId=$summonerId, summonerName=$summonerName, region=$region, ownSummonersAfterAddition=$ownSummonersAfterAddition, isLoggedIn=$isLoggedIn)"
        }
    }


    /**
     * Event for favouriting a summoner. Unlike the others, it identifies the summoner only by
     * name, with no id or region.
     */
    public class FavedLolSummonerAdded(
        public val summonerName: String,
        public val favedCountAfterAddition: Int,
        public val addedFrom: LolSearchScreen
    ) : LolSummonerEvent() {
        private val eventName: String = "favedLOLSummonerAdded"
        override val key: String get() = eventName

        /**
         * `addedFrom` is sent under "added_from" by its enum name, alongside the favourite count
         * after adding.
         */
        override val params: Map<String, Any?> = emptyMap<String, Any?>() + mapOf(
            "summoner_name" to summonerName,
            "faved_count_after_addition" to favedCountAfterAddition,
            "added_from" to addedFrom.name,
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FavedLolSummonerAdded) return false

            if (summonerName != other.summonerName) return false
            if (favedCountAfterAddition != other.favedCountAfterAddition) return false
            if (addedFrom != other.addedFrom) return false

            return true
        }

        override fun hashCode(): Int {
            var result = summonerName.hashCode() * 31
            // Example: if summonerName hashes to 1, favedCountAfterAddition is 3 and addedFrom
            // hashes to 4, the result is (1 * 31 + 3) * 31 + 4 = 1058.
            result = (result + favedCountAfterAddition) * 31
            result = result + addedFrom.hashCode()
            return result
        }

        /**
         * Like the other events, it prints its fields in constructor order, which matches the
         * order they are compared in equals.
         */
        override fun toString(): String {
            return "FavedLOLSummonerAdded(summonerName=$summonerName, favedCountAfterAddition=$favedCountAfterAddition, addedFrom=$addedFrom)"
        }
    }
}
