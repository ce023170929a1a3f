package app.result

/**
 * A value or the reason there is none: Success holds the value, Failure the error (E first, as
 * in Result<ConnectivityException, List<Champion>>).
 */
sealed class Result<out E, out A> {
    data class Success<out A>(val value: A) : Result<Nothing, A>()

    data class Failure<out E>(val error: E) : Result<E, Nothing>() {
        /** The same error, under the name some callers read. */
        val exception: E get() = error
    }

    fun isSuccess(): Boolean = this is Success
    fun isFailure(): Boolean = this is Failure

    inline fun <R> fold(success: (A) -> R, failure: (E) -> R): R = when (this) {
        is Success -> success(value)
        is Failure -> failure(error)
    }

    inline fun <B> map(f: (A) -> B): Result<E, B> = when (this) {
        is Success -> Success(f(value))
        is Failure -> this
    }

    companion object {
        /** Runs [block]; a thrown exception becomes a Failure. */
        inline fun <A> catching(block: () -> A): Result<Throwable, A> =
            try {
                Success(block())
            } catch (e: Throwable) {
                Failure(e)
            }

        inline fun <A> safeCall(block: () -> A): Result<Throwable, A> = catching(block)

        fun applicative(): ResultApplicative = ResultApplicative
    }
}

/**
 * Combines several results: the combined value when all are Success, else the first Failure.
 */
object ResultApplicative {
    fun <E, A, B, Z> map2(a: Result<E, A>, b: Result<E, B>, f: (Pair<A, B>) -> Z): Result<E, Z> =
        when (a) {
            is Result.Failure -> a
            is Result.Success -> when (b) {
                is Result.Failure -> b
                is Result.Success -> Result.Success(f(Pair(a.value, b.value)))
            }
        }

    fun <E, A, B, C, Z> map3(
        a: Result<E, A>,
        b: Result<E, B>,
        c: Result<E, C>,
        f: (Triple<A, B, C>) -> Z,
    ): Result<E, Z> =
        map2(map2(a, b) { it }, c) { (ab, cValue) -> f(Triple(ab.first, ab.second, cValue)) }
}
