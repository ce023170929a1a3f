package f

/**
 * Adapter for the minified name `f.n_2` (an R8-merged class): i = the Compose runtime's
 * invalidApplier(), which fails because the current applier is not the expected one.
 */
object n_2 {
    @JvmStatic
    fun i(): Nothing = throw IllegalStateException("Invalid applier")
}
