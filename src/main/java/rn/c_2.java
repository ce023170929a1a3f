package rn;

import bn.i0_2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import java.io.IOException;

import on.i_2;
import on.j_2;

import retrofit2.Converter;

public final class c_2<T>
  implements Converter
{
  /**
   * The mark is matched only at offset 0 of the body.
   */
  public static final j_2 UTF8_BOM = j_2.x.b("EFBBBF");
  public final JsonAdapter<T> adapter;

  public c_2(JsonAdapter<T> paramAdapter)
  {
    this.adapter = paramAdapter;
  }

  @Override
  public Object convert(Object paramObject) throws IOException
  {
    i0_2 responseBody = (i0_2) paramObject;
    i_2 source = responseBody.f();
    try
    {
      // skip a leading UTF-8 byte order mark
      j_2 bom = UTF8_BOM;
      boolean bool = source.v(0L, bom);
      if (bool)
      {
        // Skip exactly the mark's length, so the reader starts at the first JSON byte.
        long l = bom.i();
        source.skip(l);
      }
      JsonUtf8Reader reader = new JsonUtf8Reader(source);
      JsonAdapter localAdapter = this.adapter;
      Object localObject = localAdapter.fromJson(reader);
      JsonReader.Token endToken = JsonReader.Token.END_DOCUMENT;
      // Anything after the first complete value fails with JsonDataException instead of being
      // silently ignored.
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
