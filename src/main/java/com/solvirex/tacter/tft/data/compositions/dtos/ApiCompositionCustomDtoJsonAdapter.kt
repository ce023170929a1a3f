/*
 * Converts JSON objects to ApiCompositionCustomDto and back with Moshi's streaming reader and
 * writer, using adapters fetched from the Moshi instance once at construction. fromJson gathers
 * each known field into a local and skips unknown names. It then checks the required fields and
 * either calls the constructor directly or uses a cached reflective constructor, depending on
 * whether compositionPk was seen. toJson writes the seven fields in a fixed order with the same
 * adapters.
 */
package com.solvirex.tacter.tft.data.compositions.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiCompositionCustomDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiCompositionCustomDto>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compositionPk", "patchId",
      "name", "chosenTraitPk", "howToPlay", "composition", "boards")

  /**
   * Nullable String adapter, also used for chosenTraitPk and howToPlay, so those three fields
   * accept a JSON null without error.
   */
  private val compositionPkAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "compositionPk")

  /**
   * String adapter shared by patchId and name; the callers turn a null result into an
   * unexpectedNull error.
   */
  private val patchIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patchId")

  private val compositionAdapter:
      JsonAdapter<List<ApiCompositionCustomDto.ApiCompositionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiCompositionCustomDto.ApiCompositionDto::class.java), emptySet(), "composition")

  private val boardsAdapter: JsonAdapter<List<ApiCompositionCustomDto.ApiBoardDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ApiCompositionCustomDto.ApiBoardDto::class.java), emptySet(), "boards")

  @Volatile
  private var constructorRef: Constructor<ApiCompositionCustomDto>? = null

  override fun fromJson(reader: JsonReader): ApiCompositionCustomDto {
    var compositionPk: String? = null
    var patchId: String? = null
    var name: String? = null
    var chosenTraitPk: String? = null
    var howToPlay: String? = null
    var composition: List<ApiCompositionCustomDto.ApiCompositionDto>? = null
    var boards: List<ApiCompositionCustomDto.ApiBoardDto>? = null
    // Bit 0 set means compositionPk was absent; starting from -1 leaves every bit set until the
    // compositionPk branch clears it.
    var localMask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          compositionPk = compositionPkAdapter.fromJson(reader)
          // Clear the default-value bit of compositionPk
          localMask = localMask and 0x00000001.inv()
        }
        1 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins; an explicit
          // null fails here, while an absent key fails only after endObject.
          patchId = patchIdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("patchId", "patchId", reader)
        }
        2 -> {
          name = patchIdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          chosenTraitPk = compositionPkAdapter.fromJson(reader)
        }
        4 -> {
          howToPlay = compositionPkAdapter.fromJson(reader)
        }
        5 -> {
          composition = compositionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("composition", "composition", reader)
        }
        6 -> {
          boards = boardsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0 cleared is -2, so this branch runs only when compositionPk appeared in the
    // input, even as an explicit null, e.g.
    // {"compositionPk":"c1","patchId":"p","name":"n","composition":[]}.
    return if (localMask == -2) {
      // All parameters
      @Suppress("UNCHECKED_CAST")
      ApiCompositionCustomDto(
        compositionPk =  compositionPk,
        patchId = patchId ?: throw Util.missingProperty("patchId", "patchId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        chosenTraitPk = chosenTraitPk,
        howToPlay = howToPlay,
        composition = composition ?: throw Util.missingProperty("composition", "composition",
            reader),
        boards = boards
      )
    } else {
      // Reflective variant
      val localConstructor: Constructor<ApiCompositionCustomDto> = this.constructorRef
          ?: ApiCompositionCustomDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Reached when compositionPk never appeared, so localMask is still -1 and bit 0 tells the
      // constructor to apply compositionPk's declared default; the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
        compositionPk,
        patchId ?: throw Util.missingProperty("patchId", "patchId", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        chosenTraitPk,
        howToPlay,
        composition ?: throw Util.missingProperty("composition", "composition", reader),
        boards,
        localMask,
        null
      )
    }
  }

  /**
   * Writes every field, nullable ones included, in the order of options; a null value is rejected
   * because writing JSON null is left to a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: ApiCompositionCustomDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compositionPk")
    compositionPkAdapter.toJson(writer, value.compositionPk)
    writer.name("patchId")
    patchIdAdapter.toJson(writer, value.patchId)
    writer.name("name")
    patchIdAdapter.toJson(writer, value.name)
    writer.name("chosenTraitPk")
    compositionPkAdapter.toJson(writer, value.chosenTraitPk)
    writer.name("howToPlay")
    compositionPkAdapter.toJson(writer, value.howToPlay)
    writer.name("composition")
    compositionAdapter.toJson(writer, value.composition)
    writer.name("boards")
    boardsAdapter.toJson(writer, value.boards)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ApiCompositionCustomDto").append(')') }
}
