package jsonio

/** Stands for Moshi's com.squareup.moshi.JsonWriter, under the name the adapters import. */
typealias JsonOutput = com.squareup.moshi.JsonWriter
