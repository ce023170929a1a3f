/*
 * Defines the authentication and own-summoner analytics events as one sealed hierarchy of bundle
 * models, each reporting an event name through key and a parameter map through fields. The base
 * supplies an empty fields map. Every subclass builds its own params once, at construction, by
 * adding its entries to super.fields, and then overrides fields to return that stored map. Auth
 * method and trigger inputs are flattened to strings through .value, while entry screens and
 * search sources go through .name. Null inputs stay in the map as null values under their keys
 * rather than being dropped.
 */
package analytics

import app.bundle.BundleJsonModel
import com.solvirex.tacter.tft.platform.analytics.events.AuthMethod
import com.solvirex.tacter.tft.platform.analytics.events.AuthTriggerSection
import com.solvirex.tacter.tft.platform.analytics.events.EntryScreen
import com.solvirex.tacter.tft.platform.analytics.events.SearchSource

sealed class AuthEvent : BundleJsonModel {
    /**
     * Initialized in the base constructor, which runs before any subclass property, so
     * super.fields is already an empty map when each subclass builds its params.
     */
    override val fields: Map<String, Any?> = emptyMap()

    /**
     * User sign-in event.
     *
     * @property username user name.
     * @property authMethod the method used to authenticate the user.
     * @property trigger section that trigger the authentication process.
     */
    data class UserLoggedInEvent(
        private val username: String,
        private val authMethod: AuthMethod,
        private val trigger: AuthTriggerSection,
    ) : AuthEvent() {
        private val eventName = "userLoggedIn"
        override val key: String
            get() = eventName
        // Built once per instance from the constructor values, and every property is a val, so
        // each later read of fields returns this same map.
        private val params: Map<String, Any?> = super.fields + mapOf(
            "username" to username,
            "trigger" to trigger.value,
            "auth_method" to authMethod.value,
        )
        override val fields: Map<String, Any?>
            get() = params
    }

    /**
     * User sign-out event.
     *
     * @property username user name.
     */
    data class UserLogOutEvent(
        private val username: String?,
    ) : AuthEvent() {
        private val eventName = "userLogOut"
        override val key: String
            get() = eventName
        /**
         * The username may be null, in which case the map still holds the "username" key with a
         * null value.
         */
        private val params: Map<String, Any?> = super.fields + mapOf(
            "username" to username,
        )
        override val fields: Map<String, Any?>
            get() = params
    }
    /**
     * Init the flow to sign-up an user.
     *
     * @property trigger the section that initiates the sign-up.
     */
    data class InitSignUpEvent(
        val trigger: AuthTriggerSection,
        val funnelId: String,
    ) : AuthEvent() {
        private val eventName = "initSignUp"
        override val key: String
            get() = eventName
        /**
         * Among these events, only this one and UserSignedUpEvent carry both trigger and
         * funnel_id.
         */
        private val params: Map<String, Any?> = super.fields + mapOf(
            "trigger" to trigger.value,
            "funnel_id" to funnelId,
        )
        override val fields: Map<String, Any?>
            get() = params
    }

    /**
     * User will sign-up an user.
     *
     * @property username the username of the user.
     * @property authMethod the method to authenticate the user.
     */
    data class UserWillSignUpEvent(
        private val username: String?,
        private val authMethod: AuthMethod,
        val funnelId: String,
    ) : AuthEvent() {
        private val eventName = "userWillSignUp"
        override val key: String
            get() = eventName
        /**
         * auth_method is sent as authMethod.value, the same form UserLoggedInEvent and
         * UserSignedUpEvent use.
         */
        private val params: Map<String, Any?> = super.fields + mapOf(
            "username" to username,
            "auth_method" to authMethod.value,
            "funnel_id" to funnelId,
        )
        override val fields: Map<String, Any?>
            get() = params
    }

    /**
     * Sign-up an user.
     *
     * @property username user name.
     * @property authMethod the method used to authenticate the user.
     * @property trigger the section that initiates the sign-up.
     */
    data class UserSignedUpEvent(
        private val username: String,
        private val authMethod: AuthMethod,
        private val trigger: AuthTriggerSection,
        val funnelId: String,
    ) : AuthEvent() {
        private val eventName = "userSignedUp"
        override val key: String
            get() = eventName
        /**
         * Carries UserLoggedInEvent's keys (username, auth_method, trigger) plus funnel_id.
         */
        private val params: Map<String, Any?> = super.fields + mapOf(
            "username" to username,
            "auth_method" to authMethod.value,
            "trigger" to trigger.value,
            "funnel_id" to funnelId,
        )
        override val fields: Map<String, Any?>
            get() = params
    }

    /**
     * User committed the username.
     *
     * @property username user name.
     */
    data class DidCommitUsernameEvent(
        private val username: String?,
        val funnelId: String,
    ) : AuthEvent() {
        private val eventName = "didCommitUsername"
        override val key: String
            get() = eventName
        private val params: Map<String, Any?> = super.fields + mapOf(
            "username" to username,
            "funnel_id" to funnelId,
        )
        override val fields: Map<String, Any?>
            get() = params
    }

    data class OwnSummonerAddedEvent(
        val funnelId: String,
        val section: EntryScreen,
        val trigger: SearchSource,
        val summonerId: String,
        val summonerName: String,
        val region: String,
        val countAfterAddition: Int,
        val isLogged: Boolean,
    ) : AuthEvent() {
        private val eventName = "ownSummonerAdded"
        override val key: String
            get() = eventName
        /**
         * Unlike the sign-up events, this map uses the key funnelId rather than funnel_id. It
         * sends section and trigger through .name and keeps countAfterAddition and isLogged as raw
         * Int and Boolean values.
         */
        private val params: Map<String, Any?> = super.fields + mapOf(
            "funnelId" to funnelId,
            "section" to section.name,
            "trigger" to trigger.name,
            "summonerId" to summonerId,
            "summonerName" to summonerName,
            "region" to region,
            "own_summoners_after_addition" to countAfterAddition,
            "is_logged_in" to isLogged,
        )
        override val fields: Map<String, Any?>
            get() = params
    }

    data class WillAddOwnSummonerEvent(
        val funnelId: String,
        val section: EntryScreen,
    ) : AuthEvent() {
        private val eventName = "willAddOwnSummoner"
        override val key: String
            get() = eventName
        /**
         * Uses the same funnelId and section keys as OwnSummonerAddedEvent, in the same camelCase
         * and .name forms, so both events report funnelId under one key.
         */
        private val params: Map<String, Any?> = super.fields + mapOf(
            "funnelId" to funnelId,
            "section" to section.name,
        )
        override val fields: Map<String, Any?>
            get() = params
    }
}
