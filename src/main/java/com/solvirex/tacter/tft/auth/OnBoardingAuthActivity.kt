/*
 * Hosts the auth navigation flow: it inflates the auth graph in code so its start destination can
 * be set to usernameFragment before the graph is attached to the nav host.
 */
package com.solvirex.tacter.tft.auth

import android.os.Bundle
import androidx.navigation.NavController
import app.auth2.BaseHiltActivity
import com.solvirex.tacter.tft.R
import app.composition.ui.AuthActivityBinding
import kotlin.LazyThreadSafetyMode
import util.ViewUtils

class OnBoardingAuthActivity: BaseHiltActivity() {

    /**
     * Created on first use with no locking, which holds because the binding is only touched on the
     * main thread in onCreate.
     */
    private val binding: AuthActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        AuthActivityBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val navController: NavController = ViewUtils.findNavController(this, R.id.nav_host)
        val navGraph = navController.navInflater.inflate(R.navigation.auth)
        navGraph.setStartDestination(R.id.usernameFragment)

        navController.setGraph(navGraph, null)
    }
}
