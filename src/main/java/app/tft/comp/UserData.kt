/*
 * Groups platform, app, locale and device fields with a paid flag.
 */
package app.tft.comp

data class UserData(
    val platform: String,
    val os: String,
    val appVersion: String,
    val language: String,
    val country: String,
    val deviceId: String,
    val isPaid: Boolean
)
