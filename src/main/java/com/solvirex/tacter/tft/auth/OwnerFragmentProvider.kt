/*
 * Always returns the fragment it was given, which LoginFragment uses as the view model store
 * owner.
 */
package com.solvirex.tacter.tft.auth

import androidx.fragment.app.Fragment

class OwnerFragmentProvider
internal constructor(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
