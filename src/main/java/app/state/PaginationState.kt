package app.state

/**
 * Paging through a list: the next zero-based page to ask for, its size, whether a page is being
 * loaded and whether the server may have more.
 */
data class PaginationState(
    val page: Int = 0,
    val pageSize: Int = 10,
    val isLoading: Boolean = false,
    val hasMore: Boolean = true,
) {
    /** The last page came back short: ask for no more. */
    fun endReached(): PaginationState = copy(isLoading = false, hasMore = false)
}
