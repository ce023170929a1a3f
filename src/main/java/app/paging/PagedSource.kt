package app.paging

import pm.d_2

/**
 * Source of paged items together with the number of items available.
 */
interface PagedSource<T: Any> {
    /**
     * Returns the paged data.
     */
    fun pagingData(): d_2<T>

    /**
     * Number of available items.
     */
    val count: Int
}
