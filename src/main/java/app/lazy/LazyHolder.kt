package app.lazy

import b5.e_2
import i0.a1_2
import i0.u_2

/**
 * As a Kotlin object, this holder and its field exist once per process.
 */
object LazyHolder {

   // Default value of the provided instance is null
   val lazyInstance: a1_2<e_2?> = u_2.d(NullProvider)
}
