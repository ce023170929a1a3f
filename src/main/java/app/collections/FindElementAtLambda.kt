package app.collections

import app.result.Result
import arrow.core.a_2

/**
 * Safe lambda to find the object at a specific index. The [Result] represents the status of the search action.
 * <br>
 * @param index Expression pointing to the placement of searched object.
 */
class FindElementAtLambda(val index: Int): ((a_2<Any>) -> Result<Any, Any>) {
    /**
     * @param list source list containing the objects referenced at given index.
     */
    override fun invoke(list: a_2<Any>): Result<Any, Any> {
        // getOrNull gives null for an index outside the list, so no bounds exception is thrown.
        val result = list.getOrNull(index)

        // On a miss, Failure carries the whole searched list rather than an error.
        return if(result != null)
            Result.Success(result)
        else
            Result.Failure(list)
    }
}
