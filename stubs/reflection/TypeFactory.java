package reflection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stands for Moshi's {@code com.squareup.moshi.Types} ({@code newParameterizedType} = newParameterizedType), under the name the adapters import. */
public final class TypeFactory {
    private TypeFactory() {}

    public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }
}
