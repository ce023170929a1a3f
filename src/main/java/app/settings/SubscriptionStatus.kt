/*
 * Immutable value pairing when the status was last fetched with whether it is active.
 */
package app.settings

import java.util.Date

data class SubscriptionStatus(val lastFetched: Date, val isActive: Boolean)
