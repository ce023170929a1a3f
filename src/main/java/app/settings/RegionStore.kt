/*
 * Saves the region's enum name, which RegionResolver reads back with SummonerRegion.valueOf.
 */
package app.settings

import com.solvirex.tacter.tft.sections.profile.models.SummonerRegion

class RegionStore(val sharedPreferencesManager: AppPreferences) {
    fun saveRegion(region: SummonerRegion) =
        sharedPreferencesManager.prefs.edit().putString("region", region.name).apply()
}
