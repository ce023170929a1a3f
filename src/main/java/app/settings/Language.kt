/*
 * Closed set of five supported app languages, each carrying its two-letter ISO 639-1 code.
 */
package app.settings

sealed class Language(val code: String) {
    object EnglishLanguage : Language("en")
    object SpanishLanguage : Language("es")
    object FrenchLanguage : Language("fr")
    object GermanLanguage : Language("de")
    object TurkishLanguage : Language("tr")
}
