/*
 * Nests four type parameters inside a_2 and fixes a zero starting index.
 */
package app.generic

import t4.a_2

interface GenericSection<S, T, A, B> : a_2<a_2<a_2<a_2<Any, S>, T>, A>, B> {

    companion object {
        const val INITIAL_INDEX = 0
    }
}
