/*
 * Wraps a Java class with no Kotlin reflection, so reading members throws. Equality and hash
 * depend only on the wrapped class and ignore the module name.
 */
package app.reflect

class KClassImpl(override val jClass: Class<*>, moduleName: String) : ClassProvider {
    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        return other is KClassImpl && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
