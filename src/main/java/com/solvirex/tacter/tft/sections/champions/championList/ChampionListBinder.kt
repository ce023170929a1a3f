/*
 * Builds the champion list screen's view binding from an inflated root view. It looks up each
 * required child by ID and wraps the included error, loading and selected-champion layouts in
 * their own bindings. All of these then go into the FragmentChampionListBinding constructor. Any
 * lookup that returns null throws a NullPointerException naming the missing resource, so a layout
 * lacking one of these views never yields a partly filled binding.
 */
package com.solvirex.tacter.tft.sections.champions.championList

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solvirex.tacter.tft.R
import com.solvirex.tacter.tft.databinding.ViewChampionListSelectedChampionBinding as BriraFenBinding
import com.solvirex.tacter.tft.databinding.FragmentChampionListBinding
import app.composition.ui.LoadingStateBinding
import app.composition.ui.TryAgainBinding
import utils.findChildViewById

object ChampionListBinder : (View) -> FragmentChampionListBinding {
    override fun invoke(view: View): FragmentChampionListBinding {
        // id is reassigned before each lookup so the error branch reports the resource name of the
        // view just searched for, not an earlier one.
        var id: Int
        id = R.id.champions_conn_error
        val connErrorView = findChildViewById<View>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        // The included retry layout is bound with TryAgainBinding.bind rather than kept as a bare
        // View, which gives typed access to children such as tryAgainButton.
        val connError = TryAgainBinding.bind(connErrorView)
        id = R.id.champions_list
        // The nullable cast lets a missing view fall through to the elvis throw; a view with this
        // ID but another type fails with ClassCastException instead.
        val championsList = findChildViewById(view, id) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        id = R.id.champions_list_cost_filter_button
        val costFilterButton = findChildViewById(view, id) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        id = R.id.champions_list_filters_container
        val filtersContainer = findChildViewById(view, id) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        id = R.id.champions_list_loading
        val loadingView = findChildViewById<View>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        // Unlike the other included layouts, the loading state uses LoadingStateBinding's
        // constructor, which needs the view cast to LinearLayout; any other type throws here.
        val loading = LoadingStateBinding(loadingView as LinearLayout)
        id = R.id.champions_list_name_filter_button
        val nameFilterButton = findChildViewById(view, id) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        id = R.id.champions_list_search
        val search = findChildViewById(view, id) as EditText?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        id = R.id.champions_list_selected_champion_container
        val selectedChampionView = findChildViewById<View>(view, id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        val selectedChampionContainer = BriraFenBinding.bind(selectedChampionView)
        id = R.id.champions_list_tier_filter_button
        val tierFilterButton = findChildViewById(view, id) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.getResources().getResourceName(id)
                )
            )
        // The root must itself be a ConstraintLayout, and the arguments are positional, so their
        // order has to match the constructor's parameters.
        return FragmentChampionListBinding(view as ConstraintLayout, connError, championsList, costFilterButton, filtersContainer, loading, nameFilterButton, search, selectedChampionContainer, tierFilterButton)
    }
}
