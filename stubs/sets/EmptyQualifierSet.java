package sets;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Set;

/** Stands for the empty qualifier set that Moshi's generated adapters pass to {@code Moshi.adapter} (Kotlin's {@code emptySet()}). */
public final class EmptyQualifierSet {
    private EmptyQualifierSet() {}

    public static final Set<Annotation> INSTANCE = Collections.emptySet();
}
