package com.solvirex.tacter.tft.sections.profile

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.hilt.profile.ProfileActivityBase
import com.solvirex.tacter.tft.R

/**
 * Hosts ProfileFragment in a NavHostFragment (res/layout/activity_profile.xml); opened from the drawers' Profile entry.
 * Its Hilt base injects it through ProfileActivityInjector.
 */
class ProfileActivity : ProfileActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        // The sections graph from the profile, so a linked summoner opens its details screen there.
        val nav = (supportFragmentManager.findFragmentById(R.id.profile_fragment_container) as NavHostFragment).navController
        nav.setGraph(nav.navInflater.inflate(R.navigation.sections).apply { setStartDestination(R.id.profileFragment) }, null)
    }
}
