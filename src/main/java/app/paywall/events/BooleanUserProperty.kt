/*
 * Wraps a paid-user flag with fixed label isPaidUser and level 1; level writes are discarded.
 */
package app.paywall.events

import app.bundle.BaseModel

class BooleanUserProperty(override val value: Boolean) : BaseModel() {
    override val label: String
        get() = key
    override var level: Int
        get() = version
        set(_) {}

    private val key = "isPaidUser"
    private val version = 1
}
