/*
 * Enum of sign-in methods, each carrying a lowercase string value, NONE included.
 */
package com.solvirex.tacter.tft.platform.analytics.events

enum class AuthMethod(val value: String){
    PASSWORD("password"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    APPLE("apple"),
    NONE("none")
}
