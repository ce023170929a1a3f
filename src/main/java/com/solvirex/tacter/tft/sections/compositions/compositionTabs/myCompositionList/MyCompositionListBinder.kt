/*
 * Builds a FabListBinding from the my-compositions layout by finding eight required child views by
 * id, one after another. Each lookup runs only once the previous view has been found. The included
 * loading view is wrapped in a LoadingStateBinding in the middle of the chain. Because id is
 * reassigned before every lookup, a failure throws with the name of the first missing view, not a
 * later one.
 */
package com.solvirex.tacter.tft.sections.compositions.compositionTabs.myCompositionList

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.solvirex.tacter.tft.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.composition.ui.FabListBinding
import app.composition.ui.LoadingStateBinding

/**
 * Has the same (View) -> binding shape as GuidesRootBinder, so it can be handed to viewBinding as
 * the factory for MyCompositionListFragment.
 */
object MyCompositionListBinder : (View) -> FabListBinding {
    override fun invoke(view: View): FabListBinding {
        // Holds the id of the view looked up last, reported when it is missing
        var id = R.id.my_compositions_add
        val addButton = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
        if (addButton != null) {
            id = R.id.my_compositions_loading
            // The loading child is looked up as a plain View because it is wrapped rather than
            // stored directly. Its root must be a LinearLayout, or the cast on the next line
            // throws a ClassCastException instead of the missing-view error.
            val loading = ViewBindings.findChildViewById<View>(view, id)
            if (loading != null) {
                val loadingBinding = LoadingStateBinding(loading as LinearLayout)
                id = R.id.my_compositions_onboarding_button
                val onboardingButton = ViewBindings.findChildViewById<Button>(view, id)
                if (onboardingButton != null) {
                    id = R.id.my_compositions_onboarding_group
                    // A ConstraintLayout Group changes the visibility of all the views it
                    // references at once. That is why the fragment shows or hides the whole
                    // onboarding block through this single view.
                    val onboardingGroup = ViewBindings.findChildViewById<Group>(view, id)
                    if (onboardingGroup != null) {
                        id = R.id.my_compositions_onboarding_image
                        val onboardingImage = ViewBindings.findChildViewById<ImageView>(view, id)
                        if (onboardingImage != null) {
                            id = R.id.my_compositions_onboarding_subtitle
                            val onboardingSubtitle = ViewBindings.findChildViewById<TextView>(view, id)
                            if (onboardingSubtitle != null) {
                                id = R.id.my_compositions_onboarding_title
                                val onboardingTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (onboardingTitle != null) {
                                    id = R.id.my_compositions_recycler_view
                                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                                    if (recyclerView != null) {
                                        // The root view must be a ConstraintLayout for this cast
                                        // to succeed. The constructor order is positional, so
                                        // reordering these arguments would bind views to the wrong
                                        // fields.
                                        return FabListBinding(
                                            view as ConstraintLayout,
                                            addButton,

                                            loadingBinding,

                                            onboardingButton,
                                            onboardingGroup,
                                            onboardingImage,
                                            onboardingSubtitle,
                                            onboardingTitle,
                                            recyclerView,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Suppose the recycler view is missing. Every earlier lookup succeeded, so id holds
        // R.id.my_compositions_recycler_view, and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
