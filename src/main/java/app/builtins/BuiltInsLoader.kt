/*
 * Defines a service interface that is found at runtime. Callers read the companion's Instance,
 * which ServiceLoader fills from META-INF/services entries using this interface's own class
 * loader.
 */
package app.builtins

import fm.l_2
import rk.r_2
import rk.u_2
import tk.a_2
import tk.b_2
import tk.c_2
import java.util.ServiceLoader

public interface BuiltInsLoader {
    public fun a(
        storageManager: l_2,
        builtInsModule: r_2,
        classDescriptorFactories: Iterable<b_2>,
        platformDependentDeclarationFilter: c_2,
        additionalClassPartsProvider: a_2,
        isFallback: Boolean,
    ): u_2

    public companion object {
        // Resolved once through ServiceLoader; the first registered implementation wins
        public val Instance: BuiltInsLoader by lazy(LazyThreadSafetyMode.PUBLICATION) {
            // PUBLICATION mode lets racing threads each run this block, but only the first value
            // returned is kept and published.
            val implementations = ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
            // With no provider, each read of Instance throws, because lazy stores nothing when its
            // initializer fails.
            implementations.firstOrNull() ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }
}
