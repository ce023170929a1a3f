/*
 * A zero-argument function whose every invocation returns null.
 */
package app.lazy

import b5.e_2

object NullProvider : Function0<e_2?> {
    override fun invoke(): e_2? {
        return null
    }
}
