/*
 * Shows one champion's details. When the view is created, it asks the view model to load the
 * champion by the id and pk from the navigation arguments. Each state the view model renders
 * toggles the loading and error overlays by its type. On DataLoaded, it fills the splash image and
 * the cost badge and builds a detail pager from the details, traits, items and compositions. The
 * try-again button repeats the same load.
 */
package com.solvirex.tacter.tft.sections.champions.briraFen

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.solvirex.tacter.tft.base.viewbinding.viewBinding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.brirafen.BaseBriraFenFragment
import app.brirafen.BriraFenFragmentArgs
import app.brirafen.BriraFenPagerAdapter
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.FragmentBriraFenBinding
import com.google.android.material.button.MaterialButton
import images.loadImageUrl
import util.fadeIn
import views.setVisible

class BriraFenFragment : BaseBriraFenFragment(R.layout.fragment_champion_details) {

    private val args: BriraFenFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment, so it survives configuration changes.
     */
    override val viewModel: BriraFenViewModel by viewModels()

    private val binding by viewBinding(FragmentBriraFenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested on every view creation, including after the view is recreated.
        viewModel.loadChampion(args.championId, args.championPk)
    }

    override fun setupToolbar() {
        with(binding) {
            briraFenToolbar.title = args.championName
            briraFenToolbar.setNavigationOnClickListener {
                finish()
            }

            (briraFenError.tryAgainButton as MaterialButton).setOnClickListener {
                // The retry uses the same champion id and pk as the first load.
                viewModel.loadChampion(args.championId, args.championPk)
            }
        }
    }

    // This screen emits no view events
    override fun onViewEvent(viewEvent: Nothing) {
    }

    override fun renderState(viewState: BriraFenViewModel.ViewState) {
        // Each overlay is visible only for its own state, so DataLoaded hides both of them.
        binding.briraFenLoading.root.setVisible(
            viewState is BriraFenViewModel.ViewState.Loading
        )
        binding.briraFenError.root.setVisible(
            viewState is BriraFenViewModel.ViewState.Error
        )
        when (viewState) {
            is BriraFenViewModel.ViewState.DataLoaded -> {
                with(binding) {
                    briraFenSplashart.loadImageUrl(viewState.details.splashImageURL)
                    // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on anything it cannot parse.
                    briraFenCostView.setBackgroundColor(Color.parseColor(viewState.details.costColor))
                    briraFenCostText.text = viewState.details.cost.toString()
                    briraFenCostText.fadeIn()

                    // Each DataLoaded render builds a new adapter, which replaces the pages from
                    // any earlier load.
                    championsDetailsViewpager.adapter = BriraFenPagerAdapter(
                        requireContext(),
                        childFragmentManager,
                        viewState.details,
                        viewState.traits,
                        viewState.items,
                        viewState.compositions
                    )

                    // The tabs are linked again after the adapter is replaced, so they match the
                    // new pages.
                    briraFenTablayout.setupWithViewPager(championsDetailsViewpager)
                }
            }
            else -> {}
        }
    }
}
