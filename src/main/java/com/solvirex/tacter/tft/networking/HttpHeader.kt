/*
 * Enumerates HTTP header names, and key() maps each constant to its literal header string, for
 * example xAPIKey to "x-api-key".
 */
package com.solvirex.tacter.tft.networking

enum class HttpHeader{
    LastModified,
    ContentType,
    AcceptLanguage,
    IfModifiedSince,
    xAPIKey,
    AppVersion,
    OS;

    /**
     * The when covers every constant as an expression, so adding a constant without a branch fails
     * to compile.
     */
    fun key(): String = when(this){
        LastModified -> "Last-Modified"
        ContentType -> "Content-Type"
        AcceptLanguage -> "Accept-Language"
        IfModifiedSince -> "If-Modified-Since"
        xAPIKey -> "x-api-key"
        AppVersion -> "App-Version"
        OS -> "OS"
    }
}
