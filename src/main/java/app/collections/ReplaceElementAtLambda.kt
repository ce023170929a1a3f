package app.collections

import arrow.core.a_2

/**
 * Creates copy of the list and replaces specified item at index with new object.
 * @param index position of the replacement.
 */
class ReplaceElementAtLambda(val index: Int) : ((a_2<Any>, Any) -> Any) {
    override operator fun invoke(list: a_2<Any>, anElement: Any): Any {
        // An index outside the list matches no position, so every item is kept unchanged.
        val replacementResult = list.mapIndexed { pos, item ->
            if (pos == index) {
                anElement
            } else {
                item
            }
        }

        return f.b_2.x(replacementResult)
    }
}
