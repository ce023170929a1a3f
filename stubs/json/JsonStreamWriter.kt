package json

/** Stands for Moshi's com.squareup.moshi.JsonWriter, under the name the adapters import. */
typealias JsonStreamWriter = com.squareup.moshi.JsonWriter
