package rn;

import bn.d0_2;
import bn.y_2;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import on.g_2;

import retrofit2.Converter;

import interop.jo1;

import xi.j_2;

public final class b_2<T>
  implements Converter
{
  /**
   * Built once at class load and shared by every request body this converter creates.
   */
  public static final y_2 MEDIA_TYPE;
  public final JsonAdapter<T> adapter;

  static
  {
    y_2.a_2 companion = y_2.f;
    y_2 mediaType = y_2.a_2.a("application/json; charset=UTF-8");
    MEDIA_TYPE = mediaType;
  }

  public b_2(JsonAdapter<T> paramAdapter)
  {
    this.adapter = paramAdapter;
  }

  @Override
  public Object convert(Object paramObject) throws IOException
  {
    // The whole JSON body is serialized into memory before the request body exists. Adapter
    // exceptions propagate before any body is built.
    g_2 buffer = new g_2();
    j_2 writer = new j_2(buffer);
    this.adapter.toJson(writer, (T) paramObject);
    y_2 mediaType = MEDIA_TYPE;
    on.j_2 content = buffer.e0();
    jo1.g(content, "content");
    jo1.g(content, "$this$toRequestBody");
    return new d0_2(content, mediaType);
  }
}
