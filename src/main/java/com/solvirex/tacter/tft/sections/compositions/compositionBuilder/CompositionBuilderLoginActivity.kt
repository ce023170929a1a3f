package com.solvirex.tacter.tft.sections.compositions.compositionBuilder

import android.os.Bundle
import androidx.navigation.findNavController
import com.solvirex.tacter.tft.R
import app.composition.ui.AuthActivityBinding
import app.composition.builder.BaseHiltActivity

class CompositionBuilderLoginActivity : BaseHiltActivity() {

    /**
     * Built without locking on first access, which happens in onCreate.
     */
    val binding: AuthActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        AuthActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before findNavController, because the nav host is only found once the layout
        // is attached.
        setContentView(binding.root)
        val navController = findNavController(R.id.nav_host)

        // create your own custom graph
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.builder)

        // change the startDestination of the graph to the fragment that you want
        // to be the entry point to this section
        graph.setStartDestination(R.id.usernameFragment)

        // set the graph on your nav host
        navController.setGraph(graph, null)
    }
}
