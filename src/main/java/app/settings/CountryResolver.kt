/*
 * Reads the network operator's country ISO code and upper-cases it with the root locale, so us
 * becomes US whatever the device language.
 */
package app.settings

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

class CountryResolver(val context: Context) {

    fun getCountryCode(): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = tm.networkCountryIso

        return countryCodeValue.uppercase(Locale.ROOT)
    }
}
