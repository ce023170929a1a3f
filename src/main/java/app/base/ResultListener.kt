package app.base

import app.functional.Applicative
import app.functional.ApplicativeCore
import app.functional.Functor
import app.ui.util.Result

/**
 * Applies over Result values whose second type argument is the listener's L.
 */
interface ResultListener<out L : Any> :
    Applicative<Result<Any, L>>, ApplicativeCore, Functor
