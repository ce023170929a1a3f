/*
 * Serializes a value with its Moshi adapter into an in-memory okio Buffer. The resulting bytes
 * become an OkHttp request body tagged as JSON in UTF-8. The media type is parsed once, in the
 * static initializer, and shared by all instances.
 */
package rn;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import interop.jo1;

public final class b_2<T>
  implements Converter
{
  public static final MediaType MEDIA_TYPE;
  public final JsonAdapter<T> adapter;

  static
  {
    MediaType.Companion companion = MediaType.Companion;
    MediaType mediaType = companion.get("application/json; charset=UTF-8");
    MEDIA_TYPE = mediaType;
  }

  public b_2(JsonAdapter<T> paramAdapter)
  {
    this.adapter = paramAdapter;
  }

  @Override
  public Object convert(Object paramObject) throws IOException
  {
    Buffer buffer = new Buffer();
    JsonWriter writer = JsonWriter.of(buffer);
    this.adapter.toJson(writer, (T) paramObject);
    MediaType mediaType = MEDIA_TYPE;
    // readByteString drains the buffer, so the whole encoded value sits in memory before the body
    // is created.
    ByteString content = buffer.readByteString();
    jo1.g(content, "content");
    jo1.g(content, "$this$toRequestBody");
    return RequestBody.create(content, mediaType);
  }
}
