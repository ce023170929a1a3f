/*
 * Picks the summoner region: a region name saved by RegionStore wins, otherwise the device's
 * network country is mapped through CountryRegion.
 */
package app.settings

import app.region.CountryRegion
import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class RegionResolver(val sharedPreferencesManager: AppPreferences, val clientInfoFactory: ClientInfoFactory) {
    fun getRegion(): SummonerRegion {
        var region: SummonerRegion? = null

        val regionCode = sharedPreferencesManager.prefs.getString("region", null)

        regionCode?.let {
            region = try {
                // An unrecognised stored name falls back to NA instead of the country lookup.
                SummonerRegion.valueOf(regionCode)
            } catch (e: IllegalArgumentException) {
                SummonerRegion.NA
            }
        }

        if (region == null) {
            val clientInfo = clientInfoFactory.createClientInfo()
            val countryRegion = try {
                // For example country US maps via CountryRegion.US; an unknown country also falls
                // back to US.
                CountryRegion.valueOf(clientInfo.country)
            } catch (e: IllegalArgumentException) {
                CountryRegion.US
            }
            region = countryRegion.region
        }
        return region as SummonerRegion
    }
}
