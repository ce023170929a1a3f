/*
 * Builds a GlideModule by reflection from a fully qualified class name, using the class's
 * no-argument constructor. A missing class becomes IllegalArgumentException. An instance of
 * another type becomes RuntimeException. Each reflective construction failure is rethrown through
 * throwModuleError with the class and the cause attached.
 */
package app.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule instantiateModule(String str) {
        try {
            Class<?> clazz = Class.forName(str);
            Object obj;
            try {
                obj = clazz.getDeclaredConstructor().newInstance();
                if (obj instanceof GlideModule) {
                    return (GlideModule) obj;
                }
                throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
            } catch (InstantiationException e) {
                throwModuleError(clazz, e);
                // throwModuleError throws every time, so this return is never reached; it only
                // satisfies the compiler's need for a return value.
                return null;
            } catch (IllegalAccessException e) {
                throwModuleError(clazz, e);
                return null;
            } catch (NoSuchMethodException e) {
                throwModuleError(clazz, e);
                return null;
            } catch (InvocationTargetException e) {
                throwModuleError(clazz, e);
                return null;
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
    }

    /**
     * This method always throws, which is why each caller follows it with an unreachable return.
     */
    public static void throwModuleError(Class<?> cls, Exception exc) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, exc);
    }
}
