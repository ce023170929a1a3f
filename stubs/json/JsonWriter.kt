package json

/** Stands for Moshi's com.squareup.moshi.JsonWriter, under the name the adapters import. */
typealias JsonWriter = com.squareup.moshi.JsonWriter
