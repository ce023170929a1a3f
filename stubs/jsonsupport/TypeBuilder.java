package jsonsupport;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stands for Moshi's {@code com.squareup.moshi.Types} ({@code parameterizedType} = newParameterizedType), under the name the adapters import. */
public final class TypeBuilder {
    private TypeBuilder() {}

    public static ParameterizedType parameterizedType(Type rawType, Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }
}
