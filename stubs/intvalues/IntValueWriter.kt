package intvalues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Stands for the value-then-name write step of Moshi's generated adapters: writes [value] through
 * [adapter], then the next property name [name].
 */
object IntValueWriter {
    @JvmStatic
    fun writeThenName(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, name: String) {
        adapter.toJson(writer, value)
        writer.name(name)
    }
}
