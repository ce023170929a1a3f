package app.state

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

/**
 * Flows over one backend resource. Each calls [fetch] with its parameter, stores every piece of
 * data the call returns, and, while the server answers 202 (a Loading kind: it is still working
 * on the data), calls again after a pause, at most [MAX_POLLS] times in all.
 */
private const val POLL_DELAY_MILLIS = 2_000L
private const val MAX_POLLS = 10

private fun <P, T> pollResource(
    fetch: suspend (P) -> Resource<T>,
    param: P,
    store: suspend (T) -> Unit,
): Flow<Resource<T>> = flow {
    var polls = 0
    while (true) {
        val result = fetch(param)
        result.dataOrNull?.let { store(it) }
        emit(result)
        polls++
        if (result !is Resource.Loading || polls >= MAX_POLLS) break
        delay(POLL_DELAY_MILLIS)
    }
}

/**
 * ResourceState of the call: Loading first, then one Loading per 202 answer and a final Success
 * (after [onSuccess]) or Error. 304 ends the flow without a further state.
 */
fun <P, T> resourceFlow(
    fetch: suspend (P) -> Resource<T>,
    param: P,
    onSuccess: suspend (T) -> Unit = {},
    saveResult: suspend (T) -> Unit = {},
): Flow<ResourceState<T>> =
    pollResource(fetch, param, saveResult).mapNotNull { result ->
        when (result) {
            is Resource.Success -> {
                onSuccess(result.data)
                ResourceState.Success(result.data)
            }
            is Resource.Loading -> ResourceState.Loading
            is Resource.Empty -> null
            is Resource.Error -> ResourceState.Error(result.error)
        }
    }.onStart { emit(ResourceState.Loading) }

/**
 * Resource2 of the call: Loading with the data so far for each 202 answer, Success with the final
 * data, Idle for 304, Error with the message. Each data is given to [saveCallResult] first.
 */
fun <P, T> networkBoundResource(
    fetch: suspend (P) -> Resource<T>,
    params: P,
    saveCallResult: suspend (T) -> Unit,
): Flow<Resource2<T>> =
    pollResource(fetch, params, saveCallResult).mapNotNull { result ->
        when (result) {
            is Resource.Success -> Resource2.Success(result.data)
            is Resource.Loading -> result.dataOrNull?.let { Resource2.Loading(it) }
            is Resource.Empty -> Resource2.Idle
            is Resource.Error -> Resource2.Error(result.error.message)
        }
    }

/** The answers of the call as they come; each data is given to [mutation] first. */
fun <P, T> fetchResource(
    function: suspend (P) -> Resource<T>,
    arg: P,
    mutation: suspend (T) -> Unit = {},
): Flow<Resource<T>> = pollResource(function, arg, mutation)

/** The answers of the call as they come; each data is given to [mapper] (which stores it) first. */
fun <P, T> cachedResource(
    fetch: suspend (P) -> Resource<T>,
    param: P,
    mapper: suspend (T) -> Unit,
): Flow<Resource<T>> = pollResource(fetch, param, mapper)

/** The answers of the call as they come; each data is given to [store] first. */
fun <P, T> fetchAndStore(
    fetch: suspend (P) -> Resource<T>,
    param: P,
    store: suspend (T) -> Unit,
): Flow<Resource<T>> = pollResource(fetch, param, store)

/** This call, polled while it answers 202; each data is given to [store]. */
fun <P, T> (suspend (P) -> Resource<T>).fetchWithRetry(
    param: P,
    store: suspend (T) -> Unit,
): Flow<Resource<T>> = pollResource(this, param, store)
