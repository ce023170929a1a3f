/*
 * Declares a listener that is an Applicative, ApplicativeCore and Functor, all over Result<Any,
 * L>.
 */
package app.base

import app.functional.Applicative
import app.functional.ApplicativeCore
import app.functional.Functor
import app.result.Result

interface ResultListener<L : Any> :
    Applicative<Result<Any, L>>, ApplicativeCore<Result<Any, L>>, Functor<Result<Any, L>>
