package app.reflect

/**
 * Provides the Java class it wraps.
 */
interface ClassProvider : jk.d_2 {
    /**
     * The wrapped class; KClassImpl bases its equality and hash on it.
     */
    override val jClass: Class<*>
}
