package com.solvirex.tacter.tft.sections.profile

import android.os.Bundle
import app.hilt.profile.ProfileActivityBase
import com.solvirex.tacter.tft.R

/**
 * Hosts ProfileFragment (res/layout/activity_profile.xml); opened from the drawers' Profile entry.
 * Its Hilt base injects it through ProfileActivityInjector.
 */
class ProfileActivity : ProfileActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
    }
}
