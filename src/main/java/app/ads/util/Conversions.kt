package app.ads.util

import app.state.ApiResponse
import app.state.Outcome
import app.tft.comp.Champion
import app.tft.comp.Item

/**
 * The Kotlin top-level forms of the conversions that the repositories and the builder import from
 * this package (their decompiled Java copies in MiscUtils/ProfileUtilsKt stay out of the build).
 */
fun <T> ApiResponse<T>.toResult(): Outcome<T> = app.result.toResult(this)

/**
 * from is converted recursively; null traits stay null.
 */
fun Item.toMatchRecord(): Champion.Item = Champion.Item(
    id.toLong(),
    pk,
    name,
    imageURL,
    from.map { it.toMatchRecord() },
    traits?.map { Champion.Trait(it.traitId.toLong(), it.traitPk, it.name, it.iconURL) },
)
