/*
 * Assembles a fresh UserData on each call from the stored language, network country, Firebase user
 * id and PurchaseManager connection flag; nothing is cached.
 */
package app.settings

import android.os.Build
import app.auth2.AuthManager
import app.auth2.FirebaseAuthManager
import purchase.PurchaseManager
import app.tft.comp.UserData
import arrow.core.Either
import java.util.Locale

class ClientInfoFactory(
    val languageProvider: LanguageProvider,
    val subscriptionStatusStateHolder: PurchaseManager,
    val firebaseHolder: AuthManager,
    val countryResolver: CountryResolver
) {
    fun createClientInfo(): UserData {
        val userData: UserData
        val language = when (val result = languageProvider.getConfiguredLanguage()) {
            is Either.Right -> {
                result.value.code
            }
            is Either.Left -> {
                // No stored language: fall back to the JVM default locale's language.
                Locale.getDefault().language
            }
        }
        val countryCode = countryResolver.getCountryCode()

        // The cast requires the AuthManager to be a FirebaseAuthManager; the uid is empty when
        // nobody is signed in.
        userData = UserData(
            "Android",
            Build.VERSION.SDK_INT.toString(),
            "5.3.2",
            language,
            countryCode,
            (firebaseHolder as FirebaseAuthManager).auth.currentUser?.uid.orEmpty(),
            subscriptionStatusStateHolder.isConnected()
        )

        return userData
    }
}
