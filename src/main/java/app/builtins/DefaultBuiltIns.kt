/*
 * Exposes one shared instance created eagerly; construction calls d(false) unless
 * fromDeserialization is false.
 */
package app.builtins

import fm.e_2

public class DefaultBuiltIns(
    fromDeserialization: Boolean = true,
) :
    g_2(
        e_2("DefaultBuiltIns"),
    ) {
    public companion object {
        public val instance: DefaultBuiltIns = DefaultBuiltIns()
    }

    init {
        if (fromDeserialization) {
            d(false)
        }
    }
}
