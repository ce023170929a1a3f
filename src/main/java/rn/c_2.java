/*
 * Decodes a value from an OkHttp response body with its Moshi adapter, after tolerating a leading
 * byte order mark. Content left after the first JSON value is rejected rather than ignored. The
 * body is closed in the finally block, whether decoding succeeds or throws.
 */
package rn;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class c_2<T>
  implements Converter
{
  public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
  public final JsonAdapter<T> adapter;

  public c_2(JsonAdapter<T> paramAdapter)
  {
    this.adapter = paramAdapter;
  }

  @Override
  public Object convert(Object paramObject) throws IOException
  {
    ResponseBody responseBody = (ResponseBody) paramObject;
    BufferedSource source = responseBody.source();
    try
    {
      // skip a leading UTF-8 byte order mark
      ByteString bom = UTF8_BOM;
      // rangeEquals compares only the first three bytes, so a body shorter than the mark or
      // starting differently is read from offset zero unchanged.
      boolean bool = source.rangeEquals(0L, bom);
      if (bool)
      {
        long l = bom.size();
        source.skip(l);
      }
      JsonReader reader = JsonReader.of(source);
      JsonAdapter localAdapter = this.adapter;
      Object localObject = localAdapter.fromJson(reader);
      JsonReader.Token endToken = JsonReader.Token.END_DOCUMENT;
      // After the value has been read, the next token must be END_DOCUMENT. Anything else, or a
      // reader error on trailing input, ends the call with an exception instead of returning the
      // partly consumed result.
      JsonReader.Token token = reader.peek();
      boolean bool1;
      if (endToken == token)
        bool1 = true;
      else
        bool1 = false;
      if (!bool1)
      {
        throw new JsonDataException("JSON document was not fully consumed.");
      }
      return localObject;
    }
    finally
    {
      responseBody.close();
    }
  }
}
