package analytics

import app.bundle.BaseModel

/**
 * User property set once the signed-in user is known: its id.
 */
class UserIdentifiedEvent(val userId: String) : BaseModel() {
    override val label: String get() = "userId"
    override val value: Any? get() = userId
}
