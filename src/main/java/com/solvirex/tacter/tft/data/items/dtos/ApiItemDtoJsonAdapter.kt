/*
 * Converts ApiItemDto to and from JSON objects with Moshi. fromJson matches each key against
 * options, reads the value into a nullable local through a per-type adapter, skips unknown keys,
 * and builds the item only after the closing brace is consumed. toJson writes every field back in
 * a fixed order. The mask0 bit for isShadow decides whether the plain constructor runs or a
 * defaults constructor is found by reflection, and that constructor is cached in constructorRef
 * across calls.
 */
package com.solvirex.tacter.tft.data.items.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION",
  "unused",
  "UNUSED_ANONYMOUS_PARAMETER",
  "ClassName",
  "REDUNDANT_PROJECTION",
  "RedundantExplicitType",
  "LocalVariableName",
  "RedundantVisibilityModifier",
)
public class ApiItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ApiItemDto>() {
  /**
   * Keys are matched by position, from itemId at 0 through isShadow at 9. The when branches in
   * fromJson depend on this exact order, so adding or reordering a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "itemPk", "name",
      "desc", "iconURL", "isStakable", "parents", "effects", "traits", "isShadow")

  private val itemIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "itemId")

  /**
   * One adapter serves all four non-null String fields: itemPk, name, desc and iconURL.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "itemPk")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isStakable")

  /**
   * The element type is the type this adapter handles, so parents can nest to any depth in the
   * JSON.
   */
  private val parentsAdapter: JsonAdapter<List<ApiItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiItemDto::class.java),
      emptySet(), "parents")

  private val effectsAdapter: JsonAdapter<List<ApiItemDto.ApiEffectDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiItemDto.ApiEffectDto::class.java),
      emptySet(), "effects")

  private val traitsAdapter: JsonAdapter<List<ApiItemDto.ApiTraitDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ApiItemDto.ApiTraitDto::class.java),
      emptySet(), "traits")

  @Volatile
  private var constructorRef: Constructor<ApiItemDto>? = null

  /**
   * A required field that is present but JSON null fails at once with unexpectedNull. One that
   * never appears fails with missingProperty, but only after endObject. If a key repeats, the
   * later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): ApiItemDto {
    var itemId: Int? = null
    var itemPk: String? = null
    var name: String? = null
    var desc: String? = null
    var iconURL: String? = null
    var isStakable: Boolean? = null
    var parents: List<ApiItemDto>? = null
    var effects: List<ApiItemDto.ApiEffectDto>? = null
    var traits: List<ApiItemDto.ApiTraitDto>? = null
    // The starting value is only a placeholder. When isShadow is absent its mask bit stays set,
    // and the defaults constructor substitutes the declared default.
    var isShadow: Boolean = false
    // All bits start set, marking every defaulted parameter as needing its default. Bit 9 (0x200)
    // matches isShadow, the tenth constructor parameter, and it is the only bit ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemId = itemIdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("itemId", "itemId", reader)
        }
        1 -> {
          itemPk = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("itemPk", "itemPk", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          desc = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("desc", "desc", reader)
        }
        4 -> {
          iconURL = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("iconURL", "iconURL", reader)
        }
        5 -> {
          isStakable = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isStakable", "isStakable", reader)
        }
        6 -> {
          parents = parentsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("parents", "parents", reader)
        }
        7 -> {
          effects = effectsAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("effects", "effects", reader)
        }
        8 -> {
          // traits is nullable, so a JSON null is stored here with no check.
          traits = traitsAdapter.fromJson(reader)
        }
        9 -> {
          // Even though isShadow is optional, an explicit JSON null is rejected because the
          // property is a non-null Boolean.
          isShadow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShadow", "isShadow", reader)
          // isShadow was given, so its default is not needed
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input containing isShadow gives -1 and 0xfffffdff = 0xfffffdff, so the plain
    // constructor runs. Input without isShadow leaves mask0 at -1, and the reflective branch is
    // taken instead.
    return if (mask0 == 0xfffffdff.toInt()) {
      ApiItemDto(
          itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          itemPk = itemPk ?: throw Util.missingProperty("itemPk", "itemPk", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
          iconURL = iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
          isStakable = isStakable ?: throw Util.missingProperty("isStakable", "isStakable", reader),
          parents = parents ?: throw Util.missingProperty("parents", "parents", reader),
          effects = effects ?: throw Util.missingProperty("effects", "effects", reader),
          traits = traits,
          isShadow = isShadow,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = constructorRef
          ?: ApiItemDto::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType/* isShadow */, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // Arguments follow the declared order, then come mask0 (still -1, so isShadow takes its
      // default) and null for the marker slot. Required-field checks still run first, in
      // declaration order.
      localConstructor.newInstance(
          itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
          itemPk ?: throw Util.missingProperty("itemPk", "itemPk", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          desc ?: throw Util.missingProperty("desc", "desc", reader),
          iconURL ?: throw Util.missingProperty("iconURL", "iconURL", reader),
          isStakable ?: throw Util.missingProperty("isStakable", "isStakable", reader),
          parents ?: throw Util.missingProperty("parents", "parents", reader),
          effects ?: throw Util.missingProperty("effects", "effects", reader),
          traits,
          isShadow,
          mask0,
          null,
      )
    }
  }

  /**
   * Writes all ten keys every time, in the same order as options. traits is handed to its adapter
   * even when it is null.
   */
  public override fun toJson(writer: JsonWriter, value: ApiItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    itemIdAdapter.toJson(writer, value.itemId)
    writer.name("itemPk")
    stringAdapter.toJson(writer, value.itemPk)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("iconURL")
    stringAdapter.toJson(writer, value.iconURL)
    writer.name("isStakable")
    booleanAdapter.toJson(writer, value.isStakable)
    writer.name("parents")
    parentsAdapter.toJson(writer, value.parents)
    writer.name("effects")
    effectsAdapter.toJson(writer, value.effects)
    writer.name("traits")
    traitsAdapter.toJson(writer, value.traits)
    writer.name("isShadow")
    this.booleanAdapter.toJson(writer, value.isShadow)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the handled type; 40 is only the builder's initial capacity.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApiItemDto").append(')') }
}
