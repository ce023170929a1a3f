package compositionlist

import app.result.Result
import arrow.core.Either

/**
 * The repository answers with arrow's Either; the composition sources hand their callers the
 * two-sided Result. Left becomes Failure and Right becomes Success, values unchanged.
 */
fun <E, A> Either<E, A>.toResult(): Result<E, A> = fold({ Result.Failure(it) }, { Result.Success(it) })
