package xi;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Stands for Moshi's {@code com.squareup.moshi.Types} under its minified name {@code xi.n_2} ({@code e} = newParameterizedType), under the name the adapters import. */
public final class n_2 {
    private n_2() {}

    public static ParameterizedType e(Type rawType, Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }
}
