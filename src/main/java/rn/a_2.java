/*
 * Retrofit converter factory that asks the stored Moshi instance for an adapter per declared type.
 * It passes along only the annotations marked JsonQualifier. The adapter is wrapped in b_2 to
 * write request bodies or in c_2 to read responses. Every converter the factory creates shares
 * that one Moshi instance.
 */
package rn;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a_2 extends Converter.Factory
{
  public final Moshi moshi;

  public a_2(Moshi paramMoshi, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3)
  {
    this.moshi = paramMoshi;
  }

  /**
   * Keeps only annotations whose own type carries JsonQualifier, in their original order. It returns a
   * shared empty set when none match, and an unmodifiable copy-free view otherwise.
   */
  public static Set<? extends Annotation> filterQualifiers(Annotation[] paramArrayOfAnnotation)
  {
    LinkedHashSet localLinkedHashSet = null;
    int i = paramArrayOfAnnotation.length;
    int j = 0;
    while (j < i)
    {
      Annotation localAnnotation = paramArrayOfAnnotation[j];
      if (localAnnotation.annotationType().isAnnotationPresent(JsonQualifier.class))
      {
        if (localLinkedHashSet == null)
        {
          LinkedHashSet localLinkedHashSet2 = new LinkedHashSet();
          localLinkedHashSet = localLinkedHashSet2;
        }
        localLinkedHashSet.add(localAnnotation);
      }
      j += 1;
    }
    if (localLinkedHashSet != null)
    {
      LinkedHashSet localLinkedHashSet1 = localLinkedHashSet;
      return Collections.unmodifiableSet(localLinkedHashSet1);
    }
    return Collections.emptySet();
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type paramType, Annotation[] paramArrayOfAnnotation1, Annotation[] paramArrayOfAnnotation2, Retrofit paramRetrofit)
  {
    // Qualifiers come only from the parameter annotations; the method annotations are not
    // consulted. The third argument, Moshi's field name, is null.
    JsonAdapter adapter = this.moshi.adapter(paramType, filterQualifiers(paramArrayOfAnnotation1), null);
    return new b_2<>(adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type paramType, Annotation[] paramArrayOfAnnotation, Retrofit paramRetrofit)
  {
    // Always returns a c_2, so Retrofit never falls through to a factory registered after this one
    // for any response type. Adapter lookup failures surface here as exceptions.
    JsonAdapter adapter = this.moshi.adapter(paramType, filterQualifiers(paramArrayOfAnnotation), null);
    return new c_2<>(adapter);
  }
}
