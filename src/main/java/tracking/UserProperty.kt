package tracking

import app.bundle.BaseModel

/**
 * A user property sent to the analytics loggers through Logger.update; log-out resets each one
 * to its empty value.
 */
sealed class UserProperty(override val label: String, override val value: Any?) : BaseModel() {
    class PrimaryText(text: String) : UserProperty("primaryText", text)
    class SecondaryText(text: String) : UserProperty("secondaryText", text)
    class Flag(flag: Boolean) : UserProperty("flag", flag)
    class Count(count: Int) : UserProperty("count", count)
}
