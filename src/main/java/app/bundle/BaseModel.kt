/*
 * Base for models that expose a label, a value and a level, which defaults to 1.
 */
package app.bundle

abstract class BaseModel {
    abstract val label: String

    open var level: Int = 1

    abstract val value: Any?
}
